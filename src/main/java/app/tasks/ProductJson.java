package app.tasks;

import org.json.JSONException;
import org.json.JSONObject;

/** A product parsed from the billing service's product JSON. */
public final class ProductJson {
    public final String productId;
    public final String productType;

    public ProductJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // Missing keys read as empty strings, never null; malformed JSON throws here.
        this.productId = object.optString("productId");
        this.productType = object.optString("type");
    }
}
