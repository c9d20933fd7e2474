// Stand-in for the support lifecycle fragment: its lifecycle state and saved state.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class h1_2 {
    /** 0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed. */
    public int i0;
    public Bundle j0;
}
