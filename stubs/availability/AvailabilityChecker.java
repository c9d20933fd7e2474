// Stand-in for the shared Play services availability checker.
package availability;

public class AvailabilityChecker extends AvailabilityCheckerBase {
    public static final AvailabilityChecker instance = new AvailabilityChecker();
}
