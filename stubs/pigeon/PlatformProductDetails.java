// Stand-in for the billing plugin's pigeon product details.
package pigeon;

import java.util.List;

public final class PlatformProductDetails {
  public String description;
  public String name;
  public String productId;
  public PlatformProductType productType;
  public String title;
  public PlatformOneTimeOffer oneTimePurchaseOfferDetails;
  public List subscriptionOfferDetails;
}
