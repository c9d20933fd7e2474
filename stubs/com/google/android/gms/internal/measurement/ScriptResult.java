// Stand-in for the outcome of one EES evaluation: the event as edited and the events created.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class ScriptResult {
    public final zzad original;
    public zzad edited;
    public final ArrayList<zzad> created = new ArrayList<>();

    public ScriptResult(zzad original) {
        this.original = original;
        this.edited = original;
    }

    public zzad zzb() {
        return edited;
    }

    public List<zzad> zzc() {
        return created;
    }
}
