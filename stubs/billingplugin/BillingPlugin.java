// Stand-in for the in-app purchase plugin.
package billingplugin;

public final class BillingPlugin {}
