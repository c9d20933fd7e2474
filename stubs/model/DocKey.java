// Stand-in for Firestore's document key: the document's path.
package model;

public final class DocKey implements Comparable<DocKey> {
  public final String path;

  public DocKey(String path) {
    this.path = path;
  }

  @Override
  public int compareTo(DocKey other) {
    // Whole-string order; Firestore compares segment by segment.
    return path.compareTo(other.path);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DocKey && path.equals(((DocKey) o).path);
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }
}
