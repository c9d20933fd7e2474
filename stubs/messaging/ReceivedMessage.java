// Stand-in for a received cloud message: its intent.
package messaging;

import android.content.Intent;

public class ReceivedMessage {
    public final Intent intent;

    public ReceivedMessage(Intent intent) {
        this.intent = intent;
    }
}
