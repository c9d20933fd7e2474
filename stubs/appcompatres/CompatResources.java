// Stand-in for AppCompat's resources helper: loads drawables through the context's theme.
package appcompatres;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class CompatResources {
    public static final Object lock = new Object();

    public static Drawable getDrawable(Context context, int resId) {
        synchronized (lock) {
            return context.getDrawable(resId);
        }
    }
}
