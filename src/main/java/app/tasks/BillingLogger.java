package app.tasks;

/** The billing client's logger role (the MultiRoleHolder built for billing logs). */
public interface BillingLogger extends BillingListener {
}
