// Stand-in for the layout solver's dependency graph: rebuilt before the next layout when marked.
package widgets;

public class DependencyGraph {
    public boolean needsRebuild;
}
