/*
 * Handles replies from the game socket server and turns error replies into UI actions. It routes
 * them to Android handlers and dialogs through static state shared with ActiveBoosterDialog and
 * GameUtils. handleServerResponse is the entry point: it answers PONG with a ping, restarts the
 * response timeout and passes unflagged messages to dispatchEvent. Flagged messages become
 * error-specific actions, ending in handleErrorMessage, showPrivateChallenge or showAlert, which
 * post dialogs onto gameActivity's UI thread. Separate helpers build the wait dialog and the stone
 * shortfall dialog, and check connectivity. currentActivity2 and gameActivity are dereferenced
 * without null checks, so both must be set before these methods run.
 */
package app.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.util.PrefrenceManager;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.state.GameUtils;
import app.state.LoadingDialog;

import static app.challenge.ActiveBoosterDialog.acceptTimer;
import static app.challenge.ActiveBoosterDialog.alertDialog;
import static app.challenge.ActiveBoosterDialog.currentActivity2;
import static app.challenge.ActiveBoosterDialog.disconnectSocket;
import static app.challenge.ActiveBoosterDialog.dispatchEvent;
import static app.challenge.ActiveBoosterDialog.gameActivity;
import static app.challenge.ActiveBoosterDialog.gameCodeList;
import static app.challenge.ActiveBoosterDialog.gameListener;
import static app.challenge.ActiveBoosterDialog.noticeDialog;
import static app.challenge.ActiveBoosterDialog.responseTimer;
import static app.challenge.ActiveBoosterDialog.showPrivateChallenge;
import static app.challenge.ActiveBoosterDialog.waitDialog;

/**
 * Has only static members, so every method works on shared static fields rather than on an
 * instance.
 */
public abstract class AppState {
    /**
     * Dismissed by handleServerResponse, if it is showing, when a flagged JTOF reply arrives and
     * before its error is handled.
     */
    public static Dialog joinDialog;

    public static void handleErrorMessage(String event, JSONObject object) {
        // These flags are cleared before anything is parsed, so input is allowed again even if the
        // JSON below turns out to be malformed.
        GameUtils.isWaitingForServer = false;
        GameUtils.isActionAllowed = true;
        String message;
        try {
            message = object.getString("msg");
            // The 3009 error clears the remembered lastTableId for any event, while 9000 clears
            // rejoinTableId only when the event is RGTI.
            if (object.getInt("errcode") == 3009) {
                GameUtils.lastTableId = "";
            }
            if (event.equals("RGTI") && object.getInt("errcode") == 9000) {
                GameUtils.rejoinTableId = "";
            }
            // FFBU skips the SP and LS special cases and goes straight to the generic handler
            // messages and alert.
            if (!event.equals("FFBU")) {
                if (event.equals("SP")) {
                    CountDownTimer timer = acceptTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                } else if (event.equals("LS")) {
                    // An LS error while Playing has a handler sends 1186 to Playing and 1067 to
                    // the main and dashboard handlers, then returns without an alert; with no
                    // Playing handler it falls through to the generic path below.
                    Handler playingHandler = Playing.uiHandler;
                    if (playingHandler != null) {
                        playingHandler.sendEmptyMessage(1186);
                        Handler mainHandler = GameUtils.uiHandler;
                        if (mainHandler != null) {
                            mainHandler.sendEmptyMessage(1067);
                        }
                        Handler dashboardHandler = Dashboard.uiHandler;
                        if (dashboardHandler != null) {
                            dashboardHandler.sendEmptyMessage(1067);
                        }
                        return;
                    }
                }
            }
            Handler mainHandler = GameUtils.uiHandler;
            if (mainHandler != null) {
                mainHandler.sendEmptyMessage(1067);
            }
            Handler dashboardHandler = Dashboard.uiHandler;
            if (dashboardHandler != null) {
                dashboardHandler.sendEmptyMessage(1067);
            }
        } catch (JSONException e) {
            // A missing msg or errcode ends here, so no alert is shown for that reply.
            SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "HandleErroMsg");
            e.printStackTrace();
            return;
        }
        try {
            // If reading the resources throws, the catch below retries with fixed English texts; a
            // failure of getInt there is only reported.
            String title = currentActivity2.getString(R.string.aleart_title);
            String buttonText = currentActivity2.getString(R.string.ok);
            showAlert(object.getInt("errcode"), title, message, buttonText, event);
        } catch (Exception e) {
            try {
                SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "HandleErroMsg");
                e.printStackTrace();
                // fall back to fixed texts when the resources are unavailable
                showAlert(object.getInt("errcode"), "Alert!", message, "OK", event);
            } catch (JSONException e2) {
                SocketEvents.reportError(currentActivity2, e2, ">>SOCKET ", "HandleErroMsg");
                e2.printStackTrace();
            }
        }
    }

    /**
     * Converts seconds to milliseconds and stores the started timer in the shared responseTimer so
     * the next message can cancel it. For example, 30 becomes 30000.
     */
    public static void startResponseTimer(long seconds) {
        responseTimer = new CountdownTimerTask(0, seconds * 1000L).start();
    }

    /**
     * Any exception while parsing or handling is printed and swallowed, so one bad message never
     * stops later ones.
     */
    public static void handleServerResponse(String response) {
        String event;
        try {
            JSONObject object = new JSONObject(response);
            event = object.getString("en");
            event.equals("PONG");
            // PONG returns before the timer code, so it answers with a ping but does not restart
            // the response timeout.
            if (event.equals("PONG")) {
                SocketEvents.sendPing();
                return;
            }
            // every message except OFC restarts the response timeout
            if (!event.equals("OFC")) {
                // Whether or not a timer exists, a fresh one is started with
                // GameUtils.responseTimeout seconds; cancelling first keeps two timers from
                // running at once.
                CountDownTimer timer = responseTimer;
                if (timer != null) {
                    timer.cancel();
                    startResponseTimer(GameUtils.responseTimeout);
                } else {
                    startResponseTimer(GameUtils.responseTimeout);
                }
            }
            // Messages without a true flag are normal events and go to dispatchEvent; only flagged
            // ones are treated as errors below.
            if (!object.has("flag") || !object.getBoolean("flag")) {
                dispatchEvent(event, response);
                return;
            }
            // errcode is read only for flagged messages; if it is absent, getInt throws and the
            // message is dropped by the outer catch.
            int code = object.getInt("errcode");
            if (code == 7007) {
                handleSessionError(response);
                return;
            }
            // Every flagged error except 7007 clears the pending request, sends 1067 to the main
            // handler and closes the loading dialog.
            GameUtils.isRequestPending = false;
            Handler mainHandler = GameUtils.uiHandler;
            if (mainHandler != null) {
                mainHandler.sendEmptyMessage(1067);
            }
            LoadingDialog loading = gameListener;
            if (loading != null && loading.isShowing) {
                loading.dismiss();
            }
            // Code 7009 skips this whole block and reaches the JtofBlock alert after the try,
            // shown with code -1.
            if (code != 7009) {
                // Codes 3005 and 3011 jump to the not_enough_gold block, which calls
                // showPrivateChallenge with type 0; 6009 uses type 1 with the gems strings.
                if (code != 3005 && code != 3011) {
                    if (code == 6009) {
                        GameUtils.isSearchingTable = false;
                        GameUtils.isBalanceShort = true;
                        String title = currentActivity2.getString(R.string.not_enough_gems);
                        String description = currentActivity2.getString(R.string.not_enough_gems_desc);
                        showPrivateChallenge(1, gameActivity, title, description);
                        return;
                    }
                    // For JTOF the join dialog is closed first, so the alert from
                    // handleErrorMessage does not appear behind it.
                    if (event.equals("JTOF")) {
                        Dialog dialog = joinDialog;
                        if (dialog != null && dialog.isShowing()) {
                            try {
                                joinDialog.dismiss();
                            } catch (Exception e) {
                                SocketEvents.reportError(currentActivity2, e, ">>SOCKET ",
                                        "HandleServerResponse JOINTTABLEOFFRIEND");
                                e.printStackTrace();
                            }
                        }
                        handleErrorMessage(event, object);
                        return;
                    }
                    // Table events go to Playing and Dashboard instead of an alert, but only while
                    // Playing has a handler; otherwise they fall to handleErrorMessage.
                    if (gameCodeList.contains(event) || event.equals("RGTI")) {
                        Dashboard.isJoiningTable = false;
                        if (Playing.uiHandler != null) {
                            // TRGTI reaches this check only if gameCodeList contains it; RGTI
                            // always does. Both clear all rejoin state and send 1068.
                            if (event.equals("RGTI") || event.equals("TRGTI")) {
                                GameUtils.rejoinTableId = "";
                                GameUtils.rejoinTableType = "";
                                GameUtils.isRejoining = false;
                                GameUtils.isRejoinPending = false;
                                Playing.uiHandler.sendEmptyMessage(1068);
                            }
                            Playing.uiHandler.sendEmptyMessage(1078);
                            // The full error object goes to Dashboard as message 1081, so the
                            // dashboard can read the error fields itself.
                            Message message = new Message();
                            message.what = 1081;
                            message.obj = object;
                            Handler dashboardHandler = Dashboard.uiHandler;
                            if (dashboardHandler != null) {
                                dashboardHandler.sendMessage(message);
                            }
                            return;
                        }
                    }
                    handleErrorMessage(event, object);
                    return;
                }
                // Marks the search as stopped and the balance as short before the gold dialog is
                // shown.
                GameUtils.isSearchingTable = false;
                GameUtils.isBalanceShort = true;
                String title = currentActivity2.getString(R.string.not_enough_gold1);
                String description = currentActivity2.getString(R.string.not_enough_gold_desc);
                showPrivateChallenge(0, gameActivity, title, description);
                return;
            }
        } catch (Exception e) {
            // Returning here also skips the 7009 alert below, which is reached only when the try
            // block ends normally.
            e.printStackTrace();
            return;
        }
        // The fallback repeats the same alert with fixed English text when the resources cannot be
        // read.
        try {
            showAlert(-1, currentActivity2.getString(R.string.aleart_title), currentActivity2.getString(R.string.JtofBlock),
                    currentActivity2.getString(R.string.ok), event);
        } catch (Exception e) {
            try {
                SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "HandleServerResponse code == 7009");
                e.printStackTrace();
                showAlert(-1, "Alert!", "You are not able to play with these friends, Someone block you play with them",
                        "OK", event);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Error 7007: the session is no longer valid. The server's msg is shown with the back-to-home
     * button, which restarts the app from the splash screen.
     */
    public static void handleSessionError(String response) {
        try {
            JSONObject object = new JSONObject(response);
            showAlert(object.getInt("errcode"), currentActivity2.getString(R.string.aleart_title), object.getString("msg"),
                    currentActivity2.getString(R.string.back_to_home), object.getString("en"));
        } catch (Exception e) {
            // A parse or resource failure is only reported, so no back-to-home alert appears.
            SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "HandleSessionError");
            e.printStackTrace();
        }
    }

    /**
     * When an alert is already showing, a new one replaces it only if its button is i_am_here or
     * back_to_home, or its title is no_internat; any other alert is dropped.
     */
    public static void showAlert(int code, String title, String message, String buttonText, String event) {
        Dialog dialog = alertDialog;
        if (dialog != null && dialog.isShowing()) {
            // only these alerts may replace one already on screen
            if (!buttonText.equals(currentActivity2.getString(R.string.i_am_here))
                    && !title.equals(currentActivity2.getString(R.string.no_internat))
                    && !buttonText.equals(currentActivity2.getString(R.string.back_to_home))) {
                return;
            }
            // The old alert is dismissed on the calling thread, but the new one is built later on
            // gameActivity's UI thread by AlertRunnable.
            alertDialog.dismiss();
        }
        gameActivity.runOnUiThread(new AlertRunnable(code, buttonText, title, event, message));
    }

    /**
     * Returns at once if the wait dialog is already showing; otherwise the dialog is queued for
     * the UI thread, and the flag and disconnect below run straight away on the calling thread.
     */
    public static void showWaitDialog() {
        Dialog dialog = waitDialog;
        if (dialog != null && dialog.isShowing()) return;

        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fixed text is used only if the string resource lookup throws.
                String message = "Check your internet connection & try again.";
                try {
                    message = currentActivity2.getString(R.string.ConnectToInternet);
                } catch (Exception e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "showWaitDialog ");
                    e.printStackTrace();
                }
                try {
                    waitDialog = new Dialog(currentActivity2, 0x7F0E01AF);
                    waitDialog.setCancelable(false);
                    waitDialog.setContentView(0x7F0D0175);
                    Window window = waitDialog.getWindow();
                    Objects.requireNonNull(window);
                    // Values of -1 are MATCH_PARENT, so the dialog window fills the screen.
                    window.setLayout(-1, -1);
                    ((TextView) waitDialog.findViewById(0x7F0A0697)).setText(message);
                    if (!waitDialog.isShowing()) {
                        waitDialog.show();
                    }
                } catch (Exception e2) {
                    SocketEvents.reportError(currentActivity2, e2, ">>SOCKET ", "showWaitDialog ");
                    e2.printStackTrace();
                }
            }
        });
        // Set and the socket disconnected even if building the dialog later fails inside the
        // runnable.
        GameUtils.isEmojiOpen = true;
        disconnectSocket();
    }

    /**
     * Does nothing while noticeDialog is showing. Otherwise it computes the shortfall of red,
     * green and blue stones against the three amounts, each clamped at zero, and shows
     * StoneBuyDialog on the given activity.
     */
    public static void showInsufficientDialog(int goldAmount, int silverAmount, int silverNeeded, Activity activity) {
        final Dialog dialog = noticeDialog;
        if (dialog != null && dialog.isShowing()) return;
        // With 30 red stones and goldAmount 50 the shortfall is 20; with 80 red stones it is 0.
        int goldMissing = PrefrenceManager.getRedStones() < goldAmount ?
                goldAmount - PrefrenceManager.getRedStones() : 0;

        int silverMissing = PrefrenceManager.getGreenStones() < silverAmount ?
                silverAmount - PrefrenceManager.getGreenStones() : 0;

        int goldMissing2 = PrefrenceManager.getBlueStones() < silverNeeded ?
                silverNeeded - PrefrenceManager.getBlueStones() : 0;
        GameUtils.isNotEnoughStoneShown = true;
        activity.runOnUiThread(new StoneBuyDialog(goldMissing, silverMissing, goldMissing2, activity));
    }


    /**
     * A null context, a missing ConnectivityManager, missing capabilities or any exception all
     * give false.
     */
    public static boolean isInternetConnected(Context context) {
        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(
                            connectivityManager.getActiveNetwork()
                    );
                    if (capabilities != null) {
                        // Only cellular or Wi-Fi transports count, so a network that offers
                        // neither, such as Ethernet alone, reports false.
                        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                    }
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, ">>SOCKET ", "isInternetConnected ");
            e.printStackTrace();
        }
        return false;
    }
}
