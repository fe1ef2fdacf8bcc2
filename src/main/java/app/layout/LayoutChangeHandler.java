/*
 * Listens for layout changes and, when its kind is nonzero, keeps a HighlightSequence's flow
 * layout in step with the observed view. Each time the observed view's bounds change while the
 * flow layout exists and is attached, it resizes the flow layout to the view's new size unless the
 * sequence is frozen. It then recomputes and reapplies the layout params of every child from its
 * matching FlowItem.
 */
package app.layout;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.d_2;
import com.google.android.material.bottomappbar.BottomAppBar;

import app.highlight.HighlightSequence;

import app.item.FlowItem;

import app.flow.FlowLayout;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    /**
     * A nonzero kind selects the highlight behavior and requires target to be a HighlightSequence,
     * because the cast at the start of that branch fails for any other type.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onLayoutChange(
            android.view.View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        int kindOfBehavior = this.kind;
        if (kindOfBehavior != 0) {
            // A layout pass that leaves all four edges where they were returns without touching
            // any params.
            if (left != oldLeft
                    || top != oldTop
                    || right != oldRight
                    || bottom != oldBottom) {
                HighlightSequence highlightSequence = (HighlightSequence) this.target;
                View flowLayout = highlightSequence.flowLayout;
                // Nothing is changed while the flow layout is missing or has no parent.
                if (flowLayout != null && flowLayout.getParent() != null) {
                    if (!highlightSequence.frozen) {
                        ViewGroup.LayoutParams layoutParams =
                                highlightSequence.flowLayout.getLayoutParams();
                        // Size comes from the new bounds only, whatever the old size was; left 10
                        // and right 310 give width 300, and Math.abs keeps the value non-negative.
                        layoutParams.width = Math.abs(right - left);
                        layoutParams.height = Math.abs(bottom - top);
                        highlightSequence.flowLayout.setInitWidth(layoutParams.width);
                        highlightSequence.flowLayout.setInitHeight(layoutParams.height);
                        highlightSequence.flowLayout.setLayoutParams(layoutParams);
                    }
                    FlowLayout flowLayout2 = highlightSequence.flowLayout;
                    // Child i2 is paired with items entry i2, so items needs at least
                    // getChildCount entries in the same order as the children. Children are
                    // updated even when the sequence is frozen, using the layout's widthPx and
                    // heightPx.
                    for (int i2 = 0; i2 < flowLayout2.getChildCount(); ++i2) {
                        d_2.e(flowLayout2, (FlowItem) flowLayout2.items.get(i2));
                        ViewGroup.LayoutParams computeLayoutParams =
                                FlowLayout.computeLayoutParams(
                                        flowLayout2.widthPx,
                                        flowLayout2.heightPx,
                                        (FlowItem) flowLayout2.items.get(i2),
                                        flowLayout2.getChildAt(i2));
                        View child = flowLayout2.getChildAt(i2);
                        child.setLayoutParams(computeLayoutParams);
                    }
                    return;
                }
                return;
            }
            return;
        }
        ((BottomAppBar.Behavior) this.target).getClass();
        throw null;
    }

    public LayoutChangeHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
