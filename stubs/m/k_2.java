// Stand-in for the menu builder: opens an item's sub-menu and closes it again.
package m;

import android.view.MenuItem;

public class k_2 {
    public MenuItem openSubMenu;

    public void c(boolean closeAllMenus) {
        openSubMenu = null;
    }

    public boolean p(MenuItem item, Object presenter, int flags) {
        if (!item.isEnabled() || !item.hasSubMenu()) {
            return false;
        }
        openSubMenu = item;
        return true;
    }
}
