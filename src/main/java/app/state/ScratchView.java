/*
 * Scratch-card view: a cover image is drawn centered into a screen-sized bitmap, and finger drags
 * build a path whose stroke erases that bitmap wherever the finger passes. Each redraw samples the
 * bitmap on a 10-pixel grid, counts the pixels still showing, and compares the count with the
 * baseline taken on the first frame. When LottoLand.uiHandler is set, progress goes to LottoLand
 * callbacks; otherwise, once less than half the baseline remains, the Dashboard reward controls
 * are enabled. Touches only scratch while GameUtils.rewardClaimed is true, and both completion
 * branches set it back to false.
 */
package app.state;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.LottoLand;
import app.challenge.SocketEvents;

public final class ScratchView extends View {

    public final Canvas maskCanvas = new Canvas();
    /**
     * Screen-sized ARGB bitmap that starts transparent and holds the centered cover; erased pixels
     * become transparent again.
     */
    public final Bitmap coverBitmap;
    public final Paint maskPaint = new Paint();
    public final Path erasePath = new Path();
    /**
     * Visible samples counted during the current onDraw; reset to zero at the end of each draw.
     */
    public int scratchedCount = 0;
    /**
     * Sample count from the first frame, used as the untouched baseline.
     */
    public int threshold = 0;
    public boolean firstFrame = true;

    public ScratchView(Bitmap coverDrawable, Activity context, int width) {
        super(context);

        GameUtils.getInstance();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // width is measured against a 720 reference and scaled by GameUtils.refHeight; the cover
        // is then scaled uniformly so its longer side equals that size, e.g. a 400x200 cover with
        // a 300 target gives scale min(0.75, 1.5) = 0.75, so 300x150.
        float targetWidth = GameUtils.refHeight * width / 720;
        float scale = Math.min(
            targetWidth / coverDrawable.getWidth(),
            targetWidth / coverDrawable.getHeight()
        );

        int newWidth = Math.round(coverDrawable.getWidth() * scale);
        int newHeight = Math.round(coverDrawable.getHeight() * scale);
        Bitmap scaledCover = Bitmap.createScaledBitmap(coverDrawable, newWidth, newHeight, true);

        coverBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        maskCanvas.setBitmap(coverBitmap);

        int centerX = (maskCanvas.getWidth() - scaledCover.getWidth()) / 2;
        int centerY = (maskCanvas.getHeight() - scaledCover.getHeight()) / 2;

        maskCanvas.drawBitmap(scaledCover, (maskCanvas.getWidth() - scaledCover.getWidth()) / 2, (maskCanvas.getHeight() - scaledCover.getHeight()) / 2, null);
        // Alpha 0 with DST_IN multiplies the destination by the source alpha, so every stroked
        // cover pixel turns fully transparent; round joins and caps with a 50-pixel width leave a
        // smooth finger-wide trail.
        maskPaint.setAlpha(0);
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.STROKE);
        maskPaint.setStrokeJoin(Paint.Join.ROUND);
        maskPaint.setStrokeCap(Paint.Cap.ROUND);
        maskPaint.setStrokeWidth(50f);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The whole accumulated path is redrawn each frame; erasing already cleared pixels changes
        // nothing, so the result depends only on where the finger has been.
        maskCanvas.drawPath(erasePath, maskPaint);

        int drawX = (canvas.getWidth() - coverBitmap.getWidth()) / 2;
        int drawY = (canvas.getHeight() - coverBitmap.getHeight()) / 2;
        canvas.drawBitmap(coverBitmap, drawX, drawY, null);

        int width = coverBitmap.getWidth();
        int height = coverBitmap.getHeight();

        // Count the cover pixels that are still visible, sampling every 10 px
        for (int x = 0; x < width; x += 10) {
            for (int y = 0; y < height; y += 10) {
                // getPixel returns 0 only for fully transparent black, which is what the erase and
                // the empty border leave, so each non-zero sample is cover still showing; a
                // 1080x1920 screen gives up to 108 x 192 = 20736 samples.
                if (coverBitmap.getPixel(x, y) == 0) continue;
                scratchedCount++;
                // Once more than 50 samples are counted in a frame, showTicketNumber is called
                // again for each further visible sample.
                if (scratchedCount > 50 && LottoLand.uiHandler != null) {
                    LottoLand.showTicketNumber();
                }
            }
        }

        // Example: a baseline of 4000 makes the LottoLand branch finish below 1333 and the
        // Dashboard branch below 2000, by integer division.
        if (firstFrame) {
            firstFrame = false;
            threshold = scratchedCount;
        }

        if (LottoLand.uiHandler != null) {
            if (scratchedCount != threshold) {
                LottoLand.onScratchUpdate(false);
            }

            if (scratchedCount < threshold / 3) {
                GameUtils.rewardClaimed = false;
                LottoLand.onScratchUpdate(true);
            }

        } else {
            // Notify when scratching is done enough
            if (scratchedCount < threshold / 2) {
                GameUtils.rewardClaimed = false;
                Dashboard.scratchFrame.removeAllViews();
                SocketEvents.sendVersionRecordLevelUp(Dashboard.animationDurationMs, true);
                Dashboard.watchVideoButton.setEnabled(true);
                Dashboard.watchVideoButton.setText(R.string.collect);
                Dashboard.coinsAnimating = true;
                Dashboard.closeButtonLayout.setEnabled(true);
                Dashboard.watchVideoButton.startAnimation(Dashboard.pulseAnimation);
            }
        }

        // Without this reset the next frame would add to this frame's count instead of counting
        // afresh.
        scratchedCount = 0;
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the gesture, so no path is built until rewardClaimed is true.
        if (!GameUtils.rewardClaimed) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            // Returning true on ACTION_DOWN makes Android deliver the following ACTION_MOVE events
            // to this view; invalidate schedules onDraw, which applies the new stroke.
            case MotionEvent.ACTION_DOWN:
                erasePath.moveTo(x, y);
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                erasePath.lineTo(x, y);
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                return false;
        }
        return false;
    }

}
