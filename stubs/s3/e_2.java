// Stand-in for the ads SDK's ad manager interstitial ad load callback.
package s3;

public class e_2 extends r3.AdLoadCallback {}
