package app.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.util.PrefrenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialogs.ChallengeDialogListener;
import com.drarirel.beloteonline.util.FontLoader;
import app.retry.RetryBackoff;
import app.socket.SocketClient;
import app.socket.SocketConnectTask;
import app.socket.SocketFactory;
import app.socket.SocketOptions;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import app.task.TaskExecutor;
import app.util.AnimationHelper;
import com.drarirel.beloteonline.util.ViewUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;
import com.drarirel.beloteonline.util.StringUtils;

/**
 * Static holder shared across activities for the challenge popup, the socket connection and the
 * related dialogs. Every field here is global, so each caller sees and replaces the same
 * instances.
 */
public abstract class ActiveBoosterDialog {
    public static final String[] extraGameCodes = {"OFC", "SP", "AFGI"};

    public static Dialog dialog, challengeDialog, alertDialog2, alertDialog;
    public static Activity gameActivity, currentActivity2, activeActivity, challengeActivity;
    public static boolean challengeActive;

    public static boolean isDisconnecting = false;
    public static LoadingDialog gameListener;
    public static SoundPlayer retryTask;
    public static final String[] codes =
            {"GTI", "JT", "en", "EG", "SMC", "UTS", "TCOD", "WIN", "TE", "GST", "SDC", "CBV", "UG"};
    public static final byte[] buffer = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static String lastMessage = "";
    public static final ArrayList gameCodeList = new ArrayList<>();
    public static SocketClient socket;
    public static final ReconnectTask2 eventListener = new ReconnectTask2(4);
    public static final UiThreadCallback ackListener = new UiThreadCallback();

    public static CountDownTimer countdownTimer, acceptTimer, pingTimer;
    public static GameUtils dimenScaler = GameUtils.getInstance();
    public static int retryCount = 0;
    public static int counter = 0;

    public static final ArrayList extraCodeList = new ArrayList<>();

    /**
     * Shows a private-table challenge invite. The invite is silently dropped if a popup is already
     * up, challenges are disabled, or the player is in a game, joining a table, matchmaking or
     * behind the loading dialog.
     */
    public static void showChallengePopup(String userName, String userImg,
                                          long battingAmount, long gems,
                                          String inviteMessage, String tableId,
                                          String privateTableId, String tableName, int tableInviteID,
                                          int points, boolean daymond) {
        PrefrenceManager.isChallengeEnabled();
        ArrayList challenges = GameUtils.challengeList;
        // Prevents stacking a second invite on top of one still showing.
        if (alertDialog2 == null || !alertDialog2.isShowing()) {
            if (PrefrenceManager.isChallengeEnabled() && ((!GameUtils.isInGame) && (!GameUtils.isJoiningTable) && (!GameUtils.isMatchmaking) && (!LoadingDialog.isVisible))) {
                alertDialog2 = new Dialog(currentActivity2, R.style.DailogTheme);
                alertDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog2.setContentView(R.layout.challange_pt_popup);
                // Back press cannot dismiss it; only the accept, reject, never and close buttons
                // wire an exit.
                alertDialog2.setCancelable(false);
                alertDialog2.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                activeActivity = gameActivity;


                // All Id here
                View popupBackground = alertDialog2.findViewById(R.id.background);
                FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) popupBackground.getLayoutParams();
                fl.width = dimenScaler.scaleWidth(942);
                // Vertical sizes are scaled from a 720-pixel-high reference, multiplying before
                // dividing so integer division keeps precision. For a 1080-pixel screen: height
                // 1080*540/720 = 810, top margin 180.
                fl.height = (GameUtils.screenHeight * 540) / 720;
                fl.topMargin = (GameUtils.screenHeight * 120) / 720;


                FrameLayout headerLayout = alertDialog2.findViewById(R.id.header);
                fl = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
                // A negative margin lifts the header above the background's top edge, by 100 px at
                // 720 and 150 px at 1080.
                fl.topMargin = (GameUtils.screenHeight * -100) / 720;


                View tagImage = alertDialog2.findViewById(R.id.img_tag);
                fl = (FrameLayout.LayoutParams) tagImage.getLayoutParams();
                fl.width = dimenScaler.scaleWidth(385);
                fl.height = (GameUtils.screenHeight * 188) / 720;
                fl.bottomMargin = (GameUtils.screenHeight * -10) / 720;


                TextView topCenterText = alertDialog2.findViewById(R.id.imgBgpopuptopcenter);
                fl = (FrameLayout.LayoutParams) topCenterText.getLayoutParams();
                fl.width = dimenScaler.scaleWidth(632);
                fl.height = (GameUtils.screenHeight * 162) / 720;
                fl.bottomMargin = (GameUtils.screenHeight * -40) / 720;

                StringUtils.setScaledTextSize(dimenScaler, 50.0F, topCenterText, 0);
                topCenterText.setTypeface(FontLoader.getTypeface(currentActivity2));
                ViewUtils.setScaledPadding(GameUtils.screenHeight, 45, 720, topCenterText, 0, 0, 0);


                ImageView closeButton = alertDialog2.findViewById(R.id.close);
                fl = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
                // Width and height share one value, so the close button stays square at every
                // screen height.
                fl.width = fl.height = (GameUtils.screenHeight * 68) / 720;
                fl.topMargin = (GameUtils.screenHeight * 16) / 720;
                fl.rightMargin = dimenScaler.scaleWidth(16);


                ImageView starPlayerView = alertDialog2.findViewById(R.id.starplayer);

                String language = PrefrenceManager.getLanguage();
                // French gets its own badge drawable. The size pair below must change together
                // with it: 245 by 39 for French, otherwise 261 by 63.
                starPlayerView.setBackgroundResource(language.equals("fr") ? R.drawable.starplayer_popup_fr : R.drawable.starplayer_popup);

                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) starPlayerView.getLayoutParams();
                rl.width = dimenScaler.scaleWidth(PrefrenceManager.getLanguage().equals("fr") ? 245 : 261);
                rl.height = (GameUtils.screenHeight * (PrefrenceManager.getLanguage().equals("fr") ? 39 : 63)) / 720;


                RelativeLayout centerMainLayout = alertDialog2.findViewById(R.id.center_main_linear);
                fl = (FrameLayout.LayoutParams) centerMainLayout.getLayoutParams();
                fl.width = dimenScaler.scaleWidth(780);
                fl.height = (GameUtils.screenHeight * 385) / 720;
                fl.topMargin = (GameUtils.screenHeight * 100) / 720;


                FrameLayout userBackgroundLayout = alertDialog2.findViewById(R.id.user_back);
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) userBackgroundLayout.getLayoutParams();
                ll.width = (GameUtils.screenHeight * 133) / 720;
                ll.height = (GameUtils.screenHeight * 139) / 720;


                CircleImageView circleImageView = alertDialog2.findViewById(R.id.user_img);
                fl = (FrameLayout.LayoutParams) circleImageView.getLayoutParams();
                fl.width = fl.height = (GameUtils.screenHeight * 127) / 720;


                View textLinearLayout = alertDialog2.findViewById(R.id.text_linear);
                ll = (LinearLayout.LayoutParams) textLinearLayout.getLayoutParams();
                ll.leftMargin = dimenScaler.scaleWidth(20);


                // The star badge appears only when daymond is true; otherwise GONE frees its
                // space.
                starPlayerView.setVisibility(daymond ? View.VISIBLE : View.GONE);


                TextView userNameText = alertDialog2.findViewById(R.id.user_name);
                StringUtils.setScaledTextSize(dimenScaler, 40.0F, userNameText, 0);
                userNameText.setTypeface(FontLoader.getTypeface(currentActivity2));


                TextView inviteText = alertDialog2.findViewById(R.id.invite_txt);
                ll = (LinearLayout.LayoutParams) inviteText.getLayoutParams();
                ll.topMargin = (GameUtils.screenHeight * 10) / 720;

                StringUtils.setScaledTextSize(dimenScaler, 28.0F, inviteText, 0);
                inviteText.setTypeface(FontLoader.getTypeface(currentActivity2));


                LinearLayout[] rows = new LinearLayout[3];

                // Rows are looked up by the names "row1" to "row3", so the layout must define
                // exactly those ids. Only the first row gets a top margin, and only the middle row
                // gets side and bottom margins.
                for (int i = 0; i < 3; i++) {
                    String ID = "row" + (i + 1);

                    rows[i] = (LinearLayout) ViewUtils.findViewByName(currentActivity2, currentActivity2.getResources(), ID, "id", alertDialog2);
                    rl = (RelativeLayout.LayoutParams) rows[i].getLayoutParams();
                    rl.topMargin = (GameUtils.screenHeight * (i == 0 ? 10 : 0)) / 720;
                    rl.leftMargin = rl.rightMargin = dimenScaler.scaleWidth(i == 1 ? 50 : 0);
                    rl.bottomMargin = (GameUtils.screenHeight * (i == 1 ? 40 : 0)) / 720;
                }

                LinearLayout[] packs = new LinearLayout[3];
                // Packs "pack1" to "pack3" share one size. The first has no left margin, so the
                // 10-unit gap falls only between packs.
                for (int i = 0; i < 3; i++) {
                    String ID = "pack" + (i + 1);

                    packs[i] = (LinearLayout) ViewUtils.findViewByName(currentActivity2, currentActivity2.getResources(), ID, "id", alertDialog2);
                    ll = (LinearLayout.LayoutParams) packs[i].getLayoutParams();
                    ll.width = dimenScaler.scaleWidth(238);
                    ll.height = (GameUtils.screenHeight * 90) / 720;
                    ll.leftMargin = dimenScaler.scaleWidth(i == 0 ? 0 : 10);
                }

                TextView bootAmountText = alertDialog2.findViewById(R.id.boot_ammount_txt);
                StringUtils.setScaledTextSize(dimenScaler, 26.0F, bootAmountText, 0);
                bootAmountText.setTypeface(FontLoader.getTypeface(currentActivity2));


                TextView bootAmountValue = alertDialog2.findViewById(R.id.boot_ammount);
                StringUtils.setScaledTextSize(dimenScaler, 26.0F, bootAmountValue, 0);
                bootAmountValue.setTypeface(FontLoader.getTypeface(currentActivity2));


                TextView tableTypeText = alertDialog2.findViewById(R.id.table_type_txt);
                StringUtils.setScaledTextSize(dimenScaler, 26.0F, tableTypeText, 0);
                tableTypeText.setTypeface(FontLoader.getTypeface(currentActivity2));


                TextView tableNameText = alertDialog2.findViewById(R.id.table_name);
                StringUtils.setScaledTextSize(dimenScaler, 26.0F, tableNameText, 0);
                tableNameText.setTypeface(FontLoader.getTypeface(currentActivity2));


                TextView pointText = alertDialog2.findViewById(R.id.point_txt);
                StringUtils.setScaledTextSize(dimenScaler, 26.0F, pointText, 0);
                pointText.setTypeface(FontLoader.getTypeface(currentActivity2));


                TextView pointValue = alertDialog2.findViewById(R.id.point_value);
                StringUtils.setScaledTextSize(dimenScaler, 26.0F, pointValue, 0);
                pointValue.setTypeface(FontLoader.getTypeface(currentActivity2));


                TextView acceptButton = alertDialog2.findViewById(R.id.btn_accept);
                TextView rejectButton = alertDialog2.findViewById(R.id.btn_reject);
                TextView neverButton = alertDialog2.findViewById(R.id.btn_never);

                ll = (LinearLayout.LayoutParams) acceptButton.getLayoutParams();
                ll.width = dimenScaler.scaleWidth(186);
                ll.height = (GameUtils.screenHeight * 75) / 720;

                StringUtils.setScaledTextSize(dimenScaler, 32.0F, acceptButton, 0);
                acceptButton.setTypeface(FontLoader.getTypeface(currentActivity2));


                ll = (LinearLayout.LayoutParams) rejectButton.getLayoutParams();
                ll.width = dimenScaler.scaleWidth(186);
                ll.height = (GameUtils.screenHeight * 75) / 720;
                ll.leftMargin = ll.rightMargin = dimenScaler.scaleWidth(30);
                StringUtils.setScaledTextSize(dimenScaler, 32.0F, rejectButton, 0);
                rejectButton.setTypeface(FontLoader.getTypeface(currentActivity2));


                ll = (LinearLayout.LayoutParams) neverButton.getLayoutParams();
                ll.width = dimenScaler.scaleWidth(186);
                ll.height = (GameUtils.screenHeight * 75) / 720;
                StringUtils.setScaledTextSize(dimenScaler, 32.0F, neverButton, 0);
                neverButton.setTypeface(FontLoader.getTypeface(currentActivity2));

                LinearLayout gemsLayout = alertDialog2.findViewById(R.id.gems_lin);
                View gemsPlusIcon = alertDialog2.findViewById(R.id.plus_icon);

                ll = (LinearLayout.LayoutParams) gemsPlusIcon.getLayoutParams();
                ll.width = ll.height = (GameUtils.screenHeight * 20) / 720;
                ll.leftMargin = ll.rightMargin = dimenScaler.scaleWidth(5);


                View gemsIcon = alertDialog2.findViewById(R.id.gems_icon);
                ll = (LinearLayout.LayoutParams) gemsIcon.getLayoutParams();
                ll.width = (GameUtils.screenHeight * 36) / 720;
                ll.height = (GameUtils.screenHeight * 30) / 720;
                ll.rightMargin = dimenScaler.scaleWidth(5);


                TextView gemsValue = alertDialog2.findViewById(R.id.gems_value);
                StringUtils.setScaledTextSize(dimenScaler, 28.0F, gemsValue, 0);
                gemsValue.setTypeface(FontLoader.getTypeface(currentActivity2));

                bootAmountValue.setText(PrefrenceManager.formatAmount(battingAmount));
                inviteText.setText(inviteMessage);
                userNameText.setText(userName);
                Glide.with(currentActivity2).load(GameUtils.getImageUrl(userImg)).into(circleImageView);
                tableNameText.setText(tableName);

                /*Gems Visibility*/
                gemsLayout.setVisibility(gems != 0L ? View.VISIBLE : View.GONE);

                /* dynamic data here */
                gemsValue.setText(PrefrenceManager.formatAmount(gems));
                bootAmountValue.setText(PrefrenceManager.formatAmount(battingAmount));
                inviteText.setText(inviteMessage);
                userNameText.setText(userName);
                pointValue.setText(String.valueOf(points));
                Glide.with(currentActivity2).load(GameUtils.getImageUrl(userImg)).into(circleImageView);
                tableNameText.setText(tableName);

                Glide.with(currentActivity2).load(GameUtils.getImageUrl(userImg))
                        .placeholder(R.drawable.bg_userw).into(circleImageView);


                // Accept carries the invite id and both the public and private table ids; reject
                // carries both table ids.
                acceptButton.setOnClickListener(new AcceptChallengeListener(tableInviteID, 1, tableId, privateTableId));

                rejectButton.setOnClickListener(new RejectChallengeListener(privateTableId, tableId, 1));
                neverButton.setOnClickListener(new ChallengeDialogListener(3));
                closeButton.setOnClickListener(new ChallengeDialogListener(4));


                // The dialog is shown first, so the guarded showDialog after it finds it showing.
                // A failure there is only logged, so the popup stays visible.
                alertDialog2.show();
                try {
                    PrefrenceManager.showDialog(alertDialog2);
                } catch (Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }
                // Starts a 5000 ms timer and keeps it in the static field, replacing any earlier
                // reference.
                countdownTimer = new CountdownTimerTask(1, 5000L).start();
                try {
                    // retryTask is only assigned in connectSocket. A missing player or a sound
                    // failure is reported, and the popup still stays.
                    retryTask.playSoundK();
                } catch (Exception e) {
                    ErrorLogger.reportError(currentActivity2, e, ">>SOCKET ", "Challenge-Private-Sound");
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Expects {"data":{"name":...}}. On malformed JSON or a missing key, nothing is stored and the
     * error is only printed. commit() writes synchronously.
     */
    public static void saveThemeName(String themeResponse) {
        try {
            JSONObject themeJson = new JSONObject(themeResponse);
            String themeName = themeJson.getJSONObject("data").getString("name");
            PrefrenceManager.editor.putString("ThemeName", themeName).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * Creates the loading dialog and sound player before connecting. The client retries up to 5
     * times with a 5 s backoff delay and a 5 s timeout.
     */
    public static void connectSocket(String socketUrl) {
        gameListener = new LoadingDialog(gameActivity);
        retryTask = SoundPlayer.getInstance(currentActivity2);
        gameActivity.runOnUiThread(new ReconnectTask());

        try {
            socket = SocketFactory.create(socketUrl);
            // The shared static listener is used for "res" so disconnectSocket can remove the same
            // instance with off().
            socket.on("res", eventListener);
            final SocketOptions options = socket.options;
            options.reconnection = true;
            options.reconnectionAttempts = 5;
            RetryBackoff backoff = options.backoff;
            // When the options carry no backoff object, only the attempt count and timeout apply.
            if (backoff != null) {
                backoff.delay = 5000L;
            }
            options.timeout = 5000L;
            // The connect runs through TaskExecutor rather than on the calling thread.
            TaskExecutor.execute(new SocketConnectTask(socket, 0));
            ArrayList arrayList = gameCodeList;
            // Clearing before addAll keeps repeated connects from duplicating the codes.
            arrayList.clear();
            arrayList.addAll(Arrays.asList(codes));
            ArrayList arrayList2 = extraCodeList;
            arrayList2.clear();
            arrayList2.addAll(Arrays.asList(extraGameCodes));

        } catch (
                URISyntaxException e) {
            e.printStackTrace();
        }

        // The integer selects which event a ReconnectTask2 handles: 0 message, 1 timeout, 2
        // connect error, 3 disconnect. 4 is the shared "res" listener.
        socket.on("connect", new ConnectListener(socketUrl, 0));
        socket.on("message", new ReconnectTask2(0));
        socket.on("connect_timeout", new ReconnectTask2(1));
        socket.on("connect_error", new ReconnectTask2(2));
        socket.on("disconnect", new ReconnectTask2(3));
    }

    /**
     * Any showing alert is dismissed first, so at most one message dialog is visible. The new one
     * is built on the game activity's UI thread.
     */
    public static void showServerMessage(String msg) {
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        try {
            gameActivity.runOnUiThread(new ConnectionLossDialog(msg, 26));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Handles a connect error. Unless counter is exactly 2, it marks reconnecting and reposts the
     * message after 2 s. At 2 it gives up, flags the failure, notifies the game handler and shows
     * the server's "msg".
     */
    public static void handleConnectError(String msg) {
        // Any value other than 2, including higher ones, takes the retry path.
        if(counter != 2){
            GameUtils.isReconnecting = true;
            new Handler().postDelayed(new com.facebook.appevents.b_2(msg, 4), 2000L);
        }else {
            GameUtils.connectionFailed = true;
            // Resetting the counter lets a later failure sequence start its count again.
            counter = 0;
            GameUtils.isReconnecting = false;

            if (GameUtils.gameHandler != null) GameUtils.gameHandler.sendEmptyMessage(1067);


            try {
                JSONObject jsonObject = new JSONObject(msg);
                try {
                    // If the localized strings fail, the inner catch retries with fixed English
                    // text. If "msg" is absent, both attempts throw and no alert is shown.
                    showAlert(-1, currentActivity2.getString(R.string.error),
                            jsonObject.getString("msg"),
                            currentActivity2.getString(R.string.ok), "");
                }catch (Exception e){
                    try {
                        ErrorLogger.reportError(currentActivity2, e, ">>SOCKET ", "DeadLockRemoveTimer ");
                        e.printStackTrace();
                        showAlert(-1, "Alert!", jsonObject.getString("msg"), "OK", "");
                        return;
                    } catch (JSONException je) {
                        ErrorLogger.reportError(currentActivity2, je, ">>SOCKET ", "DeadLockRemoveTimer else");
                        je.printStackTrace();
                    }
                }

            } catch (JSONException e) {
                ErrorLogger.reportError(currentActivity2, e, ">>SOCKET ", "DeadLockRemoveTimer else");
                e.printStackTrace();
            }
        }
    }


    /**
     * Session flags are cleared first, so they reset even when no live socket exists. Dashboard is
     * sent 1082 whether or not a socket was connected.
     */
    public static void disconnectSocket() {
        GameUtils.socketReady = false;
        GameUtils.socketJoined = false;
        GameUtils.socketSessionId = "";
        try {
            // Only a connected socket is torn down and set to null; an unconnected client
            // reference is kept.
            if (socket != null && socket.connected) {
                // The "res" listener is removed before disconnecting so the shared instance is not
                // left on the old client.
                socket.off("res", eventListener);
                socket.disconnect();
                socket.disconnect();
                socket = null;
            }

            if (Dashboard.dashboardHandler != null) Dashboard.dashboardHandler.sendEmptyMessage(1082);

        } catch (Exception e) {
            ErrorLogger.reportError(currentActivity2, e, ">>SOCKET ", "DisconnectSocket ");
            e.printStackTrace();
        }
    }

    /**
     * Posts the wait animation to the given activity's UI thread, only when no wait dialog is
     * already showing.
     */
    public static void showWaitDialog(final Activity context) {
        if (dialog == null || !dialog.isShowing()) {
            final String msg = Dashboard.pendingMessage;
            context.runOnUiThread(new AnimationHelper(context, 1));
        }
    }
}
