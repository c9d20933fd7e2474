// Stand-in for a visitor of a tree node's children.
package tree;

import app.crashlytics.MultiRoleHolder;

public interface EntryVisitor {
    void visitTree(MultiRoleHolder tree);
}
