// Stand-in for the tree visitor: visits a path's value, carrying an accumulated result.
package utilities;

import core.Path;

public interface TreeVisitor {
    Object visit(Path path, Object value, Object accumulated);
}
