package app.challenge;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import android.view.View;

import com.drarirel.beloteonline.activity.GoldStore;
import com.drarirel.beloteonline.activity.HowToPlayActivity;
import com.drarirel.beloteonline.activity.LeagueMaster;
import com.drarirel.beloteonline.activity.Maintenance;
import com.drarirel.beloteonline.activity.ResultActivity;
import com.drarirel.beloteonline.activity.SevanslotMachine;
import com.drarirel.beloteonline.activity.SplashScreen;
import com.drarirel.beloteonline.activity.WeeklyWinner;

import app.state.GameUtils;

/**
 * One-second CountDownTimer of a screen; kind picks the screen and its job. Kind 6 is the
 * Maintenance countdown: the time left as hh:mm:ss, and the game starts again when it ends. Kinds
 * 2, 4, 10 and 12 count down an offer, league, free mini game or draw: under a day the label shows
 * hh:mm:ss (above, the screen has written the days). Kinds 3 and 9 hide a tooltip when they end.
 */
public final class CountdownTimer extends CountDownTimer {
    public final Activity target;
    public final int kind;

    public CountdownTimer(Activity target, long millisInFuture, int kind) {
        super(millisInFuture, 1000);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        switch (kind) {
            case 2:
                if (seconds <= 86400) {
                    ((GoldStore) target).offerTimeTexts[0].setText(GoldStore.formatCountdown(millisUntilFinished));
                }
                break;
            case 4:
                if (seconds <= 86400) {
                    ((LeagueMaster) target).leagueTimerText.setText(LeagueMaster.formatTwoDigits(seconds / 3600) + ":"
                            + LeagueMaster.formatTwoDigits(seconds / 60 % 60) + ":" + LeagueMaster.formatTwoDigits(seconds % 60));
                }
                break;
            case 10:
                if (seconds <= 86400) {
                    ((SevanslotMachine) target).txt_timer_minigame.setText(SevanslotMachine.formatTwoDigits(seconds / 3600) + ":"
                            + SevanslotMachine.formatTwoDigits(seconds / 60 % 60) + ":" + SevanslotMachine.formatTwoDigits(seconds % 60));
                }
                break;
            case 12:
                if (seconds <= 86400) {
                    ((WeeklyWinner) target).drawTimerText.setText(WeeklyWinner.padTwoDigits(seconds / 3600) + ":"
                            + WeeklyWinner.padTwoDigits(seconds / 60 % 60) + ":" + WeeklyWinner.padTwoDigits(seconds % 60));
                }
                break;
            case 6: {
                Maintenance maintenance = (Maintenance) target;
                maintenance.timerText.setText(Maintenance.formatTime(seconds / 3600) + ":"
                        + Maintenance.formatTime(seconds / 60 % 60) + ":" + Maintenance.formatTime(seconds % 60));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 2:
                // The offer has run out.
                ((GoldStore) target).offerLayouts[2].setVisibility(View.GONE);
                break;
            case 3:
                ((HowToPlayActivity) target).lwinTooltip.setVisibility(View.GONE);
                break;
            case 4:
                ((LeagueMaster) target).leagueTimerText.setText("00:00:00");
                break;
            case 9:
                ((ResultActivity) target).tooltipPointLayout.setVisibility(View.GONE);
                break;
            case 10:
                ((SevanslotMachine) target).frm_free_minigame.setVisibility(View.GONE);
                break;
            case 12:
                ((WeeklyWinner) target).drawTimerText.setText("00:00:00");
                break;
            case 6: {
                // The maintenance is over: the game starts again from the splash screen, which
                // connects again (isDoubled, set for the maintenance, would keep it from it).
                Maintenance maintenance = (Maintenance) target;
                maintenance.timerText.setText("00:00:00");
                GameUtils.isDoubled = false;
                maintenance.startActivity(new Intent(maintenance, SplashScreen.class));
                maintenance.finish();
                break;
            }
            default:
                break;
        }
    }
}
