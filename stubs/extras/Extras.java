// Stand-in for androidx's CreationExtras: values by key handed to a view model factory.
package extras;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Extras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
