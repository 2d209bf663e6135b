/*
 * Turns shimmering on, animates gradientX repeatedly and puts the animator in the shared handler's
 * target, replacing what was there.
 */
package task;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import app.callback.MultiHandler;

import com.romainpiel.shimmer.ShimmerTextView;

/**
 * Kind 18 starts the shimmer: the view's gradient sweeps across its width, over and over.
 */
public final class ParamRunnable implements Runnable {
    private final MultiHandler shimmer;
    private final ShimmerTextView view;

    public ParamRunnable(MultiHandler shimmer, ShimmerTextView view, int kind, boolean flag) {
        this.shimmer = shimmer;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setShimmering(true);
        // The width is read when run is called, so a view not yet laid out, width 0, animates from
        // 0 to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "gradientX", 0, this.view.getWidth());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        this.shimmer.target = animator;
        animator.start();
    }
}
