// Stand-in for the layout solver's container: lays its children out in a row on each pass.
package widgets;

import java.util.ArrayList;
import java.util.List;

public class WidgetContainer extends LayoutWidget {
    public final List<LayoutWidget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int pass;
    public int laidOutPass = -1;

    public void layout() {
        int left = 0;
        for (LayoutWidget child : children) {
            child.x = left;
            left += child.getWidth();
        }
        laidOutPass = pass;
    }
}
