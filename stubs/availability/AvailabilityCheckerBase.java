// Stand-in for the Play services availability check: reads the installed package's version.
package availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AvailabilityCheckerBase {
    public static final String PACKAGE = "com.google.android.gms";

    /** 0 available, 1 missing, 2 update required, 3 disabled. */
    public int checkAvailability(Context context, int minApkVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.getLongVersionCode() < minApkVersion) {
            return 2;
        }
        // Skips the signature check, which in Play services answers 9.
        return info.applicationInfo != null && !info.applicationInfo.enabled ? 3 : 0;
    }
}
