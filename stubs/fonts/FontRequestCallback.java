// Stand-in for a font request's callback: the receiver waiting for the typeface, if any.
package fonts;

import text.TypefaceReceiver;

public class FontRequestCallback {
    public TypefaceReceiver target;
}
