/*
 * Runs one of several fixed click behaviours, chosen by the integer passed at construction, so one
 * listener class can serve many buttons. Actions 1 to 5 work on dialogs held in static fields of
 * OfferDialogs and ActiveBoosterDialog, play a click sound through the shared retryTask, or post a
 * message to the dashboard's static Handler. Those statics must already be set when the click
 * arrives. Action 5 closes the no-internet alert, finishes the game activity's task, starts
 * SplashScreen and then kills the process.
 */
package app.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.EventKnockOut;
import com.drarirel.beloteonline.activity.LeagueMaster;
import com.drarirel.beloteonline.activity.LottoLand;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.ResultActivity;
import com.drarirel.beloteonline.activity.SplashScreen;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Action 0 does nothing, and any value above 20 or below 0
     * falls to the default branch.
     */
    public final int action;

    public ButtonClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                break;
            case 1:
                // Requires OfferDialogs.tenOfferDialog to be set. A null there throws on the
                // click.
                OfferDialogs.tenOfferDialog.dismiss();
                break;
            case 2:
                // The sound plays before the dismiss and is not wrapped in a try block as in
                // actions 3 and 5, so an exception from playClickSound leaves the booster dialog
                // open.
                ActiveBoosterDialog.retryTask.playClickSound();
                ActiveBoosterDialog.boosterDialog.dismiss();
                return;
            case 3:
                // The double-XP dialog closes before message 1250 is posted. The dashboard only gets that
                // message while Dashboard.isActive.
                PrefrenceManager.dismissDialog(ActiveBoosterDialog.dialog);
                if (Dashboard.isActive) {
                    Handler handler = Dashboard.uiHandler;
                    // uiHandler is a static that may be null. The check skips the post rather than
                    // throwing.
                    if (handler != null) {
                        handler.sendEmptyMessage(1250);
                    }
                }
                // The sound is played last, so the dialog is already closed and the dashboard
                // already notified even when this fails. The failure is reported and swallowed.
                try {
                    ActiveBoosterDialog.retryTask.playClickSound();
                } catch (Exception e) {
                    SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e, ">>SOCKET ", "DoubleXP_Close-Sound");
                    e.printStackTrace();
                }
                return;
            case 4:
                ActiveBoosterDialog.retryTask.playClickSound();
                ActiveBoosterDialog.noticeDialog.dismiss();
                return;
            case 5: {
                // A sound failure is only reported, so the dismiss and restart below still run.
                try {
                    ActiveBoosterDialog.retryTask.playClickSound();
                } catch (Exception e) {
                    SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e, ">>SOCKET ", "NoInternet");
                    e.printStackTrace();
                }
                ActiveBoosterDialog.alertDialog.dismiss();
                // finishAffinity closes every activity in the game activity's task before the
                // splash screen is started from currentActivity2.
                ActiveBoosterDialog.gameActivity.finishAffinity();
                // Restart the app from the splash screen
                Intent intent = new Intent(ActiveBoosterDialog.currentActivity2, SplashScreen.class);
                intent.addFlags(67108864);
                ActiveBoosterDialog.currentActivity2.startActivity(intent);
                // The process is killed right after the splash intent is handed to the system, so
                // none of the static state in this process survives into the restarted app.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                ActiveBoosterDialog.gameActivity.finish();
                ActiveBoosterDialog.gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                return;
            }
            // The remaining actions only read a static field
            case 6: {
                String message = Dashboard.pendingMessage;
                return;
            }
            case 7: {
                String message = Dashboard.pendingMessage;
                return;
            }
            case 8: {
                String message = Dashboard.pendingMessage;
                return;
            }
            case 9: {
                String message = Dashboard.pendingMessage;
                return;
            }
            case 10: {
                String message = Dashboard.pendingMessage;
                return;
            }
            case 11: {
                String message = Dashboard.pendingMessage;
                return;
            }
            case 12: {
                String message = Dashboard.pendingMessage;
                return;
            }
            case 13: {
                String message = Dashboard.pendingMessage;
                return;
            }
            case 14: {
                String message = Dashboard.pendingMessage;
                return;
            }
            case 15: {
                String message = Dashboard.pendingMessage;
                return;
            }
            case 16: {
                Handler handler = EventKnockOut.uiHandler;
                return;
            }
            case 17: {
                Handler handler = LeagueMaster.uiHandler;
                return;
            }
            case 18: {
                Handler handler = LottoLand.uiHandler;
                return;
            }
            case 19: {
                Handler handler = Playing.uiHandler;
                return;
            }
            case 20: {
                Handler handler = Playing.uiHandler;
                return;
            }
            // Reached for any action outside 0 to 20.
            default: {
                Handler handler = ResultActivity.resultHandler;
                return;
            }
        }
    }
}
