package welcome;

import app.callback.MultiHandler;

import com.swadeshapp.matka.activityclass.WelcomeActivity;

/**
 * Goes on when the version check failed (kind 0) or its answer was unreadable (kind 1).
 */
public final class WelcomeTask implements Runnable {
    private final MultiHandler handler;

    public WelcomeTask(MultiHandler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ((WelcomeActivity) this.handler.target).proceed();
    }
}
