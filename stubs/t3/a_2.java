// Stand-in for the ads SDK's app open ad load callback.
package t3;

public class a_2 extends r3.AdLoadCallback {}
