// Stand-in for a component's context holder.
package platform;

import android.content.Context;

public class ComponentContext {
    public final Context context;

    public ComponentContext(Context context) {
        this.context = context;
    }
}
