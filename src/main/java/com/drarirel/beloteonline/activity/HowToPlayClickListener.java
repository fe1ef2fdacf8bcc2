/*
 * Handles taps in the tutorial screen, with the action fixed when the listener is built. Action 0
 * accepts the shown trump: it switches to the trump chooser, adds the current card code to the
 * hand and flies the trump card into hand slot 5. Action 1 selects a hand card on the first tap
 * and throws it on a second tap. Any other action passes: it hides the helper, shows a pass
 * tooltip, starts a 30 second timer and schedules the next step one second later. Actions 0 and
 * pass both clear passAllowed.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.drarirel.beloteonline.R;

public final class HowToPlayClickListener implements View.OnClickListener {
    public final int action;
    public final HowToPlayActivity activity;

    public HowToPlayClickListener(HowToPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnimationSet animSet;
        switch (action) {
            case 0:
                this.activity.audioController.playClickSound();
                this.activity.trumpCardShow.setVisibility(View.INVISIBLE);
                this.activity.trumpSuitOverlay.setVisibility(View.INVISIBLE);
                this.activity.bottomTimer.setVisibility(View.INVISIBLE);
                this.activity.trumpChooserLayout.setVisibility(View.VISIBLE);
                this.activity.trumpImage.setBackgroundResource(this.activity.getResources().getIdentifier("l", "drawable", this.activity.getPackageName()));
                this.activity.cardCodes.add(HowToPlayActivity.currentCardCode);
                animSet = new AnimationSet(true);
                // Offset from the trump card to hand slot 5. For example, a slot at x 600 and a
                // card at x 400 give destX 200, so the card slides 200 pixels right.
                int destX = HowToPlayActivity.getAbsoluteX(this.activity.bottomCards[5]) - HowToPlayActivity.getAbsoluteX(this.activity.trumpCardShow);
                int destY = HowToPlayActivity.getAbsoluteY(this.activity.bottomCards[5]) - HowToPlayActivity.getAbsoluteY(this.activity.trumpCardShow);
                // It fades to 20 percent while it moves, and both animations run together in the
                // set.
                Animation scaleOut = new AlphaAnimation(1.0f, 0.2f);
                scaleOut.setDuration(this.activity.animDuration);
                TranslateAnimation scaleIn = new TranslateAnimation(0.0f, (float) destX, 0.0f, (float) destY);
                scaleIn.setDuration(this.activity.animDuration);
                scaleIn.setInterpolator(new LinearInterpolator());
                scaleIn.setFillAfter(true);
                // HowToPlayAnimationListener runs its follow-up for code 5 when the whole set
                // ends.
                animSet.setAnimationListener(new HowToPlayAnimationListener(this.activity, 5));
                animSet.addAnimation(scaleOut);
                animSet.addAnimation(scaleIn);
                // Raised above its sibling views so the moving card draws over the hand it
                // crosses.
                this.activity.trumpCardShow.bringToFront();
                this.activity.trumpCardShow.setVisibility(View.VISIBLE);
                this.activity.trumpCardShow.startAnimation(animSet);
                this.activity.passAllowed = Boolean.valueOf(false);
                return;
            case 1:
                this.activity.audioController.playClickSound();
                // Taps are ignored unless selection is active and the view is an ImageView. A view
                // that is not one of bottomCards also passes through with no effect.
                if (this.activity.selectionActive && (v instanceof ImageView)) {
                    for (int i = 0; i < this.activity.bottomCards.length; i++) {
                        if (v == this.activity.bottomCards[i]) {
                            // a second tap on the selected card plays it
                            if (this.activity.selectedIndex == i) {
                                // Selection is switched off before the throw, so further card taps
                                // do nothing.
                                this.activity.selectionActive = false;
                                HowToPlayActivity.animateThrowCard(this.activity, 0, this.activity.cardCodes.get(i), this.activity.cardCodes);
                                return;
                            }
                            // A first tap, or a tap on a different card, only moves the selection
                            // and redraws the hand.
                            this.activity.selectedIndex = i;
                            this.activity.updateHandCards(Boolean.valueOf(false));
                            return;
                        }
                    }
                }
                return;
            default:
                this.activity.audioController.playClickSound();
                this.activity.helpGirlFrame.startAnimation(this.activity.transitionOut);
                this.activity.helpGirlFrame.setVisibility(View.GONE);
                this.activity.trumpSuitOverlay.setVisibility(View.GONE);
                this.activity.showPlayerTooltip(0, this.activity.getString(R.string.pass));
                this.activity.startTimer(30, this.activity.leftTimer, 30);
                this.activity.passAllowed = Boolean.valueOf(false);
                this.activity.bottomTimer.setVisibility(View.INVISIBLE);
                // The delayed step is skipped when stepHandler is null.
                if (HowToPlayActivity.stepHandler != null) {
                    HowToPlayActivity.stepHandler.postDelayed(new DelayedActionRunnable(this, 16), 1000);
                }
        }
    }
}
