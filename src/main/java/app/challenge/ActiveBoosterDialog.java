/*
 * Runs the client side of the game's socket.io link and the popups tied to it. connectSocket opens
 * the one socket and registers its listeners. sendData and sendDataWithAck encrypt each JSON
 * request and emit it, or, when the link or network is down, fall back to a server message or a
 * Handler notice. dispatchEvent turns each server event name into a Message for the static Handler
 * of the first screen that is open, and starts an Activity or posts a delayed task when that
 * screen is absent. Challenge invitations go from the ITPP event through onChallengeReceived into
 * one of two scaled popups, and booster cards go from openCardDialog, which picks boosterCard, to
 * showActiveBooster, which needs it. gameActivity and currentActivity2 are used without null
 * checks, so they must be set before these methods run.
 */
package app.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.drarirel.beloteonline.model.CardData;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import io.socket.client.IO;
import io.socket.client.Socket;

import app.adapter.ButtonClickListener;
import app.dialogs.ChallengeDialogListener;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared static state for the challenge and booster dialogs. Every method is static, so each
 * Dialog, Activity and timer field here holds at most one instance app-wide, and a new dialog
 * replaces the old reference.
 *
 * Static holder shared across activities for the challenge popup, the socket connection and the
 * related dialogs. Every field here is global, so each caller sees and replaces the same
 * instances.
 *
 * Holds only static members, so all of its state is process-wide and shared by every caller.
 *
 * All state is static, so only one active-booster dialog is tracked at a time. showActiveBooster creates
 * views and must be called on the UI thread.
 *
 * All state is static, so every activity shares one socket, one dialog set and one isDisconnecting
 * flag; currentActivity2 supplies the context for connectivity checks and strings.
 */
public abstract class ActiveBoosterDialog {

    /**
     * Set to gameActivity whenever either challenge popup is built, including by
     * showChallengePopup, which creates its dialog on currentActivity2 instead.
     */
    public static Activity activeActivity;
    /**
     * Holds the 5000 ms CountdownTimerTask that each challenge popup starts once it is shown. A
     * later popup replaces the reference.
     */
    public static CountDownTimer countdownTimer;
    /**
     * Read only by showPrivateChallenge. While this dialog is showing, that method returns before
     * raising its flag or queueing a new task.
     */
    public static Dialog privateDialog;
    public static Activity ownerActivity;
    public static Dialog infoDialog;
    /**
     * The dialog built by showActiveBooster. openCardDialog returns at once while it is showing,
     * so a second card tap during that time does nothing.
     */
    public static Dialog boosterDialog;
    /**
     * The Activity passed to the last showActiveBooster call that got past its boosterCard check.
     * A call with no card leaves the older value in place.
     */
    public static Activity parentActivity;
    /**
     * Card chosen by openCardDialog from Dashboard.cardList by name. showActiveBooster reads its
     * name, red, green and blue stone counts and owned count, and builds nothing while this is
     * null.
     */
    public static CardData boosterCard;
    public static Dialog errorDialog;
    public static Activity callerActivity;
    /**
     * The single socket.io client. connectSocket creates it and disconnectSocket sets it back to
     * null. sendData and sendDataWithAck handle "no socket object" and "socket not connected"
     * differently, so both states matter.
     */
    public static Socket socket;
    public static boolean challengeActive;
    /**
     * Context used for Glide loads, string lookups, view lookups by name, connectivity checks and
     * most startActivity calls. It must be non-null before any of those methods run.
     */
    public static Activity currentActivity2;
    /**
     * Used for runOnUiThread posts, for building the standard challenge dialog and for every
     * overridePendingTransition, even when another Activity started the new screen.
     */
    public static Activity gameActivity;
    /**
     * Created fresh by each connectSocket call. The SP event dismisses it after routing its
     * message.
     */
    public static LoadingDialog gameListener;
    /**
     * SoundPlayer obtained in connectSocket. Every challenge popup calls playSoundK on it inside a
     * try, so a null value before the first connect is caught and only logged.
     */
    public static SoundPlayer retryTask;
    /**
     * Cancelled by the first SP event when it is non-null. Nothing in this class starts it.
     */
    public static CountDownTimer acceptTimer;
    public static CountDownTimer responseTimer;
    /**
     * Treated as the server-message dialog. showServerMessage dismisses it before posting a new
     * one, and sendData checks whether it is showing to choose between sending 1093 and showing
     * the message.
     */
    public static Dialog alertDialog;
    public static Activity challengeActivity;
    public static Dialog noticeDialog;
    public static Activity hostActivity;
    public static Dialog popupDialog;
    /**
     * The current challenge popup. Both builders skip while it is showing, and
     * showPrivateChallenge dismisses it so that its own dialog takes over.
     */
    public static Dialog alertDialog2;
    public static Dialog waitDialog;
    /**
     * Checked by showWaitDialog: nothing is posted while this dialog is showing.
     */
    public static Dialog dialog;
    // IV for the AES cipher in encrypt/decrypt
    public static final byte[] buffer = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    // AES key for encrypt/decrypt
    public static String lastMessage = "";
    /**
     * Shared GameUtils scaling helper. Widths go through scaleDesignWidth or scaleWidth on it,
     * while most heights here are worked out directly as refHeight times a design value over 720.
     */
    public static GameUtils dimenScaler = GameUtils.getInstance();
    /**
     * Raised by the SR event. While it is true, a send on a dead or offline link skips the server
     * message, and each such pass clears it again, so it suppresses the message for a single send.
     */
    public static boolean isDisconnecting = false;
    /**
     * Compared with 2 by handleConnectError to decide between retrying and giving up. The SP event
     * and the give-up branch both reset it to 0. This class never increments it.
     */
    public static int counter = 0;
    /**
     * Copied into gameCodeList by each connectSocket call.
     */
    public static final String[] codes =
            {"GTI", "JT", "en", "EG", "SMC", "UTS", "TCOD", "WIN", "TE", "GST", "SDC", "CBV", "UG"};
    /**
     * Cleared and refilled from codes on every successful IO.socket call in connectSocket, so
     * repeated connects do not duplicate entries.
     */
    public static final ArrayList gameCodeList = new ArrayList<>();
    /**
     * Listener for the res event. disconnectSocket removes this exact instance with off, so the
     * same object must be registered and removed.
     */
    public static final ReconnectTask2 eventListener = new ReconnectTask2(4);
    /**
     * Passed as the acknowledgement callback of every reqack emit made by sendDataWithAck.
     */
    public static final UiThreadCallback ackListener = new UiThreadCallback();
    /**
     * Tags in this list never trigger the server message or the 1093 notice when the socket is
     * down or the network is gone. In this class only connectSocket fills it, from extraGameCodes.
     */
    public static final ArrayList<String> extraCodeList = new ArrayList<>();
    public static final String[] extraGameCodes = {"OFC", "SP", "AFGI"};
    /**
     * Reset to 0 by both the GTI and RGTI events.
     */
    public static int index = 0;
    public static long lastTime = 0L;

    /**
     * The red, green and blue stone-count labels, at indices 0, 1 and 2, of the most recent
     * booster dialog. Being static, they keep pointing at that dialog's views after
     * showActiveBooster returns.
     */
    public static final TextView[] labels = new TextView[3];

    /**
     * Starts the booster card dialog for the card named cardId. It returns at once while
     * boosterDialog is showing. Otherwise it raises GameUtils.isNotEnoughStoneShown, stores the
     * matching card in boosterCard, and hands type, context, activity and cardId to a BitmapSetter
     * on the activity's UI thread, so it may be called from a non-UI thread.
     */
    public static void openCardDialog(int type, Activity activity, Context context, String cardId) {
        Dialog dialog = boosterDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Raised before any dialog exists. While it is true, both challenge popups refuse to
        // build, and the HPG event clears it.
        GameUtils.isNotEnoughStoneShown = true;
        // Remember the card whose id matches, if any
        for (int position = 0; position < Dashboard.cardList.size(); position++) {
            // The first matching card wins. If nothing matches, boosterCard keeps whatever the
            // previous call stored. A card with a null name throws here.
            if (((CardData) Dashboard.cardList.get(position)).getName().equals(cardId)) {
                boosterCard = (CardData) Dashboard.cardList.get(position);
                break;
            }
        }
        // Only the lookup above runs on the calling thread. Everything that touches views is
        // posted to the activity's UI thread.
        activity.runOnUiThread(new BitmapSetter(type, 1, context, activity, cardId));
    }

    /**
     * Queues a NotEnoughDialogTask with type, activity, title and message on gameActivity's UI
     * thread, then plays the challenge sound. It does nothing more while privateDialog is showing.
     * A failure to post the task, including a null gameActivity, and a failure to play the sound
     * are each caught separately, so one does not stop the other.
     */
    public static void showPrivateChallenge(int type, Activity activity, String title, String message) {
        Dialog dialog = alertDialog2;
        if (dialog != null && dialog.isShowing()) {
            // A pending challenge popup is closed first so the not-enough dialog takes its place.
            // This happens even when the method then returns because that dialog is already up.
            alertDialog2.dismiss();
        }
        // Read into a local once, so the null check and the isShowing call see the same dialog
        // object.
        Dialog privateDialog = ActiveBoosterDialog.privateDialog;
        if (privateDialog != null && privateDialog.isShowing()) {
            return;
        }
        // Raised before the task is posted, so the flag stays set even when posting throws.
        GameUtils.isPrivateChallengeShown = true;
        try {
            gameActivity.runOnUiThread(new NotEnoughDialogTask(type, activity, title, message));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The sound plays on the calling thread whether or not the dialog task was posted.
            retryTask.playSoundK();
        } catch (Exception e) {
            SocketEvents.reportError(activity, e, ">>SOCKET ", "Challenge-Private-Sound");
            e.printStackTrace();
        }
    }

    /**
     * Parses one challenge invitation and shows it. The JSON must carry s, tbid, mode, bv, gems,
     * msg, un, pp, si, point and ip. isstargame is optional and counts as false when absent. ip
     * equal to 1 selects the private-table popup with the star badge, and any other value selects
     * the standard popup. A missing or mistyped key throws JSONException, which is reported, and
     * the invitation is dropped.
     */
    public static void onChallengeReceived(String data) {
        // Invitations are dropped while the rating prompt is up and the player has won fewer games
        // than played. Example: with 3 wins out of 5 games nothing shows; with 5 out of 5 the
        // invitation goes through.
        if (GameUtils.isRatingShown && GameUtils.gamesWon < GameUtils.gamesPlayed) {
            return;
        }

        try {
            // Keys are read one after another, so the first key that is missing or mistyped aborts
            // the whole parse before any dialog code runs.
            JSONObject json = new JSONObject(data);
            String s = json.getString("s");
            String tbid = json.getString("tbid");
            String mode = json.getString("mode");
            long bv = json.getLong("bv");
            long gems = json.getLong("gems");
            String msg = json.getString("msg");
            // has() is checked first because getBoolean throws on a missing key; && stops before
            // that call.
            boolean isStarGame = json.has("isstargame") && json.getBoolean("isstargame");
            String un = json.getString("un");
            String pp = json.getString("pp");
            int si = json.getInt("si");
            int point = json.getInt("point");
            // ip is read last, after every other field has parsed, and only decides which of the
            // two builders receives the same values.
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

    /**
     * Builds and shows the standard challenge popup on gameActivity. It does nothing while
     * alertDialog2 is showing, when challenges are off in preferences, or when any of
     * isNotEnoughStoneShown, isSplashDone, isPurchasePending or LoadingDialog.isVisible is true.
     * Sizes come from design units: heights scale by refHeight over 720, widths through
     * scaleDesignWidth. Accept and reject get listeners carrying seat, tableId and s. The never
     * and close buttons get ChallengeDialogListener modes 1 and 2. Once the popup is shown, a 5000
     * ms countdown starts and the challenge sound plays.
     */
    public static void showChallengeDialog(String userName, String picture, long bootValue, long gems, String message, final String tableId, final String s, final String mode, int seat, int point) {
        PrefrenceManager.isChallengeEnabled();
        ArrayList messages = GameUtils.chatMessages;
        Dialog dialog = alertDialog2;
        if (dialog == null || !dialog.isShowing()) {
            // All five conditions must pass. Any one of them being true or false the wrong way
            // drops this invitation for good, since nothing here queues it for later.
            if (PrefrenceManager.isChallengeEnabled() && !GameUtils.isNotEnoughStoneShown && !GameUtils.isSplashDone && !GameUtils.isPurchasePending && !LoadingDialog.isVisible) {
                // The dialog belongs to gameActivity, but fonts, Glide and the name-based view
                // lookups use currentActivity2, so both fields must be set.
                alertDialog2 = new Dialog(gameActivity, R.style.DailogTheme);
                // 1 is Window.FEATURE_NO_TITLE, the flag showChallengePopup passes by name. The
                // platform requires it before setContentView.
                alertDialog2.requestWindowFeature(1);
                alertDialog2.setContentView(R.layout.challange_popup);
                // Back presses and outside touches do not close this popup, so it goes away only
                // through code that dismisses it.
                alertDialog2.setCancelable(false);
                alertDialog2.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                // Marks gameActivity as the Activity behind the popup now on screen.
                activeActivity = gameActivity;
                // The layout params are changed in place before the dialog is shown, so they take
                // effect on the first layout pass without a separate setLayoutParams call.
                FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams) alertDialog2.findViewById(R.id.background).getLayoutParams();
                backgroundParams.width = dimenScaler.scaleDesignWidth(942);
                int height = GameUtils.refHeight;
                // Multiplying before dividing keeps integer truncation small. With refHeight 1080
                // the height is 540 * 1080 / 720 = 810 px, whereas 540 / 720 would already be 0.
                backgroundParams.height = (540 * height) / 720;
                TextView titleView = (TextView) alertDialog2.findViewById(R.id.title);
                FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
                titleParams.width = dimenScaler.scaleDesignWidth(513);
                titleParams.height = (height * 104) / 720;
                // Text sizes are design sizes handed to StringUtils with the shared scaler, so
                // they grow with the screen along with the views.
                StringUtils.setScaledTextSize(dimenScaler, 40.0f, titleView, 0);
                titleView.setTypeface(FontLoader.getTypeface(currentActivity2));
                // Only the top padding is derived, 16 units of the reference height. The other
                // three sides are set to 0.
                ViewUtils.setScaledPadding(GameUtils.refHeight, 16, 720, titleView, 0, 0, 0);
                ImageView closeView = (ImageView) alertDialog2.findViewById(R.id.close);
                FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeView.getLayoutParams();
                int closeHeight = GameUtils.refHeight;
                // The close button is a square of 68 units. At refHeight 720 that is 68 px, and at
                // 1440 it is 136 px.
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
                // The 127-unit avatar sits inside a 133 by 139 unit frame, which leaves 6 units of
                // width and 12 units of height around it.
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
                // Rows are found by the resource names row1 to row3, not by R.id. Only the middle
                // row, index 1, gets 20-unit side margins. Rows two and three get bottom margins
                // of 30 and 20 reference units, and row one keeps its layout margin.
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
                // pack1 to pack3 are each 238 design units wide and 90 reference units high. The
                // first has no left gap and the others 16, so the three span 3 * 238 + 2 * 16 =
                // 746 units.
                for (int pack = 0; pack < 3; pack++) {
                    packs[pack] = (LinearLayout) ViewUtils.findViewByName(currentActivity2, currentActivity2.getResources(), "pack" + (pack + 1), "id", alertDialog2);
                    LinearLayout.LayoutParams packParams = (LinearLayout.LayoutParams) packs[pack].getLayoutParams();
                    packParams.width = dimenScaler.scaleDesignWidth(238);
                    packParams.height = (GameUtils.refHeight * 90) / 720;
                    packParams.leftMargin = dimenScaler.scaleDesignWidth(pack == 0 ? 0 : 16);
                }
                // The six table-info texts share size 26 and the game typeface, which keeps labels
                // and values aligned.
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
                // Three buttons 186 units wide and 75 high. Reject and never each get a 30-unit
                // left gap, so the row spans 3 * 186 + 2 * 30 = 618 design units.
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
                // The gems row holds a 20-unit square plus icon with 5-unit gaps and a 36 by 30
                // gem icon. It is hidden below when the invite carries no gems.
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
                bootAmountView.setText(PrefrenceManager.formatAmount(bootValue));
                inviteView.setText(message);
                userNameView.setText(userName);
                // Glide loads the avatar asynchronously from the URL GameUtils.buildUrl builds
                // from the picture value, so the dialog can appear before the image does.
                Glide.with(currentActivity2).load(GameUtils.buildUrl(picture)).into(circleImageView);
                tableNameView.setText(mode);
                // 0 and 8 are View.VISIBLE and View.GONE: a gem value of 0 removes the whole gems
                // row from the layout.
                gemsLayout.setVisibility(gems != 0 ? 0 : 8);
                gmsValue.setText(PrefrenceManager.formatAmount(gems));
                // Accept and reject get the seat index and the two table ids. Their mode argument
                // is 0 here and 1 in showChallengePopup.
                acceptButton.setOnClickListener(new AcceptChallengeListener(seat, 0, tableId, s));
                rejectButton.setOnClickListener(new RejectChallengeListener(s, tableId, 0));
                // The never and close buttons use ChallengeDialogListener modes 1 and 2. The
                // private-table popup uses 3 and 4.
                neverButton.setOnClickListener(new ChallengeDialogListener(1));
                closeView.setOnClickListener(new ChallengeDialogListener(2));
                pntValue.setText(String.valueOf(point));
                try {
                    // PrefrenceManager.showDialog puts the popup on screen. If it throws, the
                    // failure is logged and the timer and sound below still start.
                    PrefrenceManager.showDialog(alertDialog2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A fresh CountdownTimerTask with mode 1 and 5000 ms is started and kept in
                // countdownTimer, the same timer the private-table popup starts.
                countdownTimer = new CountdownTimerTask(1, 5000L).start();
                try {
                    retryTask.playSoundK();
                } catch (Exception e2) {
                    SocketEvents.reportError(currentActivity2, e2, ">>SOCKET ", "Challenge-Sound");
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the private-table challenge popup, chosen when a challenge has ip equal to 1. It has
     * the same guards as showChallengeDialog but creates the dialog on currentActivity2. It uses
     * the challange_pt_popup layout with a header, tag image and star badge, and sizes widths with
     * dimenScaler.scaleWidth. The arguments map from the challenge JSON as un, pp, bv, gems, msg,
     * tbid, s, mode, si, point and isstargame, in that order. daymond decides whether the star
     * badge is shown.
     */
    public static void showChallengePopup(String userName, String userImg,
                                          long battingAmount, long gems,
                                          String inviteMessage, String tableId,
                                          String privateTableId, String tableName, int tableInviteID,
                                          int points, boolean daymond) {
        PrefrenceManager.isChallengeEnabled();
        ArrayList challenges = GameUtils.chatMessages;
        if (alertDialog2 == null || !alertDialog2.isShowing()) {
            // The same five guards as the standard popup. If any fails, the invitation is dropped
            // with no sound and no timer.
            if (PrefrenceManager.isChallengeEnabled() && ((!GameUtils.isNotEnoughStoneShown) && (!GameUtils.isSplashDone) && (!GameUtils.isPurchasePending) && (!LoadingDialog.isVisible))) {
                // Unlike the standard popup, this dialog's window belongs to currentActivity2,
                // while activeActivity below is still set to gameActivity.
                alertDialog2 = new Dialog(currentActivity2, R.style.DailogTheme);
                alertDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog2.setContentView(R.layout.challange_pt_popup);
                alertDialog2.setCancelable(false);
                alertDialog2.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                activeActivity = gameActivity;


                // All Id here
                View popupBackground = alertDialog2.findViewById(R.id.background);
                // fl, ll and rl are reused for each view's params. Each cast must match the type
                // of the view's parent layout, or a ClassCastException is thrown.
                FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) popupBackground.getLayoutParams();
                // This scaleWidth is the GameUtils method on dimenScaler, not the refHeight-based
                // scaleWidth defined at the bottom of this class.
                fl.width = dimenScaler.scaleWidth(942);
                fl.height = (GameUtils.refHeight * 540) / 720;
                // The background is pushed down 120 reference units, which leaves room for the
                // header that the next block lifts above it.
                fl.topMargin = (GameUtils.refHeight * 120) / 720;


                FrameLayout headerLayout = alertDialog2.findViewById(R.id.header);
                fl = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
                // A negative top margin of -100 units lifts the header above its normal position.
                // At refHeight 720 that is -100 px, and at 1080 it is -150 px.
                fl.topMargin = (GameUtils.refHeight * -100) / 720;


                View tagImage = alertDialog2.findViewById(R.id.img_tag);
                fl = (FrameLayout.LayoutParams) tagImage.getLayoutParams();
                fl.width = dimenScaler.scaleWidth(385);
                fl.height = (GameUtils.refHeight * 188) / 720;
                // The negative bottom margin lets the tag image overlap the view below it by 10
                // reference units.
                fl.bottomMargin = (GameUtils.refHeight * -10) / 720;


                TextView topCenterText = alertDialog2.findViewById(R.id.imgBgpopuptopcenter);
                fl = (FrameLayout.LayoutParams) topCenterText.getLayoutParams();
                fl.width = dimenScaler.scaleWidth(632);
                fl.height = (GameUtils.refHeight * 162) / 720;
                // The title plate overlaps its neighbour by 40 reference units through this
                // negative bottom margin.
                fl.bottomMargin = (GameUtils.refHeight * -40) / 720;

                // This title uses size 50 against 40 in the standard popup. Its 45-unit top
                // padding pushes the text down into the plate.
                StringUtils.setScaledTextSize(dimenScaler, 50.0F, topCenterText, 0);
                topCenterText.setTypeface(FontLoader.getTypeface(currentActivity2));
                ViewUtils.setScaledPadding(GameUtils.refHeight, 45, 720, topCenterText, 0, 0, 0);


                ImageView closeButton = alertDialog2.findViewById(R.id.close);
                fl = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
                // Chained assignment gives the close button equal width and height, 68 reference
                // units.
                fl.width = fl.height = (GameUtils.refHeight * 68) / 720;
                fl.topMargin = (GameUtils.refHeight * 16) / 720;
                fl.rightMargin = dimenScaler.scaleWidth(16);


                ImageView starPlayerView = alertDialog2.findViewById(R.id.starplayer);

                // The star badge has a French artwork with its own size: 245 by 39 units, against
                // 261 by 63 for every other language.
                String language = PrefrenceManager.getLanguage();
                starPlayerView.setBackgroundResource(language.equals("fr") ? R.drawable.starplayer_popup_fr : R.drawable.starplayer_popup);

                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) starPlayerView.getLayoutParams();
                // The language is fetched again for each dimension. All three reads must agree for
                // the artwork and size to match.
                rl.width = dimenScaler.scaleWidth(PrefrenceManager.getLanguage().equals("fr") ? 245 : 261);
                rl.height = (GameUtils.refHeight * (PrefrenceManager.getLanguage().equals("fr") ? 39 : 63)) / 720;


                RelativeLayout centerMainLayout = alertDialog2.findViewById(R.id.center_main_linear);
                fl = (FrameLayout.LayoutParams) centerMainLayout.getLayoutParams();
                fl.width = dimenScaler.scaleWidth(780);
                fl.height = (GameUtils.refHeight * 385) / 720;
                fl.topMargin = (GameUtils.refHeight * 100) / 720;


                FrameLayout userBackgroundLayout = alertDialog2.findViewById(R.id.user_back);
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) userBackgroundLayout.getLayoutParams();
                ll.width = (GameUtils.refHeight * 133) / 720;
                ll.height = (GameUtils.refHeight * 139) / 720;


                CircleImageView circleImageView = alertDialog2.findViewById(R.id.user_img);
                fl = (FrameLayout.LayoutParams) circleImageView.getLayoutParams();
                fl.width = fl.height = (GameUtils.refHeight * 127) / 720;


                View textLinearLayout = alertDialog2.findViewById(R.id.text_linear);
                ll = (LinearLayout.LayoutParams) textLinearLayout.getLayoutParams();
                ll.leftMargin = dimenScaler.scaleWidth(20);


                // The badge is hidden unless the invitation is a star game. Its size is still set
                // above, so showing it later needs no extra layout work.
                starPlayerView.setVisibility(daymond ? View.VISIBLE : View.GONE);


                TextView userNameText = alertDialog2.findViewById(R.id.user_name);
                StringUtils.setScaledTextSize(dimenScaler, 40.0F, userNameText, 0);
                userNameText.setTypeface(FontLoader.getTypeface(currentActivity2));


                TextView inviteText = alertDialog2.findViewById(R.id.invite_txt);
                ll = (LinearLayout.LayoutParams) inviteText.getLayoutParams();
                ll.topMargin = (GameUtils.refHeight * 10) / 720;

                StringUtils.setScaledTextSize(dimenScaler, 28.0F, inviteText, 0);
                inviteText.setTypeface(FontLoader.getTypeface(currentActivity2));


                LinearLayout[] rows = new LinearLayout[3];

                // Only the first row gets a 10-unit top margin, and only the middle row gets
                // 50-unit side margins and a 40-unit bottom margin.
                for (int i = 0; i < 3; i++) {
                    String ID = "row" + (i + 1);

                    rows[i] = (LinearLayout) ViewUtils.findViewByName(currentActivity2, currentActivity2.getResources(), ID, "id", alertDialog2);
                    rl = (RelativeLayout.LayoutParams) rows[i].getLayoutParams();
                    rl.topMargin = (GameUtils.refHeight * (i == 0 ? 10 : 0)) / 720;
                    rl.leftMargin = rl.rightMargin = dimenScaler.scaleWidth(i == 1 ? 50 : 0);
                    rl.bottomMargin = (GameUtils.refHeight * (i == 1 ? 40 : 0)) / 720;
                }

                LinearLayout[] packs = new LinearLayout[3];
                for (int i = 0; i < 3; i++) {
                    String ID = "pack" + (i + 1);

                    packs[i] = (LinearLayout) ViewUtils.findViewByName(currentActivity2, currentActivity2.getResources(), ID, "id", alertDialog2);
                    ll = (LinearLayout.LayoutParams) packs[i].getLayoutParams();
                    ll.width = dimenScaler.scaleWidth(238);
                    ll.height = (GameUtils.refHeight * 90) / 720;
                    // The gaps here are 10 units, against 16 in the standard popup, so the three
                    // packs span 3 * 238 + 2 * 10 = 734 units.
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
                ll.height = (GameUtils.refHeight * 75) / 720;

                StringUtils.setScaledTextSize(dimenScaler, 32.0F, acceptButton, 0);
                acceptButton.setTypeface(FontLoader.getTypeface(currentActivity2));


                ll = (LinearLayout.LayoutParams) rejectButton.getLayoutParams();
                ll.width = dimenScaler.scaleWidth(186);
                ll.height = (GameUtils.refHeight * 75) / 720;
                // Reject is the middle button here and gets 30 units on both sides, so the total
                // is again 618 units, as in the standard popup.
                ll.leftMargin = ll.rightMargin = dimenScaler.scaleWidth(30);
                StringUtils.setScaledTextSize(dimenScaler, 32.0F, rejectButton, 0);
                rejectButton.setTypeface(FontLoader.getTypeface(currentActivity2));


                ll = (LinearLayout.LayoutParams) neverButton.getLayoutParams();
                ll.width = dimenScaler.scaleWidth(186);
                ll.height = (GameUtils.refHeight * 75) / 720;
                StringUtils.setScaledTextSize(dimenScaler, 32.0F, neverButton, 0);
                neverButton.setTypeface(FontLoader.getTypeface(currentActivity2));

                // The gem icons are sized exactly as in the standard popup.
                LinearLayout gemsLayout = alertDialog2.findViewById(R.id.gems_lin);
                View gemsPlusIcon = alertDialog2.findViewById(R.id.plus_icon);

                ll = (LinearLayout.LayoutParams) gemsPlusIcon.getLayoutParams();
                ll.width = ll.height = (GameUtils.refHeight * 20) / 720;
                ll.leftMargin = ll.rightMargin = dimenScaler.scaleWidth(5);


                View gemsIcon = alertDialog2.findViewById(R.id.gems_icon);
                ll = (LinearLayout.LayoutParams) gemsIcon.getLayoutParams();
                ll.width = (GameUtils.refHeight * 36) / 720;
                ll.height = (GameUtils.refHeight * 30) / 720;
                ll.rightMargin = dimenScaler.scaleWidth(5);


                TextView gemsValue = alertDialog2.findViewById(R.id.gems_value);
                StringUtils.setScaledTextSize(dimenScaler, 28.0F, gemsValue, 0);
                gemsValue.setTypeface(FontLoader.getTypeface(currentActivity2));

                bootAmountValue.setText(PrefrenceManager.formatAmount(battingAmount));
                inviteText.setText(inviteMessage);
                userNameText.setText(userName);
                Glide.with(currentActivity2).load(GameUtils.buildUrl(userImg)).into(circleImageView);
                tableNameText.setText(tableName);

                /*Gems Visibility*/
                gemsLayout.setVisibility(gems != 0L ? View.VISIBLE : View.GONE);

                /* dynamic data here */
                gemsValue.setText(PrefrenceManager.formatAmount(gems));
                bootAmountValue.setText(PrefrenceManager.formatAmount(battingAmount));
                inviteText.setText(inviteMessage);
                userNameText.setText(userName);
                pointValue.setText(String.valueOf(points));
                Glide.with(currentActivity2).load(GameUtils.buildUrl(userImg)).into(circleImageView);
                tableNameText.setText(tableName);

                Glide.with(currentActivity2).load(GameUtils.buildUrl(userImg))
                        .placeholder(R.drawable.bg_userw).into(circleImageView);


                // The invitation's seat index arrives as tableInviteID, and privateTableId carries
                // the JSON's s value, so the argument order differs from the standard popup's
                // listeners.
                acceptButton.setOnClickListener(new AcceptChallengeListener(tableInviteID, 1, tableId, privateTableId));

                rejectButton.setOnClickListener(new RejectChallengeListener(privateTableId, tableId, 1));
                // Modes 3 and 4 tell these buttons apart from the standard popup's 1 and 2 inside
                // the shared listener class.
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
                // The same 5000 ms countdown as the standard popup, stored in the shared
                // countdownTimer slot.
                countdownTimer = new CountdownTimerTask(1, 5000L).start();
                try {
                    retryTask.playSoundK();
                } catch (Exception e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Challenge-Private-Sound");
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Stores data.name from a theme response under the preference key ThemeName. Malformed JSON,
     * or a missing data object or name, is only logged, and the stored name is left as it was. The
     * STHEME event calls this after routing its message.
     */
    public static void saveThemeName(String themeResponse) {
        try {
            JSONObject themeJson = new JSONObject(themeResponse);
            String themeName = themeJson.getJSONObject("data").getString("name");
            // commit() writes synchronously on the calling thread and reports success, unlike
            // apply().
            PrefrenceManager.editor.putString("ThemeName", themeName).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * Opens the socket.io connection to socketUrl with automatic reconnection, at most 5 attempts
     * 5000 ms apart, and a 5000 ms connect timeout. The loader and sound player are created first,
     * and a ReconnectTask runs on gameActivity's UI thread. The res listener is attached before
     * connect() and the five connection-state listeners after it. If the URL is malformed, the
     * exception is only logged and socket keeps its previous value.
     */
    public static void connectSocket(String socketUrl) {
        gameListener = new LoadingDialog(gameActivity);
        retryTask = SoundPlayer.getInstance(currentActivity2);
        // gameActivity must be set before this call, since the task is posted through it with no
        // null check.
        gameActivity.runOnUiThread(new ReconnectTask());

        try {
            final IO.Options options = new IO.Options();
            // Reconnection is left to the socket.io client. After 5 failed attempts it stops
            // trying, and the ReconnectTask2 listeners registered below receive the outcome
            // events.
            options.reconnection = true;
            options.reconnectionAttempts = 5;
            options.reconnectionDelay = 5000L;
            options.timeout = 5000L;
            socket = IO.socket(socketUrl, options);
            // Registered on the new socket before connect(), so responses delivered as soon as the
            // link opens reach eventListener.
            socket.on("res", eventListener);
            // connect() only starts the connection; the client opens it on its own thread.
            socket.connect();
            // The two tag lists are rebuilt only when IO.socket accepted the URL, because this
            // code sits inside the try.
            ArrayList arrayList = gameCodeList;
            arrayList.clear();
            arrayList.addAll(Arrays.asList(codes));
            ArrayList arrayList2 = extraCodeList;
            arrayList2.clear();
            arrayList2.addAll(Arrays.asList(extraGameCodes));

        } catch (
                URISyntaxException e) {
            e.printStackTrace();
        }

        // ConnectListener handles connect. The other four states share ReconnectTask2, told apart
        // by modes 0 to 3, while mode 4 is eventListener for res.
        socket.on("connect", new ConnectListener());
        socket.on("message", new ReconnectTask2(0));
        socket.on("connect_timeout", new ReconnectTask2(1));
        socket.on("connect_error", new ReconnectTask2(2));
        socket.on("disconnect", new ReconnectTask2(3));
    }

    /**
     * Dismisses any showing alertDialog on the calling thread, then posts a ConnectionLossDialog
     * with msg and mode 26 to gameActivity's UI thread. A posting failure, including a null
     * gameActivity, is caught and logged. sendData and sendDataWithAck call this with the
     * i_am_here string, or with the literal I Am Here when the string lookup throws.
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
     * Retries a connection error until counter equals 2, then gives up. Until then it raises
     * isReconnecting and schedules a ConnectErrorRetry for msg 2000 ms later; this method never
     * changes counter itself. At 2 it sets connectionFailed, resets counter and isReconnecting,
     * sends 1067 to GameUtils.uiHandler, and shows msg's msg field in an alert.
     */
    public static void handleConnectError(String msg) {
        if(counter != 2){
            GameUtils.isReconnecting = true;
            // new Handler() binds to the calling thread's Looper, so this branch must run on a
            // thread that has one, such as the main thread, or the constructor throws.
            new Handler().postDelayed(new ConnectErrorRetry(msg), 2000L);
        }else {
            GameUtils.connectionFailed = true;
            counter = 0;
            GameUtils.isReconnecting = false;

            // The notice goes out before the alert, and is skipped when the handler is null.
            if (GameUtils.uiHandler != null) GameUtils.uiHandler.sendEmptyMessage(1067);


            // If the localized alert throws, a plain Alert! alert with OK is tried. If msg is not
            // JSON or has no msg field, the failure is only reported and no alert is shown.
            try {
                JSONObject jsonObject = new JSONObject(msg);
                try {
                    AppState.showAlert(-1, currentActivity2.getString(R.string.error),
                            jsonObject.getString("msg"),
                            currentActivity2.getString(R.string.ok), "");
                }catch (Exception e){
                    try {
                        SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "DeadLockRemoveTimer ");
                        e.printStackTrace();
                        AppState.showAlert(-1, "Alert!", jsonObject.getString("msg"), "OK", "");
                        return;
                    } catch (JSONException je) {
                        SocketEvents.reportError(currentActivity2, je, ">>SOCKET ", "DeadLockRemoveTimer else");
                        je.printStackTrace();
                    }
                }

            } catch (JSONException e) {
                SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "DeadLockRemoveTimer else");
                e.printStackTrace();
            }
        }
    }


    /**
     * Tears down the socket session. The three GameUtils session fields are cleared first, so
     * callers see the session as gone even if teardown throws. Dashboard.uiHandler gets 1082
     * afterwards, also when there was no socket. Any exception is reported and swallowed.
     */
    public static void disconnectSocket() {
        GameUtils.socketReady = false;
        GameUtils.socketJoined = false;
        GameUtils.socketSessionId = "";
        try {
            // Any existing socket, connected or still connecting, is torn down and set to null.
            if (socket != null) {
                // The res listener is removed before disconnecting, so the shared eventListener
                // receives no responses while the socket closes.
                socket.off("res", eventListener);
                socket.disconnect();
                socket.disconnect();
                socket = null;
            }

            // Sent on every call, after teardown, as long as the dashboard is open.
            if (Dashboard.uiHandler != null) Dashboard.uiHandler.sendEmptyMessage(1082);

        } catch (Exception e) {
            SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "DisconnectSocket ");
            e.printStackTrace();
        }
    }

    /**
     * Posts AnimationHelper mode 1 to context's UI thread unless dialog is already showing, so a
     * second call while it is up adds nothing.
     */
    public static void showWaitDialog(final Activity context) {
        if (dialog == null || !dialog.isShowing()) {
            final String msg = Dashboard.pendingMessage;
            context.runOnUiThread(new AnimationHelper(context, 1));
        }
    }

    // Routes a socket event to the handler of the screen that is currently open.
    public static void dispatchEvent(String event, String obj) {
        // Each case builds an android.os.Message with a screen-specific what code and the raw JSON
        // as obj, and sends it to the first non-null static Handler in its list. A Message can be
        // sent only once, so cases that notify two screens send a copyFrom copy to the second.
        // When the target screen is absent, a case either starts that screen's Activity with the
        // JSON as the data extra, posts a ConnectionLossDialog with a per-event mode after
        // GameUtils.pollIntervalMs, or drops the event.
        switch (event) {
            // Clears the saved purchase id, then sends 1214 to the theme store if it is open,
            // otherwise to the dashboard. One message goes to one target.
            case "PAYTHEME": {
                PrefrenceManager.savePurchaseId("");
                Message message = new Message();
                message.what = 1214;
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
            // Playing receives 1026 directly. Otherwise a ConnectionLossDialog with mode 14 is
            // posted on GameUtils.uiHandler after pollIntervalMs, and if that handler is also null
            // the event is lost.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 14), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Reads data.isfreetheme into GameUtils.trickCount before sending 1211. A missing
            // field throws and skips the send too, so the theme store then hears nothing.
            case "PTHEME": {
                PrefrenceManager.savePurchaseId("");
                Message message = new Message();
                message.what = 1211;
                message.obj = obj;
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
            // Sends 1213 to the theme store or else to the dashboard, and in every case then
            // stores the theme name through saveThemeName.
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
                saveThemeName(obj);
                break;
            }
            // Goes only to the slot mania screen with 1246, and is dropped when it is closed.
            case "JACKPOT": {
                Message message = new Message();
                message.obj = obj;
                message.what = 1246;
                Handler handler = SlotMania.handler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            // Like JACKPOT but with 1244. Only slot mania listens.
            case "SMIACTION": {
                Message message = new Message();
                message.obj = obj;
                message.what = 1244;
                Handler handler = SlotMania.handler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            // Same routing as PAYTHEME with 1212, but the saved purchase id is left as it is.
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
            // Only the mini game takes 1058. Without it the turn event is dropped.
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
            // Playing gets 1032. Otherwise ConnectionLossDialog mode 1 is posted after
            // pollIntervalMs on GameUtils.uiHandler.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 1), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Dashboard only, with 1152. Dropped while the dashboard is closed.
            case "AC":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1152;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Profile screen only, with 1055.
            case "AL":
                if (ProfileScreen.profileHandler != null) {
                    Message message = new Message();
                    message.what = 1055;
                    message.obj = obj;
                    ProfileScreen.profileHandler.sendMessage(message);
                }
                break;
            // Both the quest screen and the dashboard get 1140. The quest screen receives a copy,
            // so the original can still be sent to the dashboard.
            case "AS": {
                Message message = new Message();
                message.what = 1140;
                message.obj = obj;
                if (QuestScreen.handler != null) {
                    Message message1 = new Message();
                    message1.copyFrom(message);
                    QuestScreen.handler.sendMessage(message1);
                }
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            // An open buddies screen gets 1040. Otherwise BuddiesScreen is started from
            // currentActivity2 with the data extra, its transition is applied to gameActivity, and
            // the dashboard gets 1067.
            case "BH": {
                Message message = new Message();
                message.obj = obj;
                message.what = 1040;
                Handler handler = BuddiesScreen.handler;
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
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
            // The profile screen takes 1039 first. The buddies screen gets it only when no profile
            // screen is open.
            case "BU":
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
            // RJOIN and ED share one path: a closed knockout screen is started with the data
            // extra, and an open one gets 1188.
            case "RJOIN":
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
            // Playing gets 1004. Otherwise, if GameUtils.uiHandler exists, a PlayingMessageTask
            // with the same message is posted 1000 ms later. With neither handler, four flags are
            // cleared, and when data.UID is this user and data.auto is 1, both stored payloads are
            // blanked and the dashboard gets 1084. ResultActivity gets a copy in every branch.
            case "EG": {
                Message message = new Message();
                message.what = 1004;
                message.obj = obj;
                ArrayList chatMessages = GameUtils.chatMessages;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                } else {
                    Handler handler = GameUtils.uiHandler;
                    if (handler != null) {
                        handler.postDelayed(new PlayingMessageTask(message), 1000L);
                    } else {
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
                Message message1 = new Message();
                message1.copyFrom(message);
                Handler resultHandler = ResultActivity.resultHandler;
                if (resultHandler != null) {
                    resultHandler.sendMessage(message1);
                }
                break;
            }
            // The gold store and the dashboard each get their own 1105 Message, since one Message
            // cannot be sent twice.
            case "EO":
                if (GoldStore.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1105;
                    message.obj = obj;
                    GoldStore.uiHandler.sendMessage(message);
                }
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1105;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Playing gets 1193. Otherwise a RedispatchTask for ER and obj is posted 1000 ms later
            // on a Handler bound to the calling thread's Looper.
            case "ER": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1193;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                new Handler().postDelayed(new RedispatchTask("ER", obj), 1000L);
                break;
            }
            // Dashboard only, with 1061.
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
            // The dashboard gets an empty 1046 and the message screen a 1046 carrying the payload.
            // On API levels above 26, GameUtils.uiHandler also gets 1067.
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
                if (Build.VERSION.SDK_INT > 26) {
                    Handler handler1 = GameUtils.uiHandler;
                    if (handler1 != null) {
                        handler1.sendEmptyMessage(1067);
                    }
                }
                break;
            }
            // Playing gets 1003 and isCheckingInvite is cleared. Otherwise the dashboard gets its
            // own 1003; if the app is in the background and the uid at data.ui.ui.uid is another
            // user, isCheckingInvite is raised first. A parse error skips only the flag. With no
            // dashboard either, ConnectionLossDialog mode 0 is posted after pollIntervalMs.
            case "JT": {
                Message message = new Message();
                message.what = 1003;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                    GameUtils.isCheckingInvite = false;
                    break;
                }
                if (Dashboard.uiHandler != null) {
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 0), GameUtils.pollIntervalMs);
                }
                break;
            }
            // GameUtils.uiHandler always gets 1067 first. An open leaderboard then gets 1041;
            // otherwise LeaderBoard is started from gameActivity and the dashboard also gets 1067.
            case "LB": {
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
            // Dashboard only, with 1138.
            case "LD":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1138;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // 1123 goes to the first open screen among Playing, league and knockout, and the
            // dashboard also gets a copy whichever of them took the original.
            case "LE": {
                Message message = new Message();
                message.what = 1123;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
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
                Message message1 = new Message();
                message1.copyFrom(message);
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message1);
                }
                break;
            }
            // An open league screen gets 1124. Otherwise LeagueMaster is started with the data
            // extra and GameUtils.uiHandler gets 1067.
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
            // Playing gets 1183. Otherwise a RedispatchTask for LS is posted 1000 ms later on
            // GameUtils.uiHandler, not on a new Handler as ER does.
            case "LS": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1183;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                GameUtils.uiHandler.postDelayed(new RedispatchTask("LS", obj), 1000L);
                break;
            }
            // ResultActivity, if open, always gets 1068 first. An open tournament screen then gets
            // 1097; otherwise GameUtils.uiHandler gets 1067 and Tournament is started.
            case "LT": {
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
            // No screen is checked. A ConnectionLossDialog with mode 23 runs 500 ms later on a
            // Handler of the calling thread.
            case "MB":
                new Handler().postDelayed(new ConnectionLossDialog(obj, 23), 500L);
                break;
            // The star player screen takes 1173 first; the dashboard gets it only when that screen
            // is closed.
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
            // The dashboard and Playing each get their own 1074.
            case "MM":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1074;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1074;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                break;
            // While profileLocked is set, the dashboard gets 1067 and no profile opens. Otherwise
            // ProfileScreen starts with the data extra and GameUtils.uiHandler gets 1067.
            case "MP": {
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
            // Playing and the dashboard each get their own 1033.
            case "NC":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1033;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1033;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Ignored while the mini game is open. Otherwise an open message screen gets 1035, or
            // MessageScreen is started and the dashboard gets 1067.
            case "ND": {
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
            // Dashboard only, with 1161.
            case "OP":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1161;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Profile screen only, with 1057.
            case "PA":
                if (ProfileScreen.profileHandler != null) {
                    Message message = new Message();
                    message.what = 1057;
                    message.obj = obj;
                    ProfileScreen.profileHandler.sendMessage(message);
                }
                break;
            // Dashboard only, with 1128.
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
            // The profile screen takes 1043 first; the message screen gets it only when no profile
            // is open.
            case "PC":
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
            // Playing and the dashboard each get their own 1117.
            case "QC":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1117;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1117;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Playing gets 1115. Otherwise ConnectionLossDialog mode 21 runs 2000 ms later on a
            // new Handler of the calling thread.
            case "QD": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1115;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
                new Handler().postDelayed(new ConnectionLossDialog(obj, 21), 2000L);
                break;
            }
            // If Playing takes 1116, message is replaced by a copy, so that the same 1116 can
            // still go to the quest screen or, failing that, to LottoLand.
            case "QI": {
                Message message = new Message();
                message.what = 1116;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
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
            // Dashboard only, with 1029.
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
            // Profile screen only, with 1036.
            case "RF":
                if (ProfileScreen.profileHandler != null) {
                    Message message = new Message();
                    message.what = 1036;
                    message.obj = obj;
                    ProfileScreen.profileHandler.sendMessage(message);
                }
                break;
            // Playing gets 1010 when open. On API levels above 26, GameUtils.uiHandler also gets
            // 1067 either way.
            case "SB":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1010;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                if (Build.VERSION.SDK_INT > 26) {
                    Handler handler = GameUtils.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1067);
                    }
                }
                break;
            // 1203 goes to exactly one screen: the first open one in the order gems converter,
            // Hollywood table, LottoLand, mini game, star player, quest screen, dashboard.
            case "SC":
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
            // Dashboard only, with 1165.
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
            // The first SP while isRewardedReady is false takes the full path below and sets that
            // flag. Any later SP only forwards 1001 to the dashboard when data.isfrom is GL, then
            // sends 1067 to the dashboard and returns. A missing isfrom is logged and still leads
            // to the 1067.
            case "SP": {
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
                        e.printStackTrace();
                    }
                    Handler handler = Dashboard.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1067);
                    }
                    return;
                }
                // Full path: the flags are set, the accept timer is cancelled, counter returns to
                // 0 so that handleConnectError counts from scratch, and the payload is kept as
                // lastRoomCode.
                GameUtils.isRewardedReady = true;
                GameUtils.isOffline = false;
                GameUtils.isEmojiOpen = false;
                GameUtils.isRatingPrompted = false;
                GameUtils.isPurchaseSuccess = false;
                CountDownTimer timer = acceptTimer;
                if (timer != null) {
                    timer.cancel();
                }
                Handler handler = GameUtils.uiHandler;
                // 1067 goes to GameUtils.uiHandler only when that handler is neither the login nor
                // the dashboard handler.
                if (handler != null && handler != LogIn.uiHandler && GameUtils.uiHandler != Dashboard.uiHandler) {
                    GameUtils.uiHandler.sendEmptyMessage(1067);
                }
                counter = 0;
                Message message = new Message();
                message.what = 1001;
                GameUtils.lastRoomCode = obj;
                message.obj = obj;
                // 1001 goes to the splash screen, else to login, else to the dashboard. Only in
                // the dashboard case does an open gold store also get 1111.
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
                // The loader is dismissed last, after the message has been routed.
                LoadingDialog listener = gameListener;
                if (listener != null) {
                    listener.dismiss();
                }
                break;
            }
            // Raises isDisconnecting, so the next send on a dead link skips the server message. If
            // isRewardedReady is set and the dashboard is open, round and turn info for data.tbid
            // and data.si is sent at once. Otherwise isNewUser is raised and tbid and si are
            // stored in userPhoto and lastError. isDisconnecting is raised before the fields are
            // read, so it stays set even when parsing fails.
            case "SR":
                try {
                    JSONObject jsonObject = new JSONObject(obj).getJSONObject("data");
                    ArrayList chatMessages = GameUtils.chatMessages;
                    isDisconnecting = true;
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
            // Dashboard only, with 1051.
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
            // Hollywood table only, with 1034.
            case "TA":
                if (HollywoodTable.gameHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1034;
                    HollywoodTable.gameHandler.sendMessage(message);
                }
                break;
            // Ignored while lastJsonResponse or lastJsonRaw holds anything. An open tournament
            // screen gets 1095. Otherwise obj is stored as lastJsonRaw, and in the foreground
            // Tournament is started. In the background data._id goes to GameUtils.userId,
            // lastJsonRaw is blanked, isPurchaseSuccess is set and the dashboard gets 1067. If _id
            // cannot be read, lastJsonRaw keeps obj, so later TD events are ignored until
            // something blanks it.
            case "TD": {
                GameUtils.lastJsonResponse.equals("");
                GameUtils.lastJsonRaw.equals("");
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
                GameUtils.isPurchaseSuccess = true;
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            // An open tournament screen gets 1220. Otherwise ConnectionLossDialog mode 24 is
            // posted on GameUtils.uiHandler after a fixed 500 ms.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 24), 500L);
                }
                break;
            }
            // 1031 goes to the first open screen among Playing, message screen, league, seven-slot
            // machine, knockout, gold store and slot mania, and the dashboard also receives a
            // copy.
            case "UG": {
                Message message = new Message();
                message.what = 1031;
                message.obj = obj;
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
                            Handler slotHandler = SevanslotMachine.mUIHandler;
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
                                        Handler maniaHandler = SlotMania.handler;
                                        if (maniaHandler != null) {
                                            maniaHandler.sendMessage(message);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Message message1 = new Message();
                message1.copyFrom(message);
                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message1);
                }
                break;
            }
            // ResultActivity and the dashboard both get 1199; the dashboard's is a copy.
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
                    message1.copyFrom(message);
                    Dashboard.uiHandler.sendMessage(message1);
                }
                break;
            }
            // Playing gets 1014. Otherwise ConnectionLossDialog mode 3 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 3), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Daily bonus screen only, with 1054.
            case "CDB":
                if (DailyBonus.handler != null) {
                    Message message = new Message();
                    message.what = 1054;
                    message.obj = obj;
                    DailyBonus.handler.sendMessage(message);
                }
                break;
            // Playing only, with 1243. There is no delayed fallback, so the event is dropped when
            // Playing is closed.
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
            // Dashboard only, with 1050.
            case "CMB":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1050;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Dashboard only, with 1176.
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
            // Playing only, with 1042, and no fallback.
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
            // Star player screen only, with 1159.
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
            // Playing gets 1019. Otherwise ConnectionLossDialog mode 8 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 8), GameUtils.pollIntervalMs);
                }
                break;
            }
            // CVB and VBN both reach the dashboard as 1163.
            case "CVB":
            case "VBN":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1163;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Mini game only, with 1063.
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
            // Always starts WeeklyWinner with the payload, since no screen is checked first, then
            // sends 1067 to the dashboard.
            case "DWL":
            case "NWWL": {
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
            // Tournament screen only, with 1099.
            case "EGT":
                if (Tournament.handler != null) {
                    Message message = new Message();
                    message.what = 1099;
                    message.obj = obj;
                    Tournament.handler.sendMessage(message);
                }
                break;
            // FGE and MGE both reach the dashboard as 1171.
            case "FGE":
            case "MGE":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1171;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Playing gets 1216; otherwise GoldStore is started with the data extra.
            // GameUtils.uiHandler gets 1067 in both cases.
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
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                }
                break;
            }
            // Dashboard only, with 1112.
            case "GCB":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1112;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // isDialog is read from the first entry of data.data before any routing, so a payload
            // without it routes nowhere. Playing gets 1242 when open. Otherwise an isDialog of 0
            // sends it to the emoji screen, starting that screen if needed, and any other value
            // sends it to the dashboard.
            case "GEF":
            case "SEF": {
                Message message = new Message();
                message.what = 1242;
                message.obj = obj;
                try {
                    int isDialog = new JSONObject(obj).getJSONObject("data").getJSONArray("data").getJSONObject(0)
                            .getInt("isDialog");
                    Handler playingHandler = Playing.uiHandler;
                    if (playingHandler != null) {
                        playingHandler.sendMessage(message);
                        break;
                    }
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
            // Dashboard only, with 1239.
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
            // Playing only, with 1052.
            case "GGD":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1052;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                break;
            // GGF and SGF go to Playing, else to the open game-feature screen, else start
            // GameFeature with the data extra.
            case "GGF":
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
            // Dashboard only, with 1153.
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
            // LottoLand gets 1204 or is started, without a transition override. The dashboard gets
            // 1067 either way.
            case "GLL": {
                if (LottoLand.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1204;
                    message.obj = obj;
                    LottoLand.uiHandler.sendMessage(message);
                } else {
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
            // Dashboard only, with 1180.
            case "GLS":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1180;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Playing gets 1028. Otherwise a closed quest screen is started and the dashboard gets
            // 1067, while an open quest screen gets 1028.
            case "GQD": {
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1028;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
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
            // Playing gets 1012. Without Playing, an open tournament screen gets it and the method
            // returns, so ResultActivity is not told. Otherwise, with data.table present, its JSON
            // becomes lastJsonResponse; in the background on API levels above 26 isCheckingInvite
            // is raised, and in the foreground Playing is started. Without a table in the
            // background, isCheckingInvite is raised. ResultActivity then gets a copy.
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
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                        GameUtils.isRatingPrompted = true;
                        GameUtils.isPurchaseSuccess = false;
                        if (jsonObject.has("table")) {
                            GameUtils.lastJsonResponse = jsonObject.getJSONObject("table").toString();
                            if (Build.VERSION.SDK_INT > 26 && !PrefrenceManager.isAppInForeground) {
                                GameUtils.isCheckingInvite = true;
                            } else if (PrefrenceManager.isAppInForeground) {
                                GameUtils.isCheckingInvite = false;
                                gameActivity.startActivity(new Intent(gameActivity, Playing.class));
                                gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                            }
                        } else if (!PrefrenceManager.isAppInForeground) {
                            GameUtils.isCheckingInvite = true;
                        }
                    } catch (JSONException e) {
                        SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event GAMESTARTTIMER");
                        e.printStackTrace();
                    }
                }
                if (ResultActivity.resultHandler != null) {
                    Message message1 = new Message();
                    message1.copyFrom(message);
                    ResultActivity.resultHandler.sendMessage(message1);
                }
                break;
            }
            // isfreetheme is stored before routing. Unlike PTHEME, a parse error is only reported
            // and routing continues. An open theme store gets 1210; otherwise ThemeStore is
            // started.
            case "GTD": {
                Message message = new Message();
                message.what = 1210;
                message.obj = obj;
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
                // index and isBannerLoaded are reset for every GTI, before the foreground check.
                index = 0;
                GameUtils.isBannerLoaded = false;
                // In the background the payload is only stored as lastJsonResponse, with the flags
                // set, and passed to Playing if it is open. No Activity is started, and
                // isRatingPrompted is cleared again when Playing took it.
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
                // 1068 goes out unless the splash or interstitial flag is set, or the
                // not-enough-stone flag is up while Playing is open.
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
                // With no Playing screen, the payload and flags are stored before Playing is
                // started, since the app is in the foreground at this point.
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
                // The remove-ads purchase comes back with the ads flag, stored as the login's is.
                try {
                    JSONObject data = new JSONObject(obj).getJSONObject("data");
                    if (data.has("_isads")) {
                        // true is passed to setAdsDisabled only when _isads is 0. An absent key
                        // leaves the setting untouched.
                        PrefrenceManager.setAdsDisabled(data.getInt("_isads") == 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Clears the flag openCardDialog raised, so that challenge popups can appear
                // again.
                GameUtils.isNotEnoughStoneShown = false;
                Handler handler = GoldStore.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1234);
                }
                Handler handler1 = Dashboard.uiHandler;
                if (handler1 != null) {
                    handler1.sendEmptyMessage(1234);
                }
                // All seven OfferDialogs dialogs that are showing are closed, each checked
                // separately.
                Dialog offerDialog = OfferDialogs.tenOfferDialog;
                if (offerDialog != null && offerDialog.isShowing()) {
                    OfferDialogs.tenOfferDialog.dismiss();
                }
                Dialog bonusDialog = OfferDialogs.firstTimeDialog;
                if (bonusDialog != null && bonusDialog.isShowing()) {
                    OfferDialogs.firstTimeDialog.dismiss();
                }
                Dialog packDialog = OfferDialogs.boosterDialog;
                if (packDialog != null && packDialog.isShowing()) {
                    OfferDialogs.boosterDialog.dismiss();
                }
                Dialog comboDialog = OfferDialogs.comboDialog;
                if (comboDialog != null && comboDialog.isShowing()) {
                    OfferDialogs.comboDialog.dismiss();
                }
                Dialog gemsDialog = OfferDialogs.bundleDialog;
                if (gemsDialog != null && gemsDialog.isShowing()) {
                    OfferDialogs.bundleDialog.dismiss();
                }
                Dialog goldDialog = OfferDialogs.goldPurchaseDialog;
                if (goldDialog != null && goldDialog.isShowing()) {
                    OfferDialogs.goldPurchaseDialog.dismiss();
                }
                Dialog timerDialog = OfferDialogs.dashboardOffersDialog;
                if (timerDialog != null && timerDialog.isShowing()) {
                    OfferDialogs.dashboardOffersDialog.dismiss();
                }
                // 1071 then goes to the first open screen among message screen, slot mania, gold
                // store, league, knockout and dashboard.
                Message message = new Message();
                message.obj = obj;
                message.what = 1071;
                Handler handler2 = MessageScreen.messageHandler;
                if (handler2 != null) {
                    handler2.sendMessage(message);
                    break;
                }
                Handler maniaHandler = SlotMania.handler;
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
            // The star player screen takes 1154 first; ResultActivity gets it only when that
            // screen is closed.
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
                    resultHandler.sendMessage(message);
                }
                break;
            }
            // League screen only, with 1127.
            case "LLA":
                if (LeagueMaster.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1127;
                    message.obj = obj;
                    LeagueMaster.uiHandler.sendMessage(message);
                }
                break;
            // Dashboard only, with 1166.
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
            // Playing only, with 1184.
            case "LSI":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1184;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                break;
            // The dashboard gets a copy first and Playing the original 1179; each is skipped when
            // closed.
            case "LSO": {
                Message message = new Message();
                message.what = 1179;
                message.obj = obj;
                if (Dashboard.uiHandler != null) {
                    Message message1 = new Message();
                    message1.copyFrom(message);
                    Dashboard.uiHandler.sendMessage(message1);
                }
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                }
                break;
            }
            // Same pattern as LSO, with 1185.
            case "LST": {
                Message message = new Message();
                message.what = 1185;
                message.obj = obj;
                if (Dashboard.uiHandler != null) {
                    Message message1 = new Message();
                    message1.copyFrom(message);
                    Dashboard.uiHandler.sendMessage(message1);
                }
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                }
                break;
            }
            // LottoLand only, with 1134.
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
            // Dashboard only, with 1059.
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
            // Dashboard only, with 1237.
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
            // Dashboard only, with 1208.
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
            // Dashboard only, with 1219.
            case "MCR":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1219;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Returns at once while the daily bonus screen is open. Otherwise DailyBonus is
            // started, and only when the app is in the background is isSoundEnabled set and 1067
            // sent to GameUtils.uiHandler.
            case "MDB": {
                ArrayList chatMessages = GameUtils.chatMessages;
                if (DailyBonus.handler != null) {
                    return;
                }
                Intent intent = new Intent(currentActivity2, DailyBonus.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                if (!PrefrenceManager.isAppInForeground) {
                    Dashboard.isSoundEnabled = true;
                    GameUtils.uiHandler.sendEmptyMessage(1067);
                }
                break;
            }
            // Star player screen only, with 1175.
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
                // set before it, as the other disconnects the app makes do: the socket's
                // disconnect listener reads it on its own thread.
                GameUtils.isEmojiOpen = true;
                disconnectSocket();
                // The wait dialog is requested after disconnectSocket has nulled the socket.
                AppState.showWaitDialog();
                break;
            }
            // Dashboard only, with 1065.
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
            // Dashboard only, with 1200.
            case "OTC":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1200;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // 1145 goes to the first open screen among Playing, slot mania, LottoLand, mini game,
            // seven-slot machine, Hollywood table and gems converter, and the dashboard also gets
            // a copy.
            case "OTM": {
                Message message = new Message();
                message.what = 1145;
                message.obj = obj;
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendMessage(message);
                } else {
                    Handler maniaHandler = SlotMania.handler;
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
                                Handler slotHandler = SevanslotMachine.mUIHandler;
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
                if (Dashboard.uiHandler != null) {
                    Message message1 = new Message();
                    message1.copyFrom(message);
                    Dashboard.uiHandler.sendMessage(message1);
                }
                break;
            }
            // LottoLand only, with 1136.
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
            // While profileLocked is set this returns silently, unlike MP, which also sends 1067
            // to the dashboard. Otherwise ProfileScreen starts, and on API levels above 26
            // GameUtils.uiHandler gets 1067.
            case "OUP": {
                if (GameUtils.profileLocked) {
                    return;
                }
                Intent intent = new Intent(currentActivity2, ProfileScreen.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                if (Build.VERSION.SDK_INT > 26) {
                    Handler handler = GameUtils.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1067);
                    }
                }
                break;
            }
            // Playing gets 1021. Otherwise ConnectionLossDialog mode 10 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 10), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Playing gets 1016. Otherwise ConnectionLossDialog mode 6 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 6), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Only an empty 1118 is sent, to Playing or else to the quest screen, so neither
            // receives the payload.
            case "QDU": {
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendEmptyMessage(1118);
                    break;
                }
                Handler questHandler = QuestScreen.handler;
                if (questHandler != null) {
                    questHandler.sendEmptyMessage(1118);
                }
                break;
            }
            // Only an empty 1110 is sent, to the live table or else to the star player screen. The
            // Message built with the payload is not sent.
            case "RGR": {
                Message message = new Message();
                message.what = 1110;
                message.obj = obj;
                Handler liveHandler = LiveTable.uiHandler;
                if (liveHandler != null) {
                    liveHandler.sendEmptyMessage(1110);
                    break;
                }
                Handler starHandler = StarPlayer.uiHandler;
                if (starHandler != null) {
                    starHandler.sendEmptyMessage(1110);
                }
                break;
            }
            // Playing gets 1018. Otherwise ConnectionLossDialog mode 16 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 16), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Dashboard only, with 1201.
            case "SCR":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1201;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Playing gets 1013. Otherwise ConnectionLossDialog mode 4 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 4), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Always starts SevanslotMachine with the payload, then sends 1067 to the dashboard.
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
            // 1070 goes to the profile screen, else the buddies screen, else Playing.
            case "SFR": {
                Message message = new Message();
                message.what = 1070;
                message.obj = obj;
                Handler handler = ProfileScreen.profileHandler;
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
            // Always starts HollywoodTable. On API levels above 26, GameUtils.uiHandler also gets
            // 1067.
            case "SHG": {
                Intent intent = new Intent(currentActivity2, HollywoodTable.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, 0);
                if (Build.VERSION.SDK_INT > 26) {
                    Handler handler = GameUtils.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1067);
                    }
                }
                break;
            }
            // Playing gets 1005. Otherwise ConnectionLossDialog mode 2 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 2), GameUtils.pollIntervalMs);
                }
                break;
            }
            // The dashboard gets 1067 before SlotMania is started, the reverse of most
            // start-then-notify cases.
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
            // Seven-slot machine only, with 1170.
            case "SMI":
                if (SevanslotMachine.mUIHandler != null) {
                    Message message = new Message();
                    message.what = 1170;
                    message.obj = obj;
                    SevanslotMachine.mUIHandler.sendMessage(message);
                }
                break;
            // Dashboard only, with 1233.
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
            // An open star player screen gets 1205; otherwise StarPlayer is started. The dashboard
            // gets 1067 either way.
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
            // Playing only, with 1157.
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
            // Dashboard only, with 1206.
            case "STC":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1206;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Playing gets 1020. Otherwise ConnectionLossDialog mode 9 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 9), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Dashboard only, with 1197.
            case "TCL":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1197;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Dashboard only, with 1147.
            case "TMD":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1147;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // The dashboard gets 1146. One more 1146 goes to ResultActivity, else to the
            // tournament screen, else to Playing unless data.isfrom is Quest. When isfrom is
            // Tournament, the payload is also kept in Dashboard.pendingMessage. An unreadable
            // isfrom counts as empty.
            case "TMP": {
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1146;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                String isFrom;
                try {
                    isFrom = new JSONObject(obj).getJSONObject("data").getString("isfrom");
                } catch (JSONException e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "TMP");
                    e.printStackTrace();
                    isFrom = "";
                }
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
                    Message message = new Message();
                    message.what = 1146;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                if (isFrom.equals("Tournament")) {
                    Dashboard.pendingMessage = obj;
                    return;
                }
                break;
            }
            // Dashboard only, with 1144.
            case "TMS":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1144;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Playing gets 1015. Otherwise ConnectionLossDialog mode 5 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 5), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Playing gets 1017. Otherwise ConnectionLossDialog mode 7 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 7), GameUtils.pollIntervalMs);
                }
                break;
            }
            // The profile screen takes 1038 first; the buddies screen gets it only when no profile
            // is open.
            case "UBU":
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
            // GameUtils.uiHandler and the dashboard both get 1064, the dashboard as a copy.
            case "UGE": {
                Message message = new Message();
                message.what = 1064;
                message.obj = obj;
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                Message message1 = new Message();
                message1.copyFrom(message);
                Handler handler1 = Dashboard.uiHandler;
                if (handler1 != null) {
                    handler1.sendMessage(message1);
                }
                break;
            }
            // Always starts ChipsHistory, then sends 1067 to the dashboard.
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
            // The dashboard gets 1155 and an open mini game gets a copy.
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
                    message1.copyFrom(message);
                    MiniGame.mainHandler.sendMessage(message1);
                }
                break;
            }
            // The private table's timer handler gets 1075, and the dashboard gets an empty 1067
            // whether or not that timer handler exists.
            case "UPT": {
                Message message = new Message();
                message.what = 1075;
                message.obj = obj;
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
            // Playing gets 1006. Otherwise ConnectionLossDialog mode 17 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 17), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Star player screen only, with 1174.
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
            // 1143 goes to the first open screen among star player, knockout, gold store and
            // Playing, and the dashboard also gets a copy.
            case "UUN": {
                Message message = new Message();
                message.what = 1143;
                message.obj = obj;
                Handler starHandler = StarPlayer.uiHandler;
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
                if (Dashboard.uiHandler != null) {
                    Message message1 = new Message();
                    message1.copyFrom(message);
                    Dashboard.uiHandler.sendMessage(message1);
                }
                break;
            }
            // The profile screen takes 1056 first; the dashboard gets it only when no profile is
            // open.
            case "UUP":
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
            // Dashboard only, with 1077.
            case "UVL":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1077;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Always starts VipLevel from gameActivity, then sends 1067 to the dashboard.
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
            // ResultActivity, then Playing, gets 1011 when open. Otherwise the player counts as a
            // winner only if some data entry has w of 1 and this user's uid. In a tournament,
            // marked by istournamnet, a loss sends 1108 with 0 and then 1067 to the dashboard, and
            // a win blanks lastJsonResponse and clears isRatingPrompted. A payload without
            // istournamnet throws before either branch, so nothing is sent.
            case "WIN": {
                Objects.toString(Playing.uiHandler);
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
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).getInt("w") == 1
                                && jsonArray.getJSONObject(i).getString("uid").equals(PrefrenceManager.getUserId())) {
                            won = Boolean.TRUE;
                            break;
                        }
                    }
                    if (!won && object.getBoolean("istournamnet")) {
                        Message message = new Message();
                        message.what = 1108;
                        message.obj = "0";
                        Dashboard.uiHandler.sendMessage(message);
                        Dashboard.uiHandler.sendEmptyMessage(1067);
                        break;
                    }
                    if (won && object.getBoolean("istournamnet")) {
                        object.getBoolean("istournamnet");
                        GameUtils.lastJsonResponse = "";
                        GameUtils.isRatingPrompted = false;
                        break;
                    }
                    // Non-tournament results go to the game screen 800 ms later, posted on
                    // GameUtils.uiHandler.
                    Message message = new Message();
                    message.what = 1011;
                    message.obj = obj;
                    GameUtils.uiHandler.postDelayed(new PlayingMessageTask(message), 800L);
                } catch (JSONException e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event WIN:");
                    e.printStackTrace();
                }
                break;
            }
            // Dashboard only, with 1047.
            case "WWV":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1047;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Dashboard only, with 1182.
            case "CLSB":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1182;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Always starts PrivateTable with the payload, then sends 1067 to the dashboard.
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
            // The invite screen takes 1037 first; the buddies screen gets it only when that screen
            // is closed.
            case "FFBU":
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
            // The message screen takes 1045 first; the profile screen gets it only when the
            // message screen is closed.
            case "GMAM":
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
            // Gold store only, with 1114.
            case "GSEO":
                if (GoldStore.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1114;
                    GoldStore.uiHandler.sendMessage(message);
                }
                break;
            // An open buddies screen gets 1238; otherwise BuddiesScreen is started, with no 1067
            // sent.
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
            // Playing gets 1008. Otherwise ConnectionLossDialog mode 19 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 19), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Always starts InviteToPlay. Here it is Playing, not the dashboard, that gets the
            // 1067.
            case "ITPL": {
                Intent intent = new Intent(currentActivity2, InviteToPlay.class);
                intent.putExtra("data", obj);
                currentActivity2.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                Handler playingHandler = Playing.uiHandler;
                if (playingHandler != null) {
                    playingHandler.sendEmptyMessage(1067);
                }
                break;
            }
            // Unwraps data and passes it to onChallengeReceived, the only entry into the two
            // challenge popups in this class.
            case "ITPP":
                try {
                    onChallengeReceived(new JSONObject(obj).getJSONObject("data").toString());
                } catch (JSONException e) {
                    SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "Event INVITETOPLAYINGPOPUP");
                    e.printStackTrace();
                }
                break;
            // The league screen takes 1122 first; the knockout screen gets it only when the league
            // screen is closed.
            case "JTFL":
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
            // LottoLand only, with 1135.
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
            // Ignored while isAdReady or isSplashDone is set. An open live table gets 1109. In the
            // background the dashboard gets 1067, isMuteAll is cleared and a download request is
            // sent. In the foreground, isMuteAll stops a second open: the first LOPT sets it and
            // starts LiveTable when data has a table, and a later one only sends 1067.
            case "LOPT":
                if (!GameUtils.isAdReady && !GameUtils.isSplashDone) {
                    if (LiveTable.uiHandler != null) {
                        Message message = new Message();
                        message.what = 1109;
                        message.obj = obj;
                        LiveTable.uiHandler.sendMessage(message);
                        break;
                    }
                    if (!PrefrenceManager.isAppInForeground) {
                        Dashboard.uiHandler.sendEmptyMessage(1067);
                        GameUtils.isMuteAll = false;
                        SocketEvents.sendDownloadRequest();
                        return;
                    }
                    if (!GameUtils.isMuteAll) {
                        GameUtils.isMuteAll = true;
                        try {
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
            // Live table only, with 1098.
            case "LOTS":
                if (LiveTable.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1098;
                    message.obj = obj;
                    LiveTable.uiHandler.sendMessage(message);
                }
                break;
            // Dashboard only, with 1142.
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
                // screen gets 1068, and the stored payloads, the three flags and index are
                // cleared.
                Handler tournamentHandler = Tournament.handler;
                if (tournamentHandler != null) {
                    tournamentHandler.sendEmptyMessage(1068);
                }
                GameUtils.isPurchaseSuccess = false;
                GameUtils.isRatingPrompted = false;
                GameUtils.lastJsonResponse = "";
                GameUtils.lastJsonRaw = "";
                index = 0;
                try {
                    JSONObject jsonObject = new JSONObject(obj).getJSONObject("data");
                    // The finished-event branch runs when the table is a star game, a tournament
                    // (tou) or a league (isleague 1), and t_status is FWinnerDeclared or
                    // FWinnerDeclaredStart. The three alternatives have their own parentheses, so
                    // they are all checked before the status test.
                    if ((jsonObject.has("stargame") && jsonObject.getInt("stargame") == 1
                            || jsonObject.getBoolean("tou") || jsonObject.getInt("isleague") == 1)
                            && (jsonObject.getString("t_status").equals("FWinnerDeclared")
                            || jsonObject.getString("t_status").equals("FWinnerDeclaredStart"))) {
                        Message message = new Message();
                        JSONArray scores = jsonObject.getJSONArray("score");
                        // Only the last score entry counts. An empty score array throws here, and
                        // the event then falls through to the rejoin path below.
                        JSONObject lastScore = scores.getJSONObject(scores.length() - 1);
                        JSONObject team1 = lastScore.getJSONObject("team1");
                        JSONObject team2 = lastScore.getJSONObject("team2");
                        JSONArray team1Players = team1.getJSONArray("player");
                        JSONArray team2Players = team2.getJSONArray("player");
                        Boolean leftStarGame = Boolean.FALSE;
                        boolean won = false;
                        // Both teams are walked by the same index, up to team1's player count.
                        // This user's leave flag is recorded, and the loop stops at the first
                        // index where this user is on the winning team. Example: the user at team2
                        // index 1, with team2 iswin true, gets leftStarGame from team2 and won set
                        // to true at i = 1.
                        for (int i = 0; i < team1Players.length(); i++) {
                            if (team1Players.getJSONObject(i).getString("uid").equals(PrefrenceManager.getUserId())) {
                                leftStarGame = team1Players.getJSONObject(i).getBoolean("isleaveStargame");
                            }
                            if (team2Players.getJSONObject(i).getString("uid").equals(PrefrenceManager.getUserId())) {
                                leftStarGame = team2Players.getJSONObject(i).getBoolean("isleaveStargame");
                            }
                            if (team1Players.getJSONObject(i).getString("uid").equals(PrefrenceManager.getUserId())
                                    && team1.getBoolean("iswin") || team2Players.getJSONObject(i)
                                    .getString("uid").equals(PrefrenceManager.getUserId())
                                    && team2.getBoolean("iswin")) {
                                won = true;
                                break;
                            }
                        }
                        // Star games end here. Only a player who left gets the 1169 message with
                        // won, the 1068 and 1067 notices and the room-table report, with status 0.
                        // Everyone else gets nothing.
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
                                SocketEvents.sendTournamentRoomTable(jsonObject.getInt("stargame") == 1, jsonObject.getInt("isleague"),
                                        jsonObject.getBoolean("tou"), jsonObject.getString("t_status"),
                                        jsonObject.getString("touId"), jsonObject.getString("_id"), 0);
                            }
                            return;
                        }
                        // Losers get 1108, or 1132 in a league, with obj 0. Winners get it with
                        // obj 1 only in a league or when status is 3. A non-league win with any
                        // other status sends no 1108; it is handled by the 1092 branch below
                        // instead.
                        if (!won) {
                            message.obj = "0";
                            message.what = jsonObject.getInt("isleague") == 1 ? 1132 : 1108;
                            Handler handler1 = Dashboard.uiHandler;
                            if (handler1 != null) {
                                handler1.sendMessage(message);
                                Dashboard.uiHandler.sendEmptyMessage(1067);
                                SocketEvents.sendTournamentRoomTable(jsonObject.getInt("stargame") == 1, jsonObject.getInt("isleague"),
                                        jsonObject.getBoolean("tou"), jsonObject.getString("t_status"),
                                        jsonObject.getString("touId"), jsonObject.getString("_id"),
                                        jsonObject.getInt("status"));
                            }
                        } else if (jsonObject.getInt("isleague") == 1 || jsonObject.getInt("status") == 3) {
                            message.obj = "1";
                            message.what = jsonObject.getInt("isleague") == 1 ? 1132 : 1108;
                            Handler handler1 = Dashboard.uiHandler;
                            if (handler1 != null) {
                                handler1.sendMessage(message);
                                Dashboard.uiHandler.sendEmptyMessage(1067);
                                SocketEvents.sendTournamentRoomTable(jsonObject.getInt("stargame") == 1, jsonObject.getInt("isleague"),
                                        jsonObject.getBoolean("tou"), jsonObject.getString("t_status"),
                                        jsonObject.getString("touId"), jsonObject.getString("_id"),
                                        jsonObject.getInt("status"));
                            }
                        }
                        // A league then clears its stored state. A non-league table whose status
                        // is not 3 sends 1092 and reports the room table again.
                        if (jsonObject.getInt("isleague") == 1) {
                            GameUtils.isRatingPrompted = false;
                            GameUtils.isPurchaseSuccess = false;
                            GameUtils.isCheckingInvite = false;
                            GameUtils.lastJsonResponse = "";
                        } else if (jsonObject.getInt("status") != 3) {
                            Handler handler1 = Dashboard.uiHandler;
                            if (handler1 != null) {
                                handler1.sendEmptyMessage(1092);
                                SocketEvents.sendTournamentRoomTable(jsonObject.getInt("stargame") == 1, jsonObject.getInt("isleague"),
                                        jsonObject.getBoolean("tou"), jsonObject.getString("t_status"),
                                        jsonObject.getString("touId"), jsonObject.getString("_id"),
                                        jsonObject.getInt("status"));
                            }
                        }
                        // Every finished-event path ends by sending 1068 to Playing and 1067 to
                        // GameUtils.uiHandler, then returns, so the rejoin path below never runs
                        // for it.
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
                // Rejoin path: Playing gets 1048. Otherwise the payload becomes lastJsonResponse
                // and Playing is started in the foreground, or isCheckingInvite is raised in the
                // background.
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1048;
                    Playing.uiHandler.sendMessage(message);
                    break;
                }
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
                GameUtils.isCheckingInvite = true;
                break;
            }
            // Playing gets 1009. Otherwise ConnectionLossDialog mode 20 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 20), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Playing only, with 1241.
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
            // Playing only, with 1053.
            case "SGTU":
                if (Playing.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1053;
                    message.obj = obj;
                    Playing.uiHandler.sendMessage(message);
                }
                break;
            // Dashboard only, with 1240.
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
            // 1131 goes to the first open screen among message screen, gold store, league,
            // knockout and dashboard.
            case "SOSU": {
                Message message = new Message();
                message.what = 1131;
                message.obj = obj;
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
            // An open tournament screen gets 1100. Otherwise ConnectionLossDialog mode 25 runs 500
            // ms later on a new Handler of the calling thread.
            case "SRJU": {
                if (Tournament.handler != null) {
                    Message message = new Message();
                    message.what = 1100;
                    message.obj = obj;
                    Tournament.handler.sendMessage(message);
                    break;
                }
                new Handler().postDelayed(new ConnectionLossDialog(obj, 25), 500L);
                break;
            }
            // An open mini game gets 1060. Otherwise the dashboard gets 1067 and MiniGame is
            // started with the payload.
            case "SSAH": {
                Message message = new Message();
                message.what = 1060;
                message.obj = obj;
                Handler handler = MiniGame.mainHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                    break;
                }
                Dashboard.uiHandler.sendEmptyMessage(1067);
                Intent intent = new Intent(gameActivity, MiniGame.class);
                intent.putExtra("data", message.obj.toString());
                gameActivity.startActivity(intent);
                gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                break;
            }
            // Playing gets 1007. Otherwise ConnectionLossDialog mode 18 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 18), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Dashboard only, with 1202.
            case "TCST":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1202;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // TOCS and UNTC both reach the dashboard as 1198.
            case "TOCS":
            case "UNTC":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1198;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Dashboard only, with 1094.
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
            // Dashboard only, with 1158.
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
            // The message screen takes 1044 first; the dashboard gets it only when the message
            // screen is closed.
            case "URMC":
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
            // Dashboard only, with 1080.
            case "UVLP":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1080;
                    message.obj = obj;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // Playing gets 1027. Otherwise ConnectionLossDialog mode 15 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 15), GameUtils.pollIntervalMs);
                }
                break;
            }
            // The league screen takes 1121 first; the knockout screen gets it only when the league
            // screen is closed.
            case "GTIFL":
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
            // Dashboard only, with 1062.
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
            // Star player screen only, with 1156.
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
            // Tournament screen only, with 1096.
            case "TIMER":
                if (Tournament.handler != null) {
                    Message message = new Message();
                    message.what = 1096;
                    message.obj = obj;
                    Tournament.handler.sendMessage(message);
                }
                break;
            // Playing gets 1025. Otherwise ConnectionLossDialog mode 22 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 22), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Playing gets 1024. Otherwise ConnectionLossDialog mode 13 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 13), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Slot mania only, with 1245.
            case "CLAIMBALLON": {
                Message message = new Message();
                message.obj = obj;
                message.what = 1245;
                Handler handler = SlotMania.handler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
            // Gems converter only, with 1126.
            case "GCTGEMS":
                if (GemsConverter.uiHandler != null) {
                    Message message = new Message();
                    message.what = 1126;
                    message.obj = obj;
                    GemsConverter.uiHandler.sendMessage(message);
                }
                break;
            // Playing gets 1023. Otherwise ConnectionLossDialog mode 12 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 12), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Dashboard only, with 1235.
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
            // Playing gets 1022. Otherwise ConnectionLossDialog mode 11 is posted after
            // pollIntervalMs.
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
                    handler.postDelayed(new ConnectionLossDialog(obj, 11), GameUtils.pollIntervalMs);
                }
                break;
            }
            // Clears the saved purchase id, then sends 1150 to the first open screen among gold
            // store, league, knockout, Playing and dashboard.
            case "HPNOTES": {
                PrefrenceManager.savePurchaseId("");
                Message message = new Message();
                message.what = 1150;
                message.obj = obj;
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
            // Dashboard only, with 1181.
            case "PlaySPIN":
                if (Dashboard.uiHandler != null) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1181;
                    Dashboard.uiHandler.sendMessage(message);
                }
                break;
            // The tournament screen or ResultActivity gets 1101 when open; otherwise Tournament is
            // started in the foreground. In the background the flags and lastJsonResponse are
            // cleared, 1068 goes to Playing and ResultActivity, and when data holds exactly two
            // entries the dashboard gets 1108 with 1 if this user's uid is among them, or 0 if
            // not. Any other length sends nothing more.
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
                    resultHandler.sendMessage(message);
                    break;
                }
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
            // Clears the saved purchase id, then sends 1072 to the gold store, league, knockout or
            // dashboard. Unlike HPNOTES, Playing is not on its list.
            case "HPGEMS": {
                PrefrenceManager.savePurchaseId("");
                Message message = new Message();
                message.obj = obj;
                message.what = 1072;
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
            // Event names not listed above are dropped without any notice.
            default:
                break;
        }
    }

    /**
     * Builds and shows the booster-activation dialog for boosterCard. Every section of
     * booster_active_dialog is sized, then only the active_booster_linear section numbered
     * boosterType is revealed. The card's drawable is set by name, the stone requirements are
     * shown and the booster is titled; the stone row is swapped for an owned-count line when the
     * player already holds the card. Type 6 also relabels the star section according to
     * boosterName. The claim button gets a HandlerCallback for activity.
     */
    public static void showActiveBooster(int boosterType, Activity activity, Context context, String boosterName) {
        // If no card is set, nothing is built or shown. boosterDialog, parentActivity and labels
        // keep whatever the previous call left in them.
        if (boosterCard == null) {
            return;
        }
        // This method has no showing check of its own and replaces boosterDialog outright.
        // openCardDialog is the one that checks it before its own work.
        boosterDialog = new Dialog(context, R.style.DailogTheme);
        boosterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        boosterDialog.setContentView(R.layout.booster_active_dialog);
        boosterDialog.setCancelable(false);
        boosterDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        parentActivity = activity;

        // These locals have three slots for the stone, info, holly, lotto and mini rows and two
        // for the level, star and quest rows, matching the i < 2 guards in the loop below.
        ImageView stoneImage[] = new ImageView[3];
        TextView infoLabel[] = new TextView[3];
        TextView extraLabel[] = new TextView[3];
        TextView hollyBoosterInfoLabel[] = new TextView[3];
        TextView hollyBoosterLabel[] = new TextView[3];
        TextView levelBoosterInfoLabel[] = new TextView[2];
        TextView levelBoosterLabel[] = new TextView[2];
        TextView lottoBoosterLabel[] = new TextView[3];
        TextView miniBoosterInfoLabel[] = new TextView[3];
        TextView miniBoosterLabel[] = new TextView[3];
        TextView starBoosterInfoLabel[] = new TextView[2];
        TextView starBoosterLabel[] = new TextView[2];
        ImageView starBoosterImage[] = new ImageView[2];
        TextView questBoosterInfoLabel[] = new TextView[2];
        TextView questBoosterLabel[] = new TextView[2];


        // In this method heights and vertical margins go through scaleWidth, which is based on
        // refHeight, and widths through dimenScaler.scaleDesignWidth.
        FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams)
                boosterDialog.findViewById(R.id.background).getLayoutParams();
        backgroundParams.width = dimenScaler.scaleDesignWidth(728);
        // With refHeight 1080 this height is 438 * 1080 / 720 = 657 px.
        backgroundParams.height = scaleWidth(438);

        TextView headerText = (TextView) boosterDialog.findViewById(R.id.booster_active_title);
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) headerText.getLayoutParams();
        headerParams.topMargin = scaleWidth(10);
        StringUtils.setScaledTextSize(dimenScaler, 40f, headerText, 0);
        headerText.setTypeface(FontLoader.gameFont);

        ImageView care = (ImageView) boosterDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams careParams = (RelativeLayout.LayoutParams) care.getLayoutParams();
        careParams.width = careParams.height = scaleWidth(78);
        // Negative top and right margins push the 78-unit close button past the panel's corner, by
        // 20 units each way.
        careParams.topMargin = scaleWidth(-20);
        careParams.rightMargin = dimenScaler.scaleDesignWidth(-20);

        View infoContainer = boosterDialog.findViewById(R.id.booster_info);
        RelativeLayout.LayoutParams infoContainerParams = (RelativeLayout.LayoutParams) infoContainer.getLayoutParams();
        infoContainerParams.topMargin = scaleWidth(20);

        View boosterImageContainer = boosterDialog.findViewById(R.id.bg_booster_img);
        LinearLayout.LayoutParams boosterImageContainerParams = (LinearLayout.LayoutParams) boosterImageContainer.getLayoutParams();
        boosterImageContainerParams.width = dimenScaler.scaleDesignWidth(90);
        boosterImageContainerParams.height = scaleWidth(100);

        ImageView boosterImageView = (ImageView) boosterDialog.findViewById(R.id.booster_img);
        FrameLayout.LayoutParams boosterImageViewParams = (FrameLayout.LayoutParams) boosterImageView.getLayoutParams();
        boosterImageViewParams.width = dimenScaler.scaleDesignWidth(56);
        boosterImageViewParams.height = scaleWidth(74);

        View stoneContainer = boosterDialog.findViewById(R.id.booster_data);
        LinearLayout.LayoutParams stoneContainerParams = (LinearLayout.LayoutParams) stoneContainer.getLayoutParams();
        stoneContainerParams.leftMargin = dimenScaler.scaleDesignWidth(30);
        stoneContainerParams.topMargin = scaleWidth(10);


        TextView claimText = (TextView) boosterDialog.findViewById(R.id.claim);
        FrameLayout.LayoutParams claimParams = (FrameLayout.LayoutParams) claimText.getLayoutParams();
        claimParams.width = dimenScaler.scaleDesignWidth(156);
        claimParams.height = scaleWidth(56);
        claimParams.bottomMargin = claimParams.topMargin = scaleWidth(10);
        claimText.setPadding(0, 0, 0, scaleWidth(4));
        StringUtils.setScaledTextSize(dimenScaler, 18f, claimText, 0);
        claimText.setTypeface(FontLoader.gameFont);


        View infoBackground = boosterDialog.findViewById(R.id.bg_booster_info);
        RelativeLayout.LayoutParams infoBackgroundParams = (RelativeLayout.LayoutParams) infoBackground.getLayoutParams();
        infoBackgroundParams.width = dimenScaler.scaleDesignWidth(680);
        infoBackgroundParams.height = scaleWidth(170);
        infoBackgroundParams.topMargin = scaleWidth(20);

        TextView boosterNameText = (TextView) boosterDialog.findViewById(R.id.booster_name_txt);
        boosterNameText.setPadding(0, scaleWidth(8), 0, 0);
        StringUtils.setScaledTextSize(dimenScaler, 22f, boosterNameText, 0);
        boosterNameText.setTypeface(FontLoader.gameFont);


        TextView activeText = (TextView) boosterDialog.findViewById(R.id.active_txt);
        activeText.setPadding(0, scaleWidth(20), 0, 0);
        StringUtils.setScaledTextSize(dimenScaler, PrefrenceManager.getLanguage().equals("fr") ? 16f : 20f, activeText, 0);
        activeText.setTypeface(FontLoader.gameFont);
        // Stays hidden unless the card count below is positive.
        activeText.setVisibility(View.GONE);

        // Each pass, for i from 0 to 2, looks up the views named prefix plus i + 1 through
        // getIdentifier, so every such name must exist in the layout for each index used. A
        // missing name yields no view, and the cast or getLayoutParams call fails.
        for (int i = 0; i < 3; i++) {
            stoneImage[i] = (ImageView) boosterDialog.findViewById(context.getResources().getIdentifier("stone" + (i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams stoneImageParams = (LinearLayout.LayoutParams) stoneImage[i].getLayoutParams();
            stoneImageParams.width = stoneImageParams.height = scaleWidth(30);
            stoneImageParams.leftMargin = dimenScaler.scaleDesignWidth((i == 0) ? 0 : 20);
            // Stone icons and labels start hidden. Only colours the card actually requires are
            // shown again further down.
            stoneImage[i].setVisibility(View.GONE);
            labels[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("stone_txt", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams) labels[i].getLayoutParams();
            labelParams.leftMargin = dimenScaler.scaleDesignWidth(6);
            labels[i].setVisibility(View.GONE);
            StringUtils.setScaledTextSize(dimenScaler, 28f, labels[i], 0);
            labels[i].setTypeface(FontLoader.gameFont);

            View infoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("booster_info_linear", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams infoSectionParams = (LinearLayout.LayoutParams) infoSection.getLayoutParams();
            infoSectionParams.leftMargin = dimenScaler.scaleDesignWidth((i == 0) ? 0 : 30);

            View boosterSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("booster_linear", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams boosterSectionParams = (LinearLayout.LayoutParams) boosterSection.getLayoutParams();
            boosterSectionParams.leftMargin = dimenScaler.scaleDesignWidth(30);

            View infoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("info_lin_img", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams infoImageContainerParams = (RelativeLayout.LayoutParams) infoImageContainer.getLayoutParams();
            // The image sizes differ per index. The third slot, index 2, is 56 by 74 in most
            // sections, the same size as the main booster image.
            switch (i) {
                case 0:
                    infoImageContainerParams.width = dimenScaler.scaleDesignWidth(57);
                    infoImageContainerParams.height = scaleWidth(36);
                    infoImageContainerParams.bottomMargin = scaleWidth(20);
                    break;
                case 1:
                    infoImageContainerParams.width = dimenScaler.scaleDesignWidth(46);
                    infoImageContainerParams.height = scaleWidth(36);
                    infoImageContainerParams.bottomMargin = scaleWidth(20);
                    break;
                case 2:
                    infoImageContainerParams.width = dimenScaler.scaleDesignWidth(56);
                    infoImageContainerParams.height = scaleWidth(74);
                    infoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
            }

            infoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("info_lin_txt", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams infoLabelParams = (RelativeLayout.LayoutParams) infoLabel[i].getLayoutParams();
            infoLabelParams.bottomMargin = scaleWidth(8);
            StringUtils.setScaledTextSize(dimenScaler, 18f, infoLabel[i], 0);
            infoLabel[i].setTypeface(FontLoader.gameFont);

            extraLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("booster_txt", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams extraLabelParams = (RelativeLayout.LayoutParams) extraLabel[i].getLayoutParams();
            extraLabelParams.bottomMargin = scaleWidth(8);
            StringUtils.setScaledTextSize(dimenScaler, 18f, extraLabel[i], 0);
            extraLabel[i].setTypeface(FontLoader.gameFont);

            View hollyInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("holly_booster_info_linear", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams hollyInfoSectionParams = (LinearLayout.LayoutParams) hollyInfoSection.getLayoutParams();
            hollyInfoSectionParams.leftMargin = dimenScaler.scaleDesignWidth((i == 0) ? 0 : 25);

            View hollyInfoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("holly_info_lin_img", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams hollyInfoImageContainerParams = (RelativeLayout.LayoutParams) hollyInfoImageContainer.getLayoutParams();
            switch (i) {
                case 0:
                    hollyInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(68);
                    hollyInfoImageContainerParams.height = scaleWidth(63);
                    hollyInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 1:
                    hollyInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(80);
                    hollyInfoImageContainerParams.height = scaleWidth(63);
                    hollyInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 2:
                    hollyInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(56);
                    hollyInfoImageContainerParams.height = scaleWidth(74);
                    hollyInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
            }

            hollyBoosterInfoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("holly_info_lin_txt", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams hollyBoosterInfoLabelParams = (RelativeLayout.LayoutParams) hollyBoosterInfoLabel[i].getLayoutParams();
            hollyBoosterInfoLabelParams.bottomMargin = scaleWidth(8);
            StringUtils.setScaledTextSize(dimenScaler, 15f, hollyBoosterInfoLabel[i], 0);
            hollyBoosterInfoLabel[i].setTypeface(FontLoader.gameFont);

            // Holly booster labels exist only for indices 0 and 1. The second is set at size 24,
            // the first at 15.
            if (i < 2) {
                View hollyBoosterContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("holly_booster_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams hollyBoosterContainerParams = (LinearLayout.LayoutParams) hollyBoosterContainer.getLayoutParams();
                hollyBoosterContainerParams.leftMargin = dimenScaler.scaleDesignWidth(25);

                hollyBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("holly_booster_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams hollyBoosterLabelParams = (RelativeLayout.LayoutParams) hollyBoosterLabel[i].getLayoutParams();
                hollyBoosterLabelParams.topMargin = scaleWidth((i == 0) ? 30 : 0);
                hollyBoosterLabelParams.bottomMargin = scaleWidth((i == 0) ? 0 : 8);
                StringUtils.setScaledTextSize(dimenScaler, i == 1 ? 24f : 15f, hollyBoosterLabel[i], 0);
                hollyBoosterLabel[i].setTypeface(FontLoader.gameFont);
            }

            // The level and quest sections have only two columns, so all their lookups sit behind
            // this guard.
            if (i < 2) {
                View levelInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("levelup_booster_info_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams levelInfoSectionParams = (LinearLayout.LayoutParams) levelInfoSection.getLayoutParams();
                levelInfoSectionParams.leftMargin = dimenScaler.scaleDesignWidth((i == 0) ? 0 : 30);

                View levelBoosterSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("levelup_booster_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams levelBoosterSectionParams = (LinearLayout.LayoutParams) levelBoosterSection.getLayoutParams();
                levelBoosterSectionParams.leftMargin = dimenScaler.scaleDesignWidth(30);

                View levelInfoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("levelup_info_lin_img", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams levelInfoImageContainerParams = (RelativeLayout.LayoutParams) levelInfoImageContainer.getLayoutParams();
                switch (i) {
                    case 0:
                        levelInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(115);
                        levelInfoImageContainerParams.height = scaleWidth(64);
                        levelInfoImageContainerParams.bottomMargin = scaleWidth(10);
                        break;
                    case 1:
                        levelInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(56);
                        levelInfoImageContainerParams.height = scaleWidth(74);
                        levelInfoImageContainerParams.bottomMargin = scaleWidth(10);
                        break;
                }

                levelBoosterInfoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("levelup_info_lin_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams levelBoosterInfoLabelParams = (RelativeLayout.LayoutParams) levelBoosterInfoLabel[i].getLayoutParams();
                levelBoosterInfoLabelParams.bottomMargin = scaleWidth(8);
                StringUtils.setScaledTextSize(dimenScaler, 15f, levelBoosterInfoLabel[i], 0);
                levelBoosterInfoLabel[i].setTypeface(FontLoader.gameFont);

                levelBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("levelup_booster_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams levelBoosterLabelParams = (RelativeLayout.LayoutParams) levelBoosterLabel[i].getLayoutParams();
                levelBoosterLabelParams.bottomMargin = scaleWidth(8);
                StringUtils.setScaledTextSize(dimenScaler, 15f, levelBoosterLabel[i], 0);
                levelBoosterLabel[i].setTypeface(FontLoader.gameFont);

                View questInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("quest_booster_info_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams questInfoSectionParams = (LinearLayout.LayoutParams) questInfoSection.getLayoutParams();
                questInfoSectionParams.leftMargin = dimenScaler.scaleDesignWidth((i == 0) ? 0 : 30);

                View questBoosterSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("quest_booster_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams questBoosterSectionParams = (LinearLayout.LayoutParams) questBoosterSection.getLayoutParams();
                questBoosterSectionParams.leftMargin = dimenScaler.scaleDesignWidth(30);

                View questInfoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("quest_info_lin_img", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams questInfoImageContainerParams = (RelativeLayout.LayoutParams) questInfoImageContainer.getLayoutParams();
                switch (i) {
                    case 0:
                        questInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(258);
                        questInfoImageContainerParams.height = scaleWidth(52);
                        questInfoImageContainerParams.bottomMargin = scaleWidth(10);
                        break;
                    case 1:
                        questInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(56);
                        questInfoImageContainerParams.height = scaleWidth(74);
                        questInfoImageContainerParams.bottomMargin = scaleWidth(10);
                        break;
                }

                questBoosterInfoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("quest_info_lin_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams questBoosterInfoLabelParams = (RelativeLayout.LayoutParams) questBoosterInfoLabel[i].getLayoutParams();
                questBoosterInfoLabelParams.bottomMargin = scaleWidth(8);
                StringUtils.setScaledTextSize(dimenScaler, 15f, questBoosterInfoLabel[i], 0);
                questBoosterInfoLabel[i].setTypeface(FontLoader.gameFont);

                questBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("quest_booster_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams questBoosterLabelParams = (RelativeLayout.LayoutParams) questBoosterLabel[i].getLayoutParams();
                questBoosterLabelParams.bottomMargin = scaleWidth(8);
                StringUtils.setScaledTextSize(dimenScaler, 15f, questBoosterLabel[i], 0);
                questBoosterLabel[i].setTypeface(FontLoader.gameFont);
            }

            View lottoInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("lotto_booster_info_linear", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams lottoInfoSectionParams = (LinearLayout.LayoutParams) lottoInfoSection.getLayoutParams();
            lottoInfoSectionParams.leftMargin = dimenScaler.scaleDesignWidth((i == 0) ? 0 : 25);

            View lottoInfoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("lotto_info_lin_img", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams lottoInfoImageContainerParams = (RelativeLayout.LayoutParams) lottoInfoImageContainer.getLayoutParams();
            switch (i) {
                case 0:
                    lottoInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(65);
                    lottoInfoImageContainerParams.height = scaleWidth(68);
                    lottoInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 1:
                    lottoInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(62);
                    lottoInfoImageContainerParams.height = scaleWidth(66);
                    lottoInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 2:
                    lottoInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(232);
                    lottoInfoImageContainerParams.height = scaleWidth(60);
                    lottoInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
            }

            lottoBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("lotto_info_lin_txt", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams lottoBoosterLabelParams = (RelativeLayout.LayoutParams) lottoBoosterLabel[i].getLayoutParams();
            lottoBoosterLabelParams.bottomMargin = scaleWidth(8);
            StringUtils.setScaledTextSize(dimenScaler, 15f, lottoBoosterLabel[i], 0);
            lottoBoosterLabel[i].setTypeface(FontLoader.gameFont);

            View miniInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("mini_booster_info_linear", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams miniInfoSectionParams = (LinearLayout.LayoutParams) miniInfoSection.getLayoutParams();
            miniInfoSectionParams.leftMargin = dimenScaler.scaleDesignWidth((i == 0) ? 0 : 25);

            View miniInfoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("mini_info_lin_img", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams miniInfoImageContainerParams = (RelativeLayout.LayoutParams) miniInfoImageContainer.getLayoutParams();
            switch (i) {
                case 0:
                    miniInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(82);
                    miniInfoImageContainerParams.height = scaleWidth(61);
                    miniInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 1:
                    miniInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(55);
                    miniInfoImageContainerParams.height = scaleWidth(65);
                    miniInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 2:
                    miniInfoImageContainerParams.width = dimenScaler.scaleDesignWidth(56);
                    miniInfoImageContainerParams.height = scaleWidth(74);
                    miniInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
            }

            miniBoosterInfoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("mini_info_lin_txt", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams miniBoosterInfoLabelParams = (RelativeLayout.LayoutParams) miniBoosterInfoLabel[i].getLayoutParams();
            miniBoosterInfoLabelParams.bottomMargin = scaleWidth(8);
            StringUtils.setScaledTextSize(dimenScaler, 15f, miniBoosterInfoLabel[i], 0);
            miniBoosterInfoLabel[i].setTypeface(FontLoader.gameFont);

            if (i < 2) {
                View miniBoosterContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("mini_booster_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams miniBoosterContainerParams = (LinearLayout.LayoutParams) miniBoosterContainer.getLayoutParams();
                miniBoosterContainerParams.leftMargin = dimenScaler.scaleDesignWidth(25);

                miniBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("mini_booster_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams miniBoosterLabelParams = (RelativeLayout.LayoutParams) miniBoosterLabel[i].getLayoutParams();
                miniBoosterLabelParams.topMargin = scaleWidth((i == 0) ? 30 : 0);
                miniBoosterLabelParams.bottomMargin = scaleWidth((i == 0) ? 0 : 8);
                StringUtils.setScaledTextSize(dimenScaler, i == 1 ? 23f : 15f, miniBoosterLabel[i], 0);
                miniBoosterLabel[i].setTypeface(FontLoader.gameFont);
            }

            // The star section also has two columns. Its first image is sized with scaleWidth on
            // both axes, while the second uses the design-width scaler for its width.
            if (i < 2) {
                View starInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("star_booster_info_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams starInfoSectionParams = (LinearLayout.LayoutParams) starInfoSection.getLayoutParams();
                starInfoSectionParams.leftMargin = dimenScaler.scaleDesignWidth((i == 0) ? 0 : 20);

                View starBoosterSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("star_booster_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams starBoosterSectionParams = (LinearLayout.LayoutParams) starBoosterSection.getLayoutParams();
                starBoosterSectionParams.leftMargin = dimenScaler.scaleDesignWidth(25);

                starBoosterImage[i] = (ImageView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("star_info_lin_img", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams starImageParams = (RelativeLayout.LayoutParams) starBoosterImage[i].getLayoutParams();
                switch (i) {
                    case 0:
                        starImageParams.width = scaleWidth(57);
                        starImageParams.height = scaleWidth(67);
                        starImageParams.bottomMargin = scaleWidth(10);
                        break;
                    case 1:
                        starImageParams.width = dimenScaler.scaleDesignWidth(56);
                        starImageParams.height = scaleWidth(74);
                        starImageParams.bottomMargin = scaleWidth(10);
                        break;
                }

                starBoosterInfoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("star_info_lin_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams starInfoLabelParams = (RelativeLayout.LayoutParams) starBoosterInfoLabel[i].getLayoutParams();
                starInfoLabelParams.bottomMargin = scaleWidth(8);
                StringUtils.setScaledTextSize(dimenScaler, 18f, starBoosterInfoLabel[i], 0);
                starBoosterInfoLabel[i].setTypeface(FontLoader.gameFont);

                starBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("star_booster_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams starBoosterLabelParams = (RelativeLayout.LayoutParams) starBoosterLabel[i].getLayoutParams();
                starBoosterLabelParams.topMargin = scaleWidth((i == 0) ? 30 : 0);
                starBoosterLabelParams.bottomMargin = scaleWidth((i == 0) ? 0 : 8);
                StringUtils.setScaledTextSize(dimenScaler, i == 1 ? 28f : 18f, starBoosterLabel[i], 0);
                starBoosterLabel[i].setTypeface(FontLoader.gameFont);
            }
        }

        // The total blocks below are fixed single views per booster kind, so they use R.id
        // directly instead of name lookups.
        View totalSection = boosterDialog.findViewById(R.id.total_linear);
        LinearLayout.LayoutParams totalLabelParams = (LinearLayout.LayoutParams) totalSection.getLayoutParams();
        totalLabelParams.leftMargin = dimenScaler.scaleDesignWidth(30);

        TextView totalLabel = (TextView) boosterDialog.findViewById(R.id.old_value);
        RelativeLayout.LayoutParams oldValueParams = (RelativeLayout.LayoutParams) totalLabel.getLayoutParams();
        oldValueParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(dimenScaler, 23f, totalLabel, 0);
        totalLabel.setTypeface(FontLoader.gameFont);

        View newValueContainer = boosterDialog.findViewById(R.id.total_value);
        RelativeLayout.LayoutParams newValueParams = (RelativeLayout.LayoutParams) newValueContainer.getLayoutParams();
        newValueParams.bottomMargin = scaleWidth(8);

        View totalIconContainer = boosterDialog.findViewById(R.id.total_icon);
        LinearLayout.LayoutParams totalIconParams = (LinearLayout.LayoutParams) totalIconContainer.getLayoutParams();
        totalIconParams.width = totalIconParams.height = scaleWidth(27);

        TextView totalValueText = (TextView) boosterDialog.findViewById(R.id.total_txt);
        LinearLayout.LayoutParams totalValueParams = (LinearLayout.LayoutParams) totalValueText.getLayoutParams();
        totalValueParams.leftMargin = dimenScaler.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(dimenScaler, 26f, totalValueText, 0);
        totalValueText.setTypeface(FontLoader.gameFont);

        View hollySection = boosterDialog.findViewById(R.id.holly_total_linear);
        LinearLayout.LayoutParams hollySectionParams = (LinearLayout.LayoutParams) hollySection.getLayoutParams();
        hollySectionParams.leftMargin = dimenScaler.scaleDesignWidth(25);

        TextView hollyTotalLabel = (TextView) boosterDialog.findViewById(R.id.holly_old_value);
        RelativeLayout.LayoutParams hollyTotalLabelParams = (RelativeLayout.LayoutParams) hollyTotalLabel.getLayoutParams();
        hollyTotalLabelParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(dimenScaler, 23f, hollyTotalLabel, 0);
        hollyTotalLabel.setTypeface(FontLoader.gameFont);

        View hollyNewValueContainer = boosterDialog.findViewById(R.id.holly_total_value);
        RelativeLayout.LayoutParams hollyNewValueParams = (RelativeLayout.LayoutParams) hollyNewValueContainer.getLayoutParams();
        hollyNewValueParams.bottomMargin = scaleWidth(8);

        View hollyIconContainer = boosterDialog.findViewById(R.id.holly_total_icon);
        LinearLayout.LayoutParams hollyIconParams = (LinearLayout.LayoutParams) hollyIconContainer.getLayoutParams();
        hollyIconParams.width = hollyIconParams.height = scaleWidth(27);

        TextView hollyTotalValueText = (TextView) boosterDialog.findViewById(R.id.holly_total_txt);
        LinearLayout.LayoutParams hollyTotalValueParams = (LinearLayout.LayoutParams) hollyTotalValueText.getLayoutParams();
        hollyTotalValueParams.leftMargin = dimenScaler.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(dimenScaler, 22f, hollyTotalValueText, 0);
        hollyTotalValueText.setTypeface(FontLoader.gameFont);

        View levelSection = boosterDialog.findViewById(R.id.levelup_total_linear);
        LinearLayout.LayoutParams levelSectionParams = (LinearLayout.LayoutParams) levelSection.getLayoutParams();
        levelSectionParams.leftMargin = dimenScaler.scaleDesignWidth(30);

        TextView levelTotalLabel = (TextView) boosterDialog.findViewById(R.id.levelup_old_value);
        RelativeLayout.LayoutParams levelTotalLabelParams = (RelativeLayout.LayoutParams) levelTotalLabel.getLayoutParams();
        levelTotalLabelParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(dimenScaler, 18f, levelTotalLabel, 0);
        levelTotalLabel.setTypeface(FontLoader.gameFont);

        View levelNewValueContainer = boosterDialog.findViewById(R.id.levelup_total_value);
        RelativeLayout.LayoutParams levelNewValueParams = (RelativeLayout.LayoutParams) levelNewValueContainer.getLayoutParams();
        levelNewValueParams.bottomMargin = scaleWidth(8);

        View levelIconContainer = boosterDialog.findViewById(R.id.levelup_total_icon);
        LinearLayout.LayoutParams levelIconParams = (LinearLayout.LayoutParams) levelIconContainer.getLayoutParams();
        levelIconParams.width = levelIconParams.height = scaleWidth(27);

        TextView levelTotalValueText = (TextView) boosterDialog.findViewById(R.id.levelup_total_txt);
        LinearLayout.LayoutParams levelTotalValueParams = (LinearLayout.LayoutParams) levelTotalValueText.getLayoutParams();
        levelTotalValueParams.leftMargin = dimenScaler.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(dimenScaler, 22f, levelTotalValueText, 0);
        levelTotalValueText.setTypeface(FontLoader.gameFont);

        View lottoSection = boosterDialog.findViewById(R.id.lotto_booster_linear1);
        LinearLayout.LayoutParams lottoSectionParams = (LinearLayout.LayoutParams) lottoSection.getLayoutParams();
        lottoSectionParams.leftMargin = dimenScaler.scaleDesignWidth(30);

        TextView lottoTotalLabel = (TextView) boosterDialog.findViewById(R.id.lotto_booster_txt1);
        RelativeLayout.LayoutParams lottoTotalLabelParams = (RelativeLayout.LayoutParams) lottoTotalLabel.getLayoutParams();
        lottoTotalLabelParams.topMargin = scaleWidth(20);
        StringUtils.setScaledTextSize(dimenScaler, 15f, lottoTotalLabel, 0);
        lottoTotalLabel.setTypeface(FontLoader.gameFont);

        View miniSection = boosterDialog.findViewById(R.id.mini_total_linear);
        LinearLayout.LayoutParams miniSectionParams = (LinearLayout.LayoutParams) miniSection.getLayoutParams();
        miniSectionParams.leftMargin = dimenScaler.scaleDesignWidth(25);

        TextView miniTotalLabel = (TextView) boosterDialog.findViewById(R.id.mini_old_value);
        RelativeLayout.LayoutParams miniTotalLabelParams = (RelativeLayout.LayoutParams) miniTotalLabel.getLayoutParams();
        miniTotalLabelParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(dimenScaler, 18f, miniTotalLabel, 0);
        miniTotalLabel.setTypeface(FontLoader.gameFont);

        View miniNewValueContainer = boosterDialog.findViewById(R.id.mini_total_value);
        RelativeLayout.LayoutParams miniNewValueParams = (RelativeLayout.LayoutParams) miniNewValueContainer.getLayoutParams();
        miniNewValueParams.bottomMargin = scaleWidth(8);

        View miniIconContainer = boosterDialog.findViewById(R.id.mini_total_icon);
        LinearLayout.LayoutParams miniIconParams = (LinearLayout.LayoutParams) miniIconContainer.getLayoutParams();
        miniIconParams.width = miniIconParams.height = scaleWidth(27);

        TextView miniTotalValueText = (TextView) boosterDialog.findViewById(R.id.mini_total_txt);
        LinearLayout.LayoutParams miniTotalValueParams = (LinearLayout.LayoutParams) miniTotalValueText.getLayoutParams();
        miniTotalValueParams.leftMargin = dimenScaler.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(dimenScaler, 20f, miniTotalValueText, 0);
        miniTotalValueText.setTypeface(FontLoader.gameFont);

        View starSection = boosterDialog.findViewById(R.id.star_total_linear);
        LinearLayout.LayoutParams starSectionParams = (LinearLayout.LayoutParams) starSection.getLayoutParams();
        starSectionParams.leftMargin = dimenScaler.scaleDesignWidth(25);

        TextView starTotalLabel = (TextView) boosterDialog.findViewById(R.id.star_old_value);
        RelativeLayout.LayoutParams starTotalLabelParams = (RelativeLayout.LayoutParams) starTotalLabel.getLayoutParams();
        starTotalLabelParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(dimenScaler, 23f, starTotalLabel, 0);
        starTotalLabel.setTypeface(FontLoader.gameFont);

        // Kept as a LinearLayout variable because booster type 6 toggles its visibility below.
        LinearLayout starNewValueContainer = (LinearLayout) boosterDialog.findViewById(R.id.star_total_value);
        RelativeLayout.LayoutParams starNewValueParams = (RelativeLayout.LayoutParams) starNewValueContainer.getLayoutParams();
        starNewValueParams.bottomMargin = scaleWidth(8);

        View starIconContainer = boosterDialog.findViewById(R.id.star_total_icon);
        LinearLayout.LayoutParams starIconParams = (LinearLayout.LayoutParams) starIconContainer.getLayoutParams();
        starIconParams.width = starIconParams.height = scaleWidth(27);

        TextView starTotalValueText = (TextView) boosterDialog.findViewById(R.id.star_total_txt);
        LinearLayout.LayoutParams starTotalValueParams = (LinearLayout.LayoutParams) starTotalValueText.getLayoutParams();
        starTotalValueParams.leftMargin = dimenScaler.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(dimenScaler, 26f, starTotalValueText, 0);
        starTotalValueText.setTypeface(FontLoader.gameFont);

        // The free-games line is shown only for the star coupon variant.
        TextView starFreeGameText = (TextView) boosterDialog.findViewById(R.id.star_free_games);
        RelativeLayout.LayoutParams starFreeGameParams = (RelativeLayout.LayoutParams) starFreeGameText.getLayoutParams();
        starFreeGameParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(dimenScaler, 24f, starFreeGameText, 0);
        starFreeGameText.setTypeface(FontLoader.gameFont);

        View questSection = boosterDialog.findViewById(R.id.quest_total_linear);
        LinearLayout.LayoutParams questSectionParams = (LinearLayout.LayoutParams) questSection.getLayoutParams();
        questSectionParams.leftMargin = dimenScaler.scaleDesignWidth(30);

        TextView questTotalLabel = (TextView) boosterDialog.findViewById(R.id.quest_old_value);
        RelativeLayout.LayoutParams questTotalLabelParams = (RelativeLayout.LayoutParams) questTotalLabel.getLayoutParams();
        questTotalLabelParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(dimenScaler, 18f, questTotalLabel, 0);
        questTotalLabel.setTypeface(FontLoader.gameFont);

        View questNewValueContainer = boosterDialog.findViewById(R.id.quest_total_value);
        RelativeLayout.LayoutParams questNewValueParams = (RelativeLayout.LayoutParams) questNewValueContainer.getLayoutParams();
        questNewValueParams.bottomMargin = scaleWidth(8);

        View questIconContainer = boosterDialog.findViewById(R.id.quest_total_icon);
        LinearLayout.LayoutParams questIconParams = (LinearLayout.LayoutParams) questIconContainer.getLayoutParams();
        questIconParams.width = questIconParams.height = scaleWidth(27);

        TextView questTotalValueText = (TextView) boosterDialog.findViewById(R.id.quest_total_txt);
        LinearLayout.LayoutParams questTotalValueParams = (LinearLayout.LayoutParams) questTotalValueText.getLayoutParams();
        questTotalValueParams.leftMargin = dimenScaler.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(dimenScaler, 22f, questTotalValueText, 0);
        questTotalValueText.setTypeface(FontLoader.gameFont);

        // ButtonClickListener mode 2 handles the close button.
        care.setOnClickListener(new ButtonClickListener(2));

        // Only the section for boosterType is made visible; type 6, for example, reveals
        // active_booster_linear6. Nothing here hides the other sections.
        boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("active_booster_linear", boosterType), "id", context.getPackageName())).setVisibility(View.VISIBLE);
        // The card's name doubles as a drawable name. If no drawable matches, getIdentifier
        // returns 0, and setBackgroundResource(0) clears the background.
        boosterImageView.setBackgroundResource(context.getResources().getIdentifier(boosterCard.getName(), "drawable", context.getPackageName()));
        // Required stone counts turn red when the player has fewer stones than needed
        if (boosterCard.getRed() != 0) {
            labels[0].setText("" + boosterCard.getRed());
            stoneImage[0].setVisibility(View.VISIBLE);
            labels[0].setVisibility(View.VISIBLE);
            // The comparison is strict: needing 3 red stones while holding exactly 3 shows green,
            // and holding 2 shows red.
            labels[0].setTextColor(boosterCard.getRed() > PrefrenceManager.getRedStones() ? Color.parseColor("#FF0000") : Color.parseColor("#0cd510"));
        }
        // A colour with a requirement of 0 stays hidden, so a card that needs only blue stones
        // shows a single icon and number.
        if (boosterCard.getGreen() != 0) {
            labels[1].setText("" + boosterCard.getGreen());
            stoneImage[1].setVisibility(View.VISIBLE);
            labels[1].setVisibility(View.VISIBLE);
            labels[1].setTextColor(boosterCard.getGreen() > PrefrenceManager.getGreenStones() ? Color.parseColor("#FF0000") : Color.parseColor("#0cd510"));
        }
        if (boosterCard.getBlue() != 0) {
            labels[2].setText("" + boosterCard.getBlue());
            stoneImage[2].setVisibility(View.VISIBLE);
            labels[2].setVisibility(View.VISIBLE);
            labels[2].setTextColor(boosterCard.getBlue() > PrefrenceManager.getBlueStones() ? Color.parseColor("#FF0000") : Color.parseColor("#0cd510"));
        }

        // Types 1 to 7 pick the title string. Any other type leaves the layout's default title in
        // place.
        switch (boosterType) {
            case 1:
                boosterNameText.setText(context.getString(R.string.ActiveBooster1));
                break;
            case 2:
                boosterNameText.setText(context.getString(R.string.ActiveBooster2));
                break;
            case 3:
                boosterNameText.setText(context.getString(R.string.ActiveBooster3));
                break;
            case 4:
                boosterNameText.setText(context.getString(R.string.ActiveBooster4));
                break;
            case 5:
                boosterNameText.setText(context.getString(R.string.ActiveBooster5));
                break;
            case 6:
                boosterNameText.setText(context.getString(R.string.ActiveBooster6));
                // The coupon named starplaying_coupon gets the free-games texts. Any other name
                // gets the gold-multiplier texts.
                starBoosterInfoLabel[0].setText(boosterName.equals("starplaying_coupon") ? "Play Now" : "Win Amount");
                starBoosterInfoLabel[1].setText(boosterName.equals("starplaying_coupon") ? "40 Game" : "1.5x Gold");
                starBoosterLabel[0].setText(boosterName.equals("starplaying_coupon") ? "Activate booster\nGet Free 40 Games" : "Activate booster\nGet 1.5x Gold");
                // For the coupon the old and new totals are hidden and the free-games line is
                // shown; for other names it is the other way round.
                starTotalLabel.setVisibility((boosterName.equals("starplaying_coupon") ? View.GONE : View.VISIBLE));
                starNewValueContainer.setVisibility((boosterName.equals("starplaying_coupon") ? View.GONE : View.VISIBLE));
                starFreeGameText.setVisibility((boosterName.equals("starplaying_coupon") ? View.VISIBLE : View.GONE));
                // The second star image uses boosterName itself as its drawable name, separately
                // from the card image set above.
                starBoosterImage[1].setBackgroundResource(context.getResources().getIdentifier(boosterName, "drawable", context.getPackageName()));
                break;
            case 7:
                boosterNameText.setText(context.getString(R.string.ActiveBooster7));
                break;

        }
        // Owning at least one card replaces the stone row with a line such as the you_have text,
        // the count 2 and the booster text joined by spaces.
        if (boosterCard.getCount() > 0) {
            boosterDialog.findViewById(R.id.stone_lin).setVisibility(View.GONE);
            activeText.setText(context.getString(R.string.you_have) + " " + boosterCard.getCount() + " " + context.getString(R.string.booster));
            activeText.setVisibility(View.VISIBLE);
        }

        // HandlerCallback mode 0 handles the claim tap, carrying the activity passed in.
        claimText.setOnClickListener(new HandlerCallback(activity, 0));

        // If showing throws IllegalStateException, it is only logged, and boosterDialog still
        // refers to the dialog that was never shown.
        try {
            PrefrenceManager.showDialog(boosterDialog);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypts data and emits it as a req event, or reports why it could not. With internet and a
     * connected socket it emits, unless GameUtils.isOffline blocks it; the SP tag and
     * isRewardedReady bypass that block. With internet but no connection, a tag outside
     * extraCodeList, and isDisconnecting false, it sends 1093 when a socket object exists and no
     * alertDialog is showing, or else shows the i_am_here message and sends 1067.
     */
    public static void sendData(String tag, final JSONObject data) {
        String temp = data.toString();
        if (AppState.isInternetConnected(currentActivity2)) {
            if (socket != null && socket.connected()) {
                // When the send is blocked, GameUtils.uiHandler gets 1067 and 1093 and the payload
                // is dropped.
                if (!GameUtils.isOffline || GameUtils.isRewardedReady || tag.equals("SP")) {
                    try {
                        // The whole JSON goes out as one encrypted string under the single req
                        // event name. The tag is used only for the gating above and is not sent.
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
                if (!extraCodeList.contains(tag) && !isDisconnecting) {
                    // A socket object that exists but is not connected, with no alert up, only
                    // gets a 1093 notice. A null socket, or an alert already showing, leads to the
                    // server message.
                    if (socket != null && (alertDialog == null || !alertDialog.isShowing())) {
                        if (GameUtils.uiHandler != null) {
                            GameUtils.uiHandler.sendEmptyMessage(1093);
                        }
                        // isDisconnecting is cleared on every not-connected pass, this early
                        // return included.
                        isDisconnecting = false;
                        return;
                    }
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
            // Without internet, any tag containing SP, such as SP itself or a longer tag like SPX,
            // is dropped silently. This check uses contains, while the connected path matches SP
            // with equals.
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

    /**
     * Uses the same gating as sendData, but emits reqack with ackListener as the acknowledgement
     * callback. The not-connected branch differs: with no socket object it shows the i_am_here
     * message and sends 1067, and with a socket object it sends 1093 whether or not alertDialog is
     * showing.
     */
    public static void sendDataWithAck(String tag, final JSONObject data) {
        String temp = data.toString();
        if (AppState.isInternetConnected(currentActivity2)) {
            if (socket != null && socket.connected()) {
                if (!GameUtils.isOffline || GameUtils.isRewardedReady || tag.equals("SP")) {
                    try {
                        // ackListener is called when the server acknowledges this emit. The shared
                        // instance receives the acknowledgements of every call.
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
                // Tags in extraCodeList, or a raised isDisconnecting, skip all notices here, but
                // the flag is still cleared afterwards.
                if (!extraCodeList.contains(tag) && !isDisconnecting) {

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
                        // Unlike sendData, this branch does not check alertDialog before choosing
                        // the 1093 notice.
                        if (GameUtils.uiHandler != null) {
                            GameUtils.uiHandler.sendEmptyMessage(1093);
                        }
                    }
                }
                isDisconnecting = false;
            }
        } else if (!tag.contains("SP")) {
            // The offline rules match sendData: a server message appears only with no socket
            // object or an alert already showing.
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
        // Multiplying before dividing keeps truncation small: refHeight 1080 and size 27 give
        // 29160 / 720 = 40, and a negative size scales the same way, with -20 giving -30.
        return GameUtils.refHeight * size / 720;
    }

    /**
     * Reverses encrypt: Base64 without line wraps, then AES in CBC mode with PKCS5 padding, keyed
     * by the UTF-8 bytes of lastMessage, with buffer as the IV. Both methods read these same two
     * fields, so they stay paired. AES accepts only 16, 24 or 32 key bytes, and any other length
     * makes init throw. On any failure the error is reported along with the input, and the input
     * string is returned as it came.
     */
    public static String decrypt(String encrypted) {
        try {
            byte[] iv = buffer;
            // getBytes with a named charset declares UnsupportedEncodingException, which the
            // general catch covers.
            byte[] keyBytes = lastMessage.getBytes("UTF-8");
            byte[] encryptedBytes = Base64.decode(encrypted.getBytes("UTF-8"), Base64.NO_WRAP);

            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            // A new Cipher is created per call, so concurrent calls from the socket and UI threads
            // share no cipher state.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, "UTF-8");
        } catch (Exception e) {
            SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "decrypt " + encrypted);
            e.printStackTrace();
            return encrypted;
        }
    }

    /**
     * Encrypts the UTF-8 bytes of plainText with AES/CBC/PKCS5Padding and returns Base64 without
     * line breaks. Padding rounds up to whole 16-byte blocks: a 20-byte JSON becomes 32 cipher
     * bytes and 44 Base64 characters. The parameter is reassigned only after doFinal succeeds, so
     * when any step throws, the error is reported and the argument comes back unchanged.
     */
    public static String encrypt(String plainText) {
        try {
            byte[] iv = buffer;
            byte[] keyBytes = lastMessage.getBytes("UTF-8");
            byte[] plainBytes = plainText.getBytes("UTF-8");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            // NO_WRAP keeps the result on one line, matching the NO_WRAP decode in decrypt.
            plainText = Base64.encodeToString(cipher.doFinal(plainBytes), Base64.NO_WRAP);

        } catch (Exception e) {
            SocketEvents.reportError(currentActivity2, e, ">>SOCKET ", "encrypt");
            e.printStackTrace();
        }
        return plainText;
    }
}
