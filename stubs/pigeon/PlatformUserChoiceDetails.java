// Stand-in for the billing plugin's pigeon user-choice details.
package pigeon;

import java.util.List;

public final class PlatformUserChoiceDetails {
  public String originalExternalTransactionId;
  public String externalTransactionToken;
  public List products;
}
