// Replacement for the Lighter highlight-guide library (me.samlss:lighter, not served): a rounded
// rectangle around the highlighted view.
package me.samlss.lighter.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectShape extends BaseLighterShape {
    private final float radius;

    public RectShape() {
        this(16f);
    }

    public RectShape(float radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, RectF bounds, Paint paint) {
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
