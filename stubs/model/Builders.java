// Stand-in for a string-builder helper: a builder that starts with the given text.
package model;

public final class Builders {
  public static StringBuilder startWith(String text) {
    return new StringBuilder(text);
  }
}
