/*
 * Runs the private table screen. onCreate sizes every view from GameUtils.refHeight and design
 * widths, then reads the intent's "data" JSON to choose one of two layouts: the unlocked layout
 * with mode radio buttons and a four-column grid fed from GameUtils.pendingPlayers, or the locked
 * layout offering a one-time purchase. In the locked case queryProductDetails sends an
 * asynchronous Play Billing query. The buy button in onClick launches the billing flow from the
 * productDetails field and shows an error dialog while that field is null. The static timerHandler
 * is created in onCreate, published to GameUtils.uiHandler in onResume, used by showUnlockDialog
 * to post its delayed task, and cleared in finish.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.QueryProductDetailsParams;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import app.ui.task.TaskRunner;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.LocaleWrapper;
import com.drarirel.beloteonline.util.FontLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so the close and buy buttons share one onClick switch keyed
 * on view id.
 */
public class PrivateTable extends Activity implements View.OnClickListener {
    public final String debugTag = ">>>PRIVATETABLE";
    public final String logTag = "PRIVATETABLE";
    public int sdkVersion;
    public SoundPlayer audioController;
    public RecyclerView tableSlots;
    public FrameLayout closeButton;
    public TextView inviteText;
    public LinearLayout centerLayout;
    public RadioGroup modeGroup;
    public RadioButton beloteRadio;
    public RadioButton coincheRadio;
    public LinearLayout unlockLayout;
    public TextView privateTableText;
    /**
     * Both arrays are fixed at five entries, and onCreate fills them from ids img1 to img5 and
     * unlock_txt1 to unlock_txt5, so the layout must define all ten ids.
     */
    public final ImageView[] slotImages = new ImageView[5];
    public final TextView[] slotLabels = new TextView[5];
    public TextView titleText;
    public TextView orText;
    public TextView buyText;
    public TextView buyButton;
    public LoadingDialog helper;
    /**
     * Static, so a single alert is tracked across all instances; showAlertDialog returns early
     * while it is showing.
     */
    public static Dialog alertDialog;
    /**
     * Static handler shared with other code through GameUtils.uiHandler; finish drops its pending
     * messages and sets it to null, which is why showUnlockDialog checks it before posting.
     */
    public static Handler timerHandler;
    /**
     * Stays true unless the intent JSON parses and its flag is false; a JSONException thrown
     * before the flag is read leaves the unlocked layout shown.
     */
    public boolean isUnlocked = true;
    public String gameType = "BELOTE";
    /**
     * Static timestamp for the one-second click debounce in onClick, so every instance shares the
     * same window.
     */
    public static long lastClickTime;
    public String inAppProductId;
    public String storeId;
    public Dialog unlockDialog;
    public static long lastTapTime;
    /**
     * Read by onClick before launching a purchase; while it is null the buy button only reports an
     * error and shows an alert.
     */
    public ProductDetails productDetails;
    public final GameUtils screenUtil = GameUtils.getInstance();
    public final long delayMillis = 2000L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_table);
        // Installs CrashHandler2 as the default handler for every thread in the process, not only
        // for this activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        // Set when the screen is created and reset to false in finish.
        GameUtils.isNotEnoughStoneShown = true;
        helper=new LoadingDialog(this);
        audioController = SoundPlayer.getInstance(this);
        // Initialize views
        inviteText = findViewById(R.id.invite_play_txt);
        RelativeLayout.LayoutParams inviteParams = (RelativeLayout.LayoutParams) inviteText.getLayoutParams();
        inviteParams.width = screenUtil.scaleDesignWidth(654);
        // Heights scale as refHeight * designPx / 720 with integer division; at refHeight 1080,
        // the 106 here becomes 159 pixels.
        inviteParams.height = (GameUtils.refHeight * 106) / 720;
        ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, inviteText, 0, 0, 0);
        inviteText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        // French text gets 34 design px instead of 40; sizes are passed in raw pixels because
        // scaling is already applied.
        inviteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 34.0F : 40.0F));

        closeButton = findViewById(R.id.close);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        // Square button: 78 px at refHeight 720 and 117 px at refHeight 1080.
        closeParams.width = closeParams.height = (GameUtils.refHeight * 78) / 720;
        closeParams.topMargin = (GameUtils.refHeight * 10) / 720;
        closeParams.rightMargin = screenUtil.scaleDesignWidth(10);
        closeButton.setOnClickListener(this);
        View closeIcon = findViewById(R.id.ic_close);
        FrameLayout.LayoutParams closeIconParams = (FrameLayout.LayoutParams) closeIcon.getLayoutParams();
        closeIconParams.width = closeIconParams.height = GameUtils.scaleWidth(34);

        centerLayout = findViewById(R.id.center_linear);
        LinearLayout rowTop = findViewById(R.id.row_t1);
        LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) rowTop.getLayoutParams();
        titleText = findViewById(R.id.title_txt);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(40.0F));
        titleText.setTypeface(FontLoader.getTypeface(PrivateTable.this));
        modeGroup = findViewById(R.id.selectMode);
        beloteRadio = findViewById(R.id.RBbelote);
        LinearLayout.LayoutParams beloteParams = (LinearLayout.LayoutParams) beloteRadio.getLayoutParams();
        beloteParams.leftMargin = screenUtil.scaleDesignWidth(32);
        beloteRadio.setPadding(screenUtil.scaleDesignWidth(12), 0, 0, 0);
        beloteRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36.0F));
        beloteRadio.setTypeface(FontLoader.getTypeface(PrivateTable.this));

        coincheRadio = findViewById(R.id.RBcoinche);
        LinearLayout.LayoutParams coincheParams = (LinearLayout.LayoutParams) coincheRadio.getLayoutParams();
        coincheParams.leftMargin = screenUtil.scaleDesignWidth(32);
        coincheRadio.setPadding(screenUtil.scaleDesignWidth(12), 0, 0, 0);
        coincheRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36.0F));
        coincheRadio.setTypeface(FontLoader.getTypeface(PrivateTable.this));

        tableSlots = findViewById(R.id.table_slot);
        LinearLayout.LayoutParams tableSlotParams = (LinearLayout.LayoutParams) tableSlots.getLayoutParams();
        tableSlotParams.topMargin = (GameUtils.refHeight * 10) / 720;
        tableSlotParams.leftMargin = screenUtil.scaleDesignWidth(40);
        tableSlotParams.rightMargin = screenUtil.scaleDesignWidth(40);

        unlockLayout = findViewById(R.id.unlock_linear);
        privateTableText = findViewById(R.id.private_table_txt);
        privateTableText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(40.0F));
        privateTableText.setTypeface(FontLoader.getTypeface(PrivateTable.this));
        LinearLayout.LayoutParams privateTextParams = (LinearLayout.LayoutParams) privateTableText.getLayoutParams();
        privateTextParams.topMargin = (GameUtils.refHeight * 30) / 720;

        LinearLayout.LayoutParams tableParams = (LinearLayout.LayoutParams) findViewById(R.id.table).getLayoutParams();
        tableParams.width = screenUtil.scaleDesignWidth(1206);
        tableParams.height = (GameUtils.refHeight * 237) / 720;
        tableParams.topMargin = (GameUtils.refHeight * 30) / 720;

        // Resource ids are looked up by name at runtime; for example, i = 2 resolves "img3" and
        // "unlock_txt3".
        for (int i = 0; i < slotImages.length; i++) {
            slotImages[i] = findViewById(getResources().getIdentifier("img" + (i + 1), "id", getPackageName()));
            slotLabels[i] = findViewById(getResources().getIdentifier(StringUtils.concat("unlock_txt", i + 1), "id", getPackageName()));
            slotLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
            slotLabels[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            ViewUtils.setScaledPadding(GameUtils.refHeight, 10, 720, slotLabels[i], screenUtil.scaleDesignWidth(10), (GameUtils.refHeight * 10) / 720, screenUtil.scaleDesignWidth(10));
            FrameLayout.LayoutParams slotParams = (FrameLayout.LayoutParams) slotImages[i].getLayoutParams();
            // Each slot image has its own design size. Indexes 0 to 2 take both sides from
            // refHeight, so their aspect ratio stays fixed on every screen, while indexes 3 and 4
            // take their width from scaleDesignWidth.
            switch (i) {
                case 0:
                    slotParams.width = (GameUtils.refHeight * 76) / 720;
                    slotParams.height = (GameUtils.refHeight * 80) / 720;
                    slotParams.topMargin = (GameUtils.refHeight * 8) / 720;
                    break;
                case 1:
                    slotParams.width = (GameUtils.refHeight * 95) / 720;
                    slotParams.height = (GameUtils.refHeight * 77) / 720;
                    break;
                case 2:
                    slotParams.width = (GameUtils.refHeight * 72) / 720;
                    slotParams.height = (GameUtils.refHeight * 76) / 720;
                    break;
                case 3:
                    slotParams.width = screenUtil.scaleDesignWidth(84);
                    slotParams.height = (GameUtils.refHeight * 86) / 720;
                    break;
                case 4:
                    slotParams.width = screenUtil.scaleDesignWidth(132);
                    slotParams.height = (GameUtils.refHeight * 95) / 720;
                    break;
            }
        }

        orText = findViewById(R.id.or_txt);
        orText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        orText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams orParams = (LinearLayout.LayoutParams) orText.getLayoutParams();
        orParams.topMargin = (GameUtils.refHeight * 30) / 720;

        LinearLayout.LayoutParams buyParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_linear).getLayoutParams();
        buyParams.width = screenUtil.scaleDesignWidth(609);
        buyParams.height = (GameUtils.refHeight * 94) / 720;
        buyParams.topMargin = (GameUtils.refHeight * 30) / 720;

        buyText = findViewById(R.id.buy_txt);
        buyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25.0F));
        buyText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams buyTextParams = (LinearLayout.LayoutParams) buyText.getLayoutParams();
        buyTextParams.rightMargin = screenUtil.scaleDesignWidth(16);

        buyButton = findViewById(R.id.buy_btn);
        LinearLayout.LayoutParams buyButtonParams = (LinearLayout.LayoutParams) buyButton.getLayoutParams();
        buyButtonParams.width = screenUtil.scaleDesignWidth(168);
        buyButtonParams.height = (GameUtils.refHeight * 79) / 720;
        buyButtonParams.leftMargin = screenUtil.scaleDesignWidth(10);
        buyButtonParams.topMargin = (GameUtils.refHeight * 3) / 720;
        buyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(40.0F));
        buyButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        buyButton.setOnClickListener(this);

        // The field is static, so this replaces any handler left by an earlier instance.
        timerHandler = new Handler(new ActivityMessageHandler(this, 17));

        Intent intent = getIntent();
        if (intent != null) {
            // Expected shape: {"data": {"flag": bool, "store": {"inapp", "_id", "status",
            // "price"}}}; the store object is read only when flag is false.
            String data = intent.getStringExtra("data");
            try {
                JSONObject isUnlock = new JSONObject(data).getJSONObject("data");
                isUnlocked = isUnlock.getBoolean("flag");
                if (!isUnlocked) {
                    JSONObject storeItem = isUnlock.getJSONObject("store");
                    inAppProductId = storeItem.getString("inapp");
                    storeId = storeItem.getString("_id");
                    // status is an int formatted into the private_table_unlock string shown in
                    // orText.
                    int numberPlayed = storeItem.getInt("status");
                    String result = getString(R.string.private_table_unlock, numberPlayed);
                    String productPrice = storeItem.getString("price");
                    // The price is prefixed with a literal dollar sign; for example, price "4.99"
                    // displays as "$4.99".
                    buyButton.setText("$" + productPrice);
                    orText.setText(result);
                    // Sent only after inAppProductId is set, because the query uses it as the
                    // product id.
                    queryProductDetails();
                }
            } catch (JSONException jsonException) {
                SocketEvents.reportError(getApplicationContext(), jsonException, logTag, "Oncreate");
                jsonException.printStackTrace();
            }
        }

        // Only one of centerLayout and unlockLayout is made visible, and the mode listener is
        // attached only in the unlocked state.
        if (isUnlocked) {
            inviteText.setText(getString(R.string.private_table));
            centerLayout.setVisibility(View.VISIBLE);
            unlockLayout.setVisibility(View.GONE);
            modeGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this, 0));
        } else {
            unlockLayout.setVisibility(View.VISIBLE);
            centerLayout.setVisibility(View.GONE);
        }

        MixedItemAdapter gameAdapter = new MixedItemAdapter(this, PrivateTable.this, GameUtils.pendingPlayers);
        // Four columns, so eight pending players fill two rows.
        tableSlots.setLayoutManager(new GridLayoutManager(this, 4));
        tableSlots.setAdapter(gameAdapter);

        sdkVersion = Build.VERSION.SDK_INT;
        // These six flags sum to 5894, the same value onWindowFocusChanged reapplies when focus
        // returns.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(20, getWindow().getDecorView()));
    }

    /**
     * Builds the unlock dialog only when none is showing, and stores the new dialog on the
     * instance so the next call sees it. The activity is passed explicitly because the method is
     * static.
     */
    public static void showUnlockDialog(PrivateTable instance) {
        Dialog unlockDialog = instance.unlockDialog;
        if (unlockDialog == null || !unlockDialog.isShowing()) {
            unlockDialog = new Dialog(instance, R.style.DailogTheme);
            instance.unlockDialog = unlockDialog;
            unlockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            unlockDialog.setContentView(R.layout.private_table_unlock);
            // Not cancelable, so back presses and outside taps leave it open; closing is left to
            // the close button's listener.
            unlockDialog.setCancelable(false);
            unlockDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

            GameUtils screenUtil = instance.screenUtil;
            FrameLayout.LayoutParams unlockTxtParams = (FrameLayout.LayoutParams) unlockDialog.findViewById(R.id.unlock_txt).getLayoutParams();
            unlockTxtParams.width = screenUtil.scaleDesignWidth(803);
            unlockTxtParams.height = (GameUtils.refHeight * 86) / 720;
            unlockTxtParams.topMargin = (GameUtils.refHeight * 80) / 720;

            FrameLayout closeButton = unlockDialog.findViewById(R.id.close);
            FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
            closeParams.width = closeParams.height = (GameUtils.refHeight * 85) / 720;
            closeParams.topMargin = (GameUtils.refHeight * 16) / 720;
            closeParams.rightMargin = screenUtil.scaleDesignWidth(16);
            ImageView closeIcon = unlockDialog.findViewById(R.id.ic_close);
            FrameLayout.LayoutParams closeIconParams = (FrameLayout.LayoutParams) closeIcon.getLayoutParams();
            closeIconParams.width = closeIconParams.height = (GameUtils.refHeight * 34) / 720;

            FrameLayout[] lockFrames = new FrameLayout[2];
            ImageView[] tableImages = new ImageView[2];
            ImageView[] bases = new ImageView[2];
            ImageView[] glows = new ImageView[2];
            // Both table slots are sized the same: glow 512, base 360 and table 320 design px. At
            // refHeight 720 the glow therefore overhangs the base by 76 px on each side.
            for (int i = 0; i < 2; i++) {
                lockFrames[i] = unlockDialog.findViewById(instance.getResources().getIdentifier("lock_frm" + (i + 1), "id", instance.getPackageName()));
                tableImages[i] = unlockDialog.findViewById(instance.getResources().getIdentifier(StringUtils.concat("table", i + 1), "id", instance.getPackageName()));
                bases[i] = unlockDialog.findViewById(instance.getResources().getIdentifier(StringUtils.concat("base", i + 1), "id", instance.getPackageName()));
                FrameLayout.LayoutParams glowParams = (FrameLayout.LayoutParams) (glows[i] = unlockDialog.findViewById(instance.getResources().getIdentifier(StringUtils.concat("glow", i + 1), "id", instance.getPackageName()))).getLayoutParams();
                glowParams.width = glowParams.height = (GameUtils.refHeight * 512) / 720;
                FrameLayout.LayoutParams baseParams = (FrameLayout.LayoutParams) bases[i].getLayoutParams();
                baseParams.width = baseParams.height = (GameUtils.refHeight * 360) / 720;
                FrameLayout.LayoutParams tableParams = (FrameLayout.LayoutParams) tableImages[i].getLayoutParams();
                tableParams.width = tableParams.height = (GameUtils.refHeight * 320) / 720;
                tableParams.bottomMargin = (GameUtils.refHeight * 6) / 720;
                // The lock frames start invisible, as does the arrow row below; both are handed to
                // the TaskRunner posted after the sizing.
                lockFrames[i].setVisibility(View.INVISIBLE);
            }

            ImageView buddieLock = unlockDialog.findViewById(R.id.buddie_lock1);
            FrameLayout.LayoutParams buddieParams = (FrameLayout.LayoutParams) buddieLock.getLayoutParams();
            buddieParams.width = buddieParams.height = (GameUtils.refHeight * 307) / 720;

            LinearLayout arrowLayout = unlockDialog.findViewById(R.id.arrow);
            LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams) arrowLayout.getLayoutParams();
            arrowParams.leftMargin = arrowParams.rightMargin = screenUtil.scaleDesignWidth(30);
            arrowLayout.setVisibility(View.INVISIBLE);

            ImageView[] arrows = new ImageView[3];
            for (int i = 0; i < 3; i++) {
                LinearLayout.LayoutParams arrowSegmentParams = (LinearLayout.LayoutParams) (arrows[i] = unlockDialog.findViewById(instance.getResources().getIdentifier("arrow" + (i + 1), "id", instance.getPackageName()))).getLayoutParams();
                switch (i) {
                    case 0:
                        arrowSegmentParams.width = screenUtil.scaleDesignWidth(53);
                        arrowSegmentParams.height = (GameUtils.refHeight * 83) / 720;
                        break;
                    case 1:
                        arrowSegmentParams.width = screenUtil.scaleDesignWidth(64);
                        arrowSegmentParams.height = (GameUtils.refHeight * 100) / 720;
                        break;
                    case 2:
                        arrowSegmentParams.width = screenUtil.scaleDesignWidth(83);
                        arrowSegmentParams.height = (GameUtils.refHeight * 128) / 720;
                        break;
                }
            }

            // timerHandler is null after finish, so a late call still builds and shows the dialog
            // but posts no delayed task.
            if (timerHandler != null) {
                timerHandler.postDelayed(new TaskRunner(instance, arrowLayout, lockFrames, 10), 500L);
            }

            // The close button's listener gets code 1, while the alert's yes button elsewhere gets
            // code 0.
            closeButton.setOnClickListener(new DialogDismissListener(instance, 1));
            unlockDialog.show();
        }
    }

    // Static method to scale values to screen resolution
    public static int scaleToScreen(PrivateTable instance, int value) {
        // Same truncating formula as the inline scaling: a value of 85 at refHeight 1080 gives 127
        // (from 127.5).
        return (GameUtils.refHeight * value) / 720;
    }

    /**
     * Adds getLeft up the parent chain until the parent is the root view, giving the x offset
     * relative to the root. For example, a view at left 20 inside a parent at left 100 whose
     * parent is the root returns 120. The view must be attached so its chain reaches getRootView.
     */
    public static int getLeftOnScreen(View view) {
        if (view.getParent() == view.getRootView()) return view.getLeft();
        return getLeftOnScreen((View) view.getParent()) + view.getLeft();
    }

    /**
     * Builds and shows the shared static alertDialog with the given title, message and yes-button
     * text, and does nothing while another alert is still showing.
     */
    public final void showAlertDialog(String title, String message, String buttonText) {
        if (alertDialog != null && alertDialog.isShowing()) return;
        alertDialog = new Dialog(PrivateTable.this, R.style.DailogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        View background = alertDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) background.getLayoutParams();
        bgParams.width = screenUtil.scaleDesignWidth(764);
        bgParams.height = (GameUtils.refHeight * 444) / 720;

        TextView titleText = alertDialog.findViewById(R.id.title);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleText.getLayoutParams();
        titleParams.width = screenUtil.scaleDesignWidth(410);
        titleParams.height = (GameUtils.refHeight * 86) / 720;
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36.0F));
        titleText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ViewUtils.setScaledPadding(GameUtils.refHeight, 16, 720, titleText, 0, 0, 0);

        ImageView closeButton = alertDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
        closeParams.height = closeParams.width = (GameUtils.refHeight * 68) / 720;

        View centerLayout = alertDialog.findViewById(R.id.center_linear);
        FrameLayout.LayoutParams centerParams = (FrameLayout.LayoutParams) centerLayout.getLayoutParams();
        centerParams.topMargin = (GameUtils.refHeight * 100) / 720;

        TextView messageText = alertDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams messageParams = (LinearLayout.LayoutParams) messageText.getLayoutParams();
        messageParams.height = (GameUtils.refHeight * 211) / 720;
        messageParams.width = screenUtil.scaleDesignWidth(640);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        messageText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        View buttonLayout = alertDialog.findViewById(R.id.button_linear);
        LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) buttonLayout.getLayoutParams();
        buttonLayoutParams.topMargin = (GameUtils.refHeight * 10) / 720;

        TextView yesButton = alertDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
        yesParams.width = screenUtil.scaleDesignWidth(156);
        yesParams.height = (GameUtils.refHeight * 75) / 720;
        yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0F));
        yesButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView noButton = alertDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams noParams = (LinearLayout.LayoutParams) noButton.getLayoutParams();
        noParams.width = screenUtil.scaleDesignWidth(156);
        noParams.height = (GameUtils.refHeight * 75) / 720;
        noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        noButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        yesButton.setText(buttonText);
        // Compares against the localized i_am_back string: that label gets the smaller 28 size and
        // any other label gets 34, both replacing the 24 set above.
        if (buttonText.equals(getString(R.string.i_am_back))) {
            yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        } else {
            yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34.0F));
        }
        yesButton.setOnClickListener(new DialogDismissListener(PrivateTable.this, 0));

        titleText.setText(title);
        messageText.setText(message);

        // A failure to show is reported through SocketEvents and logged, so it does not propagate
        // out of this method.
        try {
            alertDialog.show();
        } catch (Exception e) {
            SocketEvents.reportError(PrivateTable.this, e, debugTag, "Just ok");
            e.printStackTrace();
        }
    }

    // Volume keys adjust the music stream and update the stored volume level
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Both volume keys are handled here, so the MUSIC stream changes and SoundPlayer.volume
        // stays in step. Key-up events are also consumed, so the system does not adjust the volume
        // a second time.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                // Stores volume as a fraction; for example, step 6 of a 15-step maximum gives 0.4.
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }


    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish: the flag is cleared, pending handler work is dropped so no
        // posted task reaches this screen, and the static handler is nulled.
        GameUtils.isNotEnoughStoneShown = false;
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler =null;
        }
        GameUtils.dismissAllDialogs(PrivateTable.this,debugTag);
        LoadingDialog gameListener = ActiveBoosterDialog.gameListener;
        if (gameListener != null) {
            gameListener.dismiss();
        }
        // Called after finish so the exit uses transition_out.
        overridePendingTransition(0, R.anim.transition_out);
    }

    // Unused activity result handler
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // Handle back button press
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    // Handle click events
    @Override
    public void onClick(View v) {
        // The click sound plays even for taps the debounce below rejects.
        audioController.playClickSound();
        // Taps within 1000 ms of the last accepted one are ignored. For example, after a tap
        // accepted at 5000 ms, a tap at 5800 ms is dropped and one at 6000 ms passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return;
        lastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.buy_btn:
                // Without product details there is nothing to launch, so the error is reported
                // with a null exception and shown as a store error.
                if (productDetails == null) {
                    SocketEvents.reportError(PrivateTable.this, null, debugTag, "onclick-offer");
                    showAlertDialog(getString(R.string.error), getString(R.string.google_err), getString(R.string.btn_ok));
                    return;
                }
                BillingFlowParams.ProductDetailsParams[] products = new BillingFlowParams.ProductDetailsParams[1];
                BillingFlowParams.ProductDetailsParams.Builder productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                productBuilder.setProductDetails(productDetails);
                products[0] = productBuilder.build();
                // The billing flow here always carries a single product.
                BillingFlowParams queryParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(products)).build();
                // Response code 0 is BillingResponseCode.OK, and any other code means the purchase
                // screen did not open. A 0 only means the flow launched, not that payment
                // finished.
                if (Dashboard.billingClient.launchBillingFlow(PrivateTable.this, queryParams).getResponseCode() != 0) {
                    showAlertDialog(getString(R.string.error), getString(R.string.google_err), getString(R.string.btn_ok));
                } else {
                    GameUtils.selectedTableLimit = 0;
                    // The store id is saved as soon as the flow launches, before any purchase
                    // result arrives.
                    PrefrenceManager.savePurchaseId(storeId);
                }
                break;
        }
    }

    /**
     * Asks the shared Dashboard billing client for one in-app product identified by
     * inAppProductId; the answer comes back asynchronously through ActivityTaskListener. Does
     * nothing if the client is null, which leaves productDetails unset.
     */
    public final void queryProductDetails() {
        if (Dashboard.billingClient != null) {
            ArrayList productList = new ArrayList<>();
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductType("inapp");
            productBuilder.setProductId(inAppProductId);
            productList.add(productBuilder.build());
            QueryProductDetailsParams.Builder productParams = QueryProductDetailsParams.newBuilder();
            productParams.setProductList(productList);
            QueryProductDetailsParams params = productParams.build();
            Dashboard.billingClient.queryProductDetailsAsync(params, new ActivityTaskListener(PrivateTable.this, 21));
        }
    }

    // Mark the app as backgrounded and keep this activity registered
    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
        // Pausing leaves this activity registered in ActiveBoosterDialog rather than clearing it.
        ActiveBoosterDialog.currentActivity2 = PrivateTable.this;
        ActiveBoosterDialog.gameActivity = PrivateTable.this;
    }

    // Register this screen's handler and activity, and join a pending invite if needed
    @Override
    public final void onResume() {
        super.onResume();
        // Publishes this screen's handler, so code using GameUtils.uiHandler posts here while the
        // screen is in front.
        GameUtils.uiHandler = timerHandler;
        ActiveBoosterDialog.currentActivity2 = PrivateTable.this;
        ActiveBoosterDialog.gameActivity = PrivateTable.this;
        PrefrenceManager.isAppInForeground = true;
        // checkRejoinTable runs only when GameUtils.isRatingPrompted is set.
        if (GameUtils.isRatingPrompted) {
            GameUtils.checkRejoinTable();
        }
    }

    // Handle window focus changes
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive flags from onCreate (5894 is their sum) on API 19 and later each
        // time the window regains focus.
        if (sdkVersion >= 19 && hasFocus) {
            PrivateTable.this.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    // Handle locale attachment
    @Override
    public final void attachBaseContext(Context context) {
        // The wrapped context becomes the base context, so every resource lookup the activity
        // makes, including the getString calls in onCreate, goes through it.
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }
}
