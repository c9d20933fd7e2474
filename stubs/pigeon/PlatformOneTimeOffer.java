// Stand-in for the billing plugin's pigeon one-time purchase offer.
package pigeon;

public final class PlatformOneTimeOffer {
  public Long priceAmountMicros;
  public String formattedPrice;
  public String priceCurrencyCode;
}
