/*
 * Handles a tap on one trump-suit option in Playing. After the click sound, it gives the chosen
 * layout the selected background and every other layout the unselected one. It then records that
 * suit as lastBidAction and gives the first label the accept background.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

public final class TrumpSelectListener implements View.OnClickListener {
    public final Playing playing;
    public final FrameLayout[] layouts;
    public final int selectedIndex;
    public final String[] suits;
    public final TextView[] labels;
    public TrumpSelectListener(Playing playing, FrameLayout[] layouts, int selectedIndex,
                        String[] suits, TextView[] labels) {
        this.playing = playing;
        this.layouts = layouts;
        this.selectedIndex = selectedIndex;
        this.suits = suits;
        this.labels = labels;
    }
    @Override
    public final void onClick(View view) {
        Playing playing = this.playing;
        playing.gameSounds.playClickSound();
        // Every layout is repainted on each tap, so only the tapped option looks selected,
        // whatever was chosen before. selectedIndex must be valid for both layouts and suits.
        for (int i = 0; i < this.layouts.length; ++i) {
            int background;
            if (i == this.selectedIndex) {
                background = R.drawable.select_trump;
            } else {
                background = R.drawable.unselect_trumpbg;
            }
            this.layouts[i].setBackgroundResource(background);
        }
        playing.lastBidAction = this.suits[this.selectedIndex];
        this.labels[0].setBackgroundResource(R.drawable.btn_accept_noti_bg);
    }


}
