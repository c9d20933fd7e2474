// Stand-in for the review API's failure: the Play Store is missing.
package com.google.android.gms.common.api;

public class s_2 extends Exception {
    public s_2() {
        super("Play Store app is either not installed or not the official version");
    }
}
