// Stand-in for TypefaceCompat: loaded fonts cached by resource uid, and font families built from their files.
package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;
import android.util.TypedValue;
import fontxml.FamilyEntry;
import fonts.FontCallback;

public final class Typefaces {
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);
    public static final TypefaceImpl impl = new TypefaceImpl();

    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    /** Loads the family's font closest to the style (bold 700 else 400, italic), caches it and tells the callback. */
    public static Typeface createFromFamilyEntry(Context context, FamilyEntry entry, Resources resources, int id,
            String path, int cookie, int style, FontCallback callback) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FamilyEntry.FontEntry best = null;
        for (FamilyEntry.FontEntry font : entry.fonts) {
            if (best == null || score(font, weight, italic) < score(best, weight, italic)) {
                best = font;
            }
        }
        Typeface typeface = null;
        if (best != null) {
            TypedValue value = new TypedValue();
            resources.getValue(best.resourceId, value, true);
            typeface = impl.createFromFontFile(context, resources, best.resourceId, value.string.toString(), style);
        }
        if (typeface == null) {
            // Called at once on this thread, with no null check; TypefaceCompat posts its
            // callbacks to a handler and skips a null callback.
            callback.onFontRetrievalFailed();
            return null;
        }
        cache.put(createResourceUid(resources, id, path, cookie, style), typeface);
        callback.onFontRetrieved(typeface);
        return typeface;
    }

    private static int score(FamilyEntry.FontEntry font, int weight, boolean italic) {
        return Math.abs(font.weight - weight) + (font.italic == italic ? 0 : 1000);
    }
}
