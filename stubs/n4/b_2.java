// Stand-in for the ads SDK's rewarded interstitial ad load callback.
package n4;

public class b_2 extends r3.AdLoadCallback {}
