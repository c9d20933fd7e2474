// Stand-in for fragment transition helpers: set the visibility of the transitioning views.
package fragment;

import android.view.View;
import java.util.ArrayList;

public final class Transitions {
    public static void setVisibility(int visibility, ArrayList views) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
