/*
 * Drives the scripted tutorial table, each finished animation moving to the next step of a fixed
 * demonstration hand. Steps 0 to 2 start a timer for one seat and, like step 3, post a
 * DelayedActionRunnable step 500 ms later on the activity's static stepHandler, so the chain stops
 * once that handler is null. Step 5 loads fixed hands for all four seats, and the default branch
 * flips the trump card and hands that animation to an AnimationDispatcher with code 3. All state
 * read or written lives on the HowToPlayActivity instance.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import com.drarirel.beloteonline.R;

import org.json.JSONArray;
import org.json.JSONException;

import app.challenge.SocketEvents;

/**
 * Animation listener for HowToPlayActivity; {@code kind} selects the tutorial step it handles.
 */
public final class HowToPlayAnimationListener implements Animation.AnimationListener {

    public final int kind;
    public final HowToPlayActivity activity;

    public HowToPlayAnimationListener(HowToPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Only kind 4 acts at start, playing the collect sound as the trick is gathered.
        switch (kind) {
            case 4:
                this.activity.audioController.playCollectSound();
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        HowToPlayActivity activity = this.activity;

        switch (kind) {
            case 0:
                // For "l-12" the belote banner and a help message with an OK button are shown and
                // no next step is posted from here; "l-13" shows the rebelote banner and then
                // carries on like any other card.
                if (activity.cardOne.equals("l-12")) {
                    activity.showBeloteBanner(activity.beloteCode);
                    activity.showHelpMessage(
                            activity.getString(R.string.how_to_play_belore_point_noy_added),
                            Boolean.TRUE,
                            activity.getString(R.string.ok));
                } else {
                    if (activity.cardOne.equals("l-13")) {
                        activity.showBeloteBanner(activity.rebeloteCode);
                    }
                    // The left seat's timer starts with 30 and 30, and step 8 is queued 500 ms
                    // later.
                    if (HowToPlayActivity.stepHandler != null) {
                        activity.startTimer(30L, activity.leftTimer, 30L);
                        HowToPlayActivity.stepHandler.postDelayed(
                                new DelayedActionRunnable(this, 8), 500L);
                    }
                }
                break;

            case 1:
                // Same pattern for the top seat's timer, queuing step 9.
                if (HowToPlayActivity.stepHandler != null) {
                    activity.startTimer(30L, activity.topTimer, 30L);
                    HowToPlayActivity.stepHandler.postDelayed(
                            new DelayedActionRunnable(this, 9), 500L);
                }
                break;

            case 2:
                // Same pattern for the right seat's timer, queuing step 10.
                if (HowToPlayActivity.stepHandler != null) {
                    activity.startTimer(30L, activity.rightTimer, 30L);
                    HowToPlayActivity.stepHandler.postDelayed(
                            new DelayedActionRunnable(this, 10), 500L);
                }
                break;

            case 3:
                // Step 11 is queued without starting any timer.
                if (HowToPlayActivity.stepHandler != null) {
                    HowToPlayActivity.stepHandler.postDelayed(
                            new DelayedActionRunnable(this, 11), 500L);
                }
                break;

            // All four thrown cards are hidden, clearing the finished trick from the table.
            case 4:
                activity.bottomThrowCard.setVisibility(View.INVISIBLE);
                activity.leftThrowCard.setVisibility(View.INVISIBLE);
                activity.topThrowCard.setVisibility(View.INVISIBLE);
                activity.rightThrowCard.setVisibility(View.INVISIBLE);
                break;

            // The trump card is hidden and the hand refreshed before the fixed hands for the rest
            // of the deal are loaded.
            case 5:
                activity.trumpCardShow.setVisibility(View.GONE);
                activity.updateHandCards(Boolean.TRUE);

                try {
                    // The literals go through JSONArray and back through toString, so
                    // parseCardList gets normalised JSON; a JSONException is reported under the
                    // HowtoPlay tag and printed, and the help message is then not shown.
                    JSONArray bottomArray = new JSONArray(
                            "[\"c-14\" ,\"l-11\", \"l-9\", \"k-14\", \"k-10\",\"l-14\",\"l-13\", \"l-12\"]");
                    JSONArray topArray = new JSONArray(
                            "[\"l-10\", \"f-10\", \"c-10\", \"k-13\", \"c-13\", \"f-14\", \"f-13\",\"f-12\"]");
                    JSONArray leftArray = new JSONArray(
                            "[\"l-7\",\"k-7\", \"c-7\", \"k-9\", \"f-8\", \"k-12\", \"c-11\", \"c-12\"]");
                    JSONArray rightArray = new JSONArray(
                            "[\"l-8\", \"f-7\", \"c-8\", \"k-8\", \"f-9\", \"f-11\", \"c-9\", \"k-11\"]");

                    // Bottom goes to cardCodes, top to cardListC, left to cardListA and right to
                    // cardListB, eight codes each.
                    activity.cardCodes = HowToPlayActivity.parseCardList(bottomArray.toString());
                    activity.cardListC = HowToPlayActivity.parseCardList(topArray.toString());
                    activity.cardListA = HowToPlayActivity.parseCardList(leftArray.toString());
                    activity.cardListB = HowToPlayActivity.parseCardList(rightArray.toString());
                    activity.showHelpMessage(
                            activity.getString(R.string.how_to_play_remaining_card),
                            Boolean.TRUE,
                            activity.getString(R.string.ok));
                } catch (JSONException e) {
                    SocketEvents.reportError(
                            activity.getApplicationContext(),
                            e, "HowtoPlay", "TrupTakeAnimation");
                    e.printStackTrace();
                }
                break;

            default:
                // The trump card is shown, then squeezed to zero width around its centre and back
                // (REVERSE with one repeat), 300 ms each way, 600 ms in all.
                activity.trumpCardShow.setVisibility(View.VISIBLE);

                ScaleAnimation shrinkAnim = new ScaleAnimation(
                        1.0f, 0.0f, 1.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                shrinkAnim.setRepeatMode(Animation.REVERSE);
                shrinkAnim.setRepeatCount(1);
                shrinkAnim.setInterpolator(new LinearInterpolator());
                shrinkAnim.setFillAfter(false);
                shrinkAnim.setDuration(300L);
                activity.trumpCardShow.startAnimation(shrinkAnim);
                // The dispatcher with code 3 receives this flip's callbacks.
                shrinkAnim.setAnimationListener(new AnimationDispatcher(this, 3));
                break;
        }
    }
}
