// Stand-in for a saved-state provider: gives the bundle to save for its key.
package savedstate;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}
