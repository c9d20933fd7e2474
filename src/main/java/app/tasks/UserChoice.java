package app.tasks;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The details of a user's alternative billing choice, from its JSON.
public final class UserChoice {
  public final JSONObject json;
  public final ArrayList products = new ArrayList();

  public UserChoice(String originalJson) throws JSONException {
    json = new JSONObject(originalJson);
    JSONArray items = json.optJSONArray("products");
    // Missing products leaves the list empty, never null; a non-object entry throws JSONException.
    if (items != null) for (int i = 0; i < items.length(); i++) products.add(new UserChoiceItem(items.getJSONObject(i)));
  }
}
