/*
 * Reacts to checkbox toggles on the Playing screen, with the kind given at construction choosing
 * which setting the toggle controls. Every kind plays the screen's click sound first. Kinds 0, 2
 * and any other value store the new state as a boolean preference under DOUBLECLICK, SOUND or
 * VIBRATE. Kind 1 closes the back menu, saves two opposite point flags, then either fills the
 * screen's two label arrays and headers and scales cardValueFrame in, or scales it out.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

/**
 * Holds no state beyond its two final fields, so a toggle's effect depends only on kind and
 * isChecked.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch: 0 is double-click, 1 is card points, 2 is sound, and any other value is
     * vibrate.
     */
    public final int kind;
    /**
     * Screen whose sounds, dialogs and views every branch reads or changes; it must be non-null
     * before the first toggle.
     */
    public final Playing screen;

    public CheckedChangeHandler(Playing screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final int kind = this.kind;
        final Playing screen = this.screen;
        switch (kind) {
            case 0: {
                screen.gameSounds.playClickSound();
                // commit() writes the preference synchronously, and its boolean result is ignored.
                PrefrenceManager.editor.putBoolean("DOUBLECLICK", isChecked).commit();
            }
            break;
            case 1: {
                screen.gameSounds.playClickSound();
                screen.backMenuDialog.dismiss();
                // The two flags are saved as opposites: checking sets show-points true and
                // card-points-hidden false, and unchecking does the reverse.
                PrefrenceManager.setShowPoints(isChecked);
                PrefrenceManager.setCardPointsHidden(!isChecked);
                if (isChecked) {
                    // Even indices get a rank and the next odd index gets its points, e.g. index 0
                    // "V" pairs with index 1 "14 p.". Slots 12 to 15 hold dashes.
                    screen.cardLabelsFirst[0]
                            .setText("V");
                    screen.cardLabelsFirst[2]
                            .setText("9");
                    screen.cardLabelsFirst[4]
                            .setText("A");
                    screen.cardLabelsFirst[6]
                            .setText("10");
                    screen.cardLabelsFirst[8]
                            .setText("R");
                    screen.cardLabelsFirst[10]
                            .setText("D");
                    screen.cardLabelsFirst[12]
                            .setText("-");
                    screen.cardLabelsFirst[14]
                            .setText("-");
                    screen.cardLabelsFirst[1]
                            .setText("14 p.");
                    screen.cardLabelsFirst[3]
                            .setText("9 p.");
                    screen.cardLabelsFirst[5]
                            .setText("6 p.");
                    screen.cardLabelsFirst[7]
                            .setText("5 p.");
                    screen.cardLabelsFirst[9]
                            .setText("3 p.");
                    screen.cardLabelsFirst[11]
                            .setText("1 p.");
                    screen.cardLabelsFirst[13]
                            .setText("-");
                    screen.cardLabelsFirst[15]
                            .setText("-");

                    // Same pairing for the second set, e.g. index 0 "A" with index 1 "19 p.". The
                    // odd slots 11, 13 and 15 hold dashes.
                    screen.cardLabelsSecond[0]
                            .setText("A");
                    screen.cardLabelsSecond[2]
                            .setText("10");
                    screen.cardLabelsSecond[4]
                            .setText("R");
                    screen.cardLabelsSecond[6]
                            .setText("D");
                    screen.cardLabelsSecond[8]
                            .setText("V");
                    screen.cardLabelsSecond[10]
                            .setText("9");
                    screen.cardLabelsSecond[12]
                            .setText("8");
                    screen.cardLabelsSecond[14]
                            .setText("7");
                    screen.cardLabelsSecond[1]
                            .setText("19 p.");
                    screen.cardLabelsSecond[3]
                            .setText("10 p.");
                    screen.cardLabelsSecond[5]
                            .setText("04 p.");
                    screen.cardLabelsSecond[7]
                            .setText("03 p.");
                    screen.cardLabelsSecond[9]
                            .setText("02 p.");
                    screen.cardLabelsSecond[11]
                            .setText("-");
                    screen.cardLabelsSecond[13]
                            .setText("-");
                    screen.cardLabelsSecond[15]
                            .setText("-");

                    // The two headers come from the all_trump and non_trump string resources, so
                    // they follow the app's locale.
                    screen.allTrumpLabel
                            .setText(screen
                                    .getString(R.string.all_trump));
                    screen.cardHeader2
                            .setText(screen
                                    .getString(R.string.non_trump));
                    // The animation is reloaded on each check and kept in scaleUpAnim. The frame
                    // is made visible first so the scale-up is drawn.
                    screen.scaleUpAnim = AnimationUtils
                            .loadAnimation(screen, R.anim.scal_up);
                    screen.cardValueFrame.setVisibility(View.VISIBLE);
                    screen.cardValueFrame
                            .startAnimation(screen.scaleUpAnim);
                } else {
                    // Reads back the hidden flag written just above before deciding to scale the
                    // panel down.
                    if (!PrefrenceManager.isCardPointsHidden()) {
                        screen.gameSounds.playClickSound();
                        Animation scaledDowan = AnimationUtils.loadAnimation(screen, R.anim.scal_down);
                        screen.cardValueFrame.startAnimation(scaledDowan);
                        // GONE is set right after the scale-down starts, in the same call.
                        screen.cardValueFrame.setVisibility(View.GONE);
                    }
                }
            }
            break;
            case 2: {
                screen.gameSounds.playClickSound();
                PrefrenceManager.editor.putBoolean("SOUND", isChecked).commit();
            }
            break;
            // Any kind other than 0, 1 or 2 lands here and stores VIBRATE.
            default: {
                screen.gameSounds.playClickSound();
                PrefrenceManager.editor.putBoolean("VIBRATE", isChecked).commit();
            }
        }


    }
}
