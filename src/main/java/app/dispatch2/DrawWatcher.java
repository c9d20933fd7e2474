package app.dispatch2;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

/**
 * Runs a pending runnable once after the activity's next frame is drawn. A draw listener can't be
 * removed inside onDraw, so onDraw posts this, and run() detaches and runs the pending runnable.
 */
public final class DrawWatcher implements Runnable, ViewTreeObserver.OnDrawListener, Executor {
    public final Activity activity;
    public Runnable pendingRunnable;

    public DrawWatcher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Runnable runnable) {
        // Only one runnable is kept; a second execute before the draw replaces the first.
        pendingRunnable = runnable;
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnDrawListener(this);
        // Invalidating forces a frame, so onDraw fires even when nothing else changes.
        decorView.invalidate();
    }

    @Override
    public void onDraw() {
        if (pendingRunnable != null) {
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
        new DispatchRunnable(this, 1).run();
    }
}
