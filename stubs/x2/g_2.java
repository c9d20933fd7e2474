// Stand-in for WorkManager's package manager helper: enables or disables a component.
package x2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class g_2 {
    public static void a(Context context, Class<?> component, boolean enabled) {
        // A failure here propagates, where WorkManager's helper catches it and only logs it.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, component),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        n2.p_2.f().b("WM-PackageManagerHelper", component.getName() + " " + (enabled ? "enabled" : "disabled"));
    }
}
