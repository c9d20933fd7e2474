// Stand-in for the billing plugin's pigeon pricing phase.
package pigeon;

public final class PlatformPricingPhase {
  public Long billingCycleCount;
  public PlatformRecurrenceMode recurrenceMode;
  public Long priceAmountMicros;
  public String billingPeriod;
  public String formattedPrice;
  public String priceCurrencyCode;
}
