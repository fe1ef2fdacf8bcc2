package app.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.BuddiesScreen;
import com.drarirel.beloteonline.activity.ChipsHistory;
import com.drarirel.beloteonline.activity.DailyBonus;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.EmojiSoundFeature;
import com.drarirel.beloteonline.activity.EventKnockOut;
import com.drarirel.beloteonline.activity.GameFeature;
import com.drarirel.beloteonline.activity.GemsConverter;
import com.drarirel.beloteonline.activity.GoldStore;
import com.drarirel.beloteonline.activity.HollywoodTable;
import com.drarirel.beloteonline.activity.InviteToPlay;
import com.drarirel.beloteonline.activity.LeaderBoard;
import com.drarirel.beloteonline.activity.LeagueMaster;
import com.drarirel.beloteonline.activity.LiveTable;
import com.drarirel.beloteonline.activity.LogIn;
import com.drarirel.beloteonline.activity.LottoLand;
import com.drarirel.beloteonline.activity.MessageScreen;
import com.drarirel.beloteonline.activity.MiniGame;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.PrivateTable;
import com.drarirel.beloteonline.activity.ProfileScreen;
import com.drarirel.beloteonline.activity.QuestScreen;
import com.drarirel.beloteonline.activity.ResultActivity;
import com.drarirel.beloteonline.activity.SevanslotMachine;
import com.drarirel.beloteonline.activity.SlotMania;
import com.drarirel.beloteonline.activity.SplashScreen;
import com.drarirel.beloteonline.activity.StarPlayer;
import com.drarirel.beloteonline.activity.ThemeStore;
import com.drarirel.beloteonline.activity.Tournament;
import com.drarirel.beloteonline.activity.VipLevel;
import com.drarirel.beloteonline.activity.WeeklyWinner;
import com.drarirel.beloteonline.util.PrefrenceManager;
import app.dialogs.OfferDialogs;
import app.socket.SocketClient;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import app.util.DelayedAction;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so all of its state is process-wide and shared by every caller.
 */
public abstract class ActiveBoosterDialog {
    public static Activity activity;
    public static Activity activeActivity;
    public static Dialog boosterDialog;
    public static Dialog noticeDialog;
    public static Dialog alertDialog;
    public static SocketClient socket;
    public static boolean challengeActive;
    public static Activity currentActivity2;
    public static Activity gameActivity;
    public static LoadingDialog gameListener;
    public static SoundPlayer retryTask;
    public static CountDownTimer acceptTimer;
    public static CountDownTimer pingTimer;
    public static Dialog alertDialog2;
    public static Activity challengeActivity;
    public static Dialog waitDialog;
    public static Dialog dialog;
    public static final byte[] buffer = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static String lastMessage = "";
    /**
     * Set by SR once its "data" object parses.
     */
    public static boolean isDisconnecting = false;
    /**
     * Reset to 0 by the first SP event.
     */
    public static int retryCount = 0;
    public static final ArrayList gameCodeList = new ArrayList<>();
    public static final MessageQueue eventListener = new MessageQueue(4);
    public static final String[] extraGameCodes = {"OFC", "SP", "AFGI"};
    /**
     * Reset to 0 by GTI and RGTI.
     */
    public static int counter = 0;
    public static long lastTime = 0L;
    public static final TextView[] labelViews = new TextView[3];

    // Routes a socket event to the handler of the screen that is currently open.
    public static void dispatchEvent(String event, String obj) {
        // Each case builds its own Message, because an instance can be queued on only one Handler.
        // Screen handlers are static fields checked for null before use, and the first one found
        // usually decides where the event goes.
        switch (event) {
            case "PAYTHEME": {
                PrefrenceManager.savePurchaseId("");
                Message message = new Message();
                message.what = 1214;
                message.obj = obj;
                Handler handler = ThemeStore.uiHandler;
                // break inside the if leaves the switch, so the dashboard gets the message only
                // when the theme store's handler is not set. The same early-break pattern sets the
                // priority in the cases below.
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
                Handler handler1 = Dashboard.uiHandler;
                if (handler1 != null) {
                    handler1.sendMessage(message);
                }
                break;
            }
            case "DECLARE": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1026;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // If the game screen is not open, the payload is posted to GameUtils.uiHandler
                    // as a ConnectionLossDialog task after GameUtils.pollIntervalMs. Every such
                    // call site in this switch passes a different second argument; this one passes
                    // 14. If GameUtils.uiHandler is null too, the event is dropped.
                    handler.postDelayed(new ConnectionLossDialog(obj, 14), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "PTHEME": {
                PrefrenceManager.savePurchaseId("");
                Message message = new Message();
                message.what = 1211;
                message.obj = obj;
                // The send sits inside the try. A payload without data.isfreetheme leaves
                // trickCount unchanged and reaches no screen.
                try {
                    GameUtils.trickCount = new JSONObject(obj).getJSONObject("data").getInt("isfreetheme");
                    Handler handler = ThemeStore.uiHandler;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case "STHEME": {
                Message message = new Message();
                message.what = 1213;
                message.obj = obj;
                Handler handler = ThemeStore.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                } else {
                    Handler handler1 = Dashboard.uiHandler;
                    if (handler1 != null) {
                        handler1.sendMessage(message);
                    }
                }
                // The theme name is saved after routing, whether or not a screen took the message.
                saveThemeName(obj);
                break;
            }
            case "JACKPOT": {
                Message message = new Message();
                message.obj = obj;
                message.what = 1246;
                Handler handler = SlotMania.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "SMIACTION": {
                Message message = new Message();
                message.obj = obj;
                message.what = 1244;
                Handler handler = SlotMania.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "EXTHEME": {
                Message message = new Message();
                message.what = 1212;
                message.obj = obj;
                Handler handler = ThemeStore.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
                Handler handler1 = Dashboard.uiHandler;
                if (handler1 != null) {
                    handler1.sendMessage(message);
                }
                break;
            }
            case "UserTurn": {
                Message message = new Message();
                message.what = 1058;
                message.obj = obj;
                Handler handler = MiniGame.mainHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "ChooseTrump": {
                Message message = new Message();
                message.what = 1032;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Same delayed fallback as DECLARE, passing 1.
                    handler.postDelayed(new ConnectionLossDialog(obj, 1), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "AC":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1152;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "AL":
                if (ProfileScreen.profileHandler != null) {
                    Message message = new Message();
                    message.what = 1055;
                    message.obj = obj;
                    ProfileScreen.profileHandler.sendMessage(message);
                }
                break;
            case "AS": {
                Message message = new Message();
                message.what = 1140;
                message.obj = obj;
                if (QuestScreen.handler != null) {
                    Message message1 = new Message();
                    // A Message can sit in only one queue at a time, and sending an instance that
                    // is already queued throws. So the quest screen gets a copy and the dashboard
                    // keeps the original.
                    message1.copyFrom(message);
                    QuestScreen.handler.sendMessage(message1);
                }
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "BH": {
                Message message = new Message();
                message.obj = obj;
                message.what = 1040;
                Handler handler = BuddiesScreen.handler;
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
                // The intent starts from currentActivity2 and the transition is applied on
                // gameActivity, so both are expected to be set.
                Intent intent = new Intent(currentActivity2, BuddiesScreen.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                Handler handler1 = Dashboard.uiHandler;
                if (handler1 != null) {
                    handler1.sendEmptyMessage(1067);
                }
                break;
            }
            case "BU":
                // The profile screen takes priority over the buddies screen.
                if (ProfileScreen.profileHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1039;
                    ProfileScreen.profileHandler.sendMessage(message);
                    break;
                }
                if (BuddiesScreen.handler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1039;
                    BuddiesScreen.handler.sendMessage(message);
                }
                break;
            case "ED": {
                if (EventKnockOut.uiHandler == null) {
                    Intent intent = new Intent(currentActivity2, EventKnockOut.class);
                    intent.putExtra("data", obj);
                    gameActivity.startActivity(intent);
                    gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                    break;
                }
                Message message = new Message();
                message.what = 1188;
                message.obj = obj;
                EventKnockOut.uiHandler.sendMessage(message);
                break;
            }
            case "EG": {
                Message message = new Message();
                message.what = 1004;
                message.obj = obj;
                ArrayList chatMessages = GameUtils.chatMessages;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                } else {
                    // In the delayed branch, the Message itself is handed to a task posted after
                    // 1000 ms.
                    Handler handler = GameUtils.uiHandler;
                    if (handler != null) {
                        handler.postDelayed(new androidx.activity.b_2(message, 27), 1000L);
                    } else {
                        // With neither handler set, four flags are reset. Only when data.UID is
                        // the current user and auto is 1 are the stored payloads cleared and 1084
                        // sent, which expects Dashboard.uiHandler to be set.
                        GameUtils.isRatingPrompted = false;
                        GameUtils.isPurchaseSuccess = false;
                        GameUtils.isCheckingInvite = false;
                        GameUtils.isAdReady = false;
                        try {
                            JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                            if (jsonObject.getString("UID").equals(PrefrenceManager.getUserId())
                                    && jsonObject.getInt("auto") == 1) {
                                GameUtils.lastJsonResponse = "";
                                GameUtils.lastJsonRaw = "";
                                Dashboard.uiHandler.sendEmptyMessage(1084);
                            }
                        } catch (JSONException e) {
                            SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event EXITGAME else");
                            e.printStackTrace();
                        }
                    }
                }
                // The result screen always gets a copy, because the original may already be queued
                // on the game screen or held by the delayed task above.
                Message message1 = new Message();
                message1.copyFrom(message);
                Handler resultHandler = ResultActivity.resultHandler;
                if (resultHandler != null) {
                    resultHandler.sendMessage(message1);
                }
                break;
            }
            case "EO":
                if (GoldStore.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1105;
                    message.obj = obj;
                    GoldStore.uiHandler.sendMessage(message);
                }
                // Gold store and dashboard both receive 1105 through separate Message instances.
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1105;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "ER": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1193;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                // new Handler() with no argument binds to the calling thread's Looper and throws
                // when that thread has none. So this path needs dispatchEvent to run on a Looper
                // thread. The payload is retried after a fixed 1000 ms.
                new Handler().postDelayed(new com.facebook.appevents.b_2(obj, 3), 1000L);
                break;
            }
            case "FB": {
                Message message = new Message();
                message.what = 1061;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "IS": {
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1046);
                }
                if (MessageScreen.messageHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1046;
                    MessageScreen.messageHandler.sendMessage(message);
                }
                // SDK_INT > 26 limits this to API level 27 and above.
                if (Build.VERSION.SDK_INT > 26) {
                    Handler handler1 = GameUtils.uiHandler;
                    if (handler1 != null) {
                        handler1.sendEmptyMessage(1067);
                    }
                }
                break;
            }
            case "JT": {
                Message message = new Message();
                message.what = 1003;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    // Delivery to the game screen clears isCheckingInvite.
                    GameUtils.isCheckingInvite = false;
                    break;
                }
                if (Dashboard.uiHandler != null) {
                    // When isAppInForeground is false, isCheckingInvite is set if data.ui.ui.uid
                    // belongs to another user. The dashboard still gets 1003 even if that parse
                    // fails.
                    if (!PrefrenceManager.isAppInForeground) {
                        try {
                            if (!new JSONObject(obj).getJSONObject("data").getJSONObject("ui").getJSONObject("ui")
                                    .getString("uid").equals(PrefrenceManager.getUserId())) {
                                GameUtils.isCheckingInvite = true;
                            }
                        } catch (JSONException e) {
                            SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event JT");
                            e.printStackTrace();
                        }
                    }
                    Message message1 = new Message();
                    message1.what = 1003;
                    message1.obj = obj;
                    Dashboard.uiHandler.sendMessage(message1);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Reached only when neither the game screen nor the dashboard is open; uses
                    // the delayed fallback with 0.
                    handler.postDelayed(new ConnectionLossDialog(obj, 0), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "LB": {
                // 1067 is sent before deciding between updating and opening the leaderboard.
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                if (LeaderBoard.handler != null) {
                    Message message = new Message();
                    message.what = 1041;
                    message.obj = obj;
                    LeaderBoard.handler.sendMessage(message);
                    break;
                }
                Intent intent = new Intent(currentActivity2, LeaderBoard.class);
                intent.putExtra("data", obj);
                gameActivity.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                Handler handler1 = Dashboard.uiHandler;
                if (handler1 != null) {
                    handler1.sendEmptyMessage(1067);
                }
                break;
            }
            case "LD":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1138;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "LE": {
                Message message = new Message();
                message.what = 1123;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                // The original goes to the first of game screen, league and knockout event.
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                } else {
                    Handler handler = LeagueMaster.uiHandler;
                    if (handler != null) {
                        handler.sendMessage(message);
                    } else {
                        Handler handler1 = EventKnockOut.uiHandler;
                        if (handler1 != null) {
                            handler1.sendMessage(message);
                        }
                    }
                }
                // Whichever screen took the original, the dashboard also receives its own copy.
                Message message1 = new Message();
                message1.copyFrom(message);
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message1);
                }
                break;
            }
            case "LI": {
                if (LeagueMaster.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1124;
                    message.obj = obj;
                    LeagueMaster.uiHandler.sendMessage(message);
                    break;
                }
                Intent intent = new Intent(gameActivity, LeagueMaster.class);
                intent.putExtra("data", obj);
                gameActivity.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            case "LS": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1183;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                // This fallback posts straight on GameUtils.uiHandler, so that handler is expected
                // to be set whenever LS arrives without the game screen.
                GameUtils.uiHandler.postDelayed(new com.facebook.appevents.b_2(obj, 2), 1000L);
                break;
            }
            case "LT": {
                // The result screen gets 1068 first, whether or not the tournament screen is open.
                Handler resultHandler = ResultActivity.resultHandler;
                if (resultHandler != null) {
                    resultHandler.sendEmptyMessage(1068);
                }
                if (Tournament.handler != null) {
                    Message message = new Message();
                    message.what = 1097;
                    message.obj = obj;
                    Tournament.handler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                Intent intent = new Intent(currentActivity2, Tournament.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                break;
            }
            case "MB":
                // Always delayed, with no screen check, by a fixed 500 ms on a Handler bound to
                // the calling thread's Looper. It passes 23.
                new Handler().postDelayed(new ConnectionLossDialog(obj, 23), 500L);
                break;
            case "MI": {
                Message message = new Message();
                message.what = 1173;
                message.obj = obj;
                Handler starHandler = StarPlayer.uiHandler;
                if (starHandler != null) {
                    starHandler.sendMessage(message);
                    break;
                }
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "MM":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1074;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                // Dashboard and game screen can both be open, so each gets its own Message.
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1074;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                break;
            case "MP": {
                // With profileLocked set, no profile screen opens and the dashboard gets 1067, so
                // Dashboard.uiHandler is expected to be set. Nothing follows the switch, so this
                // return acts like break.
                if (GameUtils.profileLocked) {
                    Dashboard.uiHandler.sendEmptyMessage(1067);
                    return;
                }
                Intent intent = new Intent(currentActivity2, ProfileScreen.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            case "NC":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1033;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                // Both screens receive 1033, each through a separate Message.
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1033;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "ND": {
                // ND is ignored entirely while MiniGame's handler is set.
                if (MiniGame.mainHandler != null) {
                    break;
                }
                if (MessageScreen.messageHandler == null) {
                    Intent intent = new Intent(currentActivity2, MessageScreen.class);
                    intent.putExtra("data", obj);
                    currentActivity2.startActivity(intent);
                    gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                    Handler handler = Dashboard.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1067);
                    }
                    break;
                }
                Message message = new Message();
                message.obj = obj;
                message.what = 1035;
                MessageScreen.messageHandler.sendMessage(message);
                break;
            }
            case "OP":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1161;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "PA":
                if (ProfileScreen.profileHandler != null) {
                    Message message = new Message();
                    message.what = 1057;
                    message.obj = obj;
                    ProfileScreen.profileHandler.sendMessage(message);
                }
                break;
            case "PB": {
                Message message = new Message();
                message.what = 1128;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "PC":
                // The profile screen takes priority over the messages screen.
                if (ProfileScreen.profileHandler != null) {
                    Message message = new Message();
                    message.what = 1043;
                    message.obj = obj;
                    ProfileScreen.profileHandler.sendMessage(message);
                    break;
                }
                if (MessageScreen.messageHandler != null) {
                    Message message = new Message();
                    message.what = 1043;
                    message.obj = obj;
                    MessageScreen.messageHandler.sendMessage(message);
                }
                break;
            case "QC":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1117;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                // Both screens receive 1117, each through a separate Message.
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1117;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "QD": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1115;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                // Without the game screen, the payload is retried after a fixed 2000 ms on a
                // Handler bound to the calling thread's Looper.
                new Handler().postDelayed(new ConnectionLossDialog(obj, 21), 2000L);
                break;
            }
            case "QI": {
                Message message = new Message();
                message.what = 1116;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    // The game screen has taken the original. message is replaced by a copy so the
                    // quest or lotto handler below receives an instance of its own.
                    Message copy = new Message();
                    copy.copyFrom(message);
                    message = copy;
                }
                Handler questHandler = QuestScreen.handler;
                if (questHandler != null) {
                    questHandler.sendMessage(message);
                    break;
                }
                Handler handler = LottoLand.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "QU": {
                Message message = new Message();
                message.obj = obj;
                message.what = 1029;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "RF":
                if (ProfileScreen.profileHandler != null) {
                    Message message = new Message();
                    message.what = 1036;
                    message.obj = obj;
                    ProfileScreen.profileHandler.sendMessage(message);
                }
                break;
            case "SB":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1010;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                // 1067 is sent only on API level 27 and above, whether or not the game screen was
                // open.
                if (Build.VERSION.SDK_INT > 26) {
                    Handler handler = GameUtils.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1067);
                    }
                }
                break;
            case "SC":
                // Exactly one screen gets 1203: the first set handler in this order. Reordering
                // the checks changes which screen receives it.
                if (GemsConverter.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1203;
                    GemsConverter.uiHandler.sendMessage(message);
                    break;
                }
                if (HollywoodTable.gameHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1203;
                    HollywoodTable.gameHandler.sendMessage(message);
                    break;
                }
                if (LottoLand.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1203;
                    LottoLand.uiHandler.sendMessage(message);
                    break;
                }
                if (MiniGame.mainHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1203;
                    MiniGame.mainHandler.sendMessage(message);
                    break;
                }
                if (StarPlayer.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1203;
                    StarPlayer.uiHandler.sendMessage(message);
                    break;
                }
                if (QuestScreen.handler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1203;
                    QuestScreen.handler.sendMessage(message);
                    break;
                }
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1203;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "SD": {
                Message message = new Message();
                message.what = 1165;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "SP": {
                // GameUtils.isRewardedReady works as a once flag. The first SP runs the full
                // sequence below and sets it. Later SP events only forward payloads whose
                // data.isfrom is "GL" to the dashboard as 1001, then send 1067.
                if (GameUtils.isRewardedReady) {
                    try {
                        if (new JSONObject(obj).getJSONObject("data").getString("isfrom").equals("GL")) {
                            Message message = new Message();
                            message.what = 1001;
                            message.obj = obj;
                            Handler handler = Dashboard.uiHandler;
                            if (handler != null) {
                                handler.sendMessage(message);
                            }
                        }
                    } catch (JSONException e) {
                        // A payload that fails to parse skips the 1001 forward, but 1067 below is
                        // still sent.
                        e.printStackTrace();
                    }
                    Handler handler = Dashboard.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1067);
                    }
                    return;
                }
                // The flags are set before any handler is messaged, so every handler that reads
                // them sees the new state.
                GameUtils.isRewardedReady = true;
                GameUtils.isOffline = false;
                GameUtils.isEmojiOpen = false;
                GameUtils.isRatingPrompted = false;
                GameUtils.isPurchaseSuccess = false;
                // acceptTimer is cancelled before routing so it cannot fire during the hand-off.
                CountDownTimer timer = acceptTimer;
                if (timer != null) {
                    timer.cancel();
                }
                Handler handler = GameUtils.uiHandler;
                // 1067 goes to the current screen only when it is neither the login handler nor
                // the dashboard handler.
                if (handler != null && handler != LogIn.uiHandler && GameUtils.uiHandler != Dashboard.uiHandler) {
                    GameUtils.uiHandler.sendEmptyMessage(1067);
                }
                retryCount = 0;
                Message message = new Message();
                message.what = 1001;
                // The raw payload is kept in GameUtils.lastRoomCode as well as being delivered.
                GameUtils.lastRoomCode = obj;
                message.obj = obj;
                // 1001 goes to the first of splash, login and dashboard that is set. GoldStore
                // gets 1111 only when the dashboard was the one that took it.
                Handler splashHandler = SplashScreen.uiHandler;
                if (splashHandler != null) {
                    splashHandler.sendMessage(message);
                } else {
                    Handler loginHandler = LogIn.uiHandler;
                    if (loginHandler != null) {
                        loginHandler.sendMessage(message);
                    } else {
                        Handler dashboardHandler = Dashboard.uiHandler;
                        if (dashboardHandler != null) {
                            dashboardHandler.sendMessage(message);
                            Handler storeHandler = GoldStore.uiHandler;
                            if (storeHandler != null) {
                                storeHandler.sendEmptyMessage(1111);
                            }
                        }
                    }
                }
                // The listener is told last, after the message has been routed.
                LoadingDialog listener = gameListener;
                if (listener != null) {
                    listener.onConnected();
                }
                break;
            }
            case "SR":
                try {
                    JSONObject jsonObject = new JSONObject(obj).getJSONObject("data");
                    ArrayList chatMessages = GameUtils.chatMessages;
                    // isDisconnecting is set once "data" parses, before either branch and even if
                    // a later read throws.
                    isDisconnecting = true;
                    // After the first SP has run, and with the dashboard open, tbid and si are
                    // reported at once. Otherwise they are stored in GameUtils fields and
                    // isNewUser is set.
                    if (GameUtils.isRewardedReady && Dashboard.uiHandler != null) {
                        SocketEvents.sendRoundTurnInfo(jsonObject.getString("tbid"), jsonObject.getString("si"), true);
                        break;
                    }
                    GameUtils.isNewUser = true;
                    GameUtils.userPhoto = jsonObject.getString("tbid");
                    GameUtils.lastError = jsonObject.getString("si");
                } catch (Exception e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event SERVERRESTART");
                    e.getMessage();
                    e.printStackTrace();
                }
                break;
            case "SU": {
                Message message = new Message();
                message.what = 1051;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "TA":
                if (HollywoodTable.gameHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1034;
                    HollywoodTable.gameHandler.sendMessage(message);
                }
                break;
            case "TD": {
                GameUtils.lastJsonResponse.equals("");
                GameUtils.lastJsonRaw.equals("");
                // A payload already pending in lastJsonResponse or lastJsonRaw makes TD a no-op.
                if (!GameUtils.lastJsonResponse.equals("")) {
                    return;
                }
                if (!GameUtils.lastJsonRaw.equals("")) {
                    return;
                }
                if (Tournament.handler != null) {
                    Message message = new Message();
                    message.what = 1095;
                    message.obj = obj;
                    Tournament.handler.sendMessage(message);
                    break;
                }
                SharedPreferences.Editor editor = PrefrenceManager.editor;
                // From here on, lastJsonRaw holds this payload. When isAppInForeground is false it
                // is cleared only after "_id" parses. A parse failure leaves it set, and every
                // later TD is then dropped by the check above until RGTI, or EG with auto 1,
                // clears it.
                GameUtils.lastJsonRaw = obj;
                if (PrefrenceManager.isAppInForeground) {
                    Intent intent = new Intent(currentActivity2, Tournament.class);
                    intent.putExtra("data", obj);
                    currentActivity2.startActivity(intent);
                    gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                    break;
                }
                try {
                    GameUtils.userId = new JSONObject(obj).getJSONObject("data").getString("_id");
                    GameUtils.lastJsonRaw = "";
                } catch (JSONException e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event TOURNAMENTDATA");
                    e.printStackTrace();
                }
                // isPurchaseSuccess is set on this path whether or not "_id" parsed.
                GameUtils.isPurchaseSuccess = true;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            case "TJ": {
                if (Tournament.handler != null) {
                    Message message = new Message();
                    message.what = 1220;
                    message.obj = obj;
                    Tournament.handler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // This fallback uses a fixed 500 ms rather than GameUtils.pollIntervalMs.
                    handler.postDelayed(new ConnectionLossDialog(obj, 24), 500L);
                }
                break;
            }
            case "UG": {
                Message message = new Message();
                message.what = 1031;
                message.obj = obj;
                // Only the first set handler in this chain receives the original; its order
                // decides priority.
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                } else {
                    Handler handler = MessageScreen.messageHandler;
                    if (handler != null) {
                        handler.sendMessage(message);
                    } else {
                        Handler handler1 = LeagueMaster.uiHandler;
                        if (handler1 != null) {
                            handler1.sendMessage(message);
                        } else {
                            Handler slotHandler = SevanslotMachine.uiHandler;
                            if (slotHandler != null) {
                                slotHandler.sendMessage(message);
                            } else {
                                Handler handler2 = EventKnockOut.uiHandler;
                                if (handler2 != null) {
                                    handler2.sendMessage(message);
                                } else {
                                    Handler handler3 = GoldStore.uiHandler;
                                    if (handler3 != null) {
                                        handler3.sendMessage(message);
                                    } else {
                                        Handler maniaHandler = SlotMania.uiHandler;
                                        if (maniaHandler != null) {
                                            maniaHandler.sendMessage(message);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The dashboard always gets a copy, in addition to the first screen in the chain
                // above that took the original.
                Message message1 = new Message();
                message1.copyFrom(message);
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message1);
                }
                break;
            }
            case "ATC": {
                Message message = new Message();
                message.what = 1199;
                message.obj = obj;
                Handler resultHandler = ResultActivity.resultHandler;
                if (resultHandler != null) {
                    resultHandler.sendMessage(message);
                }
                if (Dashboard.uiHandler != null) {
                    Message message1 = new Message();
                    // Both screens can be open at once, so the dashboard gets a separate copy.
                    message1.copyFrom(message);
                    Dashboard.uiHandler.sendMessage(message1);
                }
                break;
            }
            case "CBV": {
                Message message = new Message();
                message.what = 1014;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 3 when the game screen is not open.
                    handler.postDelayed(new ConnectionLossDialog(obj, 3), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "CDB":
                if (DailyBonus.handler != null) {
                    Message message = new Message();
                    message.what = 1054;
                    message.obj = obj;
                    DailyBonus.handler.sendMessage(message);
                }
                break;
            case "CLT": {
                Message message = new Message();
                message.what = 1243;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                }
                break;
            }
            case "CMB":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1050;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "CMR": {
                Message message = new Message();
                message.what = 1176;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "COT": {
                Message message = new Message();
                message.what = 1042;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                }
                break;
            }
            case "CRC": {
                Message message = new Message();
                message.what = 1159;
                message.obj = obj;
                Handler starHandler = StarPlayer.uiHandler;
                if (starHandler != null) {
                    starHandler.sendMessage(message);
                }
                break;
            }
            case "CSS": {
                Message message = new Message();
                message.what = 1019;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 8.
                    handler.postDelayed(new ConnectionLossDialog(obj, 8), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "CVB":
            // CVB and VBN share one handler code, 1163.
            case "VBN":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1163;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "CWA": {
                Message message = new Message();
                message.what = 1063;
                message.obj = obj;
                Handler handler = MiniGame.mainHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "DWL":
            // DWL and NWWL both open WeeklyWinner with the payload.
            case "NWWL": {
                // A new WeeklyWinner screen is opened for every such event; no handler is checked
                // first.
                Intent intent = new Intent(currentActivity2, WeeklyWinner.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            case "EGT":
                if (Tournament.handler != null) {
                    Message message = new Message();
                    message.what = 1099;
                    message.obj = obj;
                    Tournament.handler.sendMessage(message);
                }
                break;
            case "FGE":
            // FGE and MGE share one handler code, 1171.
            case "MGE":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1171;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "FGS": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1216;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                } else {
                    Intent intent = new Intent(currentActivity2, GoldStore.class);
                    intent.putExtra("data", obj);
                    currentActivity2.startActivity(intent);
                    gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                }
                // 1067 goes out whether the game screen took the payload or the store was opened.
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            case "GCB":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1112;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "GEF":
            case "SEF": {
                Message message = new Message();
                message.what = 1242;
                message.obj = obj;
                try {
                    // isDialog is read from the first entry of data.data before any routing. A
                    // payload without that path, or with an empty array, is delivered nowhere, not
                    // even to the game screen.
                    int isDialog = new JSONObject(obj).getJSONObject("data").getJSONArray("data").getJSONObject(0)
                            .getInt("isDialog");
                    Handler playingHandler = Playing.uiHandler;
                    if (playingHandler != null) {
                        playingHandler.sendMessage(message);
                        break;
                    }
                    // isDialog 0 goes to the emoji and sound screen, opening it when its handler
                    // is not set. Any other value goes to the dashboard.
                    if (isDialog == 0) {
                        Handler emojiHandler = EmojiSoundFeature.handler;
                        if (emojiHandler != null) {
                            emojiHandler.sendMessage(message);
                            break;
                        }
                        Intent intent = new Intent(gameActivity, EmojiSoundFeature.class);
                        intent.putExtra("data", obj);
                        gameActivity.startActivity(intent);
                        gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                        break;
                    }
                    Handler handler = Dashboard.uiHandler;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case "GGC": {
                Message message = new Message();
                message.what = 1239;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "GGD":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1052;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                break;
            case "GGF":
            // GGF and SGF share 1215: game screen first, then the feature screen, otherwise the
            // feature screen is opened.
            case "SGF": {
                Message message = new Message();
                message.what = 1215;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler featureHandler = GameFeature.mainHandler;
                if (featureHandler != null) {
                    featureHandler.sendMessage(message);
                    break;
                }
                Intent intent = new Intent(gameActivity, GameFeature.class);
                intent.putExtra("data", obj);
                gameActivity.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                break;
            }
            case "GHL": {
                Message message = new Message();
                message.what = 1153;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "GLL": {
                if (LottoLand.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1204;
                    message.obj = obj;
                    LottoLand.uiHandler.sendMessage(message);
                } else {
                    // This path starts LottoLand without an overridePendingTransition call.
                    Intent intent = new Intent(gameActivity, LottoLand.class);
                    intent.putExtra("data", obj);
                    gameActivity.startActivity(intent);
                }
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            case "GLS":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1180;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "GQD": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1028;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                // Without the game screen, the quest screen is opened when absent and updated when
                // present.
                if (QuestScreen.handler == null) {
                    Intent intent = new Intent(currentActivity2, QuestScreen.class);
                    intent.putExtra("data", obj);
                    gameActivity.startActivity(intent);
                    gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                    Handler handler = Dashboard.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1067);
                    }
                    break;
                }
                Message message = new Message();
                message.what = 1028;
                message.obj = obj;
                Handler questHandler = QuestScreen.handler;
                if (questHandler != null) {
                    questHandler.sendMessage(message);
                }
                break;
            }
            case "GST": {
                Message message = new Message();
                message.what = 1012;
                message.obj = obj;
                SharedPreferences.Editor editor = PrefrenceManager.editor;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                } else {
                    Handler handler = Tournament.handler;
                    if (handler != null) {
                        handler.sendMessage(message);
                        // This return skips the ResultActivity copy at the end of the case; only
                        // the other paths reach it.
                        return;
                    }
                    try {
                        // message.obj is obj here, so this parses the same string.
                        JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                        GameUtils.isRatingPrompted = true;
                        GameUtils.isPurchaseSuccess = false;
                        // Only the "table" object is kept in lastJsonResponse, not the whole
                        // payload.
                        if (jsonObject.has("table")) {
                            GameUtils.lastJsonResponse = jsonObject.getJSONObject("table").toString();
                            // On API level 26 and below with isAppInForeground false, neither
                            // branch runs and isCheckingInvite keeps its old value.
                            if (Build.VERSION.SDK_INT > 26 && !PrefrenceManager.isAppInForeground) {
                                GameUtils.isCheckingInvite = true;
                            } else if (PrefrenceManager.isAppInForeground) {
                                GameUtils.isCheckingInvite = false;
                                gameActivity.startActivity(new Intent(gameActivity, Playing.class));
                                gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                            }
                        } else if (!PrefrenceManager.isAppInForeground) {
                            // Without a table nothing is opened, and isCheckingInvite is set only
                            // when isAppInForeground is false.
                            GameUtils.isCheckingInvite = true;
                        }
                    } catch (JSONException e) {
                        SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event GAMESTARTTIMER");
                        e.printStackTrace();
                    }
                }
                // Reached after the game-screen path or the parse path; the result screen gets its
                // own copy.
                if (ResultActivity.resultHandler != null) {
                    Message message1 = new Message();
                    message1.copyFrom(message);
                    ResultActivity.resultHandler.sendMessage(message1);
                }
                break;
            }
            case "GTD": {
                Message message = new Message();
                message.what = 1210;
                message.obj = obj;
                // Unlike PTHEME, a parse failure here is logged and the payload is still routed or
                // the store opened.
                try {
                    GameUtils.trickCount = new JSONObject(obj).getJSONObject("data").getInt("isfreetheme");
                } catch (JSONException e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "PurchaseTheme");
                    e.printStackTrace();
                }
                Handler handler = ThemeStore.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
                Intent intent = new Intent(gameActivity, ThemeStore.class);
                intent.putExtra("data", obj);
                gameActivity.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                break;
            }
            case "GTI": {
                // counter and isBannerLoaded are reset for every GTI, before the foreground check.
                counter = 0;
                GameUtils.isBannerLoaded = false;
                // With isAppInForeground false, the payload is stored and only an already open
                // game screen gets 1002. In that case isRatingPrompted is cleared again. Nothing
                // is started.
                if (!PrefrenceManager.isAppInForeground) {
                    GameUtils.isRatingPrompted = true;
                    GameUtils.isPurchaseSuccess = false;
                    GameUtils.lastJsonResponse = obj;
                    if (Playing.uiHandler != null) {
                        GameUtils.isRatingPrompted = false;
                        Message message = new Message();
                        message.what = 1002;
                        message.obj = obj;
                        Playing.uiHandler.sendMessage(message);
                    }
                    return;
                }
                if (GameUtils.isNotEnoughStoneShown) {
                    Handler playingHandler = Playing.uiHandler;
                }
                // 1068 goes to the current screen unless the game screen is open while
                // isNotEnoughStoneShown is set. It is never sent once isSplashDone or
                // isInterstitialShown is set.
                if (GameUtils.uiHandler != null && (!GameUtils.isNotEnoughStoneShown || Playing.uiHandler == null)
                        && !GameUtils.isSplashDone && !GameUtils.isInterstitialShown) {
                    GameUtils.uiHandler.sendEmptyMessage(1068);
                }
                Message message = new Message();
                message.what = 1002;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                // The flags and payload are stored before Playing is started, the same order as
                // the RGTI and GST paths.
                GameUtils.isRatingPrompted = true;
                GameUtils.isAdReady = true;
                GameUtils.isPurchaseSuccess = false;
                GameUtils.lastJsonResponse = obj;
                if (PrefrenceManager.isAppInForeground) {
                    Intent intent = new Intent(currentActivity2, Playing.class);
                    currentActivity2.startActivity(intent);
                    gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                }
                break;
            }
            case "HPG": {
                PrefrenceManager.savePurchaseId("");
                // The flag is cleared and 1234 sent to both store and dashboard before any offer
                // dialog is closed.
                GameUtils.isNotEnoughStoneShown = false;
                Handler handler = GoldStore.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1234);
                }
                Handler handler1 = Dashboard.uiHandler;
                if (handler1 != null) {
                    handler1.sendEmptyMessage(1234);
                }
                // Each offer dialog is dismissed only when it exists and is showing.
                Dialog offerDialog = OfferDialogs.offerDialog;
                if (offerDialog != null && offerDialog.isShowing()) {
                    OfferDialogs.offerDialog.dismiss();
                }
                Dialog bonusDialog = OfferDialogs.bonusDialog;
                if (bonusDialog != null && bonusDialog.isShowing()) {
                    OfferDialogs.bonusDialog.dismiss();
                }
                Dialog packDialog = OfferDialogs.packDialog;
                if (packDialog != null && packDialog.isShowing()) {
                    OfferDialogs.packDialog.dismiss();
                }
                Dialog comboDialog = OfferDialogs.comboDialog;
                if (comboDialog != null && comboDialog.isShowing()) {
                    OfferDialogs.comboDialog.dismiss();
                }
                Dialog gemsDialog = OfferDialogs.gemsDialog;
                if (gemsDialog != null && gemsDialog.isShowing()) {
                    OfferDialogs.gemsDialog.dismiss();
                }
                Dialog goldDialog = OfferDialogs.goldDialog;
                if (goldDialog != null && goldDialog.isShowing()) {
                    OfferDialogs.goldDialog.dismiss();
                }
                Dialog timerDialog = OfferDialogs.timerDialog;
                if (timerDialog != null && timerDialog.isShowing()) {
                    OfferDialogs.timerDialog.dismiss();
                }
                Message message = new Message();
                message.obj = obj;
                message.what = 1071;
                // 1071 goes to the first handler that is set, in this order: messages, slot mania,
                // gold store, league, knockout event, dashboard.
                Handler handler2 = MessageScreen.messageHandler;
                if (handler2 != null) {
                    handler2.sendMessage(message);
                    break;
                }
                Handler maniaHandler = SlotMania.uiHandler;
                if (maniaHandler != null) {
                    maniaHandler.sendMessage(message);
                    break;
                }
                Handler handler3 = GoldStore.uiHandler;
                if (handler3 != null) {
                    handler3.sendMessage(message);
                    break;
                }
                Handler handler4 = LeagueMaster.uiHandler;
                if (handler4 != null) {
                    handler4.sendMessage(message);
                    break;
                }
                Handler handler5 = EventKnockOut.uiHandler;
                if (handler5 != null) {
                    handler5.sendMessage(message);
                    break;
                }
                Handler handler6 = Dashboard.uiHandler;
                if (handler6 != null) {
                    handler6.sendMessage(message);
                }
                break;
            }
            case "JSP": {
                Message message = new Message();
                message.what = 1154;
                message.obj = obj;
                Handler starHandler = StarPlayer.uiHandler;
                if (starHandler != null) {
                    starHandler.sendMessage(message);
                    break;
                }
                Handler resultHandler = ResultActivity.resultHandler;
                if (resultHandler != null) {
                    // The original reaches at most one handler, since the star-player branch
                    // breaks before this.
                    resultHandler.sendMessage(message);
                }
                break;
            }
            case "LLA":
                if (LeagueMaster.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1127;
                    message.obj = obj;
                    LeagueMaster.uiHandler.sendMessage(message);
                }
                break;
            case "LLW": {
                Message message = new Message();
                message.what = 1166;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "LSI":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1184;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                break;
            case "LSO": {
                Message message = new Message();
                message.what = 1179;
                message.obj = obj;
                if (Dashboard.uiHandler != null) {
                    Message message1 = new Message();
                    // The dashboard copy is made first; the original then goes to the game screen.
                    message1.copyFrom(message);
                    Dashboard.uiHandler.sendMessage(message1);
                }
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                }
                break;
            }
            case "LST": {
                Message message = new Message();
                message.what = 1185;
                message.obj = obj;
                if (Dashboard.uiHandler != null) {
                    Message message1 = new Message();
                    // Same split as LSO: the dashboard gets a copy and the game screen the
                    // original.
                    message1.copyFrom(message);
                    Dashboard.uiHandler.sendMessage(message1);
                }
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                }
                break;
            }
            case "LTD": {
                Message message = new Message();
                message.what = 1134;
                message.obj = obj;
                Handler handler = LottoLand.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "LUP": {
                Message message = new Message();
                message.what = 1059;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "LWU": {
                Message message = new Message();
                message.what = 1237;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "MBV": {
                Message message = new Message();
                message.what = 1208;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "MCR":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1219;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "MDB": {
                ArrayList chatMessages = GameUtils.chatMessages;
                // MDB is ignored while DailyBonus's handler is set.
                if (DailyBonus.handler != null) {
                    return;
                }
                Intent intent = new Intent(currentActivity2, DailyBonus.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                // When isAppInForeground is false, Dashboard.isSoundEnabled is set and 1067 goes
                // through GameUtils.uiHandler, which is expected to be set.
                if (!PrefrenceManager.isAppInForeground) {
                    Dashboard.isSoundEnabled = true;
                    GameUtils.uiHandler.sendEmptyMessage(1067);
                }
                break;
            }
            case "MIA": {
                Message message = new Message();
                message.what = 1175;
                message.obj = obj;
                Handler starHandler = StarPlayer.uiHandler;
                if (starHandler != null) {
                    starHandler.sendMessage(message);
                }
                break;
            }
            case "ODL": {
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1066);
                }
                // The dashboard hears 1066 before the socket is disconnected, and isEmojiOpen is
                // set before the wait dialog is shown.
                disconnectSocket();
                GameUtils.isEmojiOpen = true;
                showWaitDialog();
                break;
            }
            case "OFC": {
                Message message = new Message();
                message.what = 1065;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "OTC":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1200;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "OTM": {
                Message message = new Message();
                message.what = 1145;
                message.obj = obj;
                // The first set handler in this chain takes the original.
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                } else {
                    Handler maniaHandler = SlotMania.uiHandler;
                    if (maniaHandler != null) {
                        maniaHandler.sendMessage(message);
                    } else {
                        Handler handler = LottoLand.uiHandler;
                        if (handler != null) {
                            handler.sendMessage(message);
                        } else {
                            Handler handler1 = MiniGame.mainHandler;
                            if (handler1 != null) {
                                handler1.sendMessage(message);
                            } else {
                                Handler slotHandler = SevanslotMachine.uiHandler;
                                if (slotHandler != null) {
                                    slotHandler.sendMessage(message);
                                } else {
                                    Handler hollywoodHandler = HollywoodTable.gameHandler;
                                    if (hollywoodHandler != null) {
                                        hollywoodHandler.sendMessage(message);
                                    } else {
                                        Handler handler2 = GemsConverter.uiHandler;
                                        if (handler2 != null) {
                                            handler2.sendMessage(message);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As with UG, the dashboard gets a copy besides whichever screen in the chain took
                // the original.
                if (Dashboard.uiHandler != null) {
                    Message message1 = new Message();
                    message1.copyFrom(message);
                    Dashboard.uiHandler.sendMessage(message1);
                }
                break;
            }
            case "OTN": {
                Message message = new Message();
                message.what = 1136;
                message.obj = obj;
                Handler handler = LottoLand.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "OUP": {
                // Unlike MP, a locked profile returns without sending 1067.
                if (GameUtils.profileLocked) {
                    return;
                }
                Intent intent = new Intent(currentActivity2, ProfileScreen.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                // 1067 is sent only on API level 27 and above; the screen is opened on every
                // level.
                if (Build.VERSION.SDK_INT > 26) {
                    Handler handler = GameUtils.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1067);
                    }
                }
                break;
            }
            case "PAC": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1021;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 10.
                    handler.postDelayed(new ConnectionLossDialog(obj, 10), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "PTC": {
                Message message = new Message();
                message.what = 1016;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 6.
                    handler.postDelayed(new ConnectionLossDialog(obj, 6), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "QDU": {
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    // Only the code 1118 is sent; the payload is not forwarded.
                    playingHandler.sendEmptyMessage(1118);
                    break;
                }
                Handler questHandler = QuestScreen.handler;
                if (questHandler != null) {
                    questHandler.sendEmptyMessage(1118);
                }
                break;
            }
            case "RGR": {
                Message message = new Message();
                message.what = 1110;
                message.obj = obj;
                Handler liveHandler = LiveTable.handler;
                if (liveHandler != null) {
                    // Only the what code reaches the handler; the payload built above is not
                    // passed on.
                    liveHandler.sendEmptyMessage(1110);
                    break;
                }
                Handler starHandler = StarPlayer.uiHandler;
                if (starHandler != null) {
                    starHandler.sendEmptyMessage(1110);
                }
                break;
            }
            case "RTS": {
                Message message = new Message();
                message.what = 1018;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 16.
                    handler.postDelayed(new ConnectionLossDialog(obj, 16), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "SCR":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1201;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "SDC": {
                Message message = new Message();
                message.what = 1013;
                message.obj = obj;
                SharedPreferences.Editor editor = PrefrenceManager.editor;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 4.
                    handler.postDelayed(new ConnectionLossDialog(obj, 4), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "SDD": {
                Intent intent = new Intent(currentActivity2, SevanslotMachine.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            case "SFR": {
                Message message = new Message();
                message.what = 1070;
                message.obj = obj;
                Handler handler = ProfileScreen.profileHandler;
                // The first of profile, buddies and game screen receives 1070.
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
                Handler handler1 = BuddiesScreen.handler;
                if (handler1 != null) {
                    handler1.sendMessage(message);
                    break;
                }
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                }
                break;
            }
            case "SHG": {
                Intent intent = new Intent(currentActivity2, HollywoodTable.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                // 1067 is sent only on API level 27 and above.
                if (Build.VERSION.SDK_INT > 26) {
                    Handler handler = GameUtils.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1067);
                    }
                }
                break;
            }
            case "SMC": {
                Message message = new Message();
                message.what = 1005;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 2.
                    handler.postDelayed(new ConnectionLossDialog(obj, 2), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "SMD": {
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                Intent intent = new Intent(gameActivity, SlotMania.class);
                intent.putExtra("data", obj);
                gameActivity.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                break;
            }
            case "SMI":
                if (SevanslotMachine.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1170;
                    message.obj = obj;
                    SevanslotMachine.uiHandler.sendMessage(message);
                }
                break;
            case "SOD": {
                Message message = new Message();
                message.what = 1233;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "SPG": {
                if (StarPlayer.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1205;
                    message.obj = obj;
                    StarPlayer.uiHandler.sendMessage(message);
                } else {
                    Intent intent = new Intent(gameActivity, StarPlayer.class);
                    intent.putExtra("data", obj);
                    currentActivity2.startActivity(intent);
                    gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                }
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            case "SPW": {
                Message message = new Message();
                message.what = 1157;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                }
                break;
            }
            case "STC":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1206;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "TAC": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1020;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 9.
                    handler.postDelayed(new ConnectionLossDialog(obj, 9), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "TCL":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1197;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "TMD":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1147;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "TMP": {
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1146;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                // isFrom falls back to "" when parsing fails, so both the "Quest" and the
                // "Tournament" checks below come out false.
                String isFrom;
                try {
                    isFrom = new JSONObject(obj).getJSONObject("data").getString("isfrom");
                } catch (JSONException e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "TMP");
                    e.printStackTrace();
                    isFrom = "";
                }
                // Result, tournament and game screen are tried in that order and at most one is
                // reached. Each target gets a fresh Message because the dashboard one above is
                // already queued.
                if (ResultActivity.resultHandler != null) {
                    Message message = new Message();
                    message.what = 1146;
                    message.obj = obj;
                    ResultActivity.resultHandler.sendMessage(message);
                } else if (Tournament.handler != null) {
                    Message message = new Message();
                    message.what = 1146;
                    message.obj = obj;
                    Tournament.handler.sendMessage(message);
                } else if (Playing.uiHandler != null && !isFrom.equals("Quest")) {
                    // The game screen is skipped for quest payloads.
                    Message message = new Message();
                    message.what = 1146;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                if (isFrom.equals("Tournament")) {
                    // Tournament payloads are also parked in Dashboard.pendingMessage after
                    // routing.
                    Dashboard.pendingMessage = obj;
                    return;
                }
                break;
            }
            case "TMS":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1144;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "TSS": {
                Message message = new Message();
                message.what = 1015;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 5.
                    handler.postDelayed(new ConnectionLossDialog(obj, 5), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "TTC": {
                Message message = new Message();
                message.what = 1017;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 7.
                    handler.postDelayed(new ConnectionLossDialog(obj, 7), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "UBU":
                // The profile screen takes priority over the buddies screen.
                if (ProfileScreen.profileHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1038;
                    ProfileScreen.profileHandler.sendMessage(message);
                    break;
                }
                if (BuddiesScreen.handler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1038;
                    BuddiesScreen.handler.sendMessage(message);
                }
                break;
            case "UGE": {
                Message message = new Message();
                message.what = 1064;
                message.obj = obj;
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                Message message1 = new Message();
                // The current screen takes the original and the dashboard a copy. The two may be
                // the same handler, which still needs two instances.
                message1.copyFrom(message);
                Handler handler1 = Dashboard.uiHandler;
                if (handler1 != null) {
                    handler1.sendMessage(message1);
                }
                break;
            }
            case "UGH": {
                Intent intent = new Intent(currentActivity2, ChipsHistory.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            case "ULE": {
                Message message = new Message();
                message.what = 1155;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                if (MiniGame.mainHandler != null) {
                    Message message1 = new Message();
                    // The mini game gets a copy because the dashboard may already hold the
                    // original.
                    message1.copyFrom(message);
                    MiniGame.mainHandler.sendMessage(message1);
                }
                break;
            }
            case "UPT": {
                Message message = new Message();
                message.what = 1075;
                message.obj = obj;
                // The private-table timer gets the payload, while the dashboard gets only 1067.
                Handler handler = PrivateTable.timerHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                Handler handler1 = Dashboard.uiHandler;
                if (handler1 != null) {
                    handler1.sendEmptyMessage(1067);
                }
                break;
            }
            case "UTS": {
                Message message = new Message();
                message.what = 1006;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 17.
                    handler.postDelayed(new ConnectionLossDialog(obj, 17), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "UUC": {
                Message message = new Message();
                message.what = 1174;
                message.obj = obj;
                Handler starHandler = StarPlayer.uiHandler;
                if (starHandler != null) {
                    starHandler.sendMessage(message);
                }
                break;
            }
            case "UUN": {
                Message message = new Message();
                message.what = 1143;
                message.obj = obj;
                Handler starHandler = StarPlayer.uiHandler;
                // The first match among star player, knockout event, gold store and game screen
                // takes the original.
                if (starHandler != null) {
                    starHandler.sendMessage(message);
                } else {
                    Handler handler = EventKnockOut.uiHandler;
                    if (handler != null) {
                        handler.sendMessage(message);
                    } else {
                        Handler handler1 = GoldStore.uiHandler;
                        if (handler1 != null) {
                            handler1.sendMessage(message);
                        } else {
                            Handler playingHandler = Playing.uiHandler;
                            if (playingHandler != null) {
                                playingHandler.sendMessage(message);
                            }
                        }
                    }
                }
                // The dashboard gets a copy on top of the first match among star player, knockout
                // event, gold store and game screen.
                if (Dashboard.uiHandler != null) {
                    Message message1 = new Message();
                    message1.copyFrom(message);
                    Dashboard.uiHandler.sendMessage(message1);
                }
                break;
            }
            case "UUP":
                // The profile screen takes priority over the dashboard.
                if (ProfileScreen.profileHandler != null) {
                    Message message = new Message();
                    message.what = 1056;
                    message.obj = obj;
                    ProfileScreen.profileHandler.sendMessage(message);
                    break;
                }
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1056;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "UVL":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1077;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "VCD": {
                Intent intent = new Intent(gameActivity, VipLevel.class);
                intent.putExtra("data", obj);
                gameActivity.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            case "WIN": {
                Objects.toString(Playing.uiHandler);
                // The result screen takes priority over the game screen. Only with neither open is
                // the payload inspected here.
                if (ResultActivity.resultHandler != null) {
                    Message message = new Message();
                    message.what = 1011;
                    message.obj = obj;
                    ResultActivity.resultHandler.sendMessage(message);
                    break;
                }
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1011;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                try {
                    JSONObject object = new JSONObject(obj);
                    Boolean won = Boolean.FALSE;
                    JSONArray jsonArray = object.getJSONArray("data");
                    // won becomes true when some entry has w 1 and the current user's uid. For
                    // example, [{uid: other, w: 1}, {uid: me, w: 0}] leaves it false.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).getInt("w") == 1
                                && jsonArray.getJSONObject(i).getString("uid").equals(PrefrenceManager.getUserId())) {
                            won = Boolean.TRUE;
                            break;
                        }
                    }
                    // getBoolean throws when "istournamnet" is missing; that ends in the catch and
                    // nothing is posted. A tournament loss expects Dashboard.uiHandler to be set.
                    if (!won && object.getBoolean("istournamnet")) {
                        Message message = new Message();
                        message.what = 1108;
                        message.obj = "0";
                        Dashboard.uiHandler.sendMessage(message);
                        Dashboard.uiHandler.sendEmptyMessage(1067);
                        break;
                    }
                    // A tournament win only clears the stored payload and isRatingPrompted;
                    // nothing is sent.
                    if (won && object.getBoolean("istournamnet")) {
                        object.getBoolean("istournamnet");
                        GameUtils.lastJsonResponse = "";
                        GameUtils.isRatingPrompted = false;
                        break;
                    }
                    // Non-tournament results go to DelayedAction with a new, empty Message and the
                    // raw payload, posted on GameUtils.uiHandler after 800 ms.
                    Message message = new Message();
                    GameUtils.uiHandler.postDelayed(new DelayedAction(message, obj, 18), 800L);
                } catch (JSONException e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event WIN:");
                    e.printStackTrace();
                }
                break;
            }
            case "WWV":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1047;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "CLSB":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1182;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "CVIP": {
                Intent intent = new Intent(currentActivity2, PrivateTable.class);
                intent.putExtra("data", obj);
                gameActivity.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            case "FFBU":
                // The invite screen takes priority over the buddies screen.
                if (InviteToPlay.handler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1037;
                    InviteToPlay.handler.sendMessage(message);
                    break;
                }
                if (BuddiesScreen.handler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1037;
                    BuddiesScreen.handler.sendMessage(message);
                }
                break;
            case "GMAM":
                // The messages screen takes priority over the profile screen.
                if (MessageScreen.messageHandler != null) {
                    Message message = new Message();
                    message.what = 1045;
                    message.obj = obj;
                    MessageScreen.messageHandler.sendMessage(message);
                    break;
                }
                if (ProfileScreen.profileHandler != null) {
                    Message message = new Message();
                    message.what = 1045;
                    message.obj = obj;
                    ProfileScreen.profileHandler.sendMessage(message);
                }
                break;
            case "GSEO":
                if (GoldStore.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1114;
                    GoldStore.uiHandler.sendMessage(message);
                }
                break;
            case "GSFL": {
                if (BuddiesScreen.handler != null) {
                    Message message = new Message();
                    message.what = 1238;
                    message.obj = obj;
                    BuddiesScreen.handler.sendMessage(message);
                    break;
                }
                Intent intent = new Intent(gameActivity, BuddiesScreen.class);
                intent.putExtra("data", obj);
                gameActivity.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                break;
            }
            case "HWIN": {
                Message message = new Message();
                message.what = 1008;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 19.
                    handler.postDelayed(new ConnectionLossDialog(obj, 19), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "ITPL": {
                Intent intent = new Intent(currentActivity2, InviteToPlay.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    // 1067 goes only to the game screen's handler, and only when it is set.
                    playingHandler.sendEmptyMessage(1067);
                }
                break;
            }
            case "ITPP":
                try {
                    // Only the "data" object, serialized again as a string, is passed on.
                    onChallengeReceived(new JSONObject(obj).getJSONObject("data").toString());
                } catch (JSONException e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event INVITETOPLAYINGPOPUP");
                    e.printStackTrace();
                }
                break;
            case "JTFL":
                // The league screen takes priority over the knockout event screen.
                if (LeagueMaster.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1122;
                    message.obj = obj;
                    LeagueMaster.uiHandler.sendMessage(message);
                    break;
                }
                if (EventKnockOut.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1122;
                    message.obj = obj;
                    EventKnockOut.uiHandler.sendMessage(message);
                }
                break;
            case "LLTI": {
                Message message = new Message();
                message.what = 1135;
                message.obj = obj;
                Handler handler = LottoLand.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "LOPT":
                // The whole event is ignored while isAdReady or isSplashDone is set.
                if (!GameUtils.isAdReady && !GameUtils.isSplashDone) {
                    if (LiveTable.handler != null) {
                        Message message = new Message();
                        message.what = 1109;
                        message.obj = obj;
                        LiveTable.handler.sendMessage(message);
                        break;
                    }
                    // When isAppInForeground is false, isMuteAll is cleared so the next LOPT can
                    // get through, and sendDownloadRequest is called instead of opening a screen.
                    // This path expects Dashboard.uiHandler to be set.
                    if (!PrefrenceManager.isAppInForeground) {
                        Dashboard.uiHandler.sendEmptyMessage(1067);
                        GameUtils.isMuteAll = false;
                        SocketEvents.sendDownloadRequest();
                        return;
                    }
                    // isMuteAll keeps LiveTable from being opened twice. The first LOPT sets it,
                    // and later ones go straight to 1067 until it is cleared.
                    if (!GameUtils.isMuteAll) {
                        GameUtils.isMuteAll = true;
                        try {
                            // A payload without data.table sends 1067 and returns, with isMuteAll
                            // left true. A parse failure is logged and LiveTable is opened anyway.
                            if (!new JSONObject(obj).getJSONObject("data").has("table")) {
                                Handler handler = Dashboard.uiHandler;
                                if (handler != null) {
                                    handler.sendEmptyMessage(1067);
                                }
                                return;
                            }
                        } catch (JSONException e) {
                            SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event LISTOFPLAYINGTABLE");
                            e.printStackTrace();
                        }
                        if (PrefrenceManager.isAppInForeground) {
                            Intent intent = new Intent(gameActivity, LiveTable.class);
                            intent.putExtra("data", obj);
                            currentActivity2.startActivity(intent);
                            gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                        } else {
                            SocketEvents.sendDownloadRequest();
                        }
                    }
                    Handler handler = Dashboard.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1067);
                    }
                }
                break;
            case "LOTS":
                if (LiveTable.handler != null) {
                    Message message = new Message();
                    message.what = 1098;
                    message.obj = obj;
                    LiveTable.handler.sendMessage(message);
                }
                break;
            case "NCTS":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1142;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "RGTI": {
                // Every RGTI begins the same way, whatever it turns out to be: an open tournament
                // screen gets 1068, and the stored payloads, the three flags and counter are
                // cleared.
                Handler tournamentHandler = Tournament.handler;
                if (tournamentHandler != null) {
                    tournamentHandler.sendEmptyMessage(1068);
                }
                GameUtils.isPurchaseSuccess = false;
                GameUtils.isRatingPrompted = false;
                GameUtils.lastJsonResponse = "";
                GameUtils.lastJsonRaw = "";
                counter = 0;
                try {
                    JSONObject jsonObject = new JSONObject(obj).getJSONObject("data");
                    // Parentheses matter here. The event counts as a final result only when at
                    // least one of three things holds (stargame is 1, tou is true, or isleague is
                    // 1) and t_status is also FWinnerDeclared or FWinnerDeclaredStart. Because ||
                    // short-circuits, "tou" is read only when stargame is absent or not 1, and
                    // "isleague" is read only when tou is also false. A missing key throws
                    // JSONException, which lands in the catch below and sends the event down the
                    // ordinary rejoin path.
                    if ((jsonObject.has("stargame") && jsonObject.getInt("stargame") == 1
                            || jsonObject.getBoolean("tou") || jsonObject.getInt("isleague") == 1)
                            && (jsonObject.getString("t_status").equals("FWinnerDeclared")
                            || jsonObject.getString("t_status").equals("FWinnerDeclaredStart"))) {
                        Message message = new Message();
                        JSONArray scores = jsonObject.getJSONArray("score");
                        // The outcome comes from the last entry of "score"; with three entries
                        // that is index 2. An empty array makes getJSONObject(-1) throw, which
                        // also falls through to the rejoin path below.
                        JSONObject lastScore = scores.getJSONObject(scores.length() - 1);
                        JSONObject team1 = lastScore.getJSONObject("team1");
                        JSONObject team2 = lastScore.getJSONObject("team2");
                        JSONArray team1Players = team1.getJSONArray("player");
                        JSONArray team2Players = team2.getJSONArray("player");
                        Boolean leftStarGame = Boolean.FALSE;
                        boolean won = false;
                        // Both player arrays are walked with one index bounded by team1's length.
                        // So team2 must list at least as many players as team1, or getJSONObject
                        // throws and the event falls through to the rejoin path.
                        for (int i = 0; i < team1Players.length(); i++) {
                            if (team1Players.getJSONObject(i).getString("uid").equals(PrefrenceManager.getUserId())) {
                                // leftStarGame takes isleaveStargame from whichever team lists the
                                // current user. If both teams listed the user, team2's value would
                                // win because it is read second.
                                leftStarGame = team1Players.getJSONObject(i).getBoolean("isleaveStargame");
                            }
                            if (team2Players.getJSONObject(i).getString("uid").equals(PrefrenceManager.getUserId())) {
                                leftStarGame = team2Players.getJSONObject(i).getBoolean("isleaveStargame");
                            }
                            // && binds tighter than ||, so this reads (user in team1 and team1
                            // won) or (user in team2 and team2 won). The loop stops at the first
                            // such match. won stays false when the user is on the losing side or
                            // is not listed at all.
                            if (team1Players.getJSONObject(i).getString("uid").equals(PrefrenceManager.getUserId())
                                    && team1.getBoolean("iswin") || team2Players.getJSONObject(i)
                                    .getString("uid").equals(PrefrenceManager.getUserId())
                                    && team2.getBoolean("iswin")) {
                                won = true;
                                break;
                            }
                        }
                        // Final star-game events always end here. A result is pushed only when the
                        // user left the star game, and the method returns either way, so the
                        // rejoin handling below never runs for them.
                        if (jsonObject.has("stargame") && jsonObject.getInt("stargame") == 1) {
                            if (leftStarGame) {
                                if (Dashboard.uiHandler != null) {
                                    Message message1 = new Message();
                                    message1.what = 1169;
                                    message1.obj = won;
                                    Dashboard.uiHandler.sendMessage(message1);
                                }
                                Handler playingHandler = Playing.uiHandler;
                                if (playingHandler != null) {
                                    playingHandler.sendEmptyMessage(1068);
                                }
                                Handler handler1 = GameUtils.uiHandler;
                                if (handler1 != null) {
                                    handler1.sendEmptyMessage(1067);
                                }
                                // On this path the last argument is a fixed 0, while every other
                                // call passes the event's "status".
                                SocketEvents.onTournamentResult(jsonObject.getInt("stargame") == 1, jsonObject.getInt("isleague"),
                                        jsonObject.getBoolean("tou"), jsonObject.getString("t_status"),
                                        jsonObject.getString("touId"), jsonObject.getString("_id"), 0);
                            }
                            return;
                        }
                        if (!won) {
                            // obj carries "0" for a loss and "1" for a win. what selects the
                            // league or tournament code: isleague 1 gives 1132, any other value
                            // gives 1108.
                            message.obj = "0";
                            message.what = jsonObject.getInt("isleague") == 1 ? 1132 : 1108;
                            Handler handler1 = Dashboard.uiHandler;
                            if (handler1 != null) {
                                handler1.sendMessage(message);
                                Dashboard.uiHandler.sendEmptyMessage(1067);
                                SocketEvents.onTournamentResult(jsonObject.getInt("stargame") == 1, jsonObject.getInt("isleague"),
                                        jsonObject.getBoolean("tou"), jsonObject.getString("t_status"),
                                        jsonObject.getString("touId"), jsonObject.getString("_id"),
                                        jsonObject.getInt("status"));
                            }
                        } else if (jsonObject.getInt("isleague") == 1 || jsonObject.getInt("status") == 3) {
                            // A win produces a result message only for a league or when status is
                            // 3. A non-league win with any other status sends nothing here and is
                            // reported only through the 1092 branch below.
                            message.obj = "1";
                            message.what = jsonObject.getInt("isleague") == 1 ? 1132 : 1108;
                            Handler handler1 = Dashboard.uiHandler;
                            if (handler1 != null) {
                                handler1.sendMessage(message);
                                Dashboard.uiHandler.sendEmptyMessage(1067);
                                SocketEvents.onTournamentResult(jsonObject.getInt("stargame") == 1, jsonObject.getInt("isleague"),
                                        jsonObject.getBoolean("tou"), jsonObject.getString("t_status"),
                                        jsonObject.getString("touId"), jsonObject.getString("_id"),
                                        jsonObject.getInt("status"));
                            }
                        }
                        // League results reset the shared game flags. Non-league results whose
                        // status is not 3 send 1092 to the dashboard instead, whether won or lost.
                        // A non-league result with status 3 does neither.
                        if (jsonObject.getInt("isleague") == 1) {
                            GameUtils.isRatingPrompted = false;
                            GameUtils.isPurchaseSuccess = false;
                            GameUtils.isCheckingInvite = false;
                            GameUtils.lastJsonResponse = "";
                        } else if (jsonObject.getInt("status") != 3) {
                            Handler handler1 = Dashboard.uiHandler;
                            if (handler1 != null) {
                                handler1.sendEmptyMessage(1092);
                                SocketEvents.onTournamentResult(jsonObject.getInt("stargame") == 1, jsonObject.getInt("isleague"),
                                        jsonObject.getBoolean("tou"), jsonObject.getString("t_status"),
                                        jsonObject.getString("touId"), jsonObject.getString("_id"),
                                        jsonObject.getInt("status"));
                            }
                        }
                        // After any final tournament or league result, the game screen gets 1068
                        // and the current screen 1067. The method then returns, skipping the
                        // rejoin handling below.
                        Handler playingHandler = Playing.uiHandler;
                        if (playingHandler != null) {
                            playingHandler.sendEmptyMessage(1068);
                        }
                        Handler handler1 = GameUtils.uiHandler;
                        if (handler1 != null) {
                            handler1.sendEmptyMessage(1067);
                        }
                        return;
                    }
                } catch (JSONException e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event REJOINTABLE");
                    e.printStackTrace();
                }
                // Reached for every RGTI that is not a final result, and also when any read above
                // threw.
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1048;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                // The payload and flags are written before startActivity, so they are already set
                // when the new Playing screen starts.
                GameUtils.isRatingPrompted = true;
                GameUtils.isPurchaseSuccess = false;
                GameUtils.isCheckingInvite = false;
                GameUtils.lastJsonResponse = obj;
                if (PrefrenceManager.isAppInForeground) {
                    Intent intent = new Intent(currentActivity2, Playing.class);
                    currentActivity2.startActivity(intent);
                    gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                    break;
                }
                // When isAppInForeground is false, no screen is started and isCheckingInvite is
                // left true instead.
                GameUtils.isCheckingInvite = true;
                break;
            }
            case "RWIN": {
                Message message = new Message();
                message.what = 1009;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 20.
                    handler.postDelayed(new ConnectionLossDialog(obj, 20), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "SGIF": {
                Message message = new Message();
                message.what = 1241;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                }
                break;
            }
            case "SGTU":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1053;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                break;
            case "SMGC": {
                Message message = new Message();
                message.what = 1240;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "SOSU": {
                Message message = new Message();
                message.what = 1131;
                message.obj = obj;
                // 1131 goes to the first of messages, gold store, league, knockout event and
                // dashboard.
                Handler handler = MessageScreen.messageHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
                Handler handler1 = GoldStore.uiHandler;
                if (handler1 != null) {
                    handler1.sendMessage(message);
                    break;
                }
                Handler handler2 = LeagueMaster.uiHandler;
                if (handler2 != null) {
                    handler2.sendMessage(message);
                    break;
                }
                Handler handler3 = EventKnockOut.uiHandler;
                if (handler3 != null) {
                    handler3.sendMessage(message);
                    break;
                }
                Handler handler4 = Dashboard.uiHandler;
                if (handler4 != null) {
                    handler4.sendMessage(message);
                }
                break;
            }
            case "SRJU": {
                if (Tournament.handler != null) {
                    Message message = new Message();
                    message.what = 1100;
                    message.obj = obj;
                    Tournament.handler.sendMessage(message);
                    break;
                }
                // Without the tournament screen, the payload is retried after 500 ms on a Handler
                // bound to the calling thread's Looper.
                new Handler().postDelayed(new ConnectionLossDialog(obj, 25), 500L);
                break;
            }
            case "SSAH": {
                Message message = new Message();
                message.what = 1060;
                message.obj = obj;
                Handler handler = MiniGame.mainHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
                // Opening MiniGame expects Dashboard.uiHandler to be set.
                Dashboard.uiHandler.sendEmptyMessage(1067);
                Intent intent = new Intent(gameActivity, MiniGame.class);
                // message.obj is obj, so the extra carries the raw payload.
                intent.putExtra("data", message.obj.toString());
                gameActivity.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                break;
            }
            case "TCOD": {
                Message message = new Message();
                message.what = 1007;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 18.
                    handler.postDelayed(new ConnectionLossDialog(obj, 18), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "TCST":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1202;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "TOCS":
            // TOCS and UNTC share one handler code, 1198.
            case "UNTC":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1198;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "UENG": {
                Message message = new Message();
                message.what = 1094;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "ULSF": {
                Message message = new Message();
                message.what = 1158;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "URMC":
                // The messages screen takes priority over the dashboard.
                if (MessageScreen.messageHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1044;
                    MessageScreen.messageHandler.sendMessage(message);
                    break;
                }
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1044;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "UVLP":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1080;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "FINALDECLARE": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1027;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 15.
                    handler.postDelayed(new ConnectionLossDialog(obj, 15), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "GTIFL":
                // The league screen takes priority over the knockout event screen.
                if (LeagueMaster.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1121;
                    message.obj = obj;
                    LeagueMaster.uiHandler.sendMessage(message);
                    break;
                }
                if (EventKnockOut.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1121;
                    message.obj = obj;
                    EventKnockOut.uiHandler.sendMessage(message);
                }
                break;
            case "LINFO": {
                Message message = new Message();
                message.what = 1062;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "LOPST": {
                Message message = new Message();
                message.what = 1156;
                message.obj = obj;
                Handler starHandler = StarPlayer.uiHandler;
                if (starHandler != null) {
                    starHandler.sendMessage(message);
                }
                break;
            }
            case "TIMER":
                if (Tournament.handler != null) {
                    Message message = new Message();
                    message.what = 1096;
                    message.obj = obj;
                    Tournament.handler.sendMessage(message);
                }
                break;
            case "FINALBID": {
                Message message = new Message();
                message.obj = obj;
                message.what = 1025;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 22.
                    handler.postDelayed(new ConnectionLossDialog(obj, 22), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "SORTEDCARD": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1024;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 13.
                    handler.postDelayed(new ConnectionLossDialog(obj, 13), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "CLAIMBALLON": {
                Message message = new Message();
                message.obj = obj;
                message.what = 1245;
                Handler handler = SlotMania.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "GCTGEMS":
                if (GemsConverter.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1126;
                    message.obj = obj;
                    GemsConverter.uiHandler.sendMessage(message);
                }
                break;
            case "SURECOINCHE": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1023;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 12.
                    handler.postDelayed(new ConnectionLossDialog(obj, 12), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "GOLDOFFER": {
                Message message = new Message();
                message.what = 1235;
                message.obj = obj;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            case "COINCHE": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1022;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    // Delayed fallback with 11.
                    handler.postDelayed(new ConnectionLossDialog(obj, 11), GameUtils.pollIntervalMs);
                }
                break;
            }
            case "HPNOTES": {
                PrefrenceManager.savePurchaseId("");
                Message message = new Message();
                message.what = 1150;
                message.obj = obj;
                // 1150 goes to the first of gold store, league, knockout event, game screen and
                // dashboard; the order decides who receives it.
                Handler handler = GoldStore.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
                Handler handler1 = LeagueMaster.uiHandler;
                if (handler1 != null) {
                    handler1.sendMessage(message);
                    break;
                }
                Handler handler2 = EventKnockOut.uiHandler;
                if (handler2 != null) {
                    handler2.sendMessage(message);
                    break;
                }
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    break;
                }
                Handler handler3 = Dashboard.uiHandler;
                if (handler3 != null) {
                    handler3.sendMessage(message);
                }
                break;
            }
            case "PlaySPIN":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1181;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            case "WINTOUR": {
                Message message = new Message();
                message.what = 1101;
                message.obj = obj;
                Handler handler = Tournament.handler;
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
                Handler resultHandler = ResultActivity.resultHandler;
                if (resultHandler != null) {
                    // Only one of tournament or result receives this instance, because each branch
                    // breaks.
                    resultHandler.sendMessage(message);
                    break;
                }
                // With isAppInForeground true, only the Tournament screen is opened. The state
                // reset below runs only when it is false.
                if (PrefrenceManager.isAppInForeground) {
                    Intent intent = new Intent(currentActivity2, Tournament.class);
                    intent.putExtra("data", obj);
                    currentActivity2.startActivity(intent);
                    gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                    break;
                }
                GameUtils.isRatingPrompted = false;
                GameUtils.isPurchaseSuccess = false;
                GameUtils.isAdReady = false;
                GameUtils.lastJsonResponse = "";
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendEmptyMessage(1068);
                }
                Handler resultHandler1 = ResultActivity.resultHandler;
                if (resultHandler1 != null) {
                    resultHandler1.sendEmptyMessage(1068);
                }
                try {
                    JSONArray jsonArray = new JSONObject(obj).getJSONArray("data");
                    // Only a two-entry data array produces a result: "1" when the current user's
                    // uid is one of them, "0" otherwise. For example, [{uid: me}, {uid: x}] sends
                    // 1108 with "1". Other lengths send nothing.
                    if (jsonArray.length() == 2) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).getString("uid").equals(PrefrenceManager.getUserId())) {
                                if (Dashboard.uiHandler != null) {
                                    Message message1 = new Message();
                                    message1.what = 1108;
                                    message1.obj = "1";
                                    Dashboard.uiHandler.sendMessage(message1);
                                    Dashboard.uiHandler.sendEmptyMessage(1067);
                                }
                                // Returning at the first match keeps the "0" message below from
                                // also going out.
                                return;
                            }
                        }
                        if (Dashboard.uiHandler != null) {
                            Message message1 = new Message();
                            message1.what = 1108;
                            message1.obj = "0";
                            Dashboard.uiHandler.sendMessage(message1);
                            Dashboard.uiHandler.sendEmptyMessage(1067);
                        }
                    }
                } catch (JSONException e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event.WINTOURNAMENT ");
                    e.printStackTrace();
                }
                break;
            }
            case "HPGEMS": {
                PrefrenceManager.savePurchaseId("");
                Message message = new Message();
                message.obj = obj;
                message.what = 1072;
                // Same priority chain as HPNOTES, without the game screen.
                Handler handler = GoldStore.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
                Handler handler1 = LeagueMaster.uiHandler;
                if (handler1 != null) {
                    handler1.sendMessage(message);
                    break;
                }
                Handler handler2 = EventKnockOut.uiHandler;
                if (handler2 != null) {
                    handler2.sendMessage(message);
                    break;
                }
                Handler handler3 = Dashboard.uiHandler;
                if (handler3 != null) {
                    handler3.sendMessage(message);
                }
                break;
            }
            // Event names not listed above are ignored.
            default:
                break;
        }
    }
}
