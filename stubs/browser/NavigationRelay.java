// Stand-in for a browser tab's callback relay: carries navigation events to the app's callback.
package browser;

public final class NavigationRelay {
    public final NavigationCallback callback;

    public NavigationRelay(NavigationCallback callback) {
        this.callback = callback;
    }
}
