// Stand-in for androidx's ViewModelProvider keys: the extras key under which a model's store key travels.
package lifecyclekeys;

public final class ViewModelKeys {
    public static final String viewModelKey = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.ViewModelKey";
}
