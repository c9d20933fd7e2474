// Stand-in for androidx's ViewModelStoreOwner: whatever holds a ViewModelStore.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
