// Replacement for the GalleryLayoutManager library (github.hellocsl, not served by any registry): lays the items
// out side by side in one scrollable row, snaps the nearest item to the middle, and tells the listener which
// item is selected.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnItemSelectedListener onItemSelectedListener;
    private RecyclerView recyclerView;
    private int scrollX;
    private int selectedPosition = -1;

    /**
     * The orientation is ignored and items always run in one row; the library lays them out
     * vertically when given its vertical constant.
     */
    public GalleryLayoutManager(int orientation) {
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifySelected();
                }
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            return;
        }
        // Every item is created and laid out on each pass, on screen or not, where the library
        // recycles those outside the visible area.
        int left = getPaddingLeft() - scrollX;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            layoutDecorated(child, left, top, left + width, top + height);
            left += width;
        }
        if (selectedPosition < 0 && recyclerView != null) {
            recyclerView.post(this::notifySelected);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        View last = getChildAt(getChildCount() - 1);
        int contentWidth = getDecoratedRight(last) - getDecoratedLeft(first);
        int maxScroll = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        int consumed = Math.max(-scrollX, Math.min(dx, maxScroll - scrollX));
        scrollX += consumed;
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    private void notifySelected() {
        View center = snapHelper.findSnapView(this);
        if (center == null && getChildCount() > 0) {
            center = getChildAt(0);
        }
        if (center == null) {
            return;
        }
        int position = getPosition(center);
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, center, position);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
