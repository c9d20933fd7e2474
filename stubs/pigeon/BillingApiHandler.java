// Stand-in for the billing plugin's API handler: products already queried, by id.
package pigeon;

import java.util.HashMap;

public final class BillingApiHandler {
  public final HashMap<String, Object> productCache = new HashMap<>();
}
