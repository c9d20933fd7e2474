package app.dispatch2;

import lambdas.NoArgFunction;

/**
 * Calls reportFullyDrawn on the activity when invoked, and always returns null.
 */
public final class FullyDrawnCallback implements NoArgFunction {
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
