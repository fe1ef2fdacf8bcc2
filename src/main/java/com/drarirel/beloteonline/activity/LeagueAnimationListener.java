/*
 * Updates LeagueMaster's multiplier labels when an animation ends. Unless flag is set, one
 * multiplier text loses its selection background. The selected-multiplier text at position is then
 * shown or hidden according to visible.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

public final class LeagueAnimationListener implements Animation.AnimationListener {
    public final LeagueMaster master;
    public final boolean flag;
    public final int position;
    public final boolean visible;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!this.flag) {
            int index = this.position;
            // Positions 0 and 1 both reset multiplierTexts[0]; for example, position 3 resets
            // multiplierTexts[2].
            if (index != 0) {
                index--;
            }
            TextView textView = this.master.multiplierTexts[index];
            textView.setBackgroundResource(R.drawable.bg_unselect_event);
        }

        TextView textView = this.master.selectMultiplierTexts[this.position];
        // visible true gives VISIBLE; false gives INVISIBLE, which keeps the label's space in the
        // layout.
        textView.setVisibility(!this.visible ? View.INVISIBLE : View.VISIBLE);
    }

    public LeagueAnimationListener(LeagueMaster master, boolean flag, int position, boolean visible) {
        this.master = master;
        this.flag = flag;
        this.position = position;
        this.visible = visible;
    }
}
