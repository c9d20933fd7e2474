// Stand-in for androidx's ViewModel: a model kept across configuration changes, cleared once by its store.
package androidx.lifecycle;

public abstract class ViewModel {
    public boolean cleared;

    /**
     * Only sets the flag; androidx's clear also calls onCleared.
     */
    public void a() {
        cleared = true;
    }
}
