// Stand-in for the EES script evaluator: a script of renames and follow-up events by event name.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class zzb {
    /** Event name to the name the script gives it. */
    public final HashMap<String, String> renames = new HashMap<>();
    /** Event name to the name of an event the script creates after it. */
    public final HashMap<String, String> followUps = new HashMap<>();
    private ScriptResult result;

    /** Runs the script on the event; true when the script applies to it. */
    public boolean zza(zzad event) throws zzc {
        if (event.name == null || event.name.isEmpty()) {
            throw new zzc("event without a name");
        }
        result = new ScriptResult(event);
        String rename = renames.get(event.name);
        if (rename != null) {
            result.edited = new zzad(rename, event.timestamp, event.params);
        }
        String followUp = followUps.get(event.name);
        if (followUp != null) {
            result.created.add(new zzad(followUp, event.timestamp, new HashMap<>()));
        }
        return rename != null || followUp != null;
    }

    public ScriptResult zza() {
        return result;
    }

    public boolean zzd() {
        return result != null && result.edited != result.original;
    }

    public boolean zzc() {
        return result != null && !result.created.isEmpty();
    }
}
