/*
 * Adapts the activity's reportFullyDrawn call to a Kotlin no-argument function that returns null.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

public final class FullyDrawnCallback implements Function0 {
    public final ComponentActivity activity;

    public FullyDrawnCallback(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
