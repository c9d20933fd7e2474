// Stand-in for androidx's NewInstanceFactory: builds a model through its no-argument constructor.
package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

public class ProviderFactory implements q0_2 {
    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
