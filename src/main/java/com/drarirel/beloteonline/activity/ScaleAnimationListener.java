/*
 * Reacts to scale animations on three screens, with mode choosing the screen and how activity and
 * payload are cast. In Playing mode only the start matters: when the animation belongs to the last
 * seat icon, a delayed step is posted. For ResultActivity and Tournament, the start resizes the
 * small icon and gives it the glow drawable. The end plays the glow sound, hides the small point
 * layout, starts the cup's own scale animation taken from payload, and writes the score as
 * current/total TM.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.drarirel.beloteonline.R;

import org.json.JSONArray;

import app.state.GameUtils;

/**
 * Scale animation listener shared by Playing, ResultActivity and Tournament.
 */
public final class ScaleAnimationListener implements Animation.AnimationListener {
    /**
     * 0 selects Playing, 1 selects ResultActivity and any other value selects Tournament; the same
     * value decides how activity and payload are cast.
     */
    public final int mode;
    public final Activity activity;
    public final Object payload;
    public final int current;
    public final int total;

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0: // Playing
                break;
            case 1: // ResultActivity
                ResultActivity resultActivity = (ResultActivity) this.activity;
                resultActivity.soundPlayer.playGlowSound();
                resultActivity.smPointLayout.setVisibility(View.INVISIBLE);
                resultActivity.glowCup.setVisibility(View.VISIBLE);
                resultActivity.glowCup.startAnimation((ScaleAnimation) this.payload);
                // With current 3 and total 5, the text reads 3/5 TM.
                resultActivity.smPointText.setText(current + "/" + total + " " + "TM");
                break;
            default: // Tournament
                Tournament tournament = (Tournament) this.activity;
                tournament.uiHelper.playGlowSound();
                tournament.smPointLayout.setVisibility(View.INVISIBLE);
                tournament.glowCup.setVisibility(View.VISIBLE);
                tournament.glowCup.startAnimation((ScaleAnimation) this.payload);
                tournament.smPointText.setText(current + "/" + total + " " + "TM");
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0: // Playing
                Handler handler = Playing.uiHandler;
                // Only the listener for the last seat icon schedules DelayedActionRunnable mode
                // 26, 500 ms later, and only when the static uiHandler is non-null; listeners for
                // earlier seats do nothing.
                if (handler != null && current == (((Playing) activity).seatIcons.length - 1)) {
                    handler.postDelayed(
                            new DelayedActionRunnable(this, 26),
                            500L);
                }
                break;
            case 1: // ResultActivity
                ResultActivity resultActivity = (ResultActivity) this.activity;
                LinearLayout.LayoutParams legParams = (LinearLayout.LayoutParams)
                        resultActivity.smIconAnim.getLayoutParams();
                legParams.width = resultActivity.screenScaler.scaleDesignWidth(78);
                // The height is scaled with integer arithmetic from a 720-unit reference:
                // refHeight 1080 gives 1080*74/720 = 111 pixels, and any fraction is dropped.
                legParams.height = (GameUtils.refHeight * 74) / 720;
                resultActivity.smIconAnim.setBackgroundResource(R.drawable.glow_sm);
                break;
            default: // Tournament
                Tournament tournament = (Tournament) this.activity;
                LinearLayout.LayoutParams tournamentParams = (LinearLayout.LayoutParams)
                        tournament.smIconAnim.getLayoutParams();
                tournamentParams.width = tournament.appState.scaleDesignWidth(78);
                tournamentParams.height = (GameUtils.refHeight * 74) / 720;
                tournament.smIconAnim.setBackgroundResource(R.drawable.glow_sm);
                break;
        }
    }

    // Constructor for Playing (mode 0)
    public ScaleAnimationListener(Playing playing, int currentStep, JSONArray animationData, int totalSteps) {
        // Mode is fixed at 0, so this listener always takes the Playing branches.
        this.mode = 0;
        this.activity = playing;
        this.current = currentStep;
        this.payload = animationData;
        this.total = totalSteps;
    }

    // Constructor for ResultActivity (mode 1) and Tournament (other modes)
    public ScaleAnimationListener(Activity activity, ScaleAnimation scaleAnimation, int currentScore, int totalScore, int mode) {
        // The caller's mode picks the branch: 1 for ResultActivity, and any value other than 0 and
        // 1 for Tournament. The activity must match that choice, or the cast in the handlers
        // throws.
        this.mode = mode;
        this.activity = activity;
        this.payload = scaleAnimation;
        this.current = currentScore;
        this.total = totalScore;
    }
}
