// Stand-in for an enum helper: whether a value has the given ordinal.
package enums;

public final class Ordinals {
  public static boolean same(Enum<?> value, int ordinal) {
    return value != null && value.ordinal() == ordinal;
  }
}
