package app.state;

import android.view.animation.ScaleAnimation;

/**
 * Grows a view from its full size to 110% around its centre. The caller sets the duration and the
 * repeat.
 */
public final class PulseAnimation extends ScaleAnimation {

    public PulseAnimation() {
        super(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f);
    }
}
