package app.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.dialogs.ChallengeDialogListener;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.ViewUtils;
import socket.SocketClient;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import tasks.BitmapSetter;
import com.drarirel.beloteonline.util.StringUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.model.CardData;
import com.drarirel.beloteonline.util.PrefrenceManager;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared static state for the challenge and booster dialogs. Every method is static, so each
 * Dialog, Activity and timer field here holds at most one instance app-wide, and a new dialog
 * replaces the old reference.
 */
public abstract class ActiveBoosterDialog {

    public static Activity activeActivity;
    public static CountDownTimer countdownTimer;
    public static Dialog privateChallengeDialog;
    public static Activity ownerActivity;
    public static Dialog infoDialog;
    public static Dialog cardDialog;
    public static Activity parentActivity;
    public static CardData selectedCard;
    public static Dialog messageDialog;
    public static Activity callerActivity;
    public static SocketClient socketClient;
    public static boolean stateFlag;
    public static Activity currentActivity2;
    public static Activity gameActivity;
    public static LoadingDialog loadingDialog;
    public static SoundPlayer retryTask;
    public static CountDownTimer popupTimer;
    public static CountDownTimer noticeTimer;
    public static Dialog confirmDialog;
    public static Activity targetActivity;
    public static Dialog noticeDialog;
    public static Activity hostActivity;
    public static Dialog popupDialog;
    public static Dialog alertDialog2;
    public static final byte[] blockBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static String lastText = "";
    public static GameUtils dimenScaler = GameUtils.getInstance();
    public static boolean pendingFlag = false;
    public static int counter = 0;
    public static final String[] eventCodes = {"GTI", "JT", "en", "EG", "SMC", "UTS", "TCOD", "WIN", "TE", "GST", "SDC", "CBV",
            "UG"};
    public static final ArrayList pendingItems = new ArrayList<>();
    public static final ChallengeCallback challengeCallback = new ChallengeCallback(4);
    public static final ChallengeHandler challengeHandler = new ChallengeHandler();
    public static final ArrayList queuedItems = new ArrayList<>();
    public static final String[] extraCodes = {"OFC", "SP", "AFGI"};
    public static int index = 0;
    public static long lastTime = 0L;
    public static final TextView[] labelViews = new TextView[3];

    public static void openCardDialog(int type, Activity activity, Context context, String cardId) {
        Dialog dialog = cardDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Set before the lookup and before the UI work is posted. While it is true,
        // showChallengeDialog will not open an incoming challenge over this dialog.
        GameUtils.isNotEnoughStoneShown = true;
        // Remember the card whose id matches, if any
        for (int position = 0; position < Dashboard.cardList.size(); position++) {
            // The first matching card wins. If nothing matches, selectedCard keeps whatever the
            // previous call stored. A card with a null id throws here.
            if (((CardData) Dashboard.cardList.get(position)).getCardId().equals(cardId)) {
                selectedCard = (CardData) Dashboard.cardList.get(position);
                break;
            }
        }
        // The work is posted to the UI thread, so the card dialog is not yet showing when this
        // returns. A second call made before it runs passes the isShowing check above.
        activity.runOnUiThread(new BitmapSetter(type, 1, context, activity, cardId));
    }

    public static void showPrivateChallenge(int type, Activity activity, String challengeId, String challengeData) {
        Dialog dialog = alertDialog2;
        if (dialog != null && dialog.isShowing()) {
            // A pending public challenge is closed first so the private one takes its place. This
            // happens even when the method then returns because a private dialog is already up.
            alertDialog2.dismiss();
        }
        Dialog privateDialog = privateChallengeDialog;
        if (privateDialog != null && privateDialog.isShowing()) {
            return;
        }
        GameUtils.isPrivateChallengeShown = true;
        try {
            // Posts through gameActivity, not the activity argument, so gameActivity must already
            // be set. A failure here is only logged, and the sound below still plays.
            gameActivity.runOnUiThread(new PrivateChallengeTask(type, activity, challengeId, challengeData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            retryTask.playPrivateChallengeSound();
        } catch (Exception e) {
            SocketEvents.reportError(activity, e, ">>SOCKET ", "Challenge-Private-Sound");
            e.printStackTrace();
        }
    }

    public static void onChallengeReceived(String data) {
        // Challenges are dropped while the rating prompt is shown and the player has not won every
        // game played.
        if (GameUtils.isRatingShown && GameUtils.gamesWon < GameUtils.gamesPlayed) {
            return;
        }

        // Every field read with a get call is required. A missing one throws JSONException, which
        // is reported, and no dialog is shown.
        try {
            JSONObject json = new JSONObject(data);
            String s = json.getString("s");
            String tbid = json.getString("tbid");
            String mode = json.getString("mode");
            long bv = json.getLong("bv");
            long gems = json.getLong("gems");
            String msg = json.getString("msg");
            // This field is optional and defaults to false. Only the popup path receives it.
            boolean isStarGame = json.has("isstargame") && json.getBoolean("isstargame");
            String un = json.getString("un");
            String pp = json.getString("pp");
            int si = json.getInt("si");
            int point = json.getInt("point");
            if (json.getInt("ip") == 1) {
                showChallengePopup(un, pp, bv, gems, msg, tbid, s, mode, si, point, isStarGame);
            } else {
                showChallengeDialog(un, pp, bv, gems, msg, tbid, s, mode, si, point);

            }
        } catch (JSONException e) {
            SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "ChallaneGot");
            e.printStackTrace();
        }
    }

    public static void showChallengeDialog(String userName, String picture, long bootValue, long gems, String message, final String tableId, final String s, final String mode, int seat, int point) {
        PrefrenceManager.isChallengeEnabled();
        ArrayList messages = GameUtils.chatMessages;
        Dialog dialog = alertDialog2;
        if (dialog == null || !dialog.isShowing()) {
            // All gates must pass: challenges enabled, and no not-enough-stone, splash, purchase
            // or loading state active. Otherwise the call silently does nothing.
            if (PrefrenceManager.isChallengeEnabled() && !GameUtils.isNotEnoughStoneShown && !GameUtils.isSplashDone && !GameUtils.isPurchasePending && !LoadingDialog.loadingActive) {
                // The dialog is attached to gameActivity, while fonts, resources and images come
                // from currentActivity2. Both must be non-null.
                alertDialog2 = new Dialog(gameActivity, R.style.DailogTheme);
                // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or
                // Android throws.
                alertDialog2.requestWindowFeature(1);
                alertDialog2.setContentView(R.layout.challange_popup);
                // Back and outside taps do not close it. Only the buttons, the close icon or the
                // timer end the dialog.
                alertDialog2.setCancelable(false);
                alertDialog2.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                activeActivity = gameActivity;
                FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams) alertDialog2.findViewById(R.id.background).getLayoutParams();
                backgroundParams.width = dimenScaler.scaleDesignWidth(942);
                int height = GameUtils.refHeight;
                // Heights scale from a 720-unit design height, while widths go through
                // scaleDesignWidth. For example, refHeight 1080 gives 540 * 1080 / 720 = 810.
                // Multiplying before dividing keeps precision, since the integer division
                // truncates only once.
                backgroundParams.height = (540 * height) / 720;
                TextView titleView = (TextView) alertDialog2.findViewById(com.facebook.core.R.id.title);
                FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
                titleParams.width = dimenScaler.scaleDesignWidth(513);
                titleParams.height = (height * 104) / 720;
                StringUtils.setScaledTextSize(dimenScaler, 40.0f, titleView, 0);
                titleView.setTypeface(FontLoader.getTypeface(currentActivity2));
                ViewUtils.setScaledPadding(GameUtils.refHeight, 16, 720, titleView, 0, 0, 0);
                ImageView closeView = (ImageView) alertDialog2.findViewById(R.id.close);
                FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeView.getLayoutParams();
                int closeHeight = GameUtils.refHeight;
                // The close icon stays square: 68 design units, so 102 px at refHeight 1080.
                closeParams.width = (closeHeight * 68) / 720;
                closeParams.height = (closeHeight * 68) / 720;
                closeParams.topMargin = (closeHeight * 16) / 720;
                closeParams.rightMargin = dimenScaler.scaleDesignWidth(16);
                FrameLayout.LayoutParams centerParams = (FrameLayout.LayoutParams) ((RelativeLayout) alertDialog2.findViewById(R.id.center_main_linear)).getLayoutParams();
                centerParams.width = dimenScaler.scaleDesignWidth(780);
                centerParams.height = (closeHeight * 380) / 720;
                centerParams.topMargin = (closeHeight * 120) / 720;
                LinearLayout.LayoutParams userBackParams = (LinearLayout.LayoutParams) ((FrameLayout) alertDialog2.findViewById(R.id.user_back)).getLayoutParams();
                int userHeight = GameUtils.refHeight;
                userBackParams.width = (userHeight * 133) / 720;
                userBackParams.height = (userHeight * 139) / 720;
                CircleImageView circleImageView = (CircleImageView) alertDialog2.findViewById(R.id.user_img);
                FrameLayout.LayoutParams userImageParams = (FrameLayout.LayoutParams) circleImageView.getLayoutParams();
                userImageParams.width = (userHeight * 127) / 720;
                userImageParams.height = (userHeight * 127) / 720;
                ((LinearLayout.LayoutParams) alertDialog2.findViewById(R.id.text_linear).getLayoutParams()).leftMargin = dimenScaler.scaleDesignWidth(20);
                TextView userNameView = (TextView) alertDialog2.findViewById(R.id.user_name);
                StringUtils.setScaledTextSize(dimenScaler, 40.0f, userNameView, 0);
                userNameView.setTypeface(FontLoader.getTypeface(currentActivity2));
                TextView inviteView = (TextView) alertDialog2.findViewById(R.id.invite_txt);
                ((LinearLayout.LayoutParams) inviteView.getLayoutParams()).topMargin = (GameUtils.refHeight * 10) / 720;
                StringUtils.setScaledTextSize(dimenScaler, 28.0f, inviteView, 0);
                inviteView.setTypeface(FontLoader.getTypeface(currentActivity2));
                final LinearLayout[] rows = new LinearLayout[3];
                LinearLayout[] packs = new LinearLayout[3];
                // The views are looked up by the names row1..row3, so the layout must keep those
                // ids. Only the middle row gets side margins, and row 1 keeps its layout bottom
                // margin.
                for (int row = 0; row < 3; row++) {
                    rows[row] = (LinearLayout) ViewUtils.findViewByName(currentActivity2, currentActivity2.getResources(), "row" + (row + 1), "id", alertDialog2);
                    RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) rows[row].getLayoutParams();
                    rowParams.leftMargin = dimenScaler.scaleDesignWidth(row == 1 ? 20 : 0);
                    rowParams.rightMargin = dimenScaler.scaleDesignWidth(row == 1 ? 20 : 0);
                    int rowHeight = GameUtils.refHeight;
                    if (row == 1) {
                        rowParams.bottomMargin = (rowHeight * 30) / 720;
                    } else if (row == 2) {
                        rowParams.bottomMargin = (rowHeight * 20) / 720;
                    }
                }
                // All three packs share one width. The first has no left margin, so the 16-unit
                // gaps fall only between packs.
                for (int pack = 0; pack < 3; pack++) {
                    packs[pack] = (LinearLayout) ViewUtils.findViewByName(currentActivity2, currentActivity2.getResources(), "pack" + (pack + 1), "id", alertDialog2);
                    LinearLayout.LayoutParams packParams = (LinearLayout.LayoutParams) packs[pack].getLayoutParams();
                    packParams.width = dimenScaler.scaleDesignWidth(238);
                    packParams.height = (GameUtils.refHeight * 90) / 720;
                    packParams.leftMargin = dimenScaler.scaleDesignWidth(pack == 0 ? 0 : 16);
                }
                TextView bootLabel = (TextView) alertDialog2.findViewById(R.id.boot_ammount_txt);
                StringUtils.setScaledTextSize(dimenScaler, 26.0f, bootLabel, 0);
                bootLabel.setTypeface(FontLoader.getTypeface(currentActivity2));
                TextView bootAmountView = (TextView) alertDialog2.findViewById(R.id.boot_ammount);
                StringUtils.setScaledTextSize(dimenScaler, 26.0f, bootAmountView, 0);
                bootAmountView.setTypeface(FontLoader.getTypeface(currentActivity2));
                TextView tableTypeLabel = (TextView) alertDialog2.findViewById(R.id.table_type_txt);
                StringUtils.setScaledTextSize(dimenScaler, 26.0f, tableTypeLabel, 0);
                tableTypeLabel.setTypeface(FontLoader.getTypeface(currentActivity2));
                TextView tableNameView = (TextView) alertDialog2.findViewById(R.id.table_name);
                StringUtils.setScaledTextSize(dimenScaler, 26.0f, tableNameView, 0);
                tableNameView.setTypeface(FontLoader.getTypeface(currentActivity2));
                TextView pointLabel = (TextView) alertDialog2.findViewById(R.id.point_txt);
                StringUtils.setScaledTextSize(dimenScaler, 26.0f, pointLabel, 0);
                pointLabel.setTypeface(FontLoader.getTypeface(currentActivity2));
                TextView pntValue = (TextView) alertDialog2.findViewById(R.id.point_value);
                StringUtils.setScaledTextSize(dimenScaler, 26.0f, pntValue, 0);
                pntValue.setTypeface(FontLoader.getTypeface(currentActivity2));
                TextView acceptButton = (TextView) alertDialog2.findViewById(R.id.btn_accept);
                LinearLayout.LayoutParams acceptParams = (LinearLayout.LayoutParams) acceptButton.getLayoutParams();
                acceptParams.width = dimenScaler.scaleDesignWidth(186);
                acceptParams.height = (GameUtils.refHeight * 75) / 720;
                StringUtils.setScaledTextSize(dimenScaler, 32.0f, acceptButton, 0);
                acceptButton.setTypeface(FontLoader.getTypeface(currentActivity2));
                TextView rejectButton = (TextView) alertDialog2.findViewById(R.id.btn_reject);
                LinearLayout.LayoutParams rejectParams = (LinearLayout.LayoutParams) rejectButton.getLayoutParams();
                rejectParams.width = dimenScaler.scaleDesignWidth(186);
                rejectParams.height = (GameUtils.refHeight * 75) / 720;
                rejectParams.leftMargin = dimenScaler.scaleDesignWidth(30);
                StringUtils.setScaledTextSize(dimenScaler, 32.0f, rejectButton, 0);
                rejectButton.setTypeface(FontLoader.getTypeface(currentActivity2));
                TextView neverButton = (TextView) alertDialog2.findViewById(R.id.btn_never);
                LinearLayout.LayoutParams neverParams = (LinearLayout.LayoutParams) neverButton.getLayoutParams();
                neverParams.width = dimenScaler.scaleDesignWidth(186);
                neverParams.height = (GameUtils.refHeight * 75) / 720;
                neverParams.leftMargin = dimenScaler.scaleDesignWidth(30);
                StringUtils.setScaledTextSize(dimenScaler, 32.0f, neverButton, 0);
                neverButton.setTypeface(FontLoader.getTypeface(currentActivity2));
                LinearLayout gemsLayout = (LinearLayout) alertDialog2.findViewById(R.id.gems_lin);
                LinearLayout.LayoutParams plusParams = (LinearLayout.LayoutParams) alertDialog2.findViewById(R.id.plus_icon).getLayoutParams();
                plusParams.width = (GameUtils.refHeight * 20) / 720;
                plusParams.height = (GameUtils.refHeight * 20) / 720;
                plusParams.leftMargin = dimenScaler.scaleDesignWidth(5);
                plusParams.rightMargin = dimenScaler.scaleDesignWidth(5);
                LinearLayout.LayoutParams gemsIconParams = (LinearLayout.LayoutParams) alertDialog2.findViewById(R.id.gems_icon).getLayoutParams();
                gemsIconParams.width = (GameUtils.refHeight * 36) / 720;
                gemsIconParams.height = (GameUtils.refHeight * 30) / 720;
                gemsIconParams.rightMargin = dimenScaler.scaleDesignWidth(5);
                TextView gmsValue = (TextView) alertDialog2.findViewById(R.id.gems_value);
                StringUtils.setScaledTextSize(dimenScaler, 28.0f, gmsValue, 0);
                gmsValue.setTypeface(FontLoader.getTypeface(currentActivity2));
                // The values are filled in after all sizing. The dialog is not shown until the
                // showDialog call below.
                bootAmountView.setText(PrefrenceManager.formatAmount(bootValue));
                inviteView.setText(message);
                userNameView.setText(userName);
                Glide.with(currentActivity2).load(GameUtils.buildUrl(picture)).into(circleImageView);
                tableNameView.setText(mode);
                // 0 is View.VISIBLE and 8 is View.GONE. The gems row disappears entirely when the
                // challenge carries no gems.
                gemsLayout.setVisibility(gems != 0 ? 0 : 8);
                gmsValue.setText(PrefrenceManager.formatAmount(gems));
                // Only accept needs the seat. Accept and reject both carry the table id and s from
                // the incoming message.
                acceptButton.setOnClickListener(new AcceptChallengeListener(seat, 0, tableId, s));
                rejectButton.setOnClickListener(new RejectChallengeListener(s, tableId, 0));
                neverButton.setOnClickListener(new ChallengeDialogListener(1));
                closeView.setOnClickListener(new ChallengeDialogListener(2));
                pntValue.setText(String.valueOf(point));
                // A failure to show is only logged. The timer and sound below still start.
                try {
                    PrefrenceManager.showDialog(alertDialog2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs for 5000 ms. CountDownTimer.start returns the timer itself, so the field
                // holds the running instance and replaces any earlier one.
                countdownTimer = new CountdownTimerTask(1, 5000L).start();
                // Sound errors are reported under their own tag and never stop the dialog.
                try {
                    retryTask.playSoundK();
                } catch (Exception e2) {
                    SocketEvents.reportError(currentActivity2, e2, ">>SOCKET ", "Challenge-Sound");
                    e2.printStackTrace();
                }
            }
        }
    }


}
