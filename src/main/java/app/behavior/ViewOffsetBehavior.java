/*
 * Lays out a CoordinatorLayout child and then reapplies a vertical offset through a
 * ViewOffsetHelper, so the offset survives each layout pass. An offset requested before the helper
 * exists is kept in pendingOffset and applied at the next layout.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.ChildBehavior;

public abstract class ViewOffsetBehavior extends ChildBehavior
{
    public ViewOffsetHelper viewOffsetHelper;
    /**
     * Offset waiting for the next layout; it is reset to 0 once applied, so 0 also means nothing
     * is pending.
     */
    public int pendingOffset;
    
    public ViewOffsetBehavior() {
        this.pendingOffset = 0;
    }
    
    public ViewOffsetBehavior(final int i) {
        super(0);
    }
    
    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final View child, final int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(child);
        }
        final ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;
        // The base position is captured after layout, so offsets are measured from the freshly
        // laid-out position.
        viewOffsetHelper.initialTop = viewOffsetHelper.view.getTop();
        viewOffsetHelper.initialLeft = viewOffsetHelper.view.getLeft();
        this.viewOffsetHelper.updateOffsets();
        final int pendingOffset = this.pendingOffset;
        if (pendingOffset != 0) {
            final ViewOffsetHelper viewOffsetHelper2 = this.viewOffsetHelper;
            // This is skipped when the helper already holds the same offset, which avoids moving
            // the view a second time.
            if (viewOffsetHelper2.topOffset != pendingOffset) {
                viewOffsetHelper2.topOffset = pendingOffset;
                viewOffsetHelper2.updateOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }
    
    public void layoutChild(final CoordinatorLayout coordinatorLayout, final View view, final int i) {
        coordinatorLayout.k(i, view);
    }
}
