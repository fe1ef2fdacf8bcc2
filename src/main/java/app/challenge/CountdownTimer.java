package app.challenge;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.drarirel.beloteonline.activity.Maintenance;
import com.drarirel.beloteonline.activity.SplashScreen;

/**
 * One-second CountDownTimer of a screen; kind picks the screen and its job. Kind 6 is the
 * Maintenance countdown: the time left as hh:mm:ss, and the game starts again when it ends.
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
        switch (kind) {
            case 6: {
                Maintenance maintenance = (Maintenance) target;
                long seconds = millisUntilFinished / 1000;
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
            case 6: {
                // The maintenance is over: the game starts again from the splash screen.
                Maintenance maintenance = (Maintenance) target;
                maintenance.timerText.setText("00:00:00");
                maintenance.startActivity(new Intent(maintenance, SplashScreen.class));
                maintenance.finish();
                break;
            }
            default:
                break;
        }
    }
}
