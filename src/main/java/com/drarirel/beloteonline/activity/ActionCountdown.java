/*
 * Drives timed steps of the Playing screen: each instance is a CountDownTimer ticking about once a
 * second, and its mode picks what onTick shows and what onFinish does. Ticks write the remaining
 * time into one of several timer text views, or run the round-start count for mode 9. Finishing
 * hides a panel, dismisses a dialog, sends a next-round request or closes the activity. Both
 * callbacks read and change fields of the shared Playing instance and static GameUtils state.
 */
package com.drarirel.beloteonline.activity;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.SocketEvents;
import app.state.GameUtils;

public final class ActionCountdown extends CountDownTimer {
    /**
     * Selects the branch in both callbacks; 0 to 10 have their own finish handling, and any other
     * value falls to the default, which dismisses the declare dialog.
     */
    public final int mode;
    public final Playing game;

    @Override public final void onFinish() {
        switch (mode) {
            case 0: {
                // The activity is closed only when a bid time has been recorded; with lastBidTime
                // at zero this timer ends with no effect.
                if (GameUtils.lastBidTime != 0) game.finish();
                return;
            }
            case 1: {
                SocketEvents.sendNextRoundRequest(Playing.gameTableId);
                return;
            }
            case 2: break;
            case 3: {
                game.leftFrame.setVisibility(View.GONE);
                break;
            }
            case 4: {
                Handler h = Playing.uiHandler;
                game.showEmotePanel(-1, false);
                return;
            }
            case 5: {
                game.gameSounds.playRewardSound();
                Animation a = new AlphaAnimation(1, 0); //to change visibility from visible to invisible
                a.setDuration(1000); //1 second duration for each animation cycle
                a.setInterpolator(new LinearInterpolator());
                a.setFillAfter(false);
                game.event10Reward.startAnimation(a);
                game.event10Reward.setVisibility(View.GONE);
                return;
            }
            case 6: {
                game.luckySpinFrame.setVisibility(View.GONE);
                return;
            }
            case 7: {
                game.doubleRewardLayout.setVisibility(View.GONE);
                return;
            }
            case 8: {
                Handler h = Playing.uiHandler;
                game.showBanner("", false);
                return;
            }
            case 9: {
                // Resets the round-start counter so the next mode 9 timer counts down from 5
                // again.
                game.countdownSeconds = 5;
                game.centerMessageText.setVisibility(View.GONE);

                // With four players at the table, input is locked first; the check below may
                // unlock it again.
                if (game.playerList.size() == 4) {
                    game.canPlay = false;
                    game.updatePlayState(false);
                }
                // Inside this branch the assignment always yields true, so a visible bottom card
                // icon re-enables play and overrides the lock above.
                if (game.bottomCardIcon.getVisibility() == View.VISIBLE) {
                    game.canPlay = game.bottomCardIcon.getVisibility() == View.VISIBLE;
                    game.updatePlayState(game.canPlay);
                }
                Dialog bd = game.backMenuDialog;
                if (bd != null && bd.isShowing()) game.backMenuDialog.dismiss();
                return;
            }
            case 10: {
                game.centerMessageText.setVisibility(View.GONE);
                return;
            }
            default: {
                Dialog dialog = game.declareDialog;
                if (dialog != null) PrefrenceManager.dismissDialog(dialog);
                return;
            }
        }
    }

    /**
     * Receives the milliseconds left; only modes 0, 2, 3, 5, 7 and 9 change anything per tick.
     */
    @Override public final void onTick(long l) {
        switch (mode) {
            case 0: {
                Playing.formatTime2(game, l);
                game.maintenanceText.setText(game.getString(R.string.our_game_maintenance_text, Playing.formatTime2(game, l)));
                return;
            }
            case 2: {
                game.timerRemaining--;
                game.waitTimerText.setText(Playing.formatTime(game, l));
                return;
            }
            case 3: {
                game.couponTimerText.setText(Playing.formatTime(game, l));
                return;
            }
            case 5: {
                game.eventTimerText.setText(Playing.formatTime(game, l));
                return;
            }
            case 7: {
                game.timerCouponText1.setText(Playing.formatTime(game, l));
                return;
            }
            case 9: {
                // The message reads as a game start when gamesLost equals 1 and as a round start
                // otherwise; both show countdownSeconds minus one, the value after this tick's
                // decrement.
                if (GameUtils.gamesLost == 1) {
                    game.centerMessageText.setText(game.getString(R.string.game_start_timer, game.countdownSeconds - 1));
                } else {
                    game.centerMessageText.setText(game.getString(R.string.round_start_timer, game.countdownSeconds - 1));
                }
                game.countdownSeconds--;
                // Worked example from 5: ticks show 4, 3 and 2; after the third tick the counter
                // is 2, so play is locked and the back menu and game dialog are closed, again on
                // every later tick.
                if (game.countdownSeconds <= 2) {
                    game.canPlay = false;
                    game.updatePlayState(false);

                    Dialog dialog = game.backMenuDialog;
                    if (dialog != null && dialog.isShowing()) {
                        game.backMenuDialog.dismiss();
                    }

                    Dialog gd = game.gameDialog;
                    if (gd != null && gd.isShowing()) game.gameDialog.dismiss();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * millis is the total run time and the tick interval is fixed at 1000 ms; as with any
     * CountDownTimer, nothing runs until start() is called.
     */
    public ActionCountdown(Playing game, long millis, int mode) {
        super(millis, 1000L);
        this.mode = mode;
        this.game = game;
    }
}
