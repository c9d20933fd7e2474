/*
 * Parses a product JSON string once, copying its text fields and subscription offers, and keeps
 * the parsed object to build the one-time offer on request.
 */
package app.tasks;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// A product's details as the billing service sends them in JSON; without subscription offers the list is null.
public final class ProductDetails {
  public final String productId;
  public final String productType;
  public final String title;
  public final String name;
  public final String description;
  public final ArrayList subscriptionOffers;
  private final JSONObject json;

  public ProductDetails(String originalJson) throws JSONException {
    json = new JSONObject(originalJson);
    // optString yields an empty string for a missing key, so these fields are never null.
    productId = json.optString("productId");
    productType = json.optString("type");
    title = json.optString("title");
    name = json.optString("name");
    description = json.optString("description");
    JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
    // A missing array gives a null list, while an empty array gives an empty list.
    if (offers == null) {
      subscriptionOffers = null;
    } else {
      subscriptionOffers = new ArrayList();
      for (int i = 0; i < offers.length(); i++) subscriptionOffers.add(new SubscriptionOffer(offers.getJSONObject(i)));
    }
  }

  public OneTimeOffer oneTimeOffer() {
    // Builds a new OneTimeOffer on each call, or returns null when the JSON has none.
    JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
    return offer == null ? null : new OneTimeOffer(offer);
  }
}
