package app.tasks;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Receives the billing service's answer to a call made for an activity. */
public class ServiceListener extends ResultReceiver {
    public int resultCode;
    public Bundle resultData;

    public ServiceListener(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Only the last answer is kept: each call overwrites both fields, and resultData may be
        // null.
        this.resultCode = resultCode;
        this.resultData = resultData;
    }
}
