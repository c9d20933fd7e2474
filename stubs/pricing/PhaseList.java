// Stand-in for Play Billing's pricing phases: the phases of one subscription offer.
package pricing;

import app.tasks.PricingPhase;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public final class PhaseList {
  public final List<PricingPhase> phases = new ArrayList<>();

  public PhaseList(JSONArray array) throws JSONException {
    for (int i = 0; i < array.length(); i++) phases.add(new PricingPhase(array.getJSONObject(i)));
  }
}
