// Stand-in for WorkManager's constraint proxies: the four receiver components that get toggled.
package androidx.work.impl.background.systemalarm;

/**
 * WorkManager's proxies are BroadcastReceivers; these extend nothing.
 */
public class ConstraintProxy {
    public static class BatteryNotLowProxy extends ConstraintProxy {}

    public static class BatteryChargingProxy extends ConstraintProxy {}

    public static class StorageNotLowProxy extends ConstraintProxy {}

    public static class NetworkStateProxy extends ConstraintProxy {}
}
