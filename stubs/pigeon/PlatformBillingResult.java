// Stand-in for the billing plugin's pigeon billing result.
package pigeon;

public final class PlatformBillingResult {
  public Long responseCode;
  public String debugMessage;
}
