package app.tasks;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

/** Passes a service answer on to the listener, holding the calling activity only weakly. */
public final class ActivityResultReceiver extends ResultReceiver {
    public final WeakReference<Activity> activity;
    public final ResultReceiver listener;

    public ActivityResultReceiver(WeakReference<Activity> activity, ResultReceiver listener) {
        // A null handler delivers results on the sending thread rather than a looper.
        super(null);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Code and data go to the listener unchanged.
        listener.send(resultCode, resultData);
    }
}
