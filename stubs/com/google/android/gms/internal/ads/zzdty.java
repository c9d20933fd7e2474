// Stand-in for an ads source of items listed under labels.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.List;

public class zzdty {
    public final HashMap<String, List<Object>> items = new HashMap<>();
}
