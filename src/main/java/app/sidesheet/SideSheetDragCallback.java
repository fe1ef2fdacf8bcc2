/*
 * Drives horizontal dragging of a side sheet owned by a SideSheetBehavior. A drag may start only
 * on the view held by the behavior's o reference, and only while its h field is not 1. During the
 * drag the left edge is clamped through e_2.c, the top never changes, and a second view held by p
 * has its right margin updated to follow the sheet's left edge. On release the callback picks
 * target state 3 (open) or 5 (hidden) from the velocity and position, and hands it to the
 * behavior's s method.
 */
package app.sidesheet;

import callbacks.BillingResultFactory;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.e_2;
import com.google.android.material.datepicker.s;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import sheet.IntroSequence;

public final class SideSheetDragCallback extends BillingResultFactory {
    /**
     * Behavior whose fields and offsets every callback reads; it is set once in the constructor
     * and never replaced.
     */
    public final SideSheetBehavior behavior;

    @Override
    public final int clampViewPositionHorizontal(View view, int newPosition) {
        SideSheetBehavior sideSheetBehavior = behavior;
        // Passes the proposed left edge, the expanded offset from the a helper, and m to e_2.c,
        // and the result becomes the sheet's new left edge.
        return e_2.c(newPosition, sideSheetBehavior.a.getExpandedOffset(), sideSheetBehavior.m);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the child's current top pins the sheet vertically, whatever the vertical touch
        // movement is.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // Reports m as the horizontal drag range, the same value that bounds the clamp above.
        return behavior.m;
    }

    @Override
    public final void onStateChanged(int state) {
        SideSheetBehavior sideSheetBehavior = behavior;
        // Only state 1 with the g flag set forwards state 1 to r; every other state change is
        // ignored here.
        if (state == 1 && sideSheetBehavior.g) {
            sideSheetBehavior.r(1);
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        SideSheetBehavior sideSheetBehavior = behavior;
        Reference reference = sideSheetBehavior.p;
        View view = reference != null ? (View) reference.get() : null;
        // The p reference may be absent or already cleared; in either case the margin step is
        // skipped and only the callback set below is consulted.
        if (view != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (marginLayoutParams != null) {
                IntroSequence introSequence = sideSheetBehavior.a;
                int childLeft = changedView.getLeft();
                changedView.getRight();
                int paddingRight = ((SideSheetBehavior) introSequence.sheetBehavior).m;
                // The margin is how far the sheet's left edge sits left of m: with m 400 and the
                // edge at 300, rightMargin becomes 100. When the edge is right of m, the old
                // margin stays, but the layout params are still reapplied.
                if (childLeft <= paddingRight) {
                    marginLayoutParams.rightMargin = paddingRight - childLeft;
                }
                view.setLayoutParams(marginLayoutParams);
            }
        }
        Set sheetCallbacks = sideSheetBehavior.t;
        if (!sheetCallbacks.isEmpty()) {
            IntroSequence introSequence = sideSheetBehavior.a;
            introSequence.getHiddenOffset();
            introSequence.getExpandedOffset();
            Iterator it = sheetCallbacks.iterator();
            if (it.hasNext()) {
                s.A(it.next());
                throw null;
            }
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        // Target states: 3 settles the sheet open, 5 hides it
        int targetState;
        SideSheetBehavior sideSheetBehavior = behavior;
        IntroSequence introSequence = sideSheetBehavior.a;
        introSequence.getClass();
        // Default of 3; every branch below assigns targetState itself, so the default only matters
        // as the fallback value.
        int nearestState = 3;
        // Any leftward velocity settles the sheet open without looking at its position.
        if (xvel < 0.0f) {
            targetState = 3;
        } else {
            // Takes this branch whenever the right edge plus k times xvel lies more than 0.5 away
            // from zero; inside it the choice is between forced hiding and a position test.
            float abs = Math.abs(((SideSheetBehavior) introSequence.sheetBehavior).k * xvel + releasedChild.getRight());
            ((SideSheetBehavior) introSequence.sheetBehavior).getClass();
            if (abs > 0.5f) {
                boolean shouldHide = false;
                if (Math.abs(xvel) > Math.abs(yvel)) {
                    ((SideSheetBehavior) introSequence.sheetBehavior).getClass();
                    // Hiding is forced only when horizontal speed outweighs vertical speed and
                    // yvel is above 500.
                    shouldHide = yvel > 500;
                }
                if (!shouldHide) {
                    // The midpoint is half the span between the offsets, not a coordinate between
                    // them. With expanded 100 and hidden 400 it is 150, so a release at left 200
                    // hides (5) and one at 120 opens (3).
                    int midpoint = (introSequence.getHiddenOffset() - introSequence.getExpandedOffset()) / 2;
                    boolean pastMidpoint = false;
                    if (releasedChild.getLeft() > midpoint) {
                        pastMidpoint = true;
                    }
                    targetState = pastMidpoint ? 5 : 3;
                } else {
                    targetState = 5;
                }
            } else if (xvel != 0.0f && Math.abs(xvel) > Math.abs(yvel)) {
                targetState = 5;
            } else {
                int childLeft = releasedChild.getLeft();
                // Picks the offset nearer the left edge. With left 180, expanded 100 and hidden
                // 400, the distances are 80 and 220, giving 3. A tie goes to 5.
                if (Math.abs(childLeft - introSequence.getExpandedOffset())
                        < Math.abs(childLeft - introSequence.getHiddenOffset())) {
                    nearestState = 3;
                } else {
                    nearestState = 5;
                }
                targetState = nearestState;
            }
        }
        // The released view, the chosen state and true go to s, which finishes the settle.
        sideSheetBehavior.s(releasedChild, targetState, true);
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {
        SideSheetBehavior sideSheetBehavior = behavior;
        // No new capture while a drag is already in progress
        if (sideSheetBehavior.h == 1) {
            return false;
        }
        // Capture succeeds only for the exact view held by o. A null or cleared reference refuses
        // every view.
        Reference reference = sideSheetBehavior.o;
        return reference != null && reference.get() == child;
    }

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        behavior = sideSheetBehavior;
    }
}
