/*
 * Tracks vertical drags on a CoordinatorLayout child. The intercept method claims a gesture once
 * the pointer moves past the touch slop, and the touch method then follows the active pointer and
 * clears state on release or cancel. The pointer id, last Y, drag flag and velocity tracker carry
 * state between the two methods across events.
 */
package app.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.datepicker.s;

import support.ViewSupport;

public abstract class TouchDragBehavior extends ViewOffsetBehavior {
    public VelocityTracker velocityTracker;
    /**
     * A value of -1 means no pointer is tracked; both handlers return false when the id is -1 or
     * its index is not found in the event.
     */
    public int activePointerId = -1;
    public int touchSlop = -1;
    public int lastY;
    public boolean isDragging;

    public TouchDragBehavior() {
    }

    public TouchDragBehavior(final int i) {
        super(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(final CoordinatorLayout parent, final View child, final MotionEvent ev) {
        // The slop needs a Context, which only the parent provides, so it is read once here on the
        // first call and then cached.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // Action 2 is ACTION_MOVE; once dragging, with a slop of 8 a move from lastY 100 to 110
        // records 110 and claims the event, while a move to 105 does not.
        if (ev.getActionMasked() == 2 && this.isDragging) {
            if (this.activePointerId == -1) {
                return false;
            }
            final int pointerIndex = ev.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            final int y = (int) ev.getY(pointerIndex);
            if (Math.abs(y - this.lastY) > this.touchSlop) {
                this.lastY = y;
                return true;
            }
        }
        // Action 0 is ACTION_DOWN; every other action is passed to the velocity tracker if one
        // exists and is not intercepted.
        if (ev.getActionMasked() != 0) {
            if (this.velocityTracker != null) {
                this.velocityTracker.addMovement(ev);
            }
            return false;
        }
        this.activePointerId = -1;
        ev.getX();
        ev.getY();
        ViewSupport.prepareView(child);
        throw null;
    }

    @Override
    public final boolean onTouchEvent(final View view, final MotionEvent event) {
        // Actions handled are 2 move, 1 up, 3 cancel and 6 secondary pointer up.
        switch (event.getActionMasked()) {
            case 2: {
                final int pointerIndex = event.findPointerIndex(this.activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }
                this.lastY = (int) event.getY(pointerIndex);
                s.A(view);
                throw null;
            }
            case 1: {
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(this.activePointerId);
                    s.A(view);
                    throw null;
                }
            }
            // When no velocity tracker exists, the up case falls through to here and ends the drag
            // the same way a cancel does.
            case 3: {
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            }
            case 6: {
                final int actionIndex = event.getActionIndex();
                // If the lifting pointer is at index 0, tracking moves to index 1, otherwise to
                // index 0, so the drag continues with a finger still down; adding 0.5f rounds Y to
                // the nearest pixel.
                this.activePointerId = event.getPointerId((actionIndex == 0) ? 1 : 0);
                this.lastY = (int)(event.getY(actionIndex == 0 ? 1 : 0) + 0.5f);
                break;
            }
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }
        return this.isDragging;
    }
}
