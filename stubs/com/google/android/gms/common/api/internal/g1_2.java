// Stand-in for the platform lifecycle fragment: its lifecycle state and saved state.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class g1_2 {
    /** 0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed. */
    public int b;
    public Bundle c;
}
