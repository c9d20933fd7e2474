// Stand-in for a parsed font family: its font files with weight and italic flag.
package fontxml;

import java.util.ArrayList;
import java.util.List;

public class FamilyEntry {
    public final List<FontEntry> fonts = new ArrayList<>();

    public static class FontEntry {
        public final int resourceId;
        public final int weight;
        public final boolean italic;

        public FontEntry(int resourceId, int weight, boolean italic) {
            this.resourceId = resourceId;
            this.weight = weight;
            this.italic = italic;
        }
    }
}
