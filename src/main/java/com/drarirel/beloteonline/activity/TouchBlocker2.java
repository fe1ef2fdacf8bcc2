package com.drarirel.beloteonline.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Simple {@link View.OnTouchListener} that consumes all touch events.
 */
public final class TouchBlocker2 implements View.OnTouchListener {
    /**
     * The kind argument is accepted but never stored or used.
     */
    public TouchBlocker2(int kind) {
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Returning true consumes every event, so underlying handlers never receive it.
        return true;
    }
}
