// Stand-in for ResourcesCompat.FontCallback: told when a font loads or fails.
package fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontRetrieved(Typeface typeface);

    void onFontRetrievalFailed();
}
