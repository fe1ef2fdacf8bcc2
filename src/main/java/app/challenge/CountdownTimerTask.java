package app.challenge;

import android.os.CountDownTimer;

import app.state.GameUtils;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.HelpActivity;
import com.drarirel.beloteonline.activity.LottoLand;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class CountdownTimerTask extends CountDownTimer {
    public final int mode;

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                // While either screen's handler exists, the timeout just restarts with
                // sessionTimeoutSeconds and no disconnect happens.
                if (Playing.uiHandler != null || HelpActivity.uiHandler != null)
                    AppState.startResponseTimer(GameUtils.sessionTimeoutSeconds);
                else {
                    // The loader is dismissed inside its own try, so a failure there is reported
                    // but does not stop the disconnect and prompt that follow.
                    GameUtils.isEmojiOpen = true;
                    try {
                        if (ActiveBoosterDialog.gameListener != null) {
                            ActiveBoosterDialog.gameListener.dismiss();
                            if (ActiveBoosterDialog.socket != null && !ActiveBoosterDialog.socket.connected())
                                ActiveBoosterDialog.disconnectSocket();
                        }
                    } catch (Exception e2) {
                        SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e2, ">>SOCKET ", "dismissConnectionLoader ");
                        e2.printStackTrace();
                    }
                    ActiveBoosterDialog.disconnectSocket();
                    try {
                        // The localized prompt is tried first. If the resource lookup throws, the
                        // same English literal that ConnectionLossDialog checks for is used
                        // instead.
                        ActiveBoosterDialog.showServerMessage(ActiveBoosterDialog.currentActivity2.getString(R.string.i_am_here));
                    } catch (Exception e) {
                        ActiveBoosterDialog.showServerMessage("I Am Here");
                        e.getMessage();
                        e.printStackTrace();
                    }
                } break;
            case 1:
                if(ActiveBoosterDialog.alertDialog2 != null && ActiveBoosterDialog.alertDialog2.isShowing())
                    PrefrenceManager.dismissDialog(ActiveBoosterDialog.alertDialog2); break;
            default:
                // Zero marks the draw countdown as over, and the button is re-enabled with its
                // idle label.
                LottoLand.drawStartMillis = 0L;
                // Dashboard'daki gerçek butonu güncelle
                if (Dashboard.watchVideoButton != null) {
                    Dashboard.watchVideoButton.setText("Watch Video");
                    Dashboard.watchVideoButton.setEnabled(true);
                }
        }
    }

    @Override
    public void onTick(long millisUntilStart) {
        switch (mode) {
            // Modes 0 and 1 only act when the timer finishes.
            case 0: break;
            case 1: break;
            default:
                LottoLand.drawStartMillis = millisUntilStart;

                // Dashboard'daki gerçek butonu güncelle
                if (Dashboard.watchVideoButton != null)
                    Dashboard.watchVideoButton.setText("" + LottoLand.formatDuration(millisUntilStart));
        }
    }

    public CountdownTimerTask(int mode, long millisInFuture) {
        // The tick interval is fixed at 1000 ms, so onTick fires about once a second with the time
        // still left.
        super(millisInFuture, 1000L);
        this.mode = mode;
    }
}
