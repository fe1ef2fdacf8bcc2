package app.adapter;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so the view cannot be dragged by the user.
public final class TouchBlocker implements View.OnTouchListener {

    public TouchBlocker(int param) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes the event, so the view's own touch handling never runs.
        return true;
    }
}
