// Stand-in for shared helpers: assertions, billing to pigeon conversions, activity-scoped listeners.
package rpc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.tasks.BillingResult;
import firestore.ActivityListenerRegistration;
import pigeon.PlatformBillingResult;
import pigeon.PlatformProductType;

public final class Helpers {
  public static void hardAssert(String format, boolean condition, Object... args) {
    if (!condition) fail(format, args);
  }

  public static void fail(String format, Object... args) {
    // Firestore's Assert.fail throws AssertionError with this message; this stub throws
    // IllegalStateException.
    throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, args));
  }

  public static PlatformProductType toPlatformProductType(String type) {
    return "subs".equals(type) ? PlatformProductType.SUBS : PlatformProductType.INAPP;
  }

  public static PlatformBillingResult toPlatformResult(BillingResult result) {
    PlatformBillingResult converted = new PlatformBillingResult();
    converted.responseCode = (long) result.responseCode;
    converted.debugMessage = result.debugMessage;
    return converted;
  }

  // The registration is removed when the activity stops.
  public static void bindToActivity(Activity activity, ActivityListenerRegistration registration) {
    activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override public void onActivityStopped(Activity stopped) {
        registration.remove();
        activity.unregisterActivityLifecycleCallbacks(this);
      }
      @Override public void onActivityCreated(Activity a, Bundle state) {}
      @Override public void onActivityStarted(Activity a) {}
      @Override public void onActivityResumed(Activity a) {}
      @Override public void onActivityPaused(Activity a) {}
      @Override public void onActivitySaveInstanceState(Activity a, Bundle state) {}
      @Override public void onActivityDestroyed(Activity a) {}
    });
  }
}
