// Stand-in for the billing plugin's pigeon product type.
package pigeon;

public enum PlatformProductType { INAPP, SUBS }
