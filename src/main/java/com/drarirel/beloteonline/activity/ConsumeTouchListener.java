/*
 * Consumes every touch by returning true, so the attached view's own touch handling never runs;
 * the int argument is ignored.
 */
package com.drarirel.beloteonline.activity;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public ConsumeTouchListener(int dummy) {}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
