package com.drarirel.beloteonline.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true consumes every touch, so the view's own handlers never see it.
 */
public final class TouchBlocker implements View.OnTouchListener {

    public TouchBlocker(int x) {
        // No need to call super() because Object's constructor is called implicitly
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
