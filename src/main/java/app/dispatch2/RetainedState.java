package app.dispatch2;

import androidx.lifecycle.ViewModelStore;

/** What an activity hands to its next instance across a configuration change. */
public final class RetainedState {
    public final ViewModelStore viewModelStore;

    /**
     * ComponentActivity builds this only when it has a store to retain.
     */
    public RetainedState(ViewModelStore viewModelStore) {
        this.viewModelStore = viewModelStore;
    }
}
