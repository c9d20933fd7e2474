// Stand-in for FontResourcesParserCompat: reads a <font-family> resource into its fonts.
package fontxml;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class FontXmlParser {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** The family, or null when the resource holds no font-family tag. */
    public static FamilyEntry parse(XmlResourceParser parser, Resources resources) throws XmlPullParserException, IOException {
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }
        if (type != XmlPullParser.START_TAG || !"font-family".equals(parser.getName())) {
            return null;
        }
        FamilyEntry family = new FamilyEntry();
        int depth = parser.getDepth();
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type == XmlPullParser.START_TAG && "font".equals(parser.getName())) {
                // Only android: attributes are read and every family gives a file list here,
                // whereas FontResourcesParserCompat also reads app: attributes and returns a
                // provider entry for a downloadable family.
                int font = parser.getAttributeResourceValue(ANDROID, "font", 0);
                if (font == 0) {
                    continue;
                }
                family.fonts.add(new FamilyEntry.FontEntry(font,
                        parser.getAttributeIntValue(ANDROID, "fontWeight", 400),
                        parser.getAttributeIntValue(ANDROID, "fontStyle", 0) == 1));
            }
        }
        return family;
    }
}
