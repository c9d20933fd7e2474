// Stand-in for the review API's failure: the Play Store is missing (code -1).
package com.google.android.gms.common.api;

public class s_2 extends Exception {
    public final int errorCode = -1;

    public s_2() {
        super("Play Store app is either not installed or not the official version");
    }
}
