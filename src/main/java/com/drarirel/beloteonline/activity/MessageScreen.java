/*
 * Runs a full-screen inbox with four tabs (messages, notifications, offers and a profile-style
 * header panel) and a personal chat popup, all sized from a 720-unit design height. onCreate
 * scales the views, shows the badges and fills tab 0 from the launch intent's "data" extra. Tab
 * clicks then either ask the server for fresh data through SocketEvents or rebuild the list
 * locally. handleMessageList and handlePersonalChat feed chat history and live messages into the
 * shared chatMessages list and refresh the popup's adapter. onResume and onPause register
 * messageHandler as GameUtils.uiHandler, and finish tears down the handler, the loaders and the
 * dialogs before closing.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import app.adapter.ChatAdapter;
import app.adapter.ScreenCountdownTimer;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.model.Reward;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import com.drarirel.beloteonline.util.MagicTextView;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks itself: the close frame, the tab frames and labels, and the chips-offer text all
 * use this activity as their listener.
 */
public class MessageScreen extends Activity implements View.OnClickListener {
    /**
     * Static, so the newest instance replaces it in onCreate, and finish clears its queue and
     * nulls it. onResume and onPause publish it as GameUtils.uiHandler.
     */
    public static Handler messageHandler;
    /**
     * Static and shared by every instance: showAlertPopup builds a new dialog only while this one
     * is null or hidden.
     */
    public static Dialog alertDialog;
    public SoundPlayer audioHelper;
    public final GameUtils sizer = GameUtils.getInstance();
    /**
     * The messages-tab rows. loadTabData replaces this with the list Gson builds, so other code
     * should not hold on to an earlier list.
     */
    public ArrayList msgList = new ArrayList<>();
    /**
     * The notifications-tab rows, replaced on each loadTabData(1, ...) call.
     */
    public ArrayList notiList = new ArrayList<>();
    public Dialog chatDialog;
    public RecyclerView chatRecycler;
    public ChatAdapter chatAdapter;
    public FrameLayout headerFrame, closeFrame;
    public ImageView closeIcon;
    public RecyclerView notificationList;
    public TextView txtMsg;
    /**
     * The three tabs have separate adapters, and loadTabData creates a new one each time its tab
     * loads. They differ only in the third constructor argument (0, 1 or 2).
     */
    public MessageListAdapter msgAdapter, notiAdapter, offerAdapter;
    /**
     * The launch payload from the intent extra "data". It may be null when the extra is missing,
     * and onCreate passes it straight to loadTabData(0, ...).
     */
    public String pushData;
    public MagicTextView chipsOfferText, msgText, userNameText;
    public ScreenCountdownTimer timer;
    public LoadingDialog loader;
    /**
     * Holds the frames tab_frm1..tab_frm4, looked up by name in onCreate. Its length also bounds
     * the loop in highlightTab, so it must match frameTxt.
     */
    public final FrameLayout[] tabFrames = new FrameLayout[4];
    /**
     * Badge counters txt_counter1..3. Index 0 shows Dashboard.otherBadgeCount, index 1
     * Dashboard.offerBadgeCount and index 2 the size of GameUtils.emojiList.
     */
    public final TextView[] arrTxt = new TextView[3];
    public final TextView[] frameTxt = new TextView[4];
    public RelativeLayout headerBack;
    /**
     * Stored in onCreate and read by onWindowFocusChanged to decide whether to reapply the system
     * UI flags.
     */
    public int SDK_INT;
    /**
     * The other participant in the personal chat, set by handleMessageList to the last uid in
     * "uid" that differs from the local user. handlePersonalChat drops any live message whose
     * sender differs from this value, so while it is null every live message is ignored.
     */
    public String chatPartnerUid;
    // Set while a just-shown video is cooling down (NotificationClickListener then only shows the
    // 10-second alert).
    public boolean videoCooldownActive = false;
    // The bonus notification whose rewarded video is loading.
    public String pendingNotificationId;
    //CurrentTab Mark 0 means Message//1 means Notification//2 means Offer
    public int currentTab = 0;
    /**
     * Time of the last accepted click from SystemClock.elapsedRealtime(), in milliseconds, used
     * for the click debounce in onClick.
     */
    public long lastClick = 0L;
    public long lastPressTime = 0L;
    public String shareLink = "";
    public CountDownTimer cTimer;
    /**
     * Final and shared with every ChatAdapter that showChatPopup creates, so the history survives
     * closing and reopening the popup. Each Reward's value is 0 when the local user sent it and 1
     * otherwise.
     */
    public final ArrayList chatMessages = new ArrayList<>();

    /**
     * Loads chat history from JSON of the form {"uid": [...], "msg": [{"s", "spn", "spp",
     * "body"}]}. It picks the chat partner, appends every message to chatMessages and then opens
     * or refreshes the popup. Messages are appended and never cleared, so calling this twice shows
     * the history twice.
     */
    public static void handleMessageList(MessageScreen activity, String data) {
        try {
            JSONObject dataObj = new JSONObject(data);
            JSONArray uidArray = dataObj.getJSONArray("uid");
            PrefrenceManager.getUserId();
            // With uids ["me", "A", "B"] and the local id "me", the loop sets chatPartnerUid to
            // "A" and then to "B", so the last foreign uid wins. If every uid is the local one,
            // the previous partner is kept.
            for (int i = 0; i < uidArray.length(); i++) {
                // A non-string element fails this cast with a ClassCastException, which the
                // JSONException catch below does not handle.
                String uid = (String) uidArray.get(i);
                if (!PrefrenceManager.getUserId().equals(uid)) {
                    activity.chatPartnerUid = uid;
                }
            }

            JSONArray msgArray = dataObj.getJSONArray("msg");
            for (int i = 0; i < msgArray.length(); i++) {
                JSONObject messageObj = msgArray.getJSONObject(i);
                Reward message = new Reward();
                // The 0/1 flag marks a message as sent by the local user (0) or received (1);
                // sender "s" is compared with PrefrenceManager.getUserId().
                message.value = PrefrenceManager.getUserId().equals(messageObj.getString("s")) ? 0 : 1;
                message.title = messageObj.getString("spn");
                // "spp" is passed through GameUtils.buildUrl before it is stored as the message
                // url.
                message.url = GameUtils.buildUrl(messageObj.getString("spp"));
                message.text = messageObj.getString("body");
                activity.chatMessages.add(message);
            }

            // showChatPopup must run first: when it builds a new dialog, it sets chatAdapter and
            // chatRecycler that the refresh below relies on.
            activity.showChatPopup();
            if (activity.chatAdapter != null && activity.chatRecycler != null) {
                activity.chatAdapter.notifyDataSetChanged();
                // Jumps to the newest message. After five messages this scrolls to position 4.
                activity.chatRecycler.scrollToPosition(activity.chatMessages.size() - 1);
            }
        } catch (JSONException e) {
            // A missing key stops parsing here. Messages appended before the failure stay in
            // chatMessages.
            SocketEvents.reportError(activity.getApplicationContext(), e, "MessageScreen", "HANDLEPERSONALDATA");
            e.printStackTrace();
        }
    }

    /**
     * Handles one live message {"body", "pn", "pp", "s"} and appends it only when its sender
     * matches chatPartnerUid. Unlike handleMessageList, it never opens the popup; it only
     * refreshes it when one has already been built.
     */
    public static void handlePersonalChat(MessageScreen activity, String data) {
        try {
            JSONObject messageObj = new JSONObject(data);
            Reward message = new Reward();
            message.text = messageObj.getString("body");
            message.title = messageObj.getString("pn");
            message.url = GameUtils.buildUrl(messageObj.getString("pp"));
            String senderUid = messageObj.getString("s");
            // Messages from anyone other than the current partner are dropped silently. A message
            // sent by the local user is kept only when chatPartnerUid holds the local id.
            if (senderUid.equals(activity.chatPartnerUid)) {
                // Because senderUid equals chatPartnerUid at this point, the flag is 0 only when
                // the partner id is the local user's own id.
                message.value = senderUid.equals(PrefrenceManager.getUserId()) ? 0 : 1;
                activity.chatMessages.add(message);
                if (activity.chatAdapter != null && activity.chatRecycler != null) {
                    activity.chatAdapter.notifyDataSetChanged();
                    activity.chatRecycler.scrollToPosition(activity.chatMessages.size() - 1);
                }
            }
        } catch (JSONException e) {
            SocketEvents.reportError(activity.getApplicationContext(), e, "MessageScreen", "HANDLEPERSONALCHAT");
            e.printStackTrace();
        }
    }

    /**
     * Shows the alert dialog with the given title, message and confirm button text.
     */
    public static void showAlertPopup(final MessageScreen activity, String title, String message, String okText, final boolean isQuit) {
        // When a dialog is already showing, the whole call is ignored, including its new title,
        // message and button text.
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = new Dialog(activity, R.style.DailogTheme);
            alertDialog.requestWindowFeature(1);
            alertDialog.setContentView(R.layout.alert_popup);
            alertDialog.setCancelable(false);
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

            // Sizes scale as refHeight * design / 720 with integer division. With refHeight 1080,
            // the 444-unit height becomes 1080 * 444 / 720 = 666 pixels.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.background).getLayoutParams();
            layoutParams.width = activity.sizer.scaleDesignWidth(764);
            layoutParams.height = GameUtils.refHeight * 444 / 720;

            TextView txtTitle = alertDialog.findViewById(R.id.title);
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) txtTitle.getLayoutParams();
            layoutParams1.width = activity.sizer.scaleDesignWidth(410);
            layoutParams1.height = GameUtils.refHeight * 86 / 720;
            txtTitle.setTextSize(0, GameUtils.scaleHeight(36.0F));
            txtTitle.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
            ViewUtils.setScaledPadding(GameUtils.refHeight, 16, 720, txtTitle, 0, 0, 0);

            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) ((ImageView) alertDialog.findViewById(R.id.close)).getLayoutParams();
            layoutParams2.width = layoutParams2.height = GameUtils.refHeight * 68 / 720;

            ((FrameLayout.LayoutParams) alertDialog.findViewById(R.id.center_linear).getLayoutParams()).topMargin = GameUtils.refHeight * 100 / 720;

            TextView txtMessage = alertDialog.findViewById(R.id.msg);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) txtMessage.getLayoutParams();
            layoutParams3.height = GameUtils.refHeight * 211 / 720;
            layoutParams3.width = activity.sizer.scaleDesignWidth(640);
            txtMessage.setTextSize(0, GameUtils.scaleHeight(30.0F));
            txtMessage.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));

            ((LinearLayout.LayoutParams) alertDialog.findViewById(R.id.button_linear).getLayoutParams()).topMargin = GameUtils.refHeight * 10 / 720;

            TextView btnYes = alertDialog.findViewById(R.id.yes);
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) btnYes.getLayoutParams();
            layoutParams4.width = activity.sizer.scaleDesignWidth(156);
            layoutParams4.height = GameUtils.refHeight * 75 / 720;
            btnYes.setTextSize(0, GameUtils.scaleHeight(24.0F));
            btnYes.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));

            TextView btnNo = alertDialog.findViewById(R.id.no);
            LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) btnNo.getLayoutParams();
            layoutParams5.width = activity.sizer.scaleDesignWidth(156);
            layoutParams5.height = GameUtils.refHeight * 75 / 720;
            btnNo.setTextSize(0, GameUtils.scaleHeight(30.0F));
            btnNo.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));

            btnYes.setText(okText);
            // okText must not be null, because equals is called on it here. The string
            // R.string.i_am_back gets a 26-unit label, and any other text gets 24.
            if (okText.equals(activity.getString(R.string.i_am_back))) {
                btnYes.setTextSize(0, GameUtils.scaleHeight(26.0F));
            } else {
                btnYes.setTextSize(0, GameUtils.scaleHeight(24.0F));
            }

            // Only the confirm button gets a listener here. isQuit is passed through to
            // DialogClickListener2 with the extra argument 2.
            btnYes.setOnClickListener(new DialogClickListener2(activity, isQuit, 2));
            txtTitle.setText(title);
            txtMessage.setText(message);
            try {
                // Showing a dialog on a finishing activity can throw, so the show is skipped then,
                // and any other failure is reported instead of crashing.
                if (!activity.isFinishing()) {
                    alertDialog.show();
                }
            } catch (Exception e) {
                SocketEvents.reportError(activity.getApplicationContext(), e, "MessageScreen", "justok");
                e.printStackTrace();
            }
        }

    }

    /**
     * The activity argument is not used; the result is refHeight * value / 720. With refHeight 720
     * the value is unchanged, and with refHeight 1080 a value of 40 becomes 60.
     */
    public static int scaleToScreen(MessageScreen activity, int value) {
        return GameUtils.refHeight * value / 720;
    }

    /**
     * Zero-pads to two characters for clock displays: 5 gives "05" and 42 gives "42". Any value
     * under 10, including a negative one, gets the leading "0", and values of 100 or more are not
     * cut.
     */
    public static String padTime(long seconds) {
        if (seconds < 10L) {
            return StringUtils.concat("0", seconds);
        }
        return StringUtils.concat("", seconds);
    }

    /**
     * Builds the personal chat dialog only when none is showing, so repeated calls from
     * handleMessageList reuse the open popup. Each build creates a new ChatAdapter over the same
     * chatMessages list and scrolls to its end.
     */
    public final void showChatPopup() {
        if (chatDialog == null || !chatDialog.isShowing()) {
            FrameLayout.LayoutParams layoutParams;
            chatDialog = new Dialog(this, R.style.DailogTheme);
            chatDialog.requestWindowFeature(1);
            chatDialog.setContentView(R.layout.personal_chat_popup);
            chatDialog.setCancelable(false);
            chatDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

            MagicTextView txtTitle = chatDialog.findViewById(R.id.title);
            layoutParams = (FrameLayout.LayoutParams) txtTitle.getLayoutParams();
            layoutParams.width = sizer.scaleDesignWidth(654);
            layoutParams.height = sizer.scaleDesignWidth(106);
            txtTitle.setPadding(0, 0, 0, GameUtils.refHeight * 20 / 720);
            txtTitle.setTextSize(0, GameUtils.scaleHeight(36.0F));
            txtTitle.setTypeface(FontLoader.getTypeface(getApplicationContext()));

            FrameLayout close = chatDialog.findViewById(R.id.close);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) close.getLayoutParams();
            // The close button is sized with GameUtils.scaleWidth, unlike the main screen's close
            // frame, which uses refHeight * 78 / 720.
            layoutParams2.width = layoutParams2.height = GameUtils.scaleWidth(78);
            layoutParams2.topMargin = GameUtils.refHeight * 10 / 720;
            layoutParams2.rightMargin = sizer.scaleDesignWidth(10);

            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) chatDialog.findViewById(R.id.ic_close).getLayoutParams();
            layoutParams3.width = layoutParams3.height = GameUtils.scaleWidth(34);


            layoutParams3 = (FrameLayout.LayoutParams) chatDialog.findViewById(R.id.msg_linear).getLayoutParams();
            layoutParams3.topMargin = GameUtils.refHeight * 120 / 720;
            layoutParams3.leftMargin = sizer.scaleDesignWidth(40);
            layoutParams3.rightMargin = sizer.scaleDesignWidth(40);

            // The field is set again on every build, so handlePersonalChat always refreshes the
            // recycler of the latest dialog.
            chatRecycler = chatDialog.findViewById(R.id.msg_recycler);

            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) chatDialog.findViewById(R.id.chat_frm).getLayoutParams();
            layoutParams4.width = sizer.scaleDesignWidth(1056);
            layoutParams4.height = GameUtils.refHeight * 56 / 720;
            layoutParams4.topMargin = GameUtils.refHeight * 25 / 720;
            layoutParams4.bottomMargin = GameUtils.refHeight * 16 / 720;

            EditText inputMessage = chatDialog.findViewById(R.id.editname);
            ((FrameLayout.LayoutParams) inputMessage.getLayoutParams()).width = sizer.scaleDesignWidth(1056);
            inputMessage.setPadding(sizer.scaleDesignWidth(32), 0, 0, 0);
            inputMessage.setTextSize(0, GameUtils.scaleHeight(24.0F));
            inputMessage.setTypeface(FontLoader.getTypeface(getApplicationContext()));
            // Sending can be triggered both from the keyboard's editor action and from the send
            // button below; both get the same EditText.
            inputMessage.setOnEditorActionListener(new ChatInputSubmitListener(this, inputMessage, 2));

            TextView sendButton = chatDialog.findViewById(R.id.send);
            FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) sendButton.getLayoutParams();
            layoutParams5.width = sizer.scaleDesignWidth(120);
            layoutParams5.height = GameUtils.refHeight * 50 / 720;
            layoutParams5.rightMargin = sizer.scaleDesignWidth(3);
            sendButton.setPadding(0, 0, 0, GameUtils.refHeight * 2 / 720);
            // The send label shrinks from 30 to 21 when PrefrenceManager.getLanguage() returns "fr".
            sendButton.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 21.0F : 30.0F));
            sendButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

            // The close frame dismisses only the dialog; chatMessages and chatPartnerUid keep
            // their values for the next time it opens.
            close.setOnClickListener(new DialogDismissClickListener(this, 2));
            sendButton.setOnClickListener(new ClickDispatcher(7, this, inputMessage));

            chatRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            chatAdapter = new ChatAdapter(this, chatMessages);
            chatRecycler.setAdapter(chatAdapter);
            // After a rebuild the list opens on the newest message rather than the top.
            chatRecycler.scrollToPosition(chatMessages.size() - 1);
            PrefrenceManager.showDialog(chatDialog);
        }
    }

    /**
     * Fills the shared notificationList for a tab. Tabs 0 and 1 parse pushData as {"data": [...]}
     * into msgList or notiList, tab 2 ignores pushData and checks GameUtils.emojiList, and any
     * other index does nothing. An empty result shows the tab's empty text in txtMsg instead of
     * the list.
     */
    public final void loadTabData(int tabIndex, String pushData) {
        JSONObject jsonObj;
        switch (tabIndex) {
            case 0:
                try {
                    jsonObj = new JSONObject(pushData);
                    JSONArray jsonArr = jsonObj.getJSONArray("data");

                    // Clears the old list object before the field points to the Gson result, so
                    // any adapter still holding the old list sees it empty.
                    msgList.clear();
                    // MsgListType supplies the generic element type for Gson, since a plain
                    // ArrayList class would lose it.
                    msgList = new Gson().fromJson(jsonArr.toString(), new MsgListType().getType());
                    if (msgList.size() == 0) {
                        txtMsg.setText(getString(R.string.empty_msg_txt));
                        txtMsg.setVisibility(View.VISIBLE);
                    } else {
                        txtMsg.setVisibility(View.GONE);
                    }
                    // A new adapter and layout manager are set each time, so the list restarts at
                    // the top after every reload.
                    msgAdapter = new MessageListAdapter(MessageScreen.this, this, 0);
                    notificationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    notificationList.setAdapter(msgAdapter);

                } catch (JSONException e) {
                    SocketEvents.reportError(this, e, ">>>MessageScreen", "PreparedData  - 0");
                    e.printStackTrace();
                }
                break;
            case 1:
                try {

                    jsonObj = new JSONObject(pushData);
                    notiList = new Gson().fromJson(jsonObj.getJSONArray("data").toString(), new NotificationListTypeToken().getType());

                    if (notiList.size() == 0) {
                        txtMsg.setText(getString(R.string.empty_noti_txt));
                        txtMsg.setVisibility(View.VISIBLE);
                    } else {
                        txtMsg.setVisibility(View.GONE);
                    }

                    notiAdapter = new MessageListAdapter(MessageScreen.this, this, 1);
                    notificationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    notificationList.setAdapter(notiAdapter);
                } catch (JSONException e) {
                    SocketEvents.reportError(this, e, ">>>MessageScreen", "PreparedData  - 1");
                    e.printStackTrace();
                }
                break;
            case 2:
                // The offer tab is empty when GameUtils.emojiList is empty, the same list whose
                // size onCreate shows on the third badge.
                if (GameUtils.emojiList.size() == 0) {
                    txtMsg.setText("There is no special offer for you.");
                    txtMsg.setVisibility(View.VISIBLE);
                    notificationList.setAdapter(null);
                } else {
                    txtMsg.setVisibility(View.GONE);
                }
                offerAdapter = new MessageListAdapter(MessageScreen.this, this, 2);
                notificationList.setAdapter(offerAdapter);
                break;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys are consumed on every action, but only ACTION_DOWN changes the volume. A
        // short press therefore steps once, while a held key keeps sending down events and keeps
        // stepping.
        if ((event.getKeyCode() == 24 || event.getKeyCode() == 25) && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        switch (event.getKeyCode()) {
            case 24:
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                // Stores the music volume as a fraction of its maximum. At step 7 of 15 this gives
                // 7 / 15 ≈ 0.47.
                SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / ((float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                return true;
            case 25:
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / ((float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public final void finish() {
        // loader is created in onCreate, so this relies on onCreate having run.
        loader.dismiss();
        GameUtils.isNotEnoughStoneShown = false;
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        if (Dashboard.uiHandler != null) {
            Dashboard.uiHandler.sendEmptyMessage(1067);
        }
        GameUtils.dismissAllDialogs(this, ">>>MessageScreen");
        // The booster dialogs are static and may belong to a window that is already gone, so a
        // failure to dismiss them is reported rather than allowed to stop finish.
        try {
            LoadingDialog loadingDialog = ActiveBoosterDialog.gameListener;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (ActiveBoosterDialog.dialog != null && ActiveBoosterDialog.dialog.isShowing()) {
                ActiveBoosterDialog.dialog.dismiss();
            }
        } catch (Exception e) {
            SocketEvents.reportError(this, e, ">>>MessageScreen", "Method-FINISH-LOADER");
            e.printStackTrace();
        }
        if (chatDialog != null && chatDialog.isShowing()) {
            chatDialog.dismiss();
        }
        super.finish();
        // Plays no enter animation and R.anim.transition_out as the exit.
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Gives the selected label the selected background and every other label the unselected one.
     * An index outside 0..3 leaves all four unselected.
     */
    public final void highlightTab(int index) {
        for (int i = 0; i < tabFrames.length; i++) {
            frameTxt[i].setBackgroundResource(i == index ? R.drawable.tab_msg_select : R.drawable.tab_msg_unselect);
        }
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before the debounce checks, so clicks that are ignored still make
        // a sound.
        audioHelper.playClickSound();
        switch (v.getId()) {
            case R.id.close:
                // A second close within 1000 ms of the last accepted click is ignored, so finish
                // runs once for a double tap.
                if (SystemClock.elapsedRealtime() - lastClick < 1000L) {
                    return;
                }
                lastClick = SystemClock.elapsedRealtime();
                finish();
                return;
            case R.id.chips_offer:
            case R.id.btn_collect:
                GameUtils.analytics.logEvent("ShareClick", new Bundle());
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Shares the stored "RFC_CODE" preference as plain text, or an empty string when
                // it is not set.
                shareIntent.putExtra(Intent.EXTRA_TEXT, PrefrenceManager.preferences.getString("RFC_CODE", ""));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Enjoy FreeChips!");
                startActivity(Intent.createChooser(shareIntent, "Share"));
                return;
            case R.id.tab_frm1:
            case R.id.tab_text1:
                // Tab clicks within 500 ms of lastClick are ignored, and clicking the tab already
                // shown does nothing.
                if (SystemClock.elapsedRealtime() - lastClick < 500L) {
                    return;
                }
                lastClick = SystemClock.elapsedRealtime();
                if (currentTab == 0) {
                    return;
                }
                headerBack.setVisibility(View.GONE);
                notificationList.setVisibility(View.VISIBLE);
                currentTab = 0;
                // The loader stays up after this request; loadTabData does not dismiss it.
                loader.show();
                loader.setMessage(getString(R.string.loader_msg));
                SocketEvents.sendNextDeal();
                highlightTab(0);
                return;
            case R.id.tab_frm2:
            case R.id.tab_text2:
                if (SystemClock.elapsedRealtime() - lastClick < 500L) {
                    return;
                }
                if (currentTab == 1) {
                    return;
                }
                // Opening the notifications tab hides its badge and resets
                // Dashboard.offerBadgeCount to zero before the request goes out.
                arrTxt[1].setVisibility(View.GONE);
                Dashboard.offerBadgeCount = 0;
                headerBack.setVisibility(View.GONE);
                notificationList.setVisibility(View.VISIBLE);
                currentTab = 1;
                loader.show();
                loader.setMessage(getString(R.string.loader_msg));
                SocketEvents.sendInitSession();
                highlightTab(1);
                return;
            case R.id.tab_frm3:
            case R.id.tab_text3:
                if (SystemClock.elapsedRealtime() - lastClick < 500L) {
                    return;
                }
                if (currentTab == 2) {
                    return;
                }
                currentTab = 2;
                headerBack.setVisibility(View.GONE);
                notificationList.setVisibility(View.VISIBLE);
                highlightTab(2);
                // The offers tab needs no server round trip: the list comes from
                // GameUtils.emojiList, so an empty payload is passed.
                loadTabData(2, "");
                return;
            case R.id.tab_frm4:
            case R.id.tab_text4:
                if (SystemClock.elapsedRealtime() - lastClick < 500L) {
                    return;
                }
                if (currentTab == 3) {
                    return;
                }
                // Tab 3 swaps the shared list for the headerBack panel and removes the adapter, so
                // coming back to tabs 0–2 must reload their data.
                headerBack.setVisibility(View.VISIBLE);
                notificationList.setVisibility(View.GONE);
                notificationList.setAdapter(null);
                currentTab = 3;
                txtMsg.setVisibility(View.GONE);
                highlightTab(3);
                return;
            default:
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_screen);

        // Installs CrashHandler2 as the default handler for uncaught exceptions on all threads,
        // not just this screen's.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        ArrayList sharedMessages = GameUtils.chatMessages;
        audioHelper = SoundPlayer.getInstance(MessageScreen.this);
        loader = new LoadingDialog(MessageScreen.this);

        // Stays true for the life of this screen; finish sets it back to false.
        GameUtils.isNotEnoughStoneShown = true;

        // Runs before onResume replaces GameUtils.uiHandler, so message 1067 goes to the handler
        // that was registered before this screen.
        if (GameUtils.uiHandler != null) {
            GameUtils.uiHandler.sendEmptyMessage(1067);
        }
        if (getIntent() != null) {
            pushData = getIntent().getStringExtra("data");
        }

        messageHandler = new Handler(new ActivityMessageHandler(this, 6));
        headerFrame = (FrameLayout) findViewById(R.id.header);
        closeFrame = (FrameLayout) findViewById(R.id.close);
        closeIcon = (ImageView) findViewById(R.id.ic_close);

        ((LinearLayout) findViewById(R.id.center_main_linear)).setPadding(sizer.scaleDesignWidth(10), GameUtils.refHeight * 10 / 720, sizer.scaleDesignWidth(10), GameUtils.refHeight * 10 / 720);

        notificationList = (RecyclerView) findViewById(R.id.player_notification);
        txtMsg = (TextView) findViewById(R.id.not_found);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.tap_frm).getLayoutParams();

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) closeFrame.getLayoutParams();
        layoutParams2.width = layoutParams2.height = GameUtils.refHeight * 78 / 720;
        layoutParams2.topMargin = GameUtils.refHeight * 10 / 720;
        layoutParams2.rightMargin = sizer.scaleDesignWidth(10);

        layoutParams2 = (FrameLayout.LayoutParams) closeIcon.getLayoutParams();
        layoutParams2.width = layoutParams2.height = GameUtils.refHeight * 34 / 720;

        txtMsg.setTextSize(0, GameUtils.scaleHeight(32.0F));
        txtMsg.setTypeface(FontLoader.getTypeface(this));
        txtMsg.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) txtMsg.getLayoutParams()).topMargin = GameUtils.refHeight * 40 / 720;
        closeFrame.setOnClickListener(this);
        for (int i = 0; i < tabFrames.length; i++) {
            // The views are found by name, so the layout must keep the ids tab_frm1..4 and
            // tab_text1..4. A missing id makes findViewById return null, and the next line throws.
            tabFrames[i] = (FrameLayout) findViewById(getResources().getIdentifier("tab_frm" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) tabFrames[i].getLayoutParams();
            layoutParams3.width = sizer.scaleDesignWidth(226);
            layoutParams3.height = GameUtils.refHeight * 67 / 720;

            switch (i) {
                case 0:
                    layoutParams3.leftMargin = sizer.scaleDesignWidth(8);
                    break;
                case 1:
                    // Tabs start every 240 design units (8, 248, 488, 728): a width of 226 plus a
                    // gap of 14.
                    layoutParams3.leftMargin = sizer.scaleDesignWidth(248);
                    break;
                case 2:
                    layoutParams3.leftMargin = sizer.scaleDesignWidth(488);
                    break;
                case 3:
                    layoutParams3.leftMargin = sizer.scaleDesignWidth(728);
                    break;
            }

            frameTxt[i] = (TextView) findViewById(getResources().getIdentifier("tab_text" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) frameTxt[i].getLayoutParams();
            layoutParams4.width = sizer.scaleDesignWidth(226);
            layoutParams4.height = GameUtils.refHeight * 67 / 720;
            // Labels use 23 instead of 26 when the language is "fr", as the send button does.
            frameTxt[i].setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 23.0F : 26.0F));
            frameTxt[i].setTypeface(FontLoader.getTypeface(this));
            frameTxt[i].setOnClickListener(this);
            tabFrames[i].setOnClickListener(this);
        }

        for (int i = 0; i < arrTxt.length; i++) {
            arrTxt[i] = (TextView) findViewById(getResources().getIdentifier("txt_counter" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) arrTxt[i].getLayoutParams();
            layoutParams5.height = GameUtils.refHeight * 40 / 720;
            layoutParams5.width = GameUtils.refHeight * 40 / 720;
            // The negative top and right margins move each badge up and right over the corner of
            // its tab.
            layoutParams5.topMargin = GameUtils.refHeight * -16 / 720;
            layoutParams5.rightMargin = sizer.scaleDesignWidth(-16);
            arrTxt[i].setTextSize(0, GameUtils.scaleHeight(16.0F));
            arrTxt[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            arrTxt[i].setVisibility(View.GONE);
        }

        headerBack = (RelativeLayout) findViewById(R.id.header_back);
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) headerBack.getLayoutParams();
        layoutParams6.width = sizer.scaleDesignWidth(1250);
        layoutParams6.height = GameUtils.refHeight * 155 / 720;
        layoutParams6.topMargin = GameUtils.refHeight * 16 / 720;

        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) ((LinearLayout) findViewById(R.id.profile_lin)).getLayoutParams();
        layoutParams7.width = sizer.scaleDesignWidth(190);
        layoutParams7.height = GameUtils.refHeight * 134 / 720;
        layoutParams7.leftMargin = sizer.scaleDesignWidth(6);
        layoutParams7.topMargin = GameUtils.refHeight * 4 / 720;

        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ((ImageView) findViewById(R.id.img_icon)).getLayoutParams();
        layoutParams8.width = sizer.scaleDesignWidth(177);
        layoutParams8.height = GameUtils.refHeight * 131 / 720;

        RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) ((LinearLayout) findViewById(R.id.msg_linear)).getLayoutParams();
        layoutParams9.leftMargin = sizer.scaleDesignWidth(40);
        layoutParams9.rightMargin = sizer.scaleDesignWidth(40);

        userNameText = (MagicTextView) findViewById(R.id.user_name);
        userNameText.setTextSize(0, GameUtils.scaleHeight(32.0F));
        userNameText.setTypeface(FontLoader.getTypeface(this));

        msgText = (MagicTextView) findViewById(R.id.msg);
        msgText.setTextSize(0, GameUtils.scaleHeight(20.0F));
        msgText.setTypeface(FontLoader.getTypeface(this));

        RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) findViewById(R.id.button_linear).getLayoutParams();
        layoutParams10.rightMargin = sizer.scaleDesignWidth(16);

        chipsOfferText = (MagicTextView) findViewById(R.id.chips_offer);
        LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) chipsOfferText.getLayoutParams();
        layoutParams11.width = sizer.scaleDesignWidth(168);
        layoutParams11.height = GameUtils.refHeight * 79 / 720;
        chipsOfferText.setTextSize(0, GameUtils.scaleHeight(24.0F));
        chipsOfferText.setTypeface(FontLoader.getTypeface(this));
        chipsOfferText.setOnClickListener(this);

        notificationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Badges appear only for counts of at least 1, and the text is formatted by
        // PrefrenceManager.formatAmount.
        if (Dashboard.otherBadgeCount >= 1) {
            arrTxt[0].setVisibility(View.VISIBLE);
            arrTxt[0].setText(PrefrenceManager.formatAmount(Dashboard.otherBadgeCount));
        }

        if (Dashboard.offerBadgeCount >= 1) {
            arrTxt[1].setVisibility(View.VISIBLE);
            arrTxt[1].setText(PrefrenceManager.formatAmount(Dashboard.offerBadgeCount));
        }

        // The offer badge shows the raw size of GameUtils.emojiList, including its visibility.
        arrTxt[2].setVisibility(GameUtils.emojiList.size() > 0 ? View.VISIBLE : View.GONE);
        arrTxt[2].setText(String.valueOf(GameUtils.emojiList.size()));

        // The launch payload (ND) fills the messages list of tab 0, the one highlighted.
        loadTabData(0, pushData);
        // The decor view listener below and onWindowFocusChanged keep the full-screen flags on
        // after the system bars appear.
        SDK_INT = Build.VERSION.SDK_INT;

        // Immersive sticky fullscreen
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(17, decorView));
        highlightTab(0);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This does the same as onResume, so GameUtils.uiHandler and the ActiveBoosterDialog
        // references still point at this screen while it is paused. PrefrenceManager.isAppInForeground is false
        // only between onPause and onResume.
        GameUtils.uiHandler = messageHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void onResume() {
        // Makes this screen the target of GameUtils.uiHandler and of the ActiveBoosterDialog
        // activity references each time it returns to the front.
        super.onResume();
        GameUtils.uiHandler = messageHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = true;
        // When GameUtils.isRatingPrompted is set, resuming calls GameUtils.checkRejoinTable.
        if (GameUtils.isRatingPrompted) {
            GameUtils.checkRejoinTable();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the flags only on gaining focus and on SDK 19 or later, using the SDK_INT
        // stored in onCreate.
        if (SDK_INT >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Every resource this activity loads comes through the context returned by
        // LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onBackPressed() {
        // Back goes straight to the default handling, which calls the overridden finish and so
        // runs its full teardown.
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
