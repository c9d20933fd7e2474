// Stand-in for TypefaceCompat's base implementation: loads a font resource through a temporary file.
package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TypefaceImpl {
    public Typeface createFromFontFile(Context context, Resources resources, int id, String path, int style) {
        File tmp = new File(context.getCacheDir(), ".font" + android.os.Process.myPid() + "-" + Thread.currentThread().getId());
        try (InputStream in = resources.openRawResource(id)) {
            Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Typeface.createFromFile(tmp);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            tmp.delete();
        }
    }
}
