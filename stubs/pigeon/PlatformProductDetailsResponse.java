// Stand-in for the billing plugin's pigeon product details response.
package pigeon;

import java.util.List;

public final class PlatformProductDetailsResponse {
  public PlatformBillingResult billingResult;
  public List productDetails;
}
