// Replacement for the Lighter highlight-guide library (me.samlss:lighter, not served): the tip
// view's offsets from its place beside the highlighted view, in pixels.
package me.samlss.lighter.parameter;

public final class MarginOffset {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public MarginOffset(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
