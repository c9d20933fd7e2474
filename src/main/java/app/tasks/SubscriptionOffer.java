/*
 * Reads one subscription offer object, failing with JSONException if offerIdToken or pricingPhases
 * is missing.
 */
package app.tasks;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import pricing.PhaseList;

// One subscription offer of a product, from its JSON; an empty offer id is read as none.
public final class SubscriptionOffer {
  public final String basePlanId;
  public final String offerId;
  public final String offerToken;
  public final ArrayList offerTags = new ArrayList();
  public final PhaseList pricingPhases;

  public SubscriptionOffer(JSONObject json) throws JSONException {
    basePlanId = json.optString("basePlanId");
    String id = json.optString("offerId");
    // optString gives an empty string for a missing id, so a missing id and an empty one both
    // become null.
    offerId = id.isEmpty() ? null : id;
    offerToken = json.getString("offerIdToken");
    JSONArray tags = json.optJSONArray("offerTags");
    // Without a tags array the list stays empty, never null.
    if (tags != null) for (int i = 0; i < tags.length(); i++) offerTags.add(tags.getString(i));
    pricingPhases = new PhaseList(json.getJSONArray("pricingPhases"));
  }
}
