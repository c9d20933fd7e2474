// Stand-in for a window layout report: its display feature items.
package window;

import java.util.List;

public final class LayoutInfo {
    public final List items;

    public LayoutInfo(List items) {
        this.items = items;
    }
}
