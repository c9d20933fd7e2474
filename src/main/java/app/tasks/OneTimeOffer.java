package app.tasks;

import org.json.JSONObject;

// The one-time purchase offer of a product, from its JSON.
public final class OneTimeOffer {
  public final String formattedPrice;
  public final Long priceAmountMicros;
  public final String priceCurrencyCode;

  public OneTimeOffer(JSONObject json) {
    formattedPrice = json.optString("formattedPrice");
    // A missing price reads as 0 and missing strings as empty, so no field is null.
    priceAmountMicros = json.optLong("priceAmountMicros");
    priceCurrencyCode = json.optString("priceCurrencyCode");
  }
}
