// Stand-in for a row callback: kind 3 flags the BUILD_OVERLAYS migration row, kind 4 collects the first column.
package local;

import java.util.Set;
import java.util.function.Consumer;

public final class RowCollector implements Consumer<String[]> {
    private final Object target;
    private final int kind;

    public RowCollector(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(String[] row) {
        if (kind == 3) {
            if ("BUILD_OVERLAYS".equals(row[0])) {
                ((Boolean[]) target)[0] = Boolean.TRUE;
            }
        } else {
            ((Set) target).add(row[0]);
        }
    }
}
