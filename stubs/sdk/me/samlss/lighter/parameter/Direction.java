// Replacement for the Lighter highlight-guide library (me.samlss:lighter, not served): where the
// tip view stands beside the highlighted view.
package me.samlss.lighter.parameter;

public final class Direction {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private Direction() {
    }
}
