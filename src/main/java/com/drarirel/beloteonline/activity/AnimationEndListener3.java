/*
 * Runs one of three follow-ups when an animation ends, chosen by the action code given at
 * construction, and casts the stored activity to the screen that code belongs to. Action 0 updates
 * an EventKnockOut screen and may fade in its chip layout before posting a MultiActionRunnable.
 * Action 1 updates a MiniGame screen and decides whether to show its win dialog. Any other action
 * fires confetti on a SlotMania screen and flies a row of coin views from its balloon frame to the
 * gold icon, each coin ending in an AnimationEndListener4.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drarirel.beloteonline.R;

import app.state.GameUtils;
import app.state.TranslateAnimationGroup;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONException;

public final class AnimationEndListener3 implements Animation.AnimationListener {

    /**
     * Picks the branch in onAnimationEnd: 0, 1 or anything else. The activity must be of the
     * matching screen type, or the cast there throws ClassCastException.
     */
    public final int action;

    public final Activity activity;

    /**
     * Each branch reads it differently: action 0 compares it with 500000, action 1 compares it
     * with a reward value, and any other action hands it to every coin's AnimationEndListener4.
     */
    public final long duration;

    public AnimationEndListener3(Activity activity,long duration, int action) {
        this.action = action;
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (action) {
            case 0: // EventKnockOut gold transfer
                ((EventKnockOut)activity).normalLayout.setVisibility(View.INVISIBLE);
                ((EventKnockOut)activity).wonPrizeTexts[0].setVisibility(View.INVISIBLE);
                StringUtils.showGold(((EventKnockOut)activity).goldText);
                // A duration of exactly 500000 skips the chip fade and the follow-up. The null
                // check keeps postDelayed from being called while the static handler is unset.
                if(duration != 500000 && EventKnockOut.uiHandler != null) {
                    final Animation chipAnim = new AlphaAnimation(0, 1);
                    chipAnim.setInterpolator(new LinearInterpolator());
                    chipAnim.setFillAfter(false);
                    chipAnim.setDuration(1000);
                    ((EventKnockOut)activity).playerChipsLayout.setVisibility(View.VISIBLE);
                    ((EventKnockOut)activity).playerChipsLayout.startAnimation(chipAnim);
                    // The 1000 ms delay equals the fade length, so the runnable, given this
                    // listener and 0, runs once the chips have fully faded in.
                    EventKnockOut.uiHandler.postDelayed(new MultiActionRunnable(this,0),1000);
                }
                break;

            case 1: // MiniGame
                ((MiniGame)activity).winText.setVisibility(View.GONE);
                // While the double-reward layout is visible the duration counts as half, so 800
                // becomes 400 before the comparison below.
                long dur1 = ((MiniGame)activity).doubleRewardLayout.getVisibility() == View.VISIBLE ? duration / 2 : duration;
                try {
                    // The dialog is skipped only when that value equals the winRewards entry at
                    // the last index of selectedRewards and house of luck is locked. Otherwise it
                    // is shown.
                    if(dur1 == ((MiniGame)activity).winRewards.getInt(((MiniGame)activity).selectedRewards.size() - 1) && Dashboard.houseOfLuckLocked)
                        return;
                    ((MiniGame)activity).showWinDialog(((MiniGame)activity).getString(R.string.play_now), ((MiniGame)activity).getString(R.string.cancel), ((MiniGame)activity).getString(R.string.minigame_great_job), ((MiniGame)activity).getString(R.string.congra));
                } catch (JSONException e) {
                    // A JSONException from the lookup is only printed, and no dialog appears.
                    e.printStackTrace();
                }
                break;

            default: // SlotMania gold animation
                // Bursts 200 square particles from the strip's centre in any direction, each
                // fading out within its 3000 ms lifetime.
                KonfettiView konfettiView = ((SlotMania)activity).extraObjectStrip;
                ParticleSystem particleSystem = konfettiView.build();
                particleSystem.addColors(Color.BLUE, Color.YELLOW, Color.CYAN);
                particleSystem.setDirection(360.0);
                particleSystem.setSpeed(3.0f);
                particleSystem.setFadeOutEnabled(true);
                particleSystem.setTimeToLive(3000L);
                Shape[] shapes = new Shape[2];
                shapes[1] = shapes[0] = Shape.Square.INSTANCE;
                particleSystem.addShapes(shapes);
                particleSystem.addSizes(new Size(8, 15.0f));
                particleSystem.setPosition(((SlotMania)activity).extraObjectStrip.getWidth() / 2, ((SlotMania)activity).extraObjectStrip.getHeight() / 2);
                particleSystem.burst(200);
                long dur2 = duration;
                // images is the activity's own highlightIcons array, so the new coin views stored
                // into it below also replace that array's entries for the activity.
                ImageView[] images = ((SlotMania)activity).highlightIcons;
                TranslateAnimationGroup chips2 = new TranslateAnimationGroup();
                // allocate must run before configure and before animations[j] is read. Its count
                // matches highlightIcons.
                chips2.allocate(images.length);
                int chipSize = ((SlotMania)activity).gameUtils.scaleDesignWidth(38);
                ((SlotMania)activity).gameUtils.getClass();
                int chipHeight = GameUtils.scaleWidth(38);
                int startX_gold = SlotMania.getAbsoluteLeft(((SlotMania)activity).balloonAnimFrame);
                int startY_gold = SlotMania.getAbsoluteTop(((SlotMania)activity).balloonAnimFrame);
                int endX_gold = SlotMania.getAbsoluteLeft(((SlotMania)activity).findViewById(R.id.gold_icon));
                int endY_gold = SlotMania.getAbsoluteTop(((SlotMania)activity).findViewById(R.id.gold_icon));
                // The coins start at the balloon frame's top-left and end at the gold icon's left
                // edge, with the Y value adjusted by scaleOffset rather than the icon's raw top.
                int endYabs_gold = ViewUtils.scaleOffset(GameUtils.refHeight, 15, 720, endY_gold);
                ((SlotMania)activity).balloonAnimFrame.bringToFront();
                ((SlotMania)activity).balloonAnimFrame.removeAllViews();
                // The frame was brought to the front and emptied just above, so coins from an
                // earlier run are gone and the new ones draw over sibling views. This one
                // chipSize-by-chipHeight params object is shared by every coin.
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(chipSize, chipHeight);
                for (int j = 0; j < images.length; ++j) {
                    images[j] = new ImageView(((SlotMania)activity));
                    images[j].setLayoutParams(params2);
                    ((SlotMania)activity).balloonAnimFrame.addView(images[j]);
                }
                chips2.configure(startX_gold, endX_gold, startY_gold, endYabs_gold, 500L, 400);
                for (int j = 0; j < images.length; ++j) {
                    images[j].setVisibility(View.VISIBLE);
                    images[j].setBackgroundResource(R.drawable.coin);
                    images[j].startAnimation(chips2.animations[j]);
                    // The listener is set just after startAnimation, and its end callback still
                    // arrives because the animation only advances on later frames. Each listener
                    // gets its coin index j, the duration and action 1.
                    chips2.animations[j].setAnimationListener(new AnimationEndListener4(((SlotMania)activity), j, dur2,1));
                }
                break;
        }
    }

}
