/*
 * Reacts to a checkbox toggle by showing or hiding the card-values panel on the Playing screen.
 * Every toggle plays a click, stores the show-points preference and dismisses the back-menu
 * dialog. When checked, it clears the card-points-hidden flag and unchecks checkBoxes[4]. It then
 * fills two 16-label tables with rank and point texts and scales the panel in. When unchecked, it
 * scales the panel out, but only if the ATNT preference is false.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

// Toggles the card values panel
public final class CardModeListener implements CompoundButton.OnCheckedChangeListener {
    public final Playing playing;
    /**
     * Checkbox group passed in by the caller; only index 4 is touched here, so the array needs at
     * least five entries.
     */
    public final CheckBox[] checkBoxes;

    public CardModeListener(Playing playing, CheckBox[] checkBoxes) {
        this.playing = playing;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        playing.gameSounds.playClickSound();
        PrefrenceManager.setShowPoints(isChecked);
        playing.backMenuDialog.dismiss();
        
        // Drops any animation still attached from an earlier toggle before a new one is started.
        if (playing.cardValueFrame.getAnimation() != null) {
            playing.cardValueFrame.clearAnimation();
        }
        
        if (isChecked) {
            PrefrenceManager.setCardPointsHidden(false);
            // The listener is detached before unchecking, so setChecked does not run index 4's own
            // handler, and it is not put back here.
            checkBoxes[4].setOnCheckedChangeListener(null);
            checkBoxes[4].setChecked(false);
            
            // First set of card values
            playing.cardLabelsFirst[0].setText("V");
            // Each label array alternates: index 2k holds a rank and 2k+1 its points, so 16 labels
            // cover eight ranks, e.g. index 2 "9" pairs with index 3 "14 p.", and "-" marks a rank
            // with no points.
            playing.cardLabelsFirst[2].setText("9");
            playing.cardLabelsFirst[4].setText("A");
            playing.cardLabelsFirst[6].setText("10");
            playing.cardLabelsFirst[8].setText("R");
            playing.cardLabelsFirst[10].setText("D");
            playing.cardLabelsFirst[12].setText("8");
            playing.cardLabelsFirst[14].setText("7");
            
            // Points display for first set
            playing.cardLabelsFirst[1].setText("20 p.");
            playing.cardLabelsFirst[3].setText("14 p.");
            playing.cardLabelsFirst[5].setText("11 p.");
            playing.cardLabelsFirst[7].setText("10 p.");
            playing.cardLabelsFirst[9].setText("04 p.");
            playing.cardLabelsFirst[11].setText("03 p.");
            playing.cardLabelsFirst[13].setText("-");
            playing.cardLabelsFirst[15].setText("-");
            
            // Second set of card values
            playing.cardLabelsSecond[0].setText("A");
            // The second table lists the same eight ranks in another order with its own point
            // values.
            playing.cardLabelsSecond[2].setText("10");
            playing.cardLabelsSecond[4].setText("R");
            playing.cardLabelsSecond[6].setText("D");
            playing.cardLabelsSecond[8].setText("V");
            playing.cardLabelsSecond[10].setText("9");
            playing.cardLabelsSecond[12].setText("8");
            playing.cardLabelsSecond[14].setText("7");
            
            // Points display for second set
            playing.cardLabelsSecond[1].setText("11 p.");
            playing.cardLabelsSecond[3].setText("10 p.");
            playing.cardLabelsSecond[5].setText("04 p.");
            playing.cardLabelsSecond[7].setText("03 p.");
            playing.cardLabelsSecond[9].setText("02 p.");
            playing.cardLabelsSecond[11].setText("-");
            playing.cardLabelsSecond[13].setText("-");
            playing.cardLabelsSecond[15].setText("-");
            
            playing.allTrumpLabel.setText(playing.getString(R.string.trump));
            playing.cardHeader2.setText(R.string.no_trump);
            // The animation is loaded fresh on each check and stored on Playing, replacing any
            // earlier scaleUpAnim.
            playing.scaleUpAnim = AnimationUtils.loadAnimation(playing, R.anim.scal_up);
            // The frame is made visible before the animation starts, so the scale-up is drawn.
            playing.cardValueFrame.setVisibility(View.VISIBLE);
            playing.cardValueFrame.startAnimation(playing.scaleUpAnim);
            
        } else if (!PrefrenceManager.preferences.getBoolean("ATNT", false)) {
            // Reached only when unchecked with ATNT false; with ATNT true the panel and its labels
            // stay as they are.
            Animation fadeOutAnim = AnimationUtils.loadAnimation(playing, R.anim.scal_down);
            playing.cardValueFrame.startAnimation(fadeOutAnim);
            // Visibility switches to GONE in the same call that starts the scale-down animation.
            playing.cardValueFrame.setVisibility(View.GONE);
        }
    }
}
