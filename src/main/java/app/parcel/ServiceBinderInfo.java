package app.parcel;

import android.os.IBinder;

/** A named service binder with the two flags that came with it (TypedParcelCreator type 0). */
public final class ServiceBinderInfo {
    public final String name;
    public final IBinder binder;
    public final boolean firstFlag, secondFlag;

    /**
     * Keeps the values exactly as given, without checks; name and binder may be null.
     */
    public ServiceBinderInfo(String name, IBinder binder, boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.binder = binder;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
