// Stand-in for an immutable sorted map: values by ordered key.
package collections;

import java.util.Map;
import java.util.TreeMap;

public final class SortedLookup {
  private final TreeMap<Object, Object> entries;

  public SortedLookup(Map<?, ?> entries) {
    this.entries = new TreeMap<>(entries);
  }

  public Object lookup(Object key) {
    return entries.get(key);
  }
}
