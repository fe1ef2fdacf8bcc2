/*
 * Draws a row of page dots under a horizontal RecyclerView and slides a highlighted dot as the
 * user swipes. getItemOffsets reserves a strip of bottomOffset pixels under every item, and
 * onDrawOver centers the dots in that strip. It first paints one inactive dot per adapter item,
 * then overlays the active dot, placed from the first visible item and how far that item has
 * scrolled off the left edge. The shared Paint is recolored before each pass, so the inactive pass
 * must run before the highlight.
 */
package app.adapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Sizes are dp values multiplied by this system density; at density 2.0 the defaults give a 26
     * px strip, 8 px dots and 16 px gaps.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    public final int bottomOffset;
    public int activeColor;
    public int inactiveColor;
    public final float dotSpacing;
    /**
     * Serves as the dot diameter and, together with dotSpacing, as the step between dot centers.
     */
    public float strokeWidth;
    public final AccelerateDecelerateInterpolator interpolator;
    public final Paint paint;

    public PageIndicatorDecoration() {
        this.activeColor = Color.parseColor("#9900C853");
        this.inactiveColor = Color.parseColor("#FAFAFA");
        this.interpolator = new AccelerateDecelerateInterpolator();

        bottomOffset = (int) (13 * DENSITY);
        strokeWidth = 4 * DENSITY;
        dotSpacing = 8 * DENSITY;

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    /**
     * Accepts any string Color.parseColor takes, such as "#RRGGBB" or "#AARRGGBB"; an unparseable
     * string throws IllegalArgumentException.
     */
    public PageIndicatorDecoration(String activeColorHex, String inactiveColorHex) {
        this.activeColor = Color.parseColor("#9900C853");
        this.inactiveColor = Color.parseColor("#FAFAFA");
        this.interpolator = new AccelerateDecelerateInterpolator();

        bottomOffset = (int) (13 * DENSITY);
        strokeWidth = 4 * DENSITY;
        dotSpacing = 8 * DENSITY;

        activeColor = Color.parseColor(activeColorHex);
        inactiveColor = Color.parseColor(inactiveColorHex);

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // dots are drawn larger than the paint stroke set above
        float coefficient = 6;
        // At density 2.0 this gives dots of 6 px radius, while the Paint keeps the 8 px stroke set
        // earlier.
        strokeWidth = coefficient * DENSITY;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom inset, which leaves the strip the dots are drawn in.
        outRect.bottom = bottomOffset;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Needs an attached adapter. With zero items the row width is 0, no dots are drawn, and
        // the method returns early below.
        int count = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = strokeWidth * count;
        // Total length includes some space
        float paddingBetweenDots = Math.max(0, count - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenDots;
        // With 3 items at density 2.0 the row is 24 + 32 = 56 px wide, so on a 1080 px list the
        // first dot center sits at 512.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - bottomOffset / 2f;

        drawInactiveDots(canvas, indicatorStartX, indicatorPosY, count);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The layout manager cast just above requires a LinearLayoutManager.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // no page position available
        if (activePosition == -1) {
            return;
        }

        View activeView = layoutManager.findViewByPosition(activePosition);
        int left = activeView.getLeft();
        int width = activeView.getWidth();
        activeView.getRight();

        // interpolate offset for smooth animation
        float progress = interpolator.getInterpolation(left * -1 / (float) width);

        // The scroll fraction is how far the first visible item has moved left. Left -300 on a
        // 1000 px item gives 0.3, which the accelerate-decelerate curve eases to about 0.21.
        drawHighlights(canvas, indicatorStartX, indicatorPosY, activePosition, progress, count);
    }

    /**
     * Dot centers start at indicatorStartX and step by one diameter plus one gap.
     */
    private void drawInactiveDots(Canvas canvas, float indicatorStartX, float indicatorPosY, int itemCount) {
        // width of item indicator including padding
        final float itemWidth = strokeWidth + dotSpacing;

        float start = indicatorStartX;
        paint.setColor(inactiveColor);
        for (int i = 0; i < itemCount; i++) {
            // draw the dot for every item
            canvas.drawCircle(start, indicatorPosY, strokeWidth / 2F, paint);
            start += itemWidth;
        }
    }

    /**
     * Draws one active dot over the inactive row; the active color stays on the shared Paint until
     * the next inactive pass resets it.
     */
    private void drawHighlights(Canvas canvas, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress, int itemCount) {
        // width of item indicator including padding
        final float itemWidth = strokeWidth + dotSpacing;

        paint.setColor(activeColor);
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            float highlightStart = itemWidth * highlightPosition + indicatorStartX;
            canvas.drawCircle(highlightStart, indicatorPosY, strokeWidth / 2F, paint);
        } else {
            // Equals itemWidth * (highlightPosition + progress) + indicatorStartX. With itemWidth
            // 24, position 1 and progress 0.5, the dot sits 36 px past the start, midway between
            // the second and third centers.
            float nextHighlightStart = dotSpacing * progress + strokeWidth * progress + (itemWidth * highlightPosition + indicatorStartX);
            canvas.drawCircle(nextHighlightStart, indicatorPosY, strokeWidth / 2F, paint);
        }
    }
}
