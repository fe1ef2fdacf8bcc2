/*
 * Builds count TranslateAnimations that all move by the same delta, with start offsets 40 ms
 * apart; allocate must run before configure fills the array.
 */
package app.state;

import android.view.animation.TranslateAnimation;

public final class TranslateAnimationGroup {
    public int count = 0;
    public TranslateAnimation[] animations;

    public final void allocate( int total) {
        animations = new TranslateAnimation[total];
        count = total;
    }

    /**
     * Only toX - fromX and toY - fromY matter; offset 100 with count 3 gives starts at 100, 140
     * and 180 ms.
     */
    public final void configure( float fromX, float toX, float fromY, float toY, long duration, int offset) {
        for (int i = 0; i < count; i++ ) {
            animations[i] = new TranslateAnimation(0, toX - fromX, 0, toY - fromY);
            animations[i].setFillAfter(false);
            animations[i].setDuration(duration);
            animations[i].setStartOffset(offset);
            offset = offset + 40;
        }
    }
}
