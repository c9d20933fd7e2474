// Stand-in for the database's path: a list of child keys from the root.
package sync;

import java.util.ArrayList;
import java.util.List;

public final class Location {
    public final List<String> keys;

    public Location(String path) {
        keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    private Location(List<String> keys) {
        this.keys = keys;
    }

    /** The path of {@code to} below {@code from}; {@code to} must lie at or below {@code from}. */
    public static Location relative(Location from, Location to) {
        if (!to.startsWith(from)) {
            // Firebase's Path.getRelative throws DatabaseException here, not
            // IllegalArgumentException.
            throw new IllegalArgumentException(to + " is not below " + from);
        }
        return new Location(new ArrayList<>(to.keys.subList(from.keys.size(), to.keys.size())));
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public boolean startsWith(Location prefix) {
        return keys.size() >= prefix.keys.size() && keys.subList(0, prefix.keys.size()).equals(prefix.keys);
    }

    public Location child(Location path) {
        List<String> joined = new ArrayList<>(keys);
        joined.addAll(path.keys);
        return new Location(joined);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Location && ((Location) other).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
