// Stand-in for Play services availability: 0 when installed at the version asked, 1 missing, 2 too old.
package b5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class f_2 {
    public static final f_2 b = new f_2();

    public int d(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            // Unlike Play services, this never answers 3 (disabled) or 9 (invalid).
            return info.getLongVersionCode() < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
