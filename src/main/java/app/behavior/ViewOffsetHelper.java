/*
 * Moves a view so that it sits topOffset pixels below its recorded layout top and exactly at its
 * recorded layout left.
 */
package app.behavior;

import android.view.View;

import java.util.WeakHashMap;

import compat.ViewCompatHelper;

public final class ViewOffsetHelper
{
    public final View view;
    public int initialTop;
    public int initialLeft;
    public int topOffset;
    
    public ViewOffsetHelper(final View view) {
        this.view = view;
    }
    
    public final void updateOffsets() {
        final View view = this.view;
        // The view moves by the gap between the wanted and the current offset: with initialTop 50,
        // current top 60 and topOffset 20, dy is 10 and the top ends at 70.
        final int dy = this.topOffset - (view.getTop() - this.initialTop);
        final WeakHashMap viewMap = ViewCompatHelper.viewMap;
        view.offsetTopAndBottom(dy);
        view.offsetLeftAndRight(0 - (view.getLeft() - this.initialLeft));
    }
}
