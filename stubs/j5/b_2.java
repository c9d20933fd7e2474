// Stand-in for the package manager wrapper: package info of a context's package manager.
package j5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class b_2 {
  public final Context b;

  public b_2(Context context) {
    b = context;
  }

  public static b_2 a(Context context) {
    return new b_2(context);
  }

  public PackageInfo c(int flags, String packageName) throws PackageManager.NameNotFoundException {
    return b.getPackageManager().getPackageInfo(packageName, flags);
  }
}
