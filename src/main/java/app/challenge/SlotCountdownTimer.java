/*
 * Runs down a time span in one-second ticks, and kind decides what each tick and the end do. Kind
 * 8 writes the time left into the quest screen's coupon timer. When kind 8 ends, the
 * active-booster button comes back in place of the double-reward layout. Every other kind leaves
 * both callbacks empty.
 */
package app.challenge;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;

import com.drarirel.beloteonline.activity.QuestScreen;
import com.drarirel.beloteonline.util.ViewUtils;

/**
 * Kind 8 drives the quest screen's coupon countdown. SlotMania starts kind 11, for which no
 * behaviour is known: it only runs down.
 */
public final class SlotCountdownTimer extends CountDownTimer {
    public final Activity activity;
    public final int kind;

    public SlotCountdownTimer(Activity activity, long millisInFuture, int kind) {
        super(millisInFuture, 1000L);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (kind) {
            case 8:
                // Whole seconds left: for 3,725,400 ms that is 3725, which splits into hours
                // 3725/3600 = 1, minutes 3725/60%60 = 2 and seconds 3725%60 = 5.
                long totalSeconds = millisUntilFinished / 1000L;
                ((QuestScreen) activity).timerCouponText.setText(ViewUtils.builderOf(QuestScreen.formatTime(totalSeconds / 3600L), ":",
                        QuestScreen.formatTime(totalSeconds / 60L % 60L), ":").append(QuestScreen.formatTime(totalSeconds % 60L)).toString());
                return;
            default:
                return;
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 8:
                QuestScreen screen = (QuestScreen) activity;
                // The coupon has run out: the booster button returns and the double-reward panel
                // goes away.
                screen.activeBoosterButton.setVisibility(View.VISIBLE);
                screen.doubleRewardLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
