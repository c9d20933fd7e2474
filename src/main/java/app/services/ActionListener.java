package app.services;

import android.os.Bundle;

/** Receives the analytics listener's messages. */
public interface ActionListener {
    /**
     * what tells the message kind apart; data carries its contents.
     */
    void onAnalyticsMessage(int what, Bundle data);
}
