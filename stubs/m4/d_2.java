// Stand-in for the ads SDK's rewarded ad load callback.
package m4;

public class d_2 extends r3.AdLoadCallback {}
