// Stand-in for the billing plugin's pigeon subscription offer.
package pigeon;

import java.util.List;

public final class PlatformSubscriptionOffer {
  public String basePlanId;
  public String offerId;
  public String offerToken;
  public List offerTags;
  public List pricingPhases;
}
