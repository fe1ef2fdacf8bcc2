/*
 * Routes the end of an animation to one of four screens, chosen by kind. Kinds 0 and 1 pass the
 * next of two slots to an event knockout or league screen, and kind 2 starts the result screen's
 * candy fly-back. Any other kind hides a slot machine highlight and may start its reel squeeze.
 * The four values are fixed at construction, and onAnimationEnd casts activity to the class that
 * kind selects, so the two must match or the cast throws ClassCastException. The start and repeat
 * callbacks do nothing.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.drarirel.beloteonline.util.PrefrenceManager;

public final
class AnimationEndListener
        implements Animation.AnimationListener {
    /**
     * Selects the branch: 0 is EventKnockOut, 1 is LeagueMaster, 2 is ResultActivity and any other
     * value is SlotMania.
     */
    public final int kind;
    public final Activity activity;
    /**
     * Index of the finished animation; kinds 0 and 1 switch it to the other slot, and the default
     * branch uses it to index highlightIcons.
     */
    public final int position;
    public final int value;

    /**
     * The arguments come in the order position, value, kind, activity, which differs from the
     * order of the fields.
     */
    public AnimationEndListener(int i2, int i3, int i4, Activity activity) {
        this.kind = i4;
        this.activity = activity;
        this.position = i2;
        this.value = i3;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int i2 = this.kind;
        int i3 = this.value;
        int i4 = this.position;
        Activity activity = this.activity;
        switch (i2) {
            case 0:
                EventKnockOut eventKnockOut = (EventKnockOut) activity;
                // Switches to the other of two slots: position 0 gives 1 and position 1 gives 0.
                int i5 = (i4 + 1) % 2;
                Handler handler = EventKnockOut.uiHandler;
                eventKnockOut.flipCard(i5, i3);
                break;
            case 1:
                LeagueMaster leagueMaster = (LeagueMaster) activity;
                int i6 = (i4 + 1) % 2;
                Handler handler2 = LeagueMaster.uiHandler;
                leagueMaster.animatePlayerSlot(i6, i3);
                break;
            case 2:
                ResultActivity resultActivity = (ResultActivity) activity;
                // Screen offset of candyAnimImage from candyImage; for example, lefts of 300 and
                // 100 give 200, and translating by -200 brings the animated image onto the candy
                // image.
                int absoluteLeft = ResultActivity.getAbsoluteLeft(resultActivity.candyAnimImage) - ResultActivity.getAbsoluteLeft(resultActivity.candyImage);
                int absoluteTop = ResultActivity.getAbsoluteTop(resultActivity.candyAnimImage) - ResultActivity.getAbsoluteTop(resultActivity.candyImage);
                ResultActivity.getAbsoluteTop(resultActivity.candyAnimImage);
                ResultActivity.getAbsoluteTop(resultActivity.candyImage);
                // The move starts at the view's current place; with fillAfter false the view snaps
                // back once the one-second move ends, and an AnimationDispatcher built with this
                // listener and 6 gets that end.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, -absoluteLeft, 0.0f, -absoluteTop);
                translateAnimation.setDuration(1000L);
                translateAnimation.setFillAfter(false);
                translateAnimation.setInterpolator(new LinearInterpolator());
                translateAnimation.setAnimationListener(new AnimationDispatcher(this, 6));
                resultActivity.candyAnimImage.startAnimation(translateAnimation);
                break;
            default:
                SlotMania slotMania = (SlotMania) activity;
                // In the default branch the finished highlight is always hidden first, whatever
                // its position.
                slotMania.highlightIcons[i4].setVisibility(View.GONE);
                if (i4 == 0) {
                    // Position 0 starts the chips animation with value and the current gold
                    // formatted for display.
                    slotMania.showChipsAnimation(i3, PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
                } else {
                    ImageView[] imageViewArr = slotMania.highlightIcons;
                    // Only the last highlight finishes the sequence: every highlight is stopped
                    // and hidden, then five scale animations run on extraObjects; middle positions
                    // do nothing more.
                    if (i4 == imageViewArr.length - 1) {
                        for (int i7 = 0; i7 < imageViewArr.length; i7++) {
                            if (imageViewArr[i7].getAnimation() != null) {
                                imageViewArr[i7].clearAnimation();
                            }
                            imageViewArr[i7].setVisibility(View.GONE);
                        }
                        ScaleAnimation[] scaleAnimationArr = new ScaleAnimation[5];
                        for (int i8 = 0; i8 < 5; i8++) {
                            // Narrows X from 1 to 0 about the view's own centre (pivot type 1 at
                            // 0.5) and keeps Y; the one reverse repeat widens it back.
                            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                            scaleAnimationArr[i8] = scaleAnimation;
                            scaleAnimation.setDuration(200L);
                            // Staggered 100 ms apart: reel 4 starts at 400 ms and ends at 800 ms.
                            // extraObjects needs at least five entries.
                            scaleAnimationArr[i8].setStartOffset(i8 * 100);
                            scaleAnimationArr[i8].setRepeatCount(1);
                            scaleAnimationArr[i8].setRepeatMode(2);
                            scaleAnimationArr[i8].setFillAfter(false);
                            scaleAnimationArr[i8].setInterpolator(new LinearInterpolator());
                            slotMania.extraObjects[i8].startAnimation(scaleAnimationArr[i8]);
                            // Each animation gets an AnimationStepListener built with slotMania,
                            // its index, the whole array and 7.
                            scaleAnimationArr[i8].setAnimationListener(new AnimationStepListener(slotMania, i8, scaleAnimationArr, 7));
                        }
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
