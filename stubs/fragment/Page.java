// Stand-in for a fragment page: its view owner and the view state saved for it.
package fragment;

import android.os.Bundle;

public final class Page {
    public final ViewOwner viewOwner;
    public Bundle savedViewState;

    public Page(ViewOwner viewOwner, Bundle savedViewState) {
        this.viewOwner = viewOwner;
        this.savedViewState = savedViewState;
    }
}
