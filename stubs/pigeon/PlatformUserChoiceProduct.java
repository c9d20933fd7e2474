// Stand-in for the billing plugin's pigeon user-choice product.
package pigeon;

public final class PlatformUserChoiceProduct {
  public String id;
  public String offerToken;
  public PlatformProductType type;
}
