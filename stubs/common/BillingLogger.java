// Stand-in for the billing library's logger role.
package common;

public interface BillingLogger extends app.tasks.BillingLogger {
}
