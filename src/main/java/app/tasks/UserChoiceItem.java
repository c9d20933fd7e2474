package app.tasks;

import org.json.JSONObject;

// One product of a user's alternative billing choice; an empty offer token is read as none.
public final class UserChoiceItem {
  public final String id;
  public final String type;
  public final String offerToken;

  public UserChoiceItem(JSONObject json) {
    id = json.optString("productId");
    type = json.optString("productType");
    String token = json.optString("offerToken");
    // A missing or empty offerToken both become null; id and type default to empty.
    offerToken = token.isEmpty() ? null : token;
  }
}
