/*
 * Runs one timed dashboard feature per instance, chosen by the mode given at construction, with
 * ticks requested every second. Each tick either writes the remaining time into Dashboard views or
 * steps a static counter on Dashboard or GameUtils down by one. onFinish then zeroes that counter,
 * hides or restores the related views, and in some modes sets flags or opens another screen. The
 * counters and the coupon indicator are static and shared, so instances running in different modes
 * act on common state. Mode values outside 0 to 22 fall into the chest/bonus branch.
 */
package com.drarirel.beloteonline.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Offerdata;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class DashboardCountdownTimer2 extends CountDownTimer
{
    /**
     * Picks the switch branch in both onTick and onFinish; it is fixed for the life of the timer.
     */
    public final int mode;
    public final Dashboard dashboard;


    @Override
    public final void onFinish()
    {
        // Each case undoes or completes what the matching onTick case shows, so a change to one
        // mode usually needs both methods changed together.
        switch (mode)
        {
            case 0:
                // Stops the special deal animation and clears any view animation before the static
                // offer layout is hidden.
                dashboard.specialDealAnimation.stop();
                if (dashboard.specialDealIcon.getAnimation() != null)
                {
                    dashboard.specialDealIcon.clearAnimation();
                }
                Dashboard.offerLayout.setVisibility(View.GONE);
                break;
            case 1:
                Animation anim;

                // Mode 1 ends the reward cooldown: it restores the free-bonus look, shows
                // GameUtils.retryCount as the reward count and re-enables the button that onTick
                // kept visually counting.
                dashboard.bonusLayout.setBackgroundResource(R.drawable.bg_video_dash);
                dashboard.bonusIconTop.setVisibility(View.VISIBLE);
                dashboard.bonusIconBottom.setVisibility(View.VISIBLE);
                dashboard.bonusIconTop.setVisibility(View.VISIBLE);
                dashboard.rewardCountLabel.setVisibility(View.VISIBLE);
                dashboard.bonusLabel.setText(dashboard.getString(R.string.free));
                dashboard.rewardCountLabel.setText(PrefrenceManager.formatAmount(GameUtils.retryCount));
                dashboard.bonusLayout.setEnabled(true);
                dashboard.bonusIconTop.setEnabled(true);
                dashboard.animateView(dashboard.bonusIconTop);
                anim = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(1000);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                anim.setInterpolator(new LinearInterpolator());

                // Only index 0 is null-checked, yet index 2 is used as well, so the array must
                // hold both buttons whenever index 0 is set.
                if (dashboard.rewardButtons[0] != null)
                {
                    dashboard.rewardButtons[0].setEnabled(true);
                    dashboard.rewardButtons[0].setText(dashboard.getText(R.string.watch_video2));
                    dashboard.rewardButtons[2].setEnabled(true);
                    dashboard.rewardButtons[2].setText((dashboard.getString(R.string.earn_card)));
                }
                break;
            case 2:
                // Resets the per-second counter that onTick decrements and sets the doubling flags
                // before the label is hidden.
                GameUtils.lastMoveTime = 0;
                GameUtils.isDoubled = true;
                GameUtils.isRedoubled = false;
                if (dashboard.bonusTimerLabel.getAnimation() != null)
                {
                    dashboard.bonusTimerLabel.clearAnimation();
                }
                dashboard.bonusTimerLabel.setVisibility(View.GONE);
                // A nonzero lastBidTime sends the user to Maintenance; NEW_TASK with CLEAR_TASK
                // discards the current task, so Back does not return to this dashboard.
                if (GameUtils.lastBidTime != 0)
                {
                    Intent intent = new Intent(dashboard, Maintenance.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    dashboard.startActivity(intent);
                    dashboard.overridePendingTransition(R.anim.transition_in, R.anim.none);
                }
                break;
            case 3:
                // Zeroes the counter and hides all three coupon texts, so couponTexts must have at
                // least three entries.
                Dashboard.playingCouponEnd = 0;
                dashboard.couponTexts[0].setVisibility(View.GONE);
                dashboard.couponTexts[1].setVisibility(View.GONE);
                dashboard.couponTexts[2].setVisibility(View.GONE);
                break;
            case 4:
                Dashboard.questCouponEnd = 0;
                Dashboard.questIcon.setVisibility(View.GONE);
                break;
            case 5:
                // Each coupon mode zeroes its own counter, then hides the shared indicator only if
                // every other coupon counter is zero or below. For example, if megaCouponEnd
                // finishes while jackpotCouponEnd is still 120, the indicator stays.
                Dashboard.hollywoodCouponEnd = 0;
                if (
                        Dashboard.minigameCouponEnd <= 0 &&
                        Dashboard.convertorCouponEnd <= 0 &&
                        Dashboard.bumperCouponEnd <= 0 &&
                        Dashboard.megaCouponEnd <= 0 &&
                        Dashboard.lottoTexasCouponEnd  <= 0 &&
                        Dashboard.dailyGrandCouponEnd  <= 0 &&
                        Dashboard.jackpotCouponEnd  <= 0 &&
                        Dashboard.hollywoodCouponEnd  <= 0
                )
                {
                    dashboard.couponIndicator.setVisibility(View.GONE);
                }
                break;
            case 6:
                Dashboard.minigameCouponEnd = 0;
                if (
                        Dashboard.convertorCouponEnd <= 0 &&
                                Dashboard.bumperCouponEnd <= 0 &&
                                Dashboard.megaCouponEnd <= 0 &&
                                Dashboard.lottoTexasCouponEnd  <= 0 &&
                                Dashboard.dailyGrandCouponEnd  <= 0 &&
                                Dashboard.jackpotCouponEnd  <= 0 &&
                                Dashboard.hollywoodCouponEnd  <= 0
                )
                {
                    dashboard.couponIndicator.setVisibility(View.GONE);
                }
                break;
            case 7:
                // Zeroes both values that onTick keeps equal, so neither is left stale.
                Dashboard.starPlaying2xCouponEnd = Dashboard.couponTimeLeft = 0;
                break;
            case 8:
                // Same paired reset as mode 7, here for the booster and double XP values.
                Dashboard.boosterTimeLeft = Dashboard.doubleXpEndTime = 0;
                break;
            case 9:
                Dashboard.convertorCouponEnd = 0;
                if (
                        Dashboard.minigameCouponEnd <= 0 &&
                                Dashboard.bumperCouponEnd <= 0 &&
                                Dashboard.megaCouponEnd <= 0 &&
                                Dashboard.lottoTexasCouponEnd  <= 0 &&
                                Dashboard.dailyGrandCouponEnd  <= 0 &&
                                Dashboard.jackpotCouponEnd  <= 0 &&
                                Dashboard.hollywoodCouponEnd  <= 0
                )
                {
                    dashboard.couponIndicator.setVisibility(View.GONE);
                }
                break;
            case 10:
                Dashboard.bumperCouponEnd = 0;
                if (
                        Dashboard.minigameCouponEnd <= 0&&
                                Dashboard.convertorCouponEnd <= 0 &&
                                Dashboard.megaCouponEnd <= 0 &&
                                Dashboard.lottoTexasCouponEnd  <= 0 &&
                                Dashboard.dailyGrandCouponEnd  <= 0 &&
                                Dashboard.jackpotCouponEnd  <= 0 &&
                                Dashboard.hollywoodCouponEnd  <= 0
                )
                {
                    dashboard.couponIndicator.setVisibility(View.GONE);
                }
                break;
            case 11:
                Dashboard.megaCouponEnd = 0;
                if (
                        Dashboard.minigameCouponEnd <= 0 &&
                                Dashboard.convertorCouponEnd <= 0 &&
                                Dashboard.bumperCouponEnd <= 0 &&
                                Dashboard.lottoTexasCouponEnd  <= 0 &&
                                Dashboard.dailyGrandCouponEnd  <= 0 &&
                                Dashboard.jackpotCouponEnd  <= 0 &&
                                Dashboard.hollywoodCouponEnd  <= 0
                )
                {
                    dashboard.couponIndicator.setVisibility(View.GONE);
                }
                break;
            case 12:
                Dashboard.lottoTexasCouponEnd = 0;
                if (
                        Dashboard.minigameCouponEnd <= 0 &&
                                Dashboard.convertorCouponEnd <= 0 &&
                                Dashboard.bumperCouponEnd <= 0 &&
                                Dashboard.megaCouponEnd <= 0 &&
                                Dashboard.dailyGrandCouponEnd  <= 0 &&
                                Dashboard.jackpotCouponEnd  <= 0 &&
                                Dashboard.hollywoodCouponEnd  <= 0
                )
                {
                    dashboard.couponIndicator.setVisibility(View.GONE);
                }
                break;
            case 13:
                Dashboard.dailyGrandCouponEnd = 0;
                if (
                        Dashboard.minigameCouponEnd <= 0 &&
                                Dashboard.convertorCouponEnd <= 0 &&
                                Dashboard.bumperCouponEnd <= 0 &&
                                Dashboard.megaCouponEnd <= 0 &&
                                Dashboard.lottoTexasCouponEnd  <= 0 &&
                                Dashboard.jackpotCouponEnd  <= 0 &&
                                Dashboard.hollywoodCouponEnd  <= 0
                )
                {
                    dashboard.couponIndicator.setVisibility(View.GONE);
                }
                break;
            case 14:
                Dashboard.jackpotCouponEnd = 0;
                if (
                        Dashboard.minigameCouponEnd <= 0 &&
                                Dashboard.convertorCouponEnd <= 0 &&
                                Dashboard.bumperCouponEnd <= 0 &&
                                Dashboard.megaCouponEnd <= 0 &&
                                Dashboard.lottoTexasCouponEnd  <= 0 &&
                                Dashboard.dailyGrandCouponEnd  <= 0 &&
                                Dashboard.hollywoodCouponEnd  <= 0
                )
                {
                    dashboard.couponIndicator.setVisibility(View.GONE);
                }
                break;
            case 15:
                // Hides every prize label, so an empty array does nothing.
                for (int i = 0; i < dashboard.prizeLabels.length; i++)
                    dashboard.prizeLabels[i].setVisibility(View.GONE);
                break;
            case 16:
                break;
            case 17:
                Dashboard.isHost = false;
                break;
            case 18:
                dashboard.chatTextLayout.setVisibility(View.GONE);
                dashboard.globalVideoLayout.setVisibility(View.VISIBLE);
                break;
            case 19:

                // Opens video watching again after onTick kept it closed. If the note dialog is
                // open, the countdown text is swapped for the buttons.
                Dashboard.canWatchVideo= true;
                dashboard.animateView(dashboard.avatarImages[2]);
                if (dashboard.videoNoteDialog != null && dashboard.videoNoteDialog.isShowing())
                {
                    dashboard.buttonLayout.setVisibility(View.VISIBLE);
                    dashboard.timerText.setVisibility(View.GONE);
                }
                break;
            case 20:
                break;
            case 21:
                // Removes the first offer whose getOffer() is "Timer" and clears packProduct. The
                // break right after remove keeps the index loop from skipping elements. If no
                // match is found, nothing changes.
                for (int i = 0; i < GameUtils.emojiList.size(); i++)
                {
                    if (((Offerdata) GameUtils.emojiList.get(i)).getOffer().equals("Timer"))
                    {
                        Dashboard.packProduct = null;
                        GameUtils.emojiList.remove(i);
                        break;
                    }
                }
                break;
            case 22:
                break;
            default:
                // Default branch for any other mode: it ends the chest/bonus cooldown. anim1
                // pulses a view between 1.0x and 1.2x scale around its centre, one second each
                // way, forever.
                dashboard.bonusActive = false;
                ScaleAnimation anim1;
                anim1 = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim1.setDuration(1000);
                anim1.setRepeatMode(Animation.REVERSE);
                anim1.setRepeatCount(Animation.INFINITE);
                anim1.setInterpolator(new LinearInterpolator());
                // A nonzero bonusMode uses the banner layout; zero uses the chest layout with
                // resetChests().
                if (dashboard.bonusMode != 0) {
                    dashboard.chestInfoText.setEnabled(true);
                    dashboard.bannerIcon.setEnabled(true);
                    dashboard.chestFrameC.setEnabled(true);

                    // The spade_out animation is started on the background frame, and its listener
                    // receives frame_anim and anim1.
                    Animation anim3 = AnimationUtils.loadAnimation(dashboard, R.anim.spade_out);
                    dashboard.backgroundFrame.startAnimation(anim3);
                    dashboard.backgroundFrame.setVisibility(View.GONE);
                    // One full turn every 1500 ms, repeated forever.
                    Animation gun_anim = new RotateAnimation(0, (360), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    gun_anim.setDuration(1500);
                    gun_anim.setRepeatCount(Animation.INFINITE);
                    gun_anim.setInterpolator(new LinearInterpolator());
                    gun_anim.setFillAfter(false);
                    // The upward offset scales with GameUtils.refHeight against a 720 reference; a
                    // refHeight of 1440 gives -30.
                    Animation bottom_anim = new TranslateAnimation(0, 0, 0, (GameUtils.refHeight * -15 / 720));
                    bottom_anim.setDuration(1000);
                    bottom_anim.setFillAfter(false);
                    bottom_anim.setInterpolator(new LinearInterpolator());
                    bottom_anim.setRepeatCount(Animation.INFINITE);
                    bottom_anim.setRepeatMode(Animation.REVERSE);
                    // Swings between -5 and 5 degrees. CycleInterpolator(5) gives five swings per
                    // 1000 ms run, starting after 1500 ms.
                    RotateAnimation frame_anim = new RotateAnimation(-5, 5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    frame_anim.setDuration(1000);
                    frame_anim.setStartOffset(1500);
                    frame_anim.setRepeatMode(Animation.REVERSE);
                    frame_anim.setRepeatCount(Animation.INFINITE);
                    frame_anim.setInterpolator(new CycleInterpolator(5f));
                    dashboard.bannerImage2.startAnimation(gun_anim);
                    anim3.setAnimationListener(new DashboardAnimationListener3(dashboard, frame_anim, anim1));

                    dashboard.bottomTitleText.setText(dashboard.getString(R.string.collection));
                    dashboard.chestIcon2.startAnimation(anim1);

                } else {
                    dashboard.chestFrameA.setEnabled(true);
                    dashboard.chestTextView.setEnabled(true);

                    dashboard.chestIconB.setEnabled(true);

                    dashboard.bonusFrame2.setEnabled(true);
                    dashboard.resetChests();
                    dashboard.chestTextView.startAnimation(anim1);
                    dashboard.chestTextView.setText(dashboard.getString(R.string.collection));
                }


                // Reverses the tick state: the count tag comes back and the icon goes.
                // magicBoxIndex must be a valid index into chestCountTexts.
                if (dashboard.chestCountText != null)
                {
                    dashboard.chestCountTexts[dashboard.magicBoxIndex].setVisibility(View.VISIBLE);
                    dashboard.chestCountIcon.setVisibility(View.GONE);
                    dashboard.chestCountTag.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        // Ticks are requested every 1000 ms, so the counters decremented below drop by one on each
        // onTick call.
        switch (mode)
        {
            case 0:
                // Writes the remaining time as minutes and seconds into the static special deal
                // label.
                Dashboard.specialDealTimer.setText(Dashboard.formatMinutesSeconds(millisUntilFinished));
                break;
            case 1:
                // Stores the raw remaining milliseconds in GameUtils.lastPingTime and keeps both
                // reward buttons disabled, showing the time left, until onFinish re-enables them.
                GameUtils.lastPingTime = millisUntilFinished;
                dashboard.bonusLabel.setText("" + Dashboard.formatMinutesSeconds(millisUntilFinished));
                if (dashboard.rewardButtons[0] != null)
                {
                    dashboard.rewardButtons[0].setText("" + Dashboard.formatMinutesSeconds(millisUntilFinished));
                    dashboard.rewardButtons[0].setEnabled(false);
                    dashboard.rewardButtons[2].setText("" + Dashboard.formatMinutesSeconds(millisUntilFinished));
                    dashboard.rewardButtons[2].setEnabled(false);
                }
                break;
            case 2:
                // The counter drops by one per tick. Once it falls below 7 and MiniGame has a
                // handler, message 1079 is posted to that handler on every tick.
                GameUtils.lastMoveTime--;

                dashboard.bonusTimerLabel.setText(dashboard.getString(R.string.our_game_maintenance_dash_text, Dashboard.formatClockHms(dashboard, millisUntilFinished)));
                if (GameUtils.lastMoveTime < 7 && MiniGame.mainHandler != null)
                    MiniGame.mainHandler.sendEmptyMessage(1079);
                break;
            case 3:
                Dashboard.playingCouponEnd--;
                break;
            case 4:
                Dashboard.questCouponEnd--;
                break;
            case 5:
                Dashboard.hollywoodCouponEnd--;
                break;
            case 6:
                Dashboard.minigameCouponEnd--;
                break;
            case 7:
                // Pre-decrements the coupon counter and copies the new value, keeping
                // couponTimeLeft equal to starPlaying2xCouponEnd.
                Dashboard.couponTimeLeft = --Dashboard.starPlaying2xCouponEnd;
                break;
            case 8:
                // Same pattern: doubleXpEndTime always mirrors the decremented boosterTimeLeft.
                Dashboard.doubleXpEndTime = --Dashboard.boosterTimeLeft;
                break;
            case 9:
                Dashboard.convertorCouponEnd--;
                break;
            case 10:
                Dashboard.bumperCouponEnd--;
                break;
            case 11:
                Dashboard.megaCouponEnd--;
                break;
            case 12:
                Dashboard.lottoTexasCouponEnd--;
                break;
            case 13:
                Dashboard.dailyGrandCouponEnd--;
                break;
            case 14:
                Dashboard.jackpotCouponEnd--;
                break;
            case 15:
                break;
            case 16:
                // only shown once less than a day remains
                if (millisUntilFinished >= 86400000L)
                {
                    return;
                }
                dashboard.eventTimeText.setText("" + Dashboard.formatHoursMinutesSeconds(dashboard, millisUntilFinished));
                break;
            case 18:
                // There is no break, so control falls into case 17's return, which ends the tick
                // just as a break would.
                dashboard.globalLeftTime.setText("Left Time " +  Dashboard.formatTimerText(dashboard, millisUntilFinished));
            case 17:
                return;
            case 19:
                if (dashboard.timerText != null)
                {
                    dashboard.timerText.setText(Dashboard.formatTimeString(millisUntilFinished));
                }
                // Cleared on every tick, so video watching stays closed for as long as this
                // countdown runs.
                Dashboard.canWatchVideo = false;
                break;
            case 20:
                if (dashboard.timerNoteText != null)
                {
                    dashboard.timerNoteText.setText(Dashboard.formatTimeString(millisUntilFinished));
                }
                break;
            case 21:
                // Counts down by one per tick. The remaining time goes to the offers dialog's
                // timer only while that dialog is showing, and always to leftNameText.
                Dashboard.lastShownTime--;
                if (OfferDialogs.dashboardOffersDialog != null && OfferDialogs.dashboardOffersDialog.isShowing()) {
                    OfferDialogs.timerText.setText(dashboard.formatTimeString(millisUntilFinished));
                }
                dashboard.leftNameText.setText(dashboard.formatTimeString(millisUntilFinished));
                break;
            case 22:
                // Uses the same one-day limit of 86400000 ms as mode 16 but skips the update with
                // an if instead of returning.
                if (millisUntilFinished < 86400000L)
                {
                    dashboard.eventTimer.setText(Dashboard.formatTimerText(dashboard, millisUntilFinished));
                }
                break;
            default:
                // Shows minutes:seconds on both chest labels and swaps bonusFrame2 for
                // chestFrameA. The hours:minutes:seconds count is written only when chestCountText
                // exists.
                dashboard.bottomTitleText.setText(""
                        + Dashboard.formatMinutesSeconds(millisUntilFinished));
                dashboard.chestTextView.setText(""
                        + Dashboard.formatMinutesSeconds(millisUntilFinished));
                dashboard.bonusFrame2.setVisibility(View.GONE);
                dashboard.chestFrameA.setVisibility(View.VISIBLE);
                if (dashboard.chestCountText != null) {
                    dashboard.chestCountIcon.setVisibility(View.VISIBLE);
                    dashboard.chestCountTag.setVisibility(View.GONE);
                    dashboard.chestCountText.setText(""
                            + Dashboard.formatClockHms(dashboard, millisUntilFinished));
                }
                break;
        }
    }

    public DashboardCountdownTimer2(Dashboard dashboard, long millisInFuture, int mode)
    {
        // Fixes the tick interval at 1000 ms. The countdown does not begin until the caller calls
        // start().
        super(millisInFuture, 1000);
        this.mode = mode;
        this.dashboard = dashboard;
    }
}
