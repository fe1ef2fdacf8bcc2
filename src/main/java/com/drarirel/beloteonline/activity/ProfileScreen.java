/*
 * Shows a player's profile from a JSON string passed in the launching intent's "data" extra.
 * onCreate binds and sizes every view from GameUtils.refHeight and scaleWidth, then hands the
 * payload to setProfileData, which fills the header, friend and block buttons, per-mode counters
 * and match histories. Tab clicks in onClick swap the shared stat views between the belote,
 * coinche and tournament strings kept in fields. Avatar changes go through a permission check, a
 * picture-source dialog, onActivityResult with optional UCrop cropping, and saveAndUploadImage.
 * The static chat helpers append to chatMessages, which the chat dialog's adapter displays.
 */
package com.drarirel.beloteonline.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Reward;
import com.drarirel.beloteonline.util.MagicTextView;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.ChatAdapter;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.ViewUtils;
import androidx.core.content.ContextCompat;

/**
 * Implements View.OnClickListener so that onCreate can register this activity on the close frame,
 * the edit-avatar text, the three tabs and the action buttons. onClick then tells them apart by
 * view id.
 */
public class ProfileScreen extends Activity implements View.OnClickListener {

    /**
     * Static so that code outside this instance can post to the screen. It is created in onCreate
     * and copied into GameUtils.uiHandler on both pause and resume. finish clears its pending
     * callbacks and nulls it, so any later post must check for null first.
     */
    public static Handler profileHandler;
    /**
     * Bound in onCreate from ids icon1 to icon3. Index 0 is made clickable and is visible only on
     * the user's own profile. The last index gets a 74 by 56 size, while the others are 72 square.
     */
    public final ImageView[] iconViews = new ImageView[3];
    /**
     * Glow rings for the six VIP levels, bound from vipglow1 to vipglow6. setProfileData shows
     * only the ring whose index equals vip_lvl minus one, and rotates it.
     */
    public final ImageView[] vipGlowViews = new ImageView[6];
    /**
     * VIP level icons bound from vip1 to vip6, indexed in the same way as vipGlowViews. The
     * selected one is enlarged and pulsed.
     */
    public final ImageView[] vipViews = new ImageView[6];
    /**
     * Label texts of the nine stat rows, bound from txtscore1 to txtscore9. Only indexes 0, 1 and
     * 5 have their text rewritten when the tab changes.
     */
    public final TextView[] scoreTexts = new TextView[9];
    /**
     * Stat rows LlScore1 to LlScore9. The tournament tab hides indexes 2, 3, 4 and 7; the belote
     * and coinche tabs show them again.
     */
    public final LinearLayout[] scoreLayouts = new LinearLayout[9];
    /**
     * Five W/L badges, bound from txtGame1 to txtGame5. showMatchHistory fills them, so a history
     * list must hold at most five entries.
     */
    public final TextView[] gameResultTexts = new TextView[5];
    /**
     * Icons drawn on the action buttons, bound from imgbtnIC1 to imgbtnIC4. Index 3 is hidden.
     * setProfileData swaps index 0 between the add and remove drawables and index 2 between the
     * block and unblock drawables.
     */
    public final ImageView[] actionIconViews = new ImageView[4];
    /**
     * Action buttons bound from imgbtn1 to imgbtn4. Index 3 is hidden. In onClick the first button
     * sends or removes a friendship, the second opens a chat and the third blocks or unblocks.
     */
    public final ImageView[] actionButtonViews = new ImageView[4];
    public final GameUtils gameUtils = GameUtils.getInstance();
    /**
     * Passed as the tag to SocketEvents.reportError from getImageFile and onActivityResult, and as
     * the dialog tag to GameUtils.dismissAllDialogs in finish.
     */
    public final String logPrefix = ">>PROFILE ";
    /**
     * Tag passed to SocketEvents.reportError from the JSON handlers and from onCreate.
     */
    public final String logTag = "PROFILE";
    /**
     * The "data" object of the last payload parsed by setProfileData. It stays null if parsing
     * fails before that point.
     */
    public JSONObject profileData;
    public CircleImageView userImage;
    /**
     * Belote results as strings, where "w" means a win and anything else a loss. This list and the
     * two below start empty and are replaced by Gson lists only when the payload has a "track"
     * object; an empty list makes showMatchHistory show a single "-".
     */
    public ArrayList beloteHistory = new ArrayList<String>();
    public ArrayList coincheHistory = new ArrayList<String>();
    public ArrayList tournamentHistory = new ArrayList<String>();
    public MagicTextView inviteText;
    public TextView levelText, nameText, goldText, gemsText, beloteTab, coincheTab, tournamentTab;
    /**
     * Counter values already formatted for display: plain integers, or percentages with a "%"
     * suffix. They are all null until setProfileData reaches its counters block, and the tab
     * handlers read them without a null check.
     */
    public String beloteBelotes, beloteContractWins, beloteCapotCount, beloteGoldWins, beloteWinRatio, coincheCapotCount, coincheContractWins, coincheBelotes
            , coincheGamesPlayed, coincheWinRatio, coincheGamesWon, beloteGamesPlayed, friendCount, beloteGamesWon
            , tournamentPlayed, tournamentWon, tournamentWinRatio, coincheGoldWins;
    /**
     * True when flags._iscom equals 1. It is sent as 1 or 0 with a friend request.
     */
    public boolean isComUser = false;
    /**
     * The _id of the profile being shown. Friend, chat and block requests are addressed to it.
     */
    public String userId;
    public TextView playerIdText, playerStaticText;
    public TextView gamePlayedText, gameWonText, gameBeloteText, contractWonText, capotAnnouncedText, generalAnnouncedText, gameRatioText, memberDateText, buddiesText;
    public ImageView flagImage;
    public ImageView userCardImage;
    public SeekBar vipSeekBar;
    public LinearLayout playerIdLayout, otherInfoLayout;
    public FrameLayout closeFrame, userBgFrame;
    public TextView editAvatarText;
    /**
     * Elapsed-realtime timestamp of the last accepted edit-avatar tap, used for the one-second
     * debounce in onClick.
     */
    public long lastClickTime = 0;
    /**
     * Relationship flags read from the payload for another player's profile. They decide which
     * action buttons are enabled and which branch onClick takes. Only requestSent is changed
     * locally, after a friend request is sent.
     */
    public boolean oppBlocked = false, blockedByMe = false, isFriend = false, requestSent = false;
    /**
     * The list handed to AvatarAdapter each time showAvatarDialog builds the avatar grid.
     */
    public ArrayList avatarList = new ArrayList<>();
    public Dialog chatDialog, avatarDialog;
    public RecyclerView chatRecycler, avatarRecycler;
    public ChatAdapter chatAdapter;
    /**
     * Chat entries as Reward objects. The value field is 0 for the user's own messages and 1 for
     * others, title holds the sender name, url the picture and text the body. ChatAdapter receives
     * this same list, so appending to it and calling notifyDataSetChanged is enough to show new
     * messages.
     */
    public final ArrayList chatMessages = new ArrayList<>();
    public SoundPlayer soundController;
    public LoadingDialog loader;
    /**
     * Build.VERSION.SDK_INT, captured in onCreate and checked in onWindowFocusChanged.
     */
    public int sdkVersion;
    /**
     * The picture-source dialog. It is rebuilt only when it is null or not showing, and case 1001
     * of onActivityResult dismisses it before cropping starts.
     */
    public Dialog picDialog;
    public Dialog pendingDialog;
    /**
     * Case 1002 of onActivityResult decodes the camera photo from this Uri, so it must point at
     * the camera's output before that result arrives.
     */
    public Uri imageUri;
    /**
     * The most recently decoded photo or cropped image, passed straight to saveAndUploadImage.
     */
    public Bitmap bitmap;
    /**
     * Upload endpoint: the server base URL with "profileUpload" appended.
     */
    public final String url = GameUtils.serverBaseUrl + "profileUpload";
    /**
     * Created on the first upload and reused for later ones. finish stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Below API 33, permissions[0] is the one checked when returning from settings with request 101.
     */
    public final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Loads a chat history into the chat dialog. An empty JSON object only opens the dialog.
     * Otherwise each entry of "msg" becomes a Reward appended to chatMessages, and the list is
     * scrolled to the newest entry. A "msg" array with no entries neither opens the dialog nor
     * appends anything. On a JSONException the error is reported and the remaining entries are
     * skipped, while entries already appended stay in the list.
     */
    public static void loadPersonalMessages(ProfileScreen profileActivity, String message) {
        try {
            JSONObject data = new JSONObject(message);
            if (data.length() == 0) {
                profileActivity.showChatDialog();
                return;
            }
            // The result is not kept, but getJSONArray throws when "uid" is missing or is not an
            // array. Such a payload is therefore reported, and none of its messages are appended.
            data.getJSONArray("uid");
            PrefrenceManager.getUserId();
            JSONArray msgArray = data.getJSONArray("msg");
            for (int i = 0; i < msgArray.length(); i++) {
                JSONObject msg = msgArray.getJSONObject(i);
                Reward obj = new Reward();

                // Entries whose sender id "s" equals the stored user id get value 0 (own message);
                // all other entries get 1.
                if (PrefrenceManager.getUserId().equals(msg.getString("s"))) {
                    obj.value = 0;
                } else {
                    obj.value = 1;
                }

                obj.title = msg.getString("spn");
                // The sender picture path in "spp" is turned into a full address by
                // GameUtils.buildUrl before ChatAdapter loads it.
                obj.url = GameUtils.buildUrl(msg.getString("spp"));
                obj.text = msg.getString("body");
                profileActivity.chatMessages.add(obj);
                // showChatDialog does nothing while the dialog is already showing, so only the
                // first pass of this loop builds it. Later passes only refresh the adapter.
                profileActivity.showChatDialog();
                // The adapter and recycler exist only after showChatDialog has built the dialog
                // once, so both are null-checked before use.
                if (profileActivity.chatAdapter != null && profileActivity.chatRecycler != null) {
                    profileActivity.chatAdapter.notifyDataSetChanged();
                    profileActivity.chatRecycler.scrollToPosition(profileActivity.chatMessages.size() - 1);
                }
            }

        } catch (JSONException e) {
            SocketEvents.reportError(profileActivity.getApplicationContext(), e, profileActivity.logTag, "HandlePersonalData");
            e.printStackTrace();
        }
    }

    /**
     * Builds the picture-source dialog only when none is showing, so repeated taps do not stack
     * dialogs. It is not cancelable; the close icon dismisses it through ProfileClickListener2
     * with mode 0. Each of the three tiles gets two ProfileClickListeners carrying the tile index,
     * one for the frame (mode 0) and one for the image (mode 1).
     */
    public static void showProfilePicDialog(ProfileScreen screen) {
        Dialog dialog = screen.picDialog;
        if (dialog == null || !dialog.isShowing()) {
            screen.picDialog = new Dialog(screen, R.style.DailogTheme);
            screen.picDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            screen.picDialog.setContentView(R.layout.changed_profile);
            screen.picDialog.setCancelable(false);
            screen.picDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            FrameLayout.LayoutParams background = (FrameLayout.LayoutParams) screen.picDialog.findViewById(R.id.background).getLayoutParams();
            background.width = screen.gameUtils.scaleWidth(764);
            // Heights are fractions of a 720-unit design height, computed in integers. For
            // example, with refHeight 1080 this gives 1080 * 444 / 720 = 666 pixels, and any
            // remainder is truncated.
            background.height = (GameUtils.refHeight * 444 / 720);
            TextView titleText = screen.picDialog.findViewById(R.id.title);
            FrameLayout.LayoutParams title = (FrameLayout.LayoutParams) titleText.getLayoutParams();
            title.width = screen.gameUtils.scaleWidth(410);
            title.height = (GameUtils.refHeight * 86 / 720);
            // Applies the 16-unit padding and the 36-unit text size scaled from the 720 design
            // height to the title, in a single helper call.
            ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 16, 720, titleText, 0, 0, 0, 36f, 0);
            titleText.setTypeface(FontLoader.getTypeface(screen.getApplicationContext()));

            ImageView close = screen.picDialog.findViewById(R.id.close);
            FrameLayout.LayoutParams cl = (FrameLayout.LayoutParams) close.getLayoutParams();
            cl.width = cl.height = (GameUtils.refHeight * 68 / 720);
            cl.rightMargin = screen.gameUtils.scaleWidth(16);
            cl.topMargin = GameUtils.refHeight * 16 / 720;

            TextView gallary = screen.picDialog.findViewById(R.id.gallary);
            gallary.setTextSize(0, GameUtils.scaleHeight(34));
            gallary.setTypeface(FontLoader.getTypeface(screen.getApplicationContext()));
            LinearLayout.LayoutParams gallaryParam = (LinearLayout.LayoutParams) gallary.getLayoutParams();
            gallaryParam.topMargin = GameUtils.scaleDesignHeight(8);

            TextView camera = screen.picDialog.findViewById(R.id.camera);
            camera.setTextSize(0, GameUtils.scaleHeight(34));
            camera.setTypeface(FontLoader.getTypeface(screen.getApplicationContext()));
            LinearLayout.LayoutParams cameraParam = (LinearLayout.LayoutParams) camera.getLayoutParams();
            cameraParam.topMargin = GameUtils.scaleDesignHeight(8);

            TextView avtar = screen.picDialog.findViewById(R.id.avatar);
            avtar.setTextSize(0, GameUtils.scaleHeight(34));
            avtar.setTypeface(FontLoader.getTypeface(screen.getApplicationContext()));
            LinearLayout.LayoutParams avtarParam = (LinearLayout.LayoutParams) avtar.getLayoutParams();
            avtarParam.topMargin = GameUtils.scaleDesignHeight(8);

            // Local arrays for the three option tiles. They are used only while wiring sizes and
            // listeners, and are not kept after the dialog is built.
            LinearLayout[] linearLayout = new LinearLayout[3];
            FrameLayout[] frameLayout = new FrameLayout[3];
            ImageView[] imageView = new ImageView[3];

            for (int i = 0; i < 3; i++) {
                int id = i + 1;
                // Tile views are looked up by name, linear1 to linear3, frm1 to frm3 and image1 to
                // image3. getIdentifier returns 0 for a name that is not in the layout, and the
                // getLayoutParams call that follows would then fail.
                linearLayout[i] = screen.picDialog.findViewById(screen.getResources().getIdentifier("linear" + id, "id", screen.getPackageName()));
                frameLayout[i] = screen.picDialog.findViewById(screen.getResources().getIdentifier("frm" + id, "id", screen.getPackageName()));
                imageView[i] = screen.picDialog.findViewById(screen.getResources().getIdentifier("image" + id, "id", screen.getPackageName()));

                FrameLayout.LayoutParams bg = (FrameLayout.LayoutParams) imageView[i].getLayoutParams();
                bg.width = GameUtils.refHeight * 181 / 720;
                bg.height = GameUtils.refHeight * 184 / 720;
                frameLayout[i].setOnClickListener(new ProfileClickListener(screen, i, 0));
                imageView[i].setOnClickListener(new ProfileClickListener(screen, i, 1));
            }
            close.setOnClickListener(new ProfileClickListener2(screen, 0));
            titleText.setText(R.string.profile_pic);
            PrefrenceManager.showDialog(screen.picDialog);
        }
    }

    /**
     * Shown when storage or media access is needed but not granted. The positive button uses
     * AppSettingsDialogListener mode 0 and the negative button mode 1. On return from settings,
     * the request-101 branch of onActivityResult checks the permission again.
     */
    public static void showPermissionDialog(ProfileScreen screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new AppSettingsDialogListener(screen, 0));
        builder.setNegativeButton("Cancel", new AppSettingsDialogListener(screen, 1));
        builder.show();

    }

    /**
     * Appends one incoming or echoed chat message. Unlike the history loader, it reads the name
     * from "pn" and the picture from "pp", and it never opens the dialog. If the dialog has not
     * been built yet, the message waits in chatMessages and appears the next time showChatDialog
     * creates its adapter.
     */
    public static void addPersonalChatMessage(ProfileScreen screen, String s) {
        try {
            JSONObject body = new JSONObject(s);
            Reward object = new Reward();
            object.text = body.getString("body");
            object.title = body.getString("pn");
            object.url = GameUtils.buildUrl(body.getString("pp"));
            // The sender id is compared with the stored user id to choose the bubble side: 0 for
            // own messages, 1 for others.
            if (body.getString("s").equals(PrefrenceManager.getUserId())) {
                object.value = 0;
            } else {
                object.value = 1;
            }
            screen.chatMessages.add(object);
            if (screen.chatAdapter != null && screen.chatRecycler != null) {
                screen.chatAdapter.notifyDataSetChanged();
                screen.chatRecycler.scrollToPosition(screen.chatMessages.size() - 1);
            }
        } catch (JSONException e) {
            SocketEvents.reportError(screen.getApplicationContext(), e, screen.logTag, "HandlePersonalChat");
            e.printStackTrace();
        }
    }

    /**
     * Returns the fixed file Image-BeloteOnline.jpg under the app's external files directory in a
     * "Belote" folder. The folder is created only when the file does not exist yet. The result is
     * null only if an exception is thrown before the File is built.
     */
    public static File getImageFile(ProfileScreen activity) {

        File mediaFile = null;
        try {
            File mediaStorageDir = new File(activity.getExternalFilesDir(null) + "/Belote");
            mediaFile = new File(mediaStorageDir, "Image" + "-" + "BeloteOnline" + ".jpg");
            if (!mediaFile.exists()) mediaStorageDir.mkdirs();
        } catch (Exception e) {
            SocketEvents.reportError(activity, e, activity.logPrefix, "getImageUri");
            e.printStackTrace();
        }
        return mediaFile;
    }

    /**
     * Puts the stat panel in belote mode. It shows the four rows that the tournament tab hides,
     * restores the 20/80 weight split between the tab strip and the score block, resets the three
     * labels, and copies the belote strings into the value views. setProfileData calls it at load
     * time, and the belote tab calls it on click.
     */
    public final void showBeloteStats() {
        scoreLayouts[2].setVisibility(View.VISIBLE);
        scoreLayouts[3].setVisibility(View.VISIBLE);
        scoreLayouts[4].setVisibility(View.VISIBLE);
        scoreLayouts[7].setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_tab).getLayoutParams();
        linearParams.weight = 20;
        LinearLayout.LayoutParams linearMain = (LinearLayout.LayoutParams) findViewById(R.id.llScoreMain).getLayoutParams();
        linearMain.weight = 80;

        scoreTexts[0].setText(getString(R.string.game_played));
        scoreTexts[1].setText(getString(R.string.game_won));
        scoreTexts[5].setText(getString(R.string.lasat_5_games));

        // The friend count is the same for every mode, but each tab handler writes it again.
        buddiesText.setText(friendCount);
        gamePlayedText.setText(beloteGamesPlayed);
        gameWonText.setText(beloteGamesWon);
        gameBeloteText.setText(beloteBelotes);
        contractWonText.setText(beloteContractWins);
        capotAnnouncedText.setText(beloteCapotCount);
        generalAnnouncedText.setText(beloteGoldWins);
        gameRatioText.setText(beloteWinRatio);

    }

    /**
     * Builds the avatar picker only when it is not already showing. It is a five-column grid over
     * avatarList with AvatarAdapter, and the close frame dismisses it through
     * ProfileClickListener2 with mode 2. onActivityResult opens it directly when the permission is
     * granted after a return from settings.
     */
    public final void showAvatarDialog() {
        if (avatarDialog == null || (!avatarDialog.isShowing())) {
            avatarDialog = new Dialog(this, R.style.DailogTheme);
            avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            avatarDialog.setContentView(R.layout.select_avatar);
            avatarDialog.setCancelable(false);
            avatarDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

            TextView title = avatarDialog.findViewById(R.id.title);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) title.getLayoutParams();
            layoutParams.width = gameUtils.scaleWidth(654);
            layoutParams.height = (GameUtils.refHeight * 106 / 720);
            title.setTextSize(0, GameUtils.scaleHeight(36));
            title.setTypeface(FontLoader.getTypeface(getApplicationContext()));
            ViewUtils.setScaledPadding(GameUtils.refHeight, 16, 720, title, 0, 0, 0);

            FrameLayout closeFrame = avatarDialog.findViewById(R.id.close);
            FrameLayout.LayoutParams frameLayout = (FrameLayout.LayoutParams) closeFrame.getLayoutParams();
            frameLayout.width = frameLayout.height = (GameUtils.refHeight * 78 / 720);
            View closeIcon = avatarDialog.findViewById(R.id.ic_close);
            FrameLayout.LayoutParams closeParam = (FrameLayout.LayoutParams) closeIcon.getLayoutParams();
            closeParam.width = closeParam.height = (GameUtils.refHeight * 34 / 720);
            avatarRecycler = avatarDialog.findViewById(R.id.avatar_recycler);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) avatarRecycler.getLayoutParams();
            layoutParams1.width = gameUtils.scaleWidth(1200);
            layoutParams1.leftMargin = gameUtils.scaleWidth(25);
            // Five columns per row, so an avatarList of 12 entries fills three rows, the last one
            // holding two.
            avatarRecycler.setLayoutManager(new GridLayoutManager(this, 5));
            AvatarAdapter adapter = new AvatarAdapter(this, avatarList, this);
            avatarRecycler.setAdapter(adapter);

            closeFrame.setOnClickListener(new ProfileClickListener2(this, 2));

            PrefrenceManager.showDialog(avatarDialog);
        }
    }

    /**
     * Builds the personal chat dialog when it is absent or hidden. Each build creates a new
     * ChatAdapter over the shared chatMessages list, so messages appended while the dialog was
     * closed appear at once. Typed text is sent by the Send button (ChatSendClickListener) or by
     * the keyboard action (ChatInputSubmitListener), both given the input field and mode 1.
     */
    public final void showChatDialog() {
        if (chatDialog == null || (!chatDialog.isShowing())) {
            chatDialog = new Dialog(this, R.style.DailogTheme);
            chatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            chatDialog.setContentView(R.layout.personal_chat_popup);
            chatDialog.setCancelable(false);
            chatDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            MagicTextView title = chatDialog.findViewById(R.id.title);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) title.getLayoutParams();
            layoutParams.width = gameUtils.scaleWidth(654);
            layoutParams.height = gameUtils.scaleWidth(106);
            title.setPadding(0, 0, 0, (GameUtils.refHeight * 20 / 720));
            title.setTextSize(0, GameUtils.scaleHeight(36));
            title.setTypeface(FontLoader.getTypeface(getApplicationContext()));
            FrameLayout closFrame = chatDialog.findViewById(R.id.close);
            FrameLayout.LayoutParams frameLayout = (FrameLayout.LayoutParams) closFrame.getLayoutParams();
            frameLayout.width = frameLayout.height = GameUtils.scaleDesignHeight(78);
            frameLayout.topMargin = (GameUtils.refHeight * 10 / 720);
            frameLayout.rightMargin = gameUtils.scaleWidth(10);
            View imageView = chatDialog.findViewById(R.id.ic_close);
            FrameLayout.LayoutParams closeParam = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            closeParam.width = closeParam.height = GameUtils.scaleDesignHeight(34);

            View msgLinear = chatDialog.findViewById(R.id.msg_linear);
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) msgLinear.getLayoutParams();
            linearParams.topMargin = (GameUtils.refHeight * 120 / 720);
            linearParams.leftMargin = linearParams.rightMargin = gameUtils.scaleWidth(40);

            chatRecycler = chatDialog.findViewById(R.id.msg_recycler);

            View chatFrame = chatDialog.findViewById(R.id.chat_frm);
            RelativeLayout.LayoutParams chatParams = (RelativeLayout.LayoutParams) chatFrame.getLayoutParams();

            chatParams.width = gameUtils.scaleWidth(1056);
            chatParams.height = (GameUtils.refHeight * 56 / 720);
            chatParams.topMargin = (GameUtils.refHeight * 25 / 720);
            chatParams.bottomMargin = (GameUtils.refHeight * 16 / 720);

            EditText editName = chatDialog.findViewById(R.id.editname);

            FrameLayout.LayoutParams nameParams = (FrameLayout.LayoutParams) editName.getLayoutParams();
            nameParams.width = gameUtils.scaleWidth(1056);
            editName.setPadding(gameUtils.scaleWidth(32), 0, 0, 0);

            editName.setTextSize(0, GameUtils.scaleHeight(24));
            editName.setTypeface(FontLoader.getTypeface(getApplicationContext()));

            editName.setOnEditorActionListener(new ChatInputSubmitListener(this, editName, 1));

            TextView send = chatDialog.findViewById(R.id.send);
            FrameLayout.LayoutParams sendParam = (FrameLayout.LayoutParams) send.getLayoutParams();
            sendParam.width = (gameUtils.scaleWidth(120));
            sendParam.height = (GameUtils.refHeight * 50 / 720);
            sendParam.rightMargin = gameUtils.scaleWidth(3);
            send.setPadding(0, 0, 0, (GameUtils.refHeight * 2 / 720));
            // French labels use a smaller send-button text size (21 design units instead of 30).
            send.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 21 : 30));
            send.setTypeface(FontLoader.getTypeface(getApplicationContext()));

            closFrame.setOnClickListener(new ProfileClickListener2(this, 3));
            send.setOnClickListener(new ChatSendClickListener(this, editName, 1));

            // A vertical list in the usual top-to-bottom order. The view then scrolls to the last
            // index so that the newest message is visible.
            chatRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
            chatAdapter = new ChatAdapter(this, chatMessages);
            chatRecycler.setAdapter(chatAdapter);
            chatRecycler.scrollToPosition(chatMessages.size() - 1);
            PrefrenceManager.showDialog(chatDialog);
        }
    }

    /**
     * Grows the image to 120% around its centre and back, endlessly, one second per direction with
     * a bounce curve. setProfileData uses it on the selected VIP icon. The listener is
     * MultiActionAnimationListener with mode 9, given this activity and the view.
     */
    public final void startPulse(ImageView imageView) {
        Animation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setFillAfter(false);
        pulse.setDuration((long) 1000);
        pulse.setInterpolator(new BounceInterpolator());
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setAnimationListener(new MultiActionAnimationListener(9, this, imageView));
        imageView.startAnimation(pulse);

    }

    /**
     * Handles the volume keys here so that they always control the music stream, and keeps
     * SoundPlayer.volume as the stream's fraction of its maximum. For example, a stream at 9 of 15
     * gives 0.6. Key-up events are consumed without change, so each press moves the volume one
     * step. All other keys go to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;

            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }

    }

    /**
     * super.finish runs first, and the cleanup follows. It clears GameUtils.isLoggedIn, drops
     * queued handler messages and the static handler, stops the upload queue, closes any dialogs
     * and the shared loading dialog, and plays the exit animation.
     */
    @Override
    public final void finish() {
        super.finish();
        GameUtils.isLoggedIn = false;
        if (profileHandler != null) {
            // Removes every queued message and callback (the null token matches all) so that
            // nothing posted to this screen runs after it is gone.
            profileHandler.removeCallbacksAndMessages(null);
            profileHandler = null;
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        GameUtils.dismissAllDialogs(this, logPrefix);
        LoadingDialog alert = ActiveBoosterDialog.gameListener;
        if (alert != null) {
            alert.dismiss();
        }

        // Must come right after finish so that the exit animation replaces the default transition.
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Writes the bitmap as a quality-90 JPEG to Image-<label>.jpg in the "Belote" folder,
     * replacing any older file with the same label, then uploads it. If the write fails the method
     * returns quietly, with no upload and no message. Different labels give different files: the
     * camera path and the crop path each keep their own copy.
     */
    public final void saveAndUploadImage(String label, Bitmap bmp) {
        File mediaStorageDir = new File(getExternalFilesDir(null) + "/Belote");
        mediaStorageDir.mkdirs();
        String fileName = "Image" + "-" + label + ".jpg";
        File imageFile = new File(mediaStorageDir, fileName);
        if (imageFile.exists()) {
            imageFile.delete();
        }

        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            return;
        }

        // Starts false, so any failure while querying connectivity counts as offline.
        boolean isConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network, so it is checked
            // before isConnected is called.
            if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                isConnected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isConnected = false;
        }

        // The upload goes ahead only when a network is connected and
        // ActiveBoosterDialog.challengeActive is set. Otherwise the file stays on disk and only a
        // retry message is shown.
        if (isConnected && ActiveBoosterDialog.challengeActive) {
            // A Facebook or Google picture is also sent with sendFacebookImage before
            // the upload.
            if (PrefrenceManager.getProfilePic().contains("facebook") || PrefrenceManager.getProfilePic().contains("google"))
                SocketEvents.sendFacebookImage(PrefrenceManager.getProfilePic());

            // The loading dialog stays up while the upload runs. This method does not dismiss it.
            loader.show();
            loader.setMessage(getString(R.string.uploding));
            // The same ProfileUploadListener type is passed as both the success callback and the
            // error callback, each as a new instance bound to this screen.
            ProfileImageUpload imageUpload = new ProfileImageUpload(this, url, new ProfileUploadListener(this), new ProfileUploadListener(this), imageFile);
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
            requestQueue.add(imageUpload);
        } else {
            ActiveBoosterDialog.showServerMessage(getString(R.string.retry));
        }
    }

    /**
     * Fills the screen from the raw payload. The root needs "data" and "en", and "data" needs ccf,
     * _id, pn, gold, gems, cd, unique_id, counters, level, vip_level, pp and backcard1. A missing
     * key or a wrong type throws JSONException, which is reported, and everything set before that
     * point stays on screen. flags and track are optional, and so are some counter keys.
     */
    public final void setProfileData(String data) {
        try {
            JSONObject object = new JSONObject(data);
            profileData = object.getJSONObject("data");
            if (profileData.has("flags")) {
                isComUser = profileData.getJSONObject("flags").getInt("_iscom") == 1;
            }
            String avatarUrl = profileData.getString("ccf");
            Glide.with(getApplicationContext()).load(GameUtils.buildUrl(avatarUrl)).into(flagImage);

            userId = profileData.getString("_id");

            // Own profile: the edit-avatar text and icon 0 are shown. Any other profile: the text
            // is removed from layout and the icon only hidden, so the icon keeps its space.
            boolean isMyProfile = userId.equals(PrefrenceManager.getUserId());
            if (isMyProfile) {
                editAvatarText.setVisibility(View.VISIBLE);
                iconViews[0].setVisibility(View.VISIBLE);

            } else {
                editAvatarText.setVisibility(View.GONE);
                iconViews[0].setVisibility(View.INVISIBLE);
            }

            // When GameUtils.isLoggedIn is set, the edit controls are hidden even on the user's
            // own profile. This check overrides the one just above.
            if (GameUtils.isLoggedIn) {
                editAvatarText.setVisibility(View.GONE);
                iconViews[0].setVisibility(View.INVISIBLE);
            }
            if (Playing.uiHandler != null) {
                GameUtils.isSplashDone = true;
            }
            nameText.setText(profileData.getString("pn"));
            // Gold and gem amounts are formatted by PrefrenceManager.formatAmount rather than
            // shown as raw numbers.
            goldText.setText(PrefrenceManager.formatAmount(profileData.getLong("gold")));
            gemsText.setText(PrefrenceManager.formatAmount(profileData.getLong("gems")));

            memberDateText.setText(getString(R.string.member_since) + " " + profileData.getString("cd"));
            playerIdText.setText(getString(R.string.player_id) + " " + profileData.getString("unique_id"));

            // The player-id row and the stored name update apply when the id matches the user's
            // own (ignoring case) or when the event name is "MP". Any other case shows the
            // other-player section with the relationship buttons.
            if (profileData.getString("_id").equalsIgnoreCase(PrefrenceManager.getUserId()) || object.getString("en").equals("MP")) {
                playerIdLayout.setVisibility(View.VISIBLE);
                PrefrenceManager.setUserName(profileData.getString("pn"));
            } else {
                playerIdLayout.setVisibility(View.GONE);
                otherInfoLayout.setVisibility(View.VISIBLE);

                isFriend = profileData.getBoolean("MyFreind");
                requestSent = profileData.getBoolean("SendFreindRequest");
                oppBlocked = profileData.getBoolean("OppUserBlock");

                blockedByMe = profileData.getBoolean("IBlockOppUser");
                // The checks below run in order, and a later one overrides an earlier one.
                // Example: blocked by me and not a friend gives the add icon with button 0
                // disabled, the unblock icon on index 2 and button 1 disabled. requestSent comes
                // last, so it always ends with a disabled add button.
                if (oppBlocked || blockedByMe) {
                    actionIconViews[0].setImageResource(R.drawable.ic_add);

                    if (!isFriend) {
                        actionButtonViews[0].setBackgroundResource(R.drawable.btn_back_press_disable);
                        actionButtonViews[0].setEnabled(false);
                        actionButtonViews[0].setEnabled(false);
                    }
                }

                if (blockedByMe) {
                    actionIconViews[2].setImageResource(R.drawable.ic_unblock_profile);
                    actionButtonViews[1].setBackgroundResource(R.drawable.btn_back_press_disable);
                    actionButtonViews[1].setEnabled(false);
                    actionIconViews[1].setEnabled(false);
                } else {
                    actionIconViews[2].setImageResource(R.drawable.ic_block_profile);
                    actionButtonViews[1].setBackgroundResource(R.drawable.btn_back_bg);
                    actionButtonViews[1].setEnabled(true);
                    actionIconViews[1].setEnabled(true);
                }
                if (oppBlocked) {
                    actionButtonViews[1].setBackgroundResource(R.drawable.btn_back_press_disable);
                    actionButtonViews[1].setEnabled(false);
                    actionIconViews[1].setEnabled(false);
                }
                // A friend gets the remove icon on button 0. This runs after the block check, so a
                // blocked friend still shows remove unless requestSent follows.
                if (isFriend) {
                    actionIconViews[0].setImageResource(R.drawable.ic_remove);
                }

                if (requestSent) {
                    actionButtonViews[0].setBackgroundResource(R.drawable.btn_back_press_disable);
                    actionIconViews[0].setImageResource(R.drawable.ic_add);
                    actionButtonViews[0].setEnabled(false);
                    actionIconViews[0].setEnabled(false);

                }
            }

            // The "counters" object is required. Each count is turned into a display string here,
            // so the tab switches later need no parsing.
            JSONObject counters = profileData.getJSONObject("counters");

            beloteGamesPlayed = String.valueOf(counters.getInt("btgp"));
            beloteGamesWon = String.valueOf(counters.getInt("btwgp"));
            beloteBelotes = String.valueOf(counters.getInt("btbelot"));
            beloteCapotCount = String.valueOf(counters.getInt("btca"));
            beloteContractWins = String.valueOf(counters.getInt("btwca"));
            // Optional counters fall back to "0", and ratios to "0%". For example, bwr "55"
            // becomes "55%", and a missing bwr becomes "0%".
            beloteGoldWins = counters.has("btga") ? String.valueOf(counters.getInt("btga")) : "0";
            beloteWinRatio = counters.has("bwr") ? counters.getString("bwr") + "%" : "0%";

            coincheCapotCount = String.valueOf(counters.getInt("ctca"));
            coincheContractWins = String.valueOf(counters.getInt("ctwca"));
            coincheBelotes = String.valueOf(counters.getInt("ctbelot"));
            coincheGamesPlayed = String.valueOf(counters.getInt("ctgp"));
            coincheGamesWon = String.valueOf(counters.getInt("ctwgp"));
            coincheGoldWins = counters.has("ctga") ? String.valueOf(counters.getInt("ctga")) : "0";
            coincheWinRatio = counters.has("cwr") ? counters.getString("cwr") + "%" : "0%";

            tournamentPlayed = String.valueOf(counters.getInt("thtp"));
            tournamentWon = String.valueOf(counters.getInt("thtw"));
            // The tournament ratio is read with getInt, while the belote and coinche ratios are
            // read as strings.
            tournamentWinRatio = counters.has("twr") ? counters.getInt("twr") + "%" : "0%";
            friendCount = PrefrenceManager.formatAmount(counters.getLong("fc"));

            // Called only after every counter string is set, so the screen opens on the belote tab
            // with filled values.
            showBeloteStats();

            JSONObject level = profileData.getJSONObject("level");
            levelText.setText(getString(R.string.level_full) + " " + level.getString("clvl"));
            // The level percentage "per" sets the VIP seek bar's progress.
            int progress = level.getInt("per");
            vipSeekBar.setProgress(progress);

            Glide.with(getApplicationContext()).load(GameUtils.buildUrl(profileData.getString("pp"))).into(userImage);

            // One rotation (a full turn per second, linear, endless) is shared by the glow of the
            // selected VIP level.
            Animation pulse = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setFillAfter(false);
            pulse.setDuration((long) 1000);
            pulse.setInterpolator(new LinearInterpolator());
            pulse.setRepeatCount(Animation.INFINITE);

            JSONObject vipLevel = profileData.getJSONObject("vip_level");

            // vip_lvl counts from 1 and the arrays from 0. For example, vip_lvl 3 enlarges index 2
            // to 90/720 of refHeight, shows and spins its glow and pulses its icon, while the
            // other five stay at 78/720 with hidden glows. A value of 0 or above 6 matches no
            // index, so all six stay small.
            int selectedVip = vipLevel.getInt("vip_lvl") - 1;
            for (int i = 0; i < vipViews.length; i++) {

                FrameLayout.LayoutParams vipParams = (FrameLayout.LayoutParams) vipViews[i].getLayoutParams();
                if (i == selectedVip) {

                    vipParams.width = vipParams.height = (GameUtils.refHeight * 90 / 720);
                    vipGlowViews[i].setVisibility(View.VISIBLE);
                    vipGlowViews[i].setAnimation(pulse);
                    startPulse(vipViews[i]);
                } else {
                    vipParams.width = vipParams.height = (GameUtils.refHeight * 78 / 720);
                    vipGlowViews[i].setVisibility(View.INVISIBLE);
                }
            }

            // Gson converts each history array into a list using the type given by its token
            // class. Only the belote history is drawn now, because that is the opening tab; the
            // coinche and tournament lists wait for their tabs.
            if (profileData.has("track")) {
                JSONObject jsonObject = profileData.getJSONObject("track");
                Gson gson = new Gson();
                beloteHistory = gson.fromJson(jsonObject.getJSONArray("lastBWL").toString(), new StringListTypeToken14().getType());
                showMatchHistory(beloteHistory);

                coincheHistory = gson.fromJson(jsonObject.getJSONArray("lastCWL").toString(), new StringListTypeToken15().getType());
                tournamentHistory = gson.fromJson(jsonObject.getJSONArray("lastTWL").toString(), new StringListToken4().getType());
            }

            // The card back loads into a ProfileImageTarget bound to this screen, with the default
            // card shown until the image arrives.
            RequestBuilder<Drawable> cardRequest = Glide.with(this).load(GameUtils.buildUrl(profileData.getString("backcard1"))).placeholder(R.drawable.all_user_card);
            cardRequest.into(new ProfileImageTarget(this));

        } catch (JSONException e) {
            SocketEvents.reportError(getApplicationContext(), e, logTag, "SetProfileData");
            e.printStackTrace();
        }
    }

    /**
     * Hides all five badges and clears their backgrounds, then fills one badge per entry. An empty
     * list shows a single "-" badge. Entries are matched without case: "w" or "W" gives a green W,
     * and anything else a red L. For example, ["w","l","W"] shows W L W and leaves slots 3 and 4
     * hidden.
     */
    public final void showMatchHistory(ArrayList list) {
        for (TextView textView : gameResultTexts) {
            textView.setBackgroundResource(0);
            textView.setVisibility(View.GONE);
        }
        if (list.size() == 0) {
            gameResultTexts[0].setVisibility(View.VISIBLE);
            gameResultTexts[0].setText("-");
        } else {
            for (int i = 0; i < list.size(); i++) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gameResultTexts[i].getLayoutParams();
                params.width = params.height = (GameUtils.refHeight * 27 / 720);
                params.bottomMargin = (GameUtils.refHeight * 2 / 720);

                // The first badge gets 4-unit margins on both sides, the fifth a 2-unit right and
                // 4-unit left margin, and the middle badges only a left margin.
                if (i == 0) {
                    params.rightMargin = params.leftMargin = gameUtils.scaleWidth(4);
                } else if (i == gameResultTexts.length - 1) {
                    params.rightMargin = gameUtils.scaleWidth(2);
                    params.leftMargin = gameUtils.scaleWidth(4);

                } else {
                    params.leftMargin = gameUtils.scaleWidth(4);
                }

                if (i < list.size()) {
                    gameResultTexts[i].setVisibility(View.VISIBLE);
                } else {
                    gameResultTexts[i].setVisibility(View.GONE);
                }

                String status = (String) list.get(i);
                if (status.equalsIgnoreCase("w")) {
                    gameResultTexts[i].setBackgroundResource(R.drawable.bg_won);
                    gameResultTexts[i].setText("W");
                } else {
                    gameResultTexts[i].setBackgroundResource(R.drawable.bg_lost);
                    gameResultTexts[i].setText("L");
                }
                gameResultTexts[i].setGravity(4);

                gameResultTexts[i].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            }

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results reach the switch. Any other result is checked only for a crop
        // error and for request 101, the return from app settings.
        if (resultCode == RESULT_OK) {
            // Copied so that each reportError call in the switch gets the log prefix.
            String logger = logPrefix;
            switch (requestCode) {
                // For a camera capture, the photo the camera wrote to imageUri (its EXTRA_OUTPUT)
                // is decoded and uploaded as it is, without cropping.
                case 1002:
                    Uri uri = imageUri;
                    try {
                        if (Build.VERSION.SDK_INT < 28) {
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                        } else {
                            ImageDecoder.Source source = ImageDecoder.createSource(this.getContentResolver(), uri);
                            bitmap = ImageDecoder.decodeBitmap(source);
                        }
                        saveAndUploadImage("SpadesOnline", bitmap);
                    } catch (Exception e) {

                        SocketEvents.reportError(this, e, logger, "Method-onactivityresult-1002");
                        e.printStackTrace();
                        Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT).show();

                    }
                    break;

                // A picked image is cropped before upload. The picture-source dialog is closed
                // first, then UCrop writes a square result, at most 500 by 500, to
                // SampleCropImage.png in the cache directory, and reports back under
                // UCrop.REQUEST_CROP.
                case 1001:
                    if (picDialog != null) {
                        PrefrenceManager.dismissDialog(picDialog);
                    }
                    String dest_uri = "SampleCropImage.png";
                    UCrop crop = UCrop.of(data.getData(), Uri.fromFile(new File(getCacheDir(), dest_uri)));
                    try {
                        // Equal ratio values (500:500) fix the crop frame to a square.
                        crop = crop.withAspectRatio(500, 500);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        crop = crop.withMaxResultSize(500, 500);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    crop.start(this);
                    break;

                case UCrop.RESULT_ERROR:
                    UCrop.getError(data);
                    break;

                // The cropped file is decoded (MediaStore below API 28, ImageDecoder from 28 on)
                // and saved under the app-name label. A decode failure is reported, without a
                // toast.
                case UCrop.REQUEST_CROP:

                    final Uri resultUri = UCrop.getOutput(data);
                    try {
                        if (Build.VERSION.SDK_INT < 28) {
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        } else {
                            ImageDecoder.Source source = ImageDecoder.createSource(this.getContentResolver(), resultUri);
                            bitmap = ImageDecoder.decodeBitmap(source);
                        }
                        saveAndUploadImage(getString(R.string.app_name), bitmap);
                    } catch (Exception e) {
                        SocketEvents.reportError(this, e, logger, "onActivityResult");
                        e.printStackTrace();
                    }
                    break;
            }

        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            if (cropError != null) cropError.printStackTrace();
            Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 101 && ContextCompat.checkSelfPermission(this, Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            showAvatarDialog();
        }
    }

    /**
     * The click sound plays for every click before dispatch, including edit-avatar taps that the
     * debounce later ignores.
     */
    @Override
    public void onClick(View v) {
        soundController.playClickSound();
        switch (v.getId()) {
            // Tournament tab: hides the four rows that have no tournament value and shifts the
            // weights to 30/70, so that the remaining rows fill the space. It then shows the
            // tournament counts and ratio and puts "-" in the contract, capot and general rows.
            case R.id.TournamentTab:
                coincheTab.setBackgroundResource(R.drawable.belote_profile_unselect);
                beloteTab.setBackgroundResource(R.drawable.belote_profile_unselect);
                tournamentTab.setBackgroundResource(R.drawable.belote_profile_select);
                showMatchHistory(tournamentHistory);
                scoreLayouts[2].setVisibility(View.GONE);
                scoreLayouts[3].setVisibility(View.GONE);
                scoreLayouts[4].setVisibility(View.GONE);
                scoreLayouts[7].setVisibility(View.GONE);

                LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) findViewById(R.id.ll_tab).getLayoutParams();
                linearParams1.weight = 30;
                LinearLayout.LayoutParams linearMain1 = (LinearLayout.LayoutParams) findViewById(R.id.llScoreMain).getLayoutParams();
                linearMain1.weight = 70;

                scoreTexts[0].setText(getString(R.string.tour_played));
                scoreTexts[1].setText(getString(R.string.tour_won));
                scoreTexts[5].setText(getString(R.string.lasat_5_tour));

                buddiesText.setText(friendCount);
                gamePlayedText.setText(tournamentPlayed);
                gameWonText.setText(tournamentWon);
                gameBeloteText.setText(coincheBelotes);
                contractWonText.setText("-");
                capotAnnouncedText.setText("-");
                generalAnnouncedText.setText("-");
                gameRatioText.setText(tournamentWinRatio);
                break;
            case R.id.beloteTab:
                beloteTab.setBackgroundResource(R.drawable.belote_profile_select);
                coincheTab.setBackgroundResource(R.drawable.belote_profile_unselect);
                tournamentTab.setBackgroundResource(R.drawable.belote_profile_unselect);
                showBeloteStats();
                showMatchHistory(beloteHistory);
                break;
            case R.id.close:
                finish();
                break;
            // Coinche tab: the same layout as showBeloteStats (four rows visible, 20/80 weights,
            // game labels), filled from the coinche strings, followed by the coinche history.
            case R.id.coincheTab:

                beloteTab.setBackgroundResource(R.drawable.belote_profile_unselect);
                coincheTab.setBackgroundResource(R.drawable.belote_profile_select);
                tournamentTab.setBackgroundResource(R.drawable.belote_profile_unselect);

                scoreLayouts[2].setVisibility(View.VISIBLE);
                scoreLayouts[3].setVisibility(View.VISIBLE);
                scoreLayouts[4].setVisibility(View.VISIBLE);
                scoreLayouts[7].setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_tab).getLayoutParams();
                linearParams.weight = 20;
                LinearLayout.LayoutParams linearMain = (LinearLayout.LayoutParams) findViewById(R.id.llScoreMain).getLayoutParams();
                linearMain.weight = 80;

                scoreTexts[0].setText(getString(R.string.game_played));
                scoreTexts[1].setText(getString(R.string.game_won));
                scoreTexts[5].setText(getString(R.string.lasat_5_games));

                buddiesText.setText(friendCount);
                gamePlayedText.setText(coincheGamesPlayed);
                gameWonText.setText(coincheGamesWon);
                gameBeloteText.setText(coincheBelotes);
                contractWonText.setText(coincheContractWins);
                capotAnnouncedText.setText(coincheCapotCount);
                generalAnnouncedText.setText(coincheGoldWins);
                gameRatioText.setText(coincheWinRatio);

                showMatchHistory(coincheHistory);
                break;
            case R.id.edit_avatar:
                // ignore repeated taps within one second
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
                    return;
                }
                // Example: a tap at 5000 ms is accepted, a tap at 5600 ms is ignored (600 < 1000),
                // and a tap at 6100 ms is accepted again.
                lastClickTime = SystemClock.elapsedRealtime();
                // From API 33 the request covers READ_MEDIA_IMAGES, READ_MEDIA_AUDIO and
                // POST_NOTIFICATIONS with listener mode 0. Older versions request external storage
                // read and write with mode 1. The same listener object type also handles Dexter
                // errors.
                if (Build.VERSION.SDK_INT >= 33) {
                    Dexter.withContext(ProfileScreen.this).withPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS).withListener(new ProfilePermissionsListener(this, 0)).withErrorListener(new ProfilePermissionsListener(this, 0)).onSameThread().check();
                } else {
                    Dexter.withContext(ProfileScreen.this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new ProfilePermissionsListener(this, 1)).withErrorListener(new ProfilePermissionsListener(this, 1)).onSameThread().check();
                }
                break;
            case R.id.imgbtn1:
            case R.id.imgbtnIC1:
                // Not a friend: a friend request goes out with the company flag as 1 or 0, button
                // 0 gets the normal background and the add icon, and requestSent is set locally.
                // Already a friend: an "RF" event carrying the profile id under "oppid" is sent
                // instead.
                if (!isFriend) {
                    loader.show();
                    loader.setMessage(getString(R.string.loader_msg));
                    SocketEvents.sendFriendRequest(PrefrenceManager.getUserId(), userId, isComUser ? 1 : 0, false);
                    actionButtonViews[0].setBackgroundResource(R.drawable.btn_back_bg);
                    actionIconViews[0].setImageResource(R.drawable.ic_add);
                    requestSent = true;
                } else {
                    loader.show();
                    loader.setMessage(getString(R.string.loader_msg));
                    JSONObject removeRequest = new JSONObject();
                    JSONObject removeData = new JSONObject();
                    try {
                        removeData.put("oppid", userId);
                        removeRequest.put("en", "RF");
                        removeRequest.put("data", removeData);
                        ActiveBoosterDialog.sendData("RF", removeRequest);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.imgbtn2:
            case R.id.imgbtnIC2:
                loader.show();
                loader.setMessage(getString(R.string.loader_msg));
                // This opens a private chat: "OCH" is sent with the other player's id under "r".
                JSONObject chatRequest = new JSONObject();
                JSONObject chatData = new JSONObject();
                try {
                    chatRequest.put("en", "OCH");
                    chatData.put("r", userId);
                    chatRequest.put("data", chatData);
                    ActiveBoosterDialog.sendData("OCH", chatRequest);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Sends a "BU" event with the profile id under "oppid" when this user has not blocked
            // them; otherwise it asks SocketEvents to unblock. blockedByMe is not changed here, so
            // the button keeps its state until new data arrives.
            case R.id.imgbtn3:
            case R.id.imgbtnIC3:
                loader.show();
                loader.setMessage(getString(R.string.loader_msg));
                if (!blockedByMe) {
                    JSONObject blockRequest = new JSONObject();
                    JSONObject blockData = new JSONObject();
                    try {
                        blockData.put("oppid", userId);
                        blockRequest.put("en", "BU");
                        blockRequest.put("data", blockData);
                        ActiveBoosterDialog.sendData("BU", blockRequest);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    SocketEvents.sendUnblockUser(userId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds and sizes every view before the payload is parsed, because setProfileData writes into
     * these views and would fail on unbound ones. Sizes follow two rules: heights are refHeight *
     * n / 720, and widths go through gameUtils.scaleWidth. With refHeight 1080, for example, the
     * 85-unit close frame becomes 127 pixels.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_screen);

        soundController = SoundPlayer.getInstance(this);
        loader = new LoadingDialog(this);
        // The handler is created before any view work, so that onPause and onResume always publish
        // a live handler.
        profileHandler = new Handler(new ActivityMessageHandler(this, 18));

        inviteText = findViewById(R.id.invite_play_txt);
        RelativeLayout.LayoutParams inviteParam = (RelativeLayout.LayoutParams) inviteText.getLayoutParams();
        inviteParam.width = gameUtils.scaleWidth(654);
        inviteParam.height = (GameUtils.refHeight * 106 / 720);
        inviteText.setPadding(0, 0, 0, (GameUtils.refHeight * 20 / 720));
        inviteText.setTextSize(0, GameUtils.scaleHeight(40));
        inviteText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        closeFrame = findViewById(R.id.close);
        RelativeLayout.LayoutParams frameParam = (RelativeLayout.LayoutParams) closeFrame.getLayoutParams();
        frameParam.width = frameParam.height = (GameUtils.refHeight * 85 / 720);
        frameParam.topMargin = (GameUtils.refHeight * 16 / 720);
        frameParam.rightMargin = gameUtils.scaleWidth(16);
        closeFrame.setOnClickListener(this);

        ImageView imageView = findViewById(R.id.ic_close);
        FrameLayout.LayoutParams iconParam = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        iconParam.width = iconParam.height = (GameUtils.refHeight * 34 / 720);

        View centerView = findViewById(R.id.center_patti);
        RelativeLayout.LayoutParams paramsCenter = (RelativeLayout.LayoutParams) centerView.getLayoutParams();
        paramsCenter.width = gameUtils.scaleWidth(2);
        paramsCenter.height = (GameUtils.refHeight * 580 / 720);
        paramsCenter.bottomMargin = (GameUtils.refHeight * 8 / 720);

        View profileLayout = findViewById(R.id.linearLayout);
        RelativeLayout.LayoutParams profileLayoutParam = (RelativeLayout.LayoutParams) profileLayout.getLayoutParams();
        profileLayoutParam.topMargin = (GameUtils.refHeight * 40 / 720);

        View profileImgLayout = findViewById(R.id.ll_profile);
        LinearLayout.LayoutParams profileParam = (LinearLayout.LayoutParams) profileImgLayout.getLayoutParams();
        profileParam.rightMargin = gameUtils.scaleWidth(20);

        userBgFrame = findViewById(R.id.userbg);
        LinearLayout.LayoutParams bgParam = (LinearLayout.LayoutParams) userBgFrame.getLayoutParams();
        bgParam.width = (GameUtils.refHeight * 231 / 720);
        bgParam.height = (GameUtils.refHeight * 243 / 720);
        bgParam.leftMargin = gameUtils.scaleWidth(20);

        userImage = findViewById(R.id.user_img);
        FrameLayout.LayoutParams userImgParam = (FrameLayout.LayoutParams) userImage.getLayoutParams();
        userImgParam.width = userImgParam.height = (GameUtils.refHeight * 220 / 720);
        userImgParam.bottomMargin = GameUtils.scaleDesignHeight(4);

        flagImage = findViewById(R.id.flag);
        FrameLayout.LayoutParams flagParam = (FrameLayout.LayoutParams) flagImage.getLayoutParams();
        flagParam.height = (GameUtils.refHeight * 40 / 720);
        flagParam.width = (GameUtils.refHeight * 60 / 720);
        flagParam.leftMargin = gameUtils.scaleWidth(-20);

        editAvatarText = findViewById(R.id.edit_avatar);
        FrameLayout.LayoutParams editParam = (FrameLayout.LayoutParams) editAvatarText.getLayoutParams();
        editParam.width = (GameUtils.refHeight * 195 / 720);
        editParam.height = (GameUtils.refHeight * 60 / 720);
        editParam.bottomMargin = (GameUtils.refHeight * 16 / 720);
        editAvatarText.setTextSize(0, GameUtils.scaleHeight(20));
        editAvatarText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        editAvatarText.setOnClickListener(this);
        // French labels get 12 design units of bottom padding on the edit-avatar text; other
        // languages get none.
        editAvatarText.setPadding(gameUtils.scaleWidth(16), 0, gameUtils.scaleWidth(16), PrefrenceManager.getLanguage().equals("fr") ? (GameUtils.refHeight * 12 / 720) : 0);

        levelText = findViewById(R.id.level_txt);
        LinearLayout.LayoutParams levelParam = (LinearLayout.LayoutParams) levelText.getLayoutParams();
        levelParam.topMargin = (GameUtils.refHeight * 10 / 720);
        levelParam.rightMargin = gameUtils.scaleWidth(50);
        levelText.setTextSize(0, GameUtils.scaleHeight(24));
        levelText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        vipSeekBar = findViewById(R.id.seekbar_vip);
        LinearLayout.LayoutParams seekbarParam = (LinearLayout.LayoutParams) vipSeekBar.getLayoutParams();
        seekbarParam.width = (GameUtils.refHeight * 203 / 720);
        seekbarParam.height = (GameUtils.refHeight * 18 / 720);
        seekbarParam.rightMargin = gameUtils.scaleWidth(20);
        seekbarParam.topMargin = (GameUtils.refHeight * 10 / 720);

        // The seek bar's touches go to a TouchBlocker with mode 2.
        vipSeekBar.setOnTouchListener(new TouchBlocker(2));

        View llChange = findViewById(R.id.llchange);
        LinearLayout.LayoutParams changeParam = (LinearLayout.LayoutParams) llChange.getLayoutParams();
        changeParam.leftMargin = gameUtils.scaleWidth(20);
        changeParam.topMargin = (GameUtils.refHeight * 10 / 720);

        nameText = findViewById(R.id.name);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) nameText.getLayoutParams();
        layoutParams.width = gameUtils.scaleWidth(204);
        layoutParams.height = (GameUtils.refHeight * 52 / 720);
        layoutParams.leftMargin = gameUtils.scaleWidth(30);
        layoutParams.rightMargin = gameUtils.scaleWidth(10);
        nameText.setPadding(gameUtils.scaleWidth(22), 0, 0, 0);
        nameText.setTextSize(0, GameUtils.scaleHeight(22));
        nameText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        for (int i = 0; i < iconViews.length; i++) {
            iconViews[i] = findViewById(getResources().getIdentifier("icon" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) iconViews[i].getLayoutParams();
            imgParams.leftMargin = (gameUtils.scaleWidth(8));
            if (i == iconViews.length - 1) {
                imgParams.width = (GameUtils.refHeight * 74 / 720);
                imgParams.height = (GameUtils.refHeight * 56 / 720);
            } else {
                imgParams.width = imgParams.height = (GameUtils.refHeight * 72 / 720);
                imgParams.leftMargin = gameUtils.scaleWidth(15);
            }
        }

        // Only icon 0 gets a click listener: ProfileClickListener2 with mode 4.
        iconViews[0].setOnClickListener(new ProfileClickListener2(this, 4));

        goldText = findViewById(R.id.txt2);
        FrameLayout.LayoutParams paramsGold = (FrameLayout.LayoutParams) goldText.getLayoutParams();
        paramsGold.width = gameUtils.scaleWidth(204);
        paramsGold.height = (GameUtils.refHeight * 52 / 720);
        paramsGold.leftMargin = gameUtils.scaleWidth(30);
        paramsGold.rightMargin = gameUtils.scaleWidth(10);
        goldText.setPadding(gameUtils.scaleWidth(22), 0, 0, 0);
        goldText.setTextSize(0, GameUtils.scaleHeight(24));
        goldText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        gemsText = findViewById(R.id.txt3);
        FrameLayout.LayoutParams paramsGem = (FrameLayout.LayoutParams) gemsText.getLayoutParams();
        paramsGem.width = gameUtils.scaleWidth(204);
        paramsGem.height = (GameUtils.refHeight * 52 / 720);
        paramsGem.leftMargin = gameUtils.scaleWidth(30);
        paramsGem.rightMargin = gameUtils.scaleWidth(10);
        gemsText.setPadding(gameUtils.scaleWidth(22), 0, 0, 0);
        gemsText.setTextSize(0, GameUtils.scaleHeight(24));
        gemsText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        View clVip = findViewById(R.id.cl_vip);
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) clVip.getLayoutParams();
        relativeLayoutParams.topMargin = (GameUtils.refHeight * 8 / 720);

        View flCoins = findViewById(R.id.fl_coin);
        LinearLayout.LayoutParams coinParams = (LinearLayout.LayoutParams) flCoins.getLayoutParams();
        coinParams.topMargin = (GameUtils.refHeight * -8 / 720);

        View flGems = findViewById(R.id.fl_gems);
        LinearLayout.LayoutParams gemParams = (LinearLayout.LayoutParams) flGems.getLayoutParams();
        gemParams.topMargin = (GameUtils.refHeight * -8 / 720);

        // Four button and icon pairs are bound by name. Indexes 0 to 2 are visible, and index 3 is
        // removed from layout for both views. Buttons use this activity as their click listener,
        // so onClick handles them by id.
        for (int i = 0; i < actionButtonViews.length; i++) {
            actionButtonViews[i] = findViewById(getResources().getIdentifier("imgbtn" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams buttonParam = (FrameLayout.LayoutParams) actionButtonViews[i].getLayoutParams();
            buttonParam.width = buttonParam.height = (GameUtils.refHeight * 85 / 720);
            buttonParam.rightMargin = buttonParam.leftMargin = gameUtils.scaleWidth(10);
            actionButtonViews[i].setOnClickListener(this);
            if (i == 3) {
                actionButtonViews[i].setVisibility(View.GONE);
            } else {
                actionButtonViews[i].setVisibility(View.VISIBLE);
            }

            actionIconViews[i] = findViewById(getResources().getIdentifier("imgbtnIC" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) actionIconViews[i].getLayoutParams();
            layoutParams1.width = layoutParams1.height = (GameUtils.refHeight * 42 / 720);
            if (i == 3) {
                actionIconViews[i].setVisibility(View.GONE);
            } else {
                actionIconViews[i].setVisibility(View.VISIBLE);
            }
        }

        ImageView vipBack = findViewById(R.id.vipback);
        FrameLayout.LayoutParams rgba = (FrameLayout.LayoutParams) vipBack.getLayoutParams();
        rgba.width = gameUtils.scaleWidth(596);
        rgba.height = (GameUtils.refHeight * 44 / 720);
        rgba.bottomMargin = (GameUtils.refHeight * 20 / 720);

        // Glows are all sized to 139/720 of refHeight here. The icon sizes are set later, in
        // setProfileData, according to the selected level.
        for (int i = 0; i < vipGlowViews.length; i++) {
            vipGlowViews[i] = findViewById(getResources().getIdentifier("vipglow" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams paramsGlow = (FrameLayout.LayoutParams) vipGlowViews[i].getLayoutParams();
            paramsGlow.width = paramsGlow.height = (GameUtils.refHeight * 139 / 720);

            vipViews[i] = findViewById(getResources().getIdentifier("vip" + (i + 1), "id", getPackageName()));
        }

        View layoutVip = findViewById(R.id.LLvipLevel);

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutVip.getLayoutParams();
        layoutParams2.rightMargin = layoutParams2.leftMargin = gameUtils.scaleWidth(50);

        playerIdLayout = findViewById(R.id.userPlayerId);
        playerIdText = findViewById(R.id.txtlblplayerId);
        playerIdText.setTextSize(0, GameUtils.scaleHeight(24));
        playerIdText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        otherInfoLayout = findViewById(R.id.llother);
        LinearLayout.LayoutParams otherParams = (LinearLayout.LayoutParams) otherInfoLayout.getLayoutParams();
        otherParams.topMargin = (GameUtils.refHeight * 8 / 720);

        playerStaticText = findViewById(R.id.playerStatic);
        playerStaticText.setTextSize(0, GameUtils.scaleHeight(36));
        playerStaticText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        LinearLayout tabBack = findViewById(R.id.LLbackTab);
        LinearLayout.LayoutParams tabBackParam = (LinearLayout.LayoutParams) tabBack.getLayoutParams();
        tabBackParam.width = gameUtils.scaleWidth(509);
        tabBackParam.height = (GameUtils.refHeight * 60 / 720);
        tabBackParam.topMargin = (GameUtils.refHeight * 16 / 720);

        beloteTab = findViewById(R.id.beloteTab);

        LinearLayout.LayoutParams belopParam = (LinearLayout.LayoutParams) beloteTab.getLayoutParams();
        belopParam.width = gameUtils.scaleWidth(164);
        belopParam.height = (GameUtils.refHeight * 50 / 720);
        belopParam.rightMargin = belopParam.leftMargin = (gameUtils.scaleWidth(2));
        beloteTab.setTextSize(0, GameUtils.scaleHeight(24));
        beloteTab.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        beloteTab.setOnClickListener(this);

        coincheTab = findViewById(R.id.coincheTab);

        LinearLayout.LayoutParams coincheParam = (LinearLayout.LayoutParams) coincheTab.getLayoutParams();
        coincheParam.width = gameUtils.scaleWidth(164);
        coincheParam.height = (GameUtils.refHeight * 50 / 720);
        coincheParam.rightMargin = coincheParam.leftMargin = (gameUtils.scaleWidth(2));
        coincheTab.setTextSize(0, GameUtils.scaleHeight(24));
        coincheTab.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        coincheTab.setOnClickListener(this);

        tournamentTab = findViewById(R.id.TournamentTab);

        LinearLayout.LayoutParams tourneyParam = (LinearLayout.LayoutParams) tournamentTab.getLayoutParams();
        tourneyParam.width = gameUtils.scaleWidth(164);
        tourneyParam.height = (GameUtils.refHeight * 50 / 720);
        tourneyParam.rightMargin = tourneyParam.leftMargin = (gameUtils.scaleWidth(2));
        tournamentTab.setTextSize(0, GameUtils.scaleHeight(24));
        tournamentTab.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        tournamentTab.setOnClickListener(this);

        View scoreLayout = findViewById(R.id.llScoreMain);
        LinearLayout.LayoutParams lalayoutParams = (LinearLayout.LayoutParams) scoreLayout.getLayoutParams();
        lalayoutParams.topMargin = (GameUtils.refHeight * 5 / 720);

        // Binds the nine stat rows and their labels by name, LlScore1 to LlScore9 and txtscore1 to
        // txtscore9, with a common row size and label style.
        for (int i = 0; i < scoreLayouts.length; i++) {

            scoreLayouts[i] = findViewById(getResources().getIdentifier("LlScore" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) scoreLayouts[i].getLayoutParams();

            rowParams.width = gameUtils.scaleWidth(475);
            rowParams.height = (GameUtils.refHeight * 53 / 720);

            scoreTexts[i] = findViewById(getResources().getIdentifier("txtscore" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams scoreparams = (LinearLayout.LayoutParams) scoreTexts[i].getLayoutParams();
            scoreparams.bottomMargin = (GameUtils.refHeight * 4 / 720);
            scoreTexts[i].setTextSize(0, GameUtils.scaleHeight(24));
            scoreTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            scoreTexts[i].setPadding(gameUtils.scaleWidth(16), 0, 0, 0);
        }

        gamePlayedText = findViewById(R.id.txtGamePlayed);
        LinearLayout.LayoutParams playedParams = (LinearLayout.LayoutParams) gamePlayedText.getLayoutParams();
        playedParams.bottomMargin = (GameUtils.refHeight * 4 / 720);
        gamePlayedText.setTextSize(0, GameUtils.scaleHeight(26));
        gamePlayedText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        gamePlayedText.setPadding(gameUtils.scaleWidth(16), 0, 0, 0);
        gameWonText = findViewById(R.id.txtGameWon);
        LinearLayout.LayoutParams wonParams = (LinearLayout.LayoutParams) gameWonText.getLayoutParams();
        wonParams.bottomMargin = (GameUtils.refHeight * 4 / 720);
        gameWonText.setTextSize(0, GameUtils.scaleHeight(26));
        gameWonText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        gameWonText.setPadding(gameUtils.scaleWidth(16), 0, 0, 0);

        gameRatioText = findViewById(R.id.txtGameRatio);
        LinearLayout.LayoutParams ratioParams = (LinearLayout.LayoutParams) gameRatioText.getLayoutParams();
        ratioParams.bottomMargin = (GameUtils.refHeight * 4 / 720);
        gameRatioText.setTextSize(0, GameUtils.scaleHeight(26));
        gameRatioText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        gameRatioText.setPadding(gameUtils.scaleWidth(16), 0, 0, 0);

        gameBeloteText = findViewById(R.id.txtGameBelote);
        LinearLayout.LayoutParams beloteParams = (LinearLayout.LayoutParams) gameBeloteText.getLayoutParams();
        beloteParams.bottomMargin = (GameUtils.refHeight * 4 / 720);
        gameBeloteText.setTextSize(0, GameUtils.scaleHeight(26));
        gameBeloteText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        gameBeloteText.setPadding(gameUtils.scaleWidth(16), 0, 0, 0);

        contractWonText = findViewById(R.id.txtContractWon);
        LinearLayout.LayoutParams contractParams = (LinearLayout.LayoutParams) contractWonText.getLayoutParams();
        contractParams.bottomMargin = (GameUtils.refHeight * 4 / 720);
        contractWonText.setTextSize(0, GameUtils.scaleHeight(26));
        contractWonText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        contractWonText.setPadding(gameUtils.scaleWidth(16), 0, 0, 0);

        generalAnnouncedText = findViewById(R.id.txtGeneralannounced);
        LinearLayout.LayoutParams genParams = (LinearLayout.LayoutParams) generalAnnouncedText.getLayoutParams();
        genParams.bottomMargin = (GameUtils.refHeight * 4 / 720);
        generalAnnouncedText.setTextSize(0, GameUtils.scaleHeight(26));
        generalAnnouncedText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        generalAnnouncedText.setPadding(gameUtils.scaleWidth(16), 0, 0, 0);

        capotAnnouncedText = findViewById(R.id.txtCapotAnounce);
        LinearLayout.LayoutParams capotParams = (LinearLayout.LayoutParams) capotAnnouncedText.getLayoutParams();
        capotParams.bottomMargin = (GameUtils.refHeight * 4 / 720);
        capotAnnouncedText.setTextSize(0, GameUtils.scaleHeight(26));
        capotAnnouncedText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        capotAnnouncedText.setPadding(gameUtils.scaleWidth(16), 0, 0, 0);

        buddiesText = findViewById(R.id.txtBuddies);
        LinearLayout.LayoutParams buddiesParams = (LinearLayout.LayoutParams) buddiesText.getLayoutParams();
        buddiesParams.bottomMargin = (GameUtils.refHeight * 4 / 720);
        buddiesText.setTextSize(0, GameUtils.scaleHeight(26));
        buddiesText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        buddiesText.setPadding(gameUtils.scaleWidth(16), 0, 0, 0);

        // Binds and styles the five history badges. Their size and margins are set later, by
        // showMatchHistory.
        for (int i = 0; i < gameResultTexts.length; i++) {
            gameResultTexts[i] = findViewById(getResources().getIdentifier("txtGame" + (i + 1), "id", getPackageName()));
            gameResultTexts[i].setPadding(0, GameUtils.scaleDesignHeight(2), 0, 0);
            gameResultTexts[i].setTextSize(0, GameUtils.scaleHeight(18));
            gameResultTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }

        View flMember = findViewById(R.id.memberdate_frm);
        RelativeLayout.LayoutParams memberParam = (RelativeLayout.LayoutParams) flMember.getLayoutParams();
        memberParam.width = gameUtils.scaleWidth(51);
        memberParam.height = (GameUtils.refHeight * 483 / 720);
        memberParam.bottomMargin = (GameUtils.refHeight * 40 / 720);

        memberDateText = findViewById(R.id.txtmemberDate);
        LinearLayout.LayoutParams memberDateParm = (LinearLayout.LayoutParams) memberDateText.getLayoutParams();
        memberDateParm.rightMargin = gameUtils.scaleWidth(4);
        memberDateText.setTextSize(0, GameUtils.scaleHeight(22));
        memberDateText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        userCardImage = findViewById(R.id.user_card_img);
        RelativeLayout.LayoutParams cardParams = (RelativeLayout.LayoutParams) userCardImage.getLayoutParams();
        cardParams.width = (GameUtils.refHeight * 124 / 720);
        cardParams.height = (GameUtils.refHeight * 126 / 720);
        cardParams.topMargin = (GameUtils.refHeight * 210 / 720);

        // The profile JSON arrives as the "data" string extra of the launching intent.
        Intent data = null;
        try {
            data = getIntent();
        } catch (Exception e) {
            SocketEvents.reportError(getApplicationContext(), e, logTag, "oncreate");
            e.printStackTrace();
        }

        sdkVersion = Build.VERSION.SDK_INT;
        // immersive sticky full screen
        getWindow().getDecorView().setSystemUiVisibility(5894);
        // The decor view gets a SystemUiHideListener with mode 21.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(21, getWindow().getDecorView()));
        // Before the profile is filled, any open shared loading dialog is dismissed.
        if (data != null) {
            if (ActiveBoosterDialog.gameListener != null) {
                ActiveBoosterDialog.gameListener.dismiss();
            }
            String message = data.getStringExtra("data");
            setProfileData(message);
        }

        // Sends message 1067 to the first of three screen handlers that is not null, so at most
        // one of them receives it.
        if (Playing.uiHandler != null) {
            Playing.uiHandler.sendEmptyMessage(1067);
        } else if (BuddiesScreen.handler != null) {
            BuddiesScreen.handler.sendEmptyMessage(1067);
        } else if (Dashboard.uiHandler != null) {
            Dashboard.uiHandler.sendEmptyMessage(1067);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
        GameUtils.uiHandler = profileHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
    }

    /**
     * Makes this screen the current target of GameUtils.uiHandler and the ActiveBoosterDialog
     * activity references, and marks the app as in the foreground. A rejoin check runs only when
     * GameUtils.isRatingPrompted is set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        GameUtils.uiHandler = profileHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = true;
        if (GameUtils.isRatingPrompted) {
            GameUtils.checkRejoinTable();
        }
    }

    /**
     * Each time the window regains focus (for example, after a dialog closes), the same system UI
     * flags that onCreate set are applied again.
     */
    @Override
    public final void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            if (b) {
                getWindow().getDecorView().setSystemUiVisibility(5894);
            }
        }
    }

    /**
     * The base context is wrapped by LocaleWrapper before the activity uses it, so the getString
     * calls here resolve through the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    /**
     * The back key is swallowed. The only way to leave this screen shown here is the close frame,
     * which calls finish.
     */
    @Override
    public final void onBackPressed() {
        return;
    }
}
