package app.tasks;

/** The billing client's logger as the billing jobs declare it; see {@link BillingLogger}. */
public interface BillingListener {
}
