// Stand-in for a receiver of a retrieved typeface: keeps the typeface.
package text;

import android.graphics.Typeface;

public class TypefaceReceiver {
    public Typeface typeface;

    public void onTypefaceRetrieved(Typeface typeface) {
        this.typeface = typeface;
    }
}
