// Stand-in for a fragment's view lifecycle owner: the controller of its views' saved state.
package fragment;

public final class ViewOwner {
    public final StateController stateController;

    public ViewOwner(StateController stateController) {
        this.stateController = stateController;
    }
}
