package app.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;

import app.socket.SocketClient;
import app.state.GameUtils;
import app.state.LoadingDialog;
import com.drarirel.beloteonline.R;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * All state is static, so every activity shares one socket, one dialog set and one isDisconnecting
 * flag; currentActivity2 supplies the context for connectivity checks and strings.
 */
public abstract class ActiveBoosterDialog {
    public static Dialog waitDialog;
    public static SocketClient socket;
    public static Activity gameActivity;
    public static Activity currentActivity2;
    public static Dialog alertDialog;
    public static CountDownTimer pingTimer;
    public static LoadingDialog gameListener;
    public static Activity challengeActivity;
    public static boolean challengeActive;
    public static Activity gameActivity2;
    public static final byte[] buffer = new byte[16];
    public static boolean isDisconnecting = false;
    public static final ArrayList<String> extraCodeList = new ArrayList<>();
    public static final UiThreadCallback ackListener = new UiThreadCallback();
    public static int counter = 0;

    public static void sendData(String tag, final JSONObject data) {
        String temp = data.toString();
        if (isInternetConnected(currentActivity2)) {
            if (socket != null && socket.connected) {
                // The "SP" bypass needs an exact tag match here, while the no-internet branch
                // below drops any tag merely containing "SP".
                if (!GameUtils.isOffline || GameUtils.isRewardedReady || tag.equals("SP")) {
                    try {
                        // Failures from encrypt or emit are reported and swallowed, so the caller
                        // never learns the send failed.
                        socket.emit("req", encrypt(data.toString()));
                    } catch (Exception e) {
                        SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "mSocket.emit");
                        e.printStackTrace();
                    }

                } else {
                    if (GameUtils.uiHandler != null) {
                        GameUtils.uiHandler.sendEmptyMessage(1067);
                        GameUtils.uiHandler.sendEmptyMessage(1093);
                    }
                }
            } else {
                // Tags in extraCodeList never raise UI while disconnected; isDisconnecting
                // suppresses it for one call only, since it is cleared at the end.
                if (!extraCodeList.contains(tag) && !isDisconnecting) {
                    if (socket != null && (alertDialog == null || !alertDialog.isShowing())) {
                        if (GameUtils.uiHandler != null) {
                            GameUtils.uiHandler.sendEmptyMessage(1093);
                        }
                        isDisconnecting = false;
                        return;
                    }
                    // getString throws if currentActivity2 is null, so the literal text is the
                    // fallback.
                    try {
                        showServerMessage(currentActivity2.getString(R.string.i_am_here));
                    } catch (Exception e) {
                        showServerMessage("I Am Here");
                        e.printStackTrace();
                    }
                    if (GameUtils.uiHandler != null) {
                        GameUtils.uiHandler.sendEmptyMessage(1067);
                    }
                }
                isDisconnecting = false;
            }
        } else if (!tag.contains("SP")) {
            // && binds tighter than ||, so this reads socket == null || (alertDialog shown).
            if (!extraCodeList.contains(tag) && !isDisconnecting
                    && (socket == null || alertDialog != null && alertDialog.isShowing())) {
                try {
                    showServerMessage(currentActivity2.getString(R.string.i_am_here));
                } catch (Exception e) {
                    showServerMessage("I Am Here");
                    e.printStackTrace();
                }
                if (GameUtils.uiHandler != null) {
                    GameUtils.uiHandler.sendEmptyMessage(1067);
                }
                return;
            }
            isDisconnecting = false;
            if (GameUtils.uiHandler != null) {
                GameUtils.uiHandler.sendEmptyMessage(1093);
            }
        }
    }

    public static void sendDataWithAck(String tag, final JSONObject data) {
        String temp = data.toString();
        if (isInternetConnected(currentActivity2)) {
            if (socket != null && socket.connected) {
                if (!GameUtils.isOffline || GameUtils.isRewardedReady || tag.equals("SP")) {
                    try {
                        // One shared ackListener receives the acknowledgement for every reqack
                        // emit.
                        socket.emit("reqack", encrypt(data.toString()), ackListener);
                    } catch (Exception e) {
                        SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "sendDataReqAcq mSocket.emit");
                        e.printStackTrace();
                    }
                } else {
                    if (GameUtils.uiHandler != null) {
                        GameUtils.uiHandler.sendEmptyMessage(1067);
                        GameUtils.uiHandler.sendEmptyMessage(1093);
                    }
                }
            } else {
                if (!extraCodeList.contains(tag) && !isDisconnecting) {

                    // Unlike sendData, the choice here rests only on socket being null and ignores
                    // whether alertDialog is showing.
                    if (socket == null) {
                        try {
                            showServerMessage(currentActivity2.getString(R.string.i_am_here));
                        } catch (Exception e) {
                            showServerMessage("I Am Here");
                            e.printStackTrace();
                        }
                        if (GameUtils.uiHandler != null) {
                            GameUtils.uiHandler.sendEmptyMessage(1067);
                        }
                    } else {
                        if (GameUtils.uiHandler != null) {
                            GameUtils.uiHandler.sendEmptyMessage(1093);
                        }
                    }
                }
                isDisconnecting = false;
            }
        } else if (!tag.contains("SP")) {
            if (!extraCodeList.contains(tag) && !isDisconnecting
                    && (socket == null || alertDialog != null && alertDialog.isShowing())) {
                try {
                    showServerMessage(currentActivity2.getString(R.string.i_am_here));
                } catch (Exception e) {
                    showServerMessage("I Am Here");
                    e.printStackTrace();
                }
                if (GameUtils.uiHandler != null) {
                    GameUtils.uiHandler.sendEmptyMessage(1067);
                }
                return;
            }
            isDisconnecting = false;
            if (GameUtils.uiHandler != null) {
                GameUtils.uiHandler.sendEmptyMessage(1093);
            }
        }

    }

    // Scales a size given against a 720-unit reference to the current screen.
    public static int scaleWidth(int size) {
        // Multiplying before dividing keeps precision under integer division, e.g. refHeight 1080,
        // size 100 gives 108000 / 720 = 150; refHeight * size must stay within int range.
        return GameUtils.refHeight * size / 720;
    }

}
