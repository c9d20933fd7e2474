// Stand-in for the ads SDK's interstitial ad load callback.
package e4;

public class b_2 extends r3.AdLoadCallback {}
