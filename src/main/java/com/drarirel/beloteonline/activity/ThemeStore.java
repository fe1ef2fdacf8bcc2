/*
 * Hosts the theme shop screen, which lists purchasable themes in a recycler and lets the player
 * buy, preview or unlock them. The theme list arrives as JSON in the launching intent's "data"
 * extra: parseThemeData turns it into nested theme groups, and loadThemes either asks the billing
 * client for product details or binds the list directly. Button taps go through one debounced
 * onClick, which starts a store purchase, pays with notes and gems and then downloads the theme
 * zip, or requests a rewarded video. Static views, the static handler and the ActiveBoosterDialog
 * references are republished in onCreate, onPause and onResume, and finish clears them and the
 * dialogs again.
 */
package com.drarirel.beloteonline.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.ThemeModel;
import com.drarirel.beloteonline.util.MagicTextView;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.dialogs.ZipInstaller;
import app.adapter.ThemeAdapter;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.BaseActivity;
import app.crash.CrashHandler2;
import app.dialogs.OfferDialogs;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeStore extends BaseActivity implements View.OnClickListener {
    /**
     * Public static preview views, so code outside this instance can reach them; each onCreate
     * overwrites them with the newest instance's views.
     */
    public static TextView demoTextView;
    public static LinearLayout previewFrame;
    public static LinearLayout buyButtonLayout;
    public static LinearLayout buyLayout;
    public static LinearLayout priceLayout;
    public static LinearLayout freeLayout;
    public static LinearLayout videoLayout;
    public static MagicTextView previewNameText;
    public static ImageView previewImage;
    public static ImageView previewNoteImage;
    public static TextView payNoteTextView;
    public static TextView useTextView;
    public static FrameLayout previewCloseFrame;
    public static TextView priceTextView;
    public static TextView priceUseTextView;
    /**
     * Static handler built in onCreate and published to GameUtils.uiHandler; finish drops its
     * pending messages and nulls it.
     */
    public static Handler uiHandler;
    /**
     * Static, so the one-second click debounce is shared by every instance of this screen.
     */
    public static long lastClickTime;
    public final GameUtils screenScaler = GameUtils.getInstance();
    /**
     * Read by the price button, with the selected theme's code as the index; this class itself
     * never adds to it.
     */
    public final ArrayList productList = new ArrayList<>();
    /**
     * Outer list of groups, each an inner list of ThemeModel; one group is one adapter row, which
     * is why applyThemeUpdate notifies by group index. It stays null until parseThemeData
     * succeeds.
     */
    public ArrayList themeGroups;
    public TextView notesText;
    public FrameLayout closeFrame;
    public SoundPlayer soundPlayer;
    public LoadingDialog loadingDialog;
    public int sdkVersion;
    public FrameLayout backFrame;
    public ThemeAdapter purchaseHelper;
    public TextView inviteTextView;
    public Dialog alertDialog;
    public RecyclerView themeRecycler;
    public MixedItemAdapter themeAdapter;


    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        // Only the two volume keys are handled here; every other key goes to the default dispatch.
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // The key-up event is consumed as well, so the system never adjusts the volume a
                // second time.
                if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                // Cached volume as a 0..1 fraction of the music stream, e.g. a stream at 7 of 15
                // after the raise gives 7/15 ≈ 0.467.
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Shows a one-button alert with the given title, message and button text. Every size is scaled
     * from a 720-unit reference height with integer division, so fractions are truncated.
     */
    public final void showAlert(String string, String string2, String string3) {
        Dialog dialog = this.alertDialog;
        // An alert already on screen wins; the second call's texts are dropped rather than queued.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        this.alertDialog = new Dialog(this, R.style.DailogTheme);
        this.alertDialog.requestWindowFeature(1);
        this.alertDialog.setContentView(R.layout.alert_popup);
        // Not cancelable, so the back key and outside taps cannot close it.
        this.alertDialog.setCancelable(false);
        this.alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        View findViewById = this.alertDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById.getLayoutParams();
        // E.g. refHeight 1080 gives width 746*1080/720 = 1119 and height 418*1080/720 = 627
        // pixels.
        layoutParams.width = (746 * GameUtils.refHeight) / 720;
        layoutParams.height = (418 * GameUtils.refHeight) / 720;
        TextView textView = (TextView) this.alertDialog.findViewById(R.id.title);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams2.width = this.screenScaler.scaleDesignWidth(410);
        layoutParams2.height = (GameUtils.refHeight * 86) / 720;
        // Unit 0 is the pixel unit, so the scaled value is used as a raw pixel size.
        textView.setTextSize(0, GameUtils.scaleHeight(36));
        textView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ImageView imageView = (ImageView) this.alertDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams3.width = (70 * GameUtils.refHeight) / 720;
        layoutParams3.height = (GameUtils.refHeight * 70) / 720;
        layoutParams3.topMargin = (20 * GameUtils.refHeight) / 720;
        layoutParams3.rightMargin = this.screenScaler.scaleDesignWidth(12);
        View findViewById2 = this.alertDialog.findViewById(R.id.center_linear);
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) findViewById2.getLayoutParams();
        layoutParams4.height = (295 * GameUtils.refHeight) / 720;
        layoutParams4.topMargin = (100 * GameUtils.refHeight) / 720;
        TextView textView2 = (TextView) this.alertDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) textView2.getLayoutParams();
        layoutParams5.height = (190 * GameUtils.refHeight) / 720;
        layoutParams5.width = (640 * GameUtils.refHeight) / 720;
        textView2.setTextSize(0, GameUtils.scaleHeight(30));
        textView2.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        TextView textView3 = (TextView) this.alertDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) textView3.getLayoutParams();
        layoutParams6.width = this.screenScaler.scaleDesignWidth(183);
        layoutParams6.height = (GameUtils.refHeight * 76) / 720;
        textView3.setTextSize(0, GameUtils.scaleHeight(34));
        textView3.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        TextView textView4 = (TextView) this.alertDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) textView4.getLayoutParams();
        layoutParams7.width = this.screenScaler.scaleDesignWidth(183);
        layoutParams7.height = (GameUtils.refHeight * 76) / 720;
        layoutParams7.leftMargin = this.screenScaler.scaleDesignWidth(10);
        textView4.setTextSize(0, GameUtils.scaleHeight(34));
        textView4.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        // The second button is hidden, so the alert offers a single action.
        textView4.setVisibility(View.GONE);
        textView3.setTextSize(0, GameUtils.scaleHeight(34));
        textView3.setOnClickListener(new AlertButtonListener(this, 15));
        textView.setText(string);
        textView2.setText(string2);
        textView3.setText(string3);
        // The dialog is shown through PrefrenceManager rather than by calling show directly.
        PrefrenceManager.showDialog(this.alertDialog);
    }

    /**
     * Tears the screen down after the base finish: closes this screen's and the booster dialogs,
     * stops the static handler and notifies the dashboard.
     */
    @Override
    public final void finish() {
        super.finish();
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismiss();
        }
        Handler handler = uiHandler;
        if (handler != null) {
            // Drops queued messages before nulling the static field, so no delayed message reaches
            // a finished screen.
            handler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        // Resets the flag that onCreate sets to true.
        GameUtils.isNotEnoughStoneShown = false;
        Dialog dialog = this.alertDialog;
        if (dialog != null && dialog.isShowing()) {
            this.alertDialog.dismiss();
        }
        // Only the booster-dialog dismissals are guarded; a failure there is reported under the
        // ">>>Shop " tag and the rest of the teardown still runs.
        try {
            Dialog dialog2 = ActiveBoosterDialog.alertDialog;
            if (dialog2 != null && dialog2.isShowing()) {
                ActiveBoosterDialog.alertDialog.dismiss();
            }
            LoadingDialog loadingDialog2 = ActiveBoosterDialog.gameListener;
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }
        } catch (Exception e) {
            SocketEvents.reportError(this, e, ">>>Shop ", "Method-FINISH");
            e.printStackTrace();
        }
        GameUtils.dismissAllDialogs(this, ">>>Shop ");
        // The booster loading dialog is dismissed again after dismissAllDialogs, including when
        // the guarded attempt above threw.
        LoadingDialog loadingDialog3 = ActiveBoosterDialog.gameListener;
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }
        if (Dashboard.uiHandler != null) {
            Dashboard.uiHandler.sendEmptyMessage(1067);
        }
        // No enter animation, and the closing screen plays transition_out.
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Precondition: themeGroups is set, which in this class happens only in parseThemeData right
     * before this call.
     */
    public final void loadThemes() {
        if (Dashboard.billingClient != null) {
            // Flattens every theme of every group into one in-app product query, e.g. two groups
            // of 3 and 4 themes give 7 products in group order.
            final ArrayList products = new ArrayList();
            for (int i = 0; i < themeGroups.size(); i++) {
                for (int j = 0; j < ((ArrayList) themeGroups.get(i)).size(); j++) {
                    QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
                    builder.setProductType("inapp");
                    builder.setProductId(((ThemeModel) ((ArrayList) themeGroups.get(i)).get(j)).getBuytheme().getInapp());
                    products.add(builder.build());
                }
            }
            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
            builder.setProductList(products);
            QueryProductDetailsParams params = builder.build();
            // The query is asynchronous and its result goes to ThemeLoadCallback; on this path the
            // recycler is not bound by this method.
            Dashboard.billingClient.queryProductDetailsAsync(params, new ThemeLoadCallback(this));
        } else {
            // With no billing client the list is bound at once, as a vertical, non-reversed list
            // with no price data.
            themeAdapter = new MixedItemAdapter(this, themeGroups, this, 6);
            themeRecycler.setAdapter(themeAdapter);
            themeRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        }
    }

    /**
     * Applies a server theme update: parses the "data" object into a ThemeModel and copies its
     * purchase and selection flags onto the local theme with the same name.
     */
    public final void applyThemeUpdate(JSONObject object) {
        try {
            // The loading dialog is closed before parsing, so it also closes when the JSON is
            // malformed.
            loadingDialog.dismiss();

            JSONObject dataObject = object.getJSONObject("data");
            Gson gson = new Gson();
            ThemeModel theme = (ThemeModel) gson.fromJson(dataObject.toString(), new ThemeTypeToken().getType());

            for (int groupIndex = 0; groupIndex < themeGroups.size(); groupIndex++) {
                for (int themeIndex = 0; themeIndex < ((ArrayList) themeGroups.get(groupIndex)).size(); themeIndex++) {
                    // Themes are matched by name only; a local theme with a null name would throw
                    // here.
                    if (((ThemeModel) ((ArrayList) themeGroups.get(groupIndex)).get(themeIndex)).getName().equals(theme.getName())) {
                        ((ThemeModel) ((ArrayList) themeGroups.get(groupIndex)).get(themeIndex)).setIspurchase(theme.getIspurchase());
                        ((ThemeModel) ((ArrayList) themeGroups.get(groupIndex)).get(themeIndex)).setIsselect(theme.getIsselect());
                        // Refreshes the whole group row, because one adapter row holds a group.
                        themeAdapter.notifyItemChanged(groupIndex);
                        // Leaves only the inner loop, so the remaining groups are still scanned
                        // and a same-named theme in another group is updated too.
                        break;
                    }
                }
            }

        } catch (JSONException exception) {
            SocketEvents.reportError(this, exception, ">>>Shop ", "Method-UpdateDeckItem");
            exception.printStackTrace();
        }
    }

    /**
     * Expects {"data":{"themedata":[[...],[...]]}}, a list of theme lists, and then loads prices
     * or binds the list.
     */
    public final void parseThemeData(String jsonString) {

        org.json.JSONObject jsonObject = null;
        try {
            jsonObject = new org.json.JSONObject(jsonString);
            JSONObject dataObject = jsonObject.getJSONObject("data");

            Gson gson = new Gson();
            // Replaces any previous groups outright; Gson builds the nested lists from the type
            // token.
            themeGroups = (ArrayList) gson.fromJson(dataObject.getJSONArray("themedata").toString(), new ThemeListListTypeToken().getType());

            // Runs only after parsing succeeds; on a JSONException the error is reported and
            // themeGroups and the screen stay as they were.
            loadThemes();

        } catch (JSONException exception) {
            SocketEvents.reportError(this, exception, ">>>Shop ", "prepareData-method");
            exception.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Debounce: e.g. a tap at 5000 ms after one at 4200 ms is ignored (800 < 1000), while one
        // at 5200 ms passes (exactly 1000).
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // The timestamp is updated only for accepted taps, so ignored taps do not extend the
        // window.
        lastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.back_frm:
                soundPlayer.playClickSound();
                finish();
                break;
            case R.id.close: {
                soundPlayer.playClickSound();
                // The close button also dismisses the dashboard's pending dialog, which the back
                // button leaves alone.
                Dialog dialog = Dashboard.pendingDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dashboard.pendingDialog.dismiss();
                }
                finish();
                break;
            }
            // Real-money purchase: launches the store flow for the selected theme, and only once
            // the launch is accepted saves the theme and its pack id for later completion.
            case R.id.preview_price_lin: {
                soundPlayer.playClickSound();
                // No product details loaded yet, so an error is reported and the purchase is not
                // attempted.
                if (productList.size() == 0) {
                    SocketEvents.reportError(this, null, ">>>Shop ", "onclick-ThemeStore");
                    showAlert(getString(R.string.error), getString(R.string.google_err), "OK");
                    return;
                }
                BillingFlowParams.ProductDetailsParams[] products = new BillingFlowParams.ProductDetailsParams[1];
                BillingFlowParams.ProductDetailsParams.Builder productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                // The theme code is used directly as an index into productList, so it must fall
                // inside the list's range.
                productBuilder.setProductDetails((ProductDetails) productList.get(GameUtils.selectedTheme.getThemecode()));
                products[0] = productBuilder.build();
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(products)).build();
                // Any response other than OK (0) shows the store error, and nothing is saved.
                if (Dashboard.billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode() != 0) {
                    showAlert(getString(R.string.error), getString(R.string.google_err), getString(R.string.btn_ok));
                    break;
                }
                // Remember the theme being bought so the purchase can be completed later
                ThemeModel selectedTheme = GameUtils.selectedTheme;
                try {
                    String themeJson = new ObjectMapper().writeValueAsString(selectedTheme);
                    // commit writes synchronously; if serialization fails, the key keeps its
                    // previous value while the pack id below is still saved.
                    PrefrenceManager.editor.putString("PurchaseTheme", themeJson).commit();
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
                PrefrenceManager.savePurchaseId(GameUtils.selectedTheme.getBuytheme().getPackid());
                GameUtils.selectedTheme.getBuytheme().getPrice();
                break;
            }
            // Pays with in-game currency: notes are checked first, then gems, and each shortage
            // opens its own bundle offer instead of the download.
            case R.id.preview_theme_buy_btn: {
                soundPlayer.playClickSound();

                long userCoins = PrefrenceManager.getNotes();
                long themeCoins = GameUtils.selectedTheme.getNotes();
                // E.g. 500 notes against a 750-note theme opens offer 2 and stops before the gem
                // check.
                if (userCoins < themeCoins) {
                    OfferDialogs.showBundleOffer(2, this, screenScaler, soundPlayer);
                    return;
                }

                if (PrefrenceManager.getGems() < GameUtils.selectedTheme.getGems()) {
                    OfferDialogs.showBundleOffer(1, this, screenScaler, soundPlayer);
                    return;
                }

                loadingDialog.show(getString(R.string.pleasewait));
                loadingDialog.dismiss();
                // The zip is saved as "<name>.zip" inside the theme's own folder under
                // "themedata/<name>", which is also the extraction target.
                String destinationFolder = GameUtils.getExternalPath(this, "themedata/" + GameUtils.selectedTheme.getName());
                File file = new File(destinationFolder, GameUtils.selectedTheme.getName() + ".zip");

                // Static theme reference set before the download starts, so ZipInstaller knows
                // which theme the zip belongs to.
                ZipInstaller.theme = GameUtils.selectedTheme;
                // The zip URL is expanded by GameUtils.buildUrl; the shared loading dialog and a
                // new ThemeLoadCallback are handed to the installer.
                ZipInstaller.download(GameUtils.buildUrl(GameUtils.selectedTheme.getZipurl()), file.getAbsolutePath(),
                        file, destinationFolder, this, loadingDialog, GameUtils.selectedTheme.getName() + ".zip",
                        new ThemeLoadCallback(this));
                break;
            }
            // A tap on the preview backdrop or its close button hides the preview with the pop-out
            // animation.
            case R.id.preview_theme_close:
            case R.id.preview_theme_frm: {
                soundPlayer.playClickSound();
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.popup_out);
                previewFrame.startAnimation(animation);
                // Visibility is set to GONE right after the animation starts, in the same click.
                previewFrame.setVisibility(View.GONE);
                break;
            }
            case R.id.video_theme_lin:
                soundPlayer.playClickSound();
                // Dismissing first replaces a loading dialog that is already up with the
                // video-loading one.
                loadingDialog.dismiss();
                loadingDialog.show(getString(R.string.videoloading));
                // Theme reward flag, set before the video is requested, so the reward handler
                // downloads the selected theme.
                GameUtils.isThemeVideo = true;
                GameUtils.showRewardedVideo(this);
                break;
            default:
                break;
        }
    }


    /**
     * Sizes every view from the 720-unit reference height, wires the click listeners, publishes
     * the static handler and activity references, then parses the theme JSON from the intent.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_store);
        // Installs the crash handler process-wide, for every thread, not just for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        ArrayList chatMessages = GameUtils.chatMessages;
        soundPlayer = SoundPlayer.getInstance(this);
        loadingDialog = new LoadingDialog(this);
        this.inviteTextView = (TextView) findViewById(R.id.invite_play_txt);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) this.inviteTextView.getLayoutParams();
        layoutParams1.width = this.screenScaler.scaleDesignWidth(654);
        layoutParams1.height = (GameUtils.refHeight * 106) / 720;
        // Top padding of 20 reference units, e.g. 30 pixels at refHeight 1080.
        ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, this.inviteTextView, 0, 0, 0);
        this.inviteTextView.setTextSize(0, GameUtils.scaleHeight(40));
        this.inviteTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.closeFrame = (FrameLayout) findViewById(R.id.close);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.closeFrame.getLayoutParams();
        // Square frame: e.g. refHeight 720 gives 85 by 85 pixels with 16-pixel margins.
        layoutParams2.width = layoutParams2.height = (GameUtils.refHeight * 85) / 720;
        layoutParams2.bottomMargin = (GameUtils.refHeight * 16) / 720;
        layoutParams2.topMargin = (GameUtils.refHeight * 16) / 720;
        layoutParams2.leftMargin = (GameUtils.refHeight * 16) / 720;
        // The right margin copies the already scaled bottom margin, so all four margins are equal.
        layoutParams2.rightMargin = layoutParams2.bottomMargin;
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.ic_close)).getLayoutParams();
        layoutParams3.width = layoutParams3.height = (GameUtils.refHeight * 34) / 720;
        this.closeFrame.setOnClickListener(this);
        this.backFrame = (FrameLayout) findViewById(R.id.back_frm);
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) this.backFrame.getLayoutParams();
        layoutParams4.width = layoutParams4.height = (GameUtils.refHeight * 85) / 720;
        layoutParams4.bottomMargin = (GameUtils.refHeight * 16) / 720;
        layoutParams4.topMargin = (GameUtils.refHeight * 16) / 720;
        layoutParams4.leftMargin = (GameUtils.refHeight * 16) / 720;
        layoutParams4.rightMargin = layoutParams4.bottomMargin;
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.back_icon)).getLayoutParams();
        layoutParams5.width = (GameUtils.refHeight * 26) / 720;
        layoutParams5.height = (GameUtils.refHeight * 35) / 720;
        this.backFrame.setOnClickListener(this);
        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) findViewById(R.id.notes_frm).getLayoutParams();
        layoutParams6.width = this.screenScaler.scaleDesignWidth(102);
        layoutParams6.height = (GameUtils.refHeight * 32) / 720;
        layoutParams6.topMargin = (GameUtils.refHeight * 20) / 720;
        this.notesText = (TextView) findViewById(R.id.notes_text);
        FrameLayout.LayoutParams layoutParams7 = (FrameLayout.LayoutParams) this.notesText.getLayoutParams();
        layoutParams7.width = this.screenScaler.scaleDesignWidth(80);
        layoutParams7.height = (GameUtils.refHeight * 20) / 720;
        layoutParams7.leftMargin = this.screenScaler.scaleDesignWidth(10);
        this.notesText.setTextSize(0, GameUtils.scaleHeight(18));
        this.notesText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        // A negative top padding of 3 reference units shifts the note count upward.
        this.notesText.setPadding(0, (GameUtils.refHeight * -3) / 720, 0, 0);
        FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) findViewById(R.id.notes_img).getLayoutParams();
        layoutParams8.width = this.screenScaler.scaleDesignWidth(39);
        layoutParams8.height = (GameUtils.refHeight * 34) / 720;
        this.themeRecycler = (RecyclerView) findViewById(R.id.theme_recycle);
        previewFrame = (LinearLayout) findViewById(R.id.preview_theme_frm);
        previewCloseFrame = (FrameLayout) findViewById(R.id.preview_theme_close);
        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) previewCloseFrame.getLayoutParams();
        layoutParams9.width = layoutParams9.height = (GameUtils.refHeight * 85) / 720;
        layoutParams9.topMargin = layoutParams9.rightMargin = (GameUtils.refHeight * 10) / 720;
        FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.preview_theme_ic_close)).getLayoutParams();
        layoutParams10.width = layoutParams10.height = (GameUtils.refHeight * 34) / 720;
        LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) (previewNameText = (MagicTextView) findViewById(R.id.preview_theme_name)).getLayoutParams();
        // A negative top margin pulls the preview name 60 reference units up into the space above
        // it.
        layoutParams11.topMargin = (GameUtils.refHeight * -60) / 720;
        previewNameText.setTextSize(0, GameUtils.scaleHeight(44));
        previewNameText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        previewFrame.setOnClickListener(this);
        previewCloseFrame.setOnClickListener(this);
        LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) (previewImage = (ImageView) findViewById(R.id.preview_theme_img)).getLayoutParams();
        layoutParams12.width = this.screenScaler.scaleDesignWidth(846);
        layoutParams12.height = (GameUtils.refHeight * 482) / 720;
        layoutParams12.topMargin = (GameUtils.refHeight * 10) / 720;
        layoutParams12.bottomMargin = (GameUtils.refHeight * 20) / 720;
        buyButtonLayout = (LinearLayout) findViewById(R.id.preview_theme_buy_btn);
        LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) buyButtonLayout.getLayoutParams();
        layoutParams13.width = this.screenScaler.scaleDesignWidth(210);
        layoutParams13.height = (GameUtils.refHeight * 78) / 720;
        layoutParams13.rightMargin = this.screenScaler.scaleDesignWidth(125);
        previewNoteImage = (ImageView) findViewById(R.id.preview_note_img);
        LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) previewNoteImage.getLayoutParams();
        layoutParams14.width = (GameUtils.refHeight * 48) / 720;
        layoutParams14.height = (GameUtils.refHeight * 35) / 720;
        layoutParams14.rightMargin = this.screenScaler.scaleDesignWidth(10);
        payNoteTextView = (TextView) findViewById(R.id.preview_pay_note);
        payNoteTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        payNoteTextView.setTextSize(0, GameUtils.scaleHeight(26));
        LinearLayout.LayoutParams layoutParams15 = (LinearLayout.LayoutParams) (useTextView = (TextView) findViewById(R.id.preview_use_txt)).getLayoutParams();
        layoutParams15.bottomMargin = (GameUtils.refHeight * 5) / 720;
        useTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        useTextView.setTextSize(0, GameUtils.scaleHeight(20));
        priceLayout = (LinearLayout) findViewById(R.id.preview_price_lin);
        LinearLayout.LayoutParams layoutParams16 = (LinearLayout.LayoutParams) priceLayout.getLayoutParams();
        layoutParams16.width = this.screenScaler.scaleDesignWidth(210);
        layoutParams16.height = (GameUtils.refHeight * 78) / 720;
        priceTextView = (TextView) findViewById(R.id.preview_price_theme);
        priceTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        priceTextView.setTextSize(0, GameUtils.scaleHeight(30));
        // The static priceUseTextView is assigned inside the padding call, so the following lines
        // can use it.
        ViewUtils.setScaledPadding(GameUtils.refHeight, 10, 720, priceUseTextView = (TextView) findViewById(R.id.preview_price_theme_use), 0, 0, 0);
        priceUseTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        priceUseTextView.setTextSize(0, GameUtils.scaleHeight(20));
        priceUseTextView.setText(getString(R.string.lifetime));
        buyLayout = (LinearLayout) findViewById(R.id.preview_theme_buy_lin);
        buyButtonLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        freeLayout = (LinearLayout) findViewById(R.id.theme_free_lin);
        LinearLayout.LayoutParams layoutParams17 = (LinearLayout.LayoutParams) (videoLayout = (LinearLayout) findViewById(R.id.video_theme_lin)).getLayoutParams();
        layoutParams17.width = this.screenScaler.scaleDesignWidth(210);
        layoutParams17.height = (GameUtils.refHeight * 78) / 720;
        layoutParams17.leftMargin = this.screenScaler.scaleDesignWidth(20);
        LinearLayout.LayoutParams layoutParams18 = (LinearLayout.LayoutParams) findViewById(R.id.video_ic).getLayoutParams();
        layoutParams18.width = (GameUtils.refHeight * 78) / 720;
        layoutParams18.height = (GameUtils.refHeight * 71) / 720;
        layoutParams18.rightMargin = this.screenScaler.scaleDesignWidth(10);
        ViewUtils.setScaledPadding(GameUtils.refHeight, 5, 720, demoTextView = (TextView) findViewById(R.id.demo_txt), 0, 0, 0);
        demoTextView.setTypeface(FontLoader.gameFont);
        demoTextView.setTextSize(0, GameUtils.scaleHeight(32));
        ViewUtils.setTextStyle((TextView) findViewById(R.id.video_txt), FontLoader.gameFont, 44, 0);
        videoLayout.setOnClickListener(this);
        // The handler has to exist before the intent is parsed, since the callbacks started from
        // parseThemeData may post to the screen.
        uiHandler = new Handler(new MessageDispatcher(this, 10));
        if (GameUtils.uiHandler != null) {
            // The message goes to whichever handler GameUtils held before this screen; that
            // handler is replaced with this one later in onCreate.
            GameUtils.uiHandler.sendEmptyMessage(1067);
        }
        // The game-started flag is cleared whenever the shop opens.
        GameUtils.gameStarted = false;

        Intent intent = getIntent();
        String jsonData;
        // The extra may be absent. The theme list is then left unparsed.
        if (intent != null) {
            jsonData = intent.getStringExtra("data");
            if (jsonData != null) {
                parseThemeData(jsonData);
            }
        }
        // Cached once for the check in onWindowFocusChanged.
        this.sdkVersion = Build.VERSION.SDK_INT;
        // Immersive sticky fullscreen
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        // Listener that reacts to system UI visibility changes on the decor view.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(2, decorView));
        // Set while the shop is open; finish clears it again.
        GameUtils.isNotEnoughStoneShown = true;
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        // Shows the stored note balance formatted for the header.
        this.notesText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getNotes()));
    }

    /**
     * Republishes this screen's handler and references, so they still point here when another
     * screen paused or resumed meanwhile.
     */
    @Override
    public final void onPause() {
        super.onPause();
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        // Marks the app as backgrounded; onResume sets the flag back.
        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        // Rereads the stored note balance on each resume, so the header matches the preference
        // after other screens or rewards change it.
        this.notesText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getNotes()));
        PrefrenceManager.isAppInForeground = true;
    }

    @Override
    public final void onWindowFocusChanged(boolean onWindowFocus) {
        super.onWindowFocusChanged(onWindowFocus);
        // Dialogs and the system can reset the UI visibility flags, so they are reapplied each
        // time focus returns; below API level 19 only the onCreate call sets them.
        if (this.sdkVersion >= 19 && onWindowFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity, including the getString calls, goes through the
        // locale-wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
