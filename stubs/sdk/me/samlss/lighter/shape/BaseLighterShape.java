// Replacement for the Lighter highlight-guide library (me.samlss:lighter, not served): the shape
// cut out of the dimmed background around a highlighted view.
package me.samlss.lighter.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class BaseLighterShape {
    public abstract void draw(Canvas canvas, RectF bounds, Paint paint);
}
