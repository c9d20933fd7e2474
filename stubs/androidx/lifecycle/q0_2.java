// Stand-in for androidx's ViewModelProvider.Factory: creates a model from its class, with or without extras.
package androidx.lifecycle;

import extras.Extras;

public interface q0_2 {
    default <T extends ViewModel> T a(Class<T> modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported. This Factory requires CreationExtras.");
    }

    default <T extends ViewModel> T n(Class<T> modelClass, Extras extras) {
        return a(modelClass);
    }
}
