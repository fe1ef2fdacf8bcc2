/*
 * Runs one of eighteen small jobs, numbered 0 to 17, chosen by taskId. Each job casts target and
 * payload to the types it expects. Two pairs chain: case 0 decodes a bitmap and posts a case 1
 * runnable to the handler it was given, and case 10 does the same with case 11. The other cases
 * apply a JSON reward to the dashboard, start or finish animations, match billing product lists
 * against store items, run splash-screen startup work, or load an app-open ad. Each caller must
 * pair a task id with the matching target and payload types, or the casts in run throw
 * ClassCastException.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.ProductDetails;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.drarirel.beloteonline.R;
import app.adapter.PlayingNotesAdapter;
import app.ads.AdLoadTask;
import app.ads.AppOpenLoadCallback;
import app.ads.AppOpenManager;
import app.ads.FacebookInterstitialManager;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.model.ThemeModel;
import app.challenge.SocketEvents;
import app.state.GameUtils;
import app.state.ScratchView;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single Runnable type serves many callers, so which job runs and how its inputs are read
 * depends entirely on the task id fixed at construction.
 */
public final class ListEndRunnable implements Runnable {

    /**
     * Selects the case in run; a value outside 0 to 17 matches no case, so run returns without
     * doing anything.
     */
    public final int taskId;
    /**
     * The object each case reads or changes; its required type depends on taskId, for example
     * Dashboard for cases 0 and 1 and LottoLand for cases 10 and 11.
     */
    public final Object target;
    /**
     * The second input of the chosen case; depending on taskId it must be a Handler, Bitmap,
     * JSONObject, list, view, animation or Context.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them, so a wrong pairing only shows up when run is
     * called.
     */
    public ListEndRunnable(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Serves as the loop index in case 3, and case 14 reuses it to hold the app version code.
        int i = 0;
        switch (this.taskId) {
            case 0:
                Dashboard dashboardHost = (Dashboard) this.target;
                Handler handler = (Handler) this.payload;
                String str = Dashboard.pendingMessage;
                // The bitmap is decoded on whatever thread runs this case, and only the view work
                // is handed to the given handler as a case 1 runnable with the same dashboard.
                handler.post(new ListEndRunnable(1, dashboardHost, BitmapFactory.decodeResource(dashboardHost.getResources(), R.drawable.back_scratch)));
                return;
            case 1:
                Dashboard scratchDashboard = (Dashboard) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                String str2 = Dashboard.pendingMessage;
                // The new ScratchView is kept in progressDialogHelper so other dashboard code can
                // reach it, then added to the shared scratchFrame, and it starts out disabled.
                scratchDashboard.progressDialogHelper = new ScratchView(bitmap, scratchDashboard, 334);
                Dashboard.scratchFrame.addView(scratchDashboard.progressDialogHelper);
                scratchDashboard.progressDialogHelper.setEnabled(false);
                return;
            case 2:
                MultiActionAnimationListener multiActionAnimationListener = (MultiActionAnimationListener) this.target;
                JSONObject jSONObject = (JSONObject) this.payload;
                multiActionAnimationListener.getClass();
                try {
                    int i2 = -1;
                    // Maps the reward type to a branch index: gold 0, gems 1, stone 2, coupon 3,
                    // notes 4. Any other type leaves -1, which matches none of the branches below,
                    // so nothing is updated. A missing "type" key throws JSONException, which the
                    // outer catch handles.
                    switch (jSONObject.getString("type")) {
                        case "gold":
                            i2 = 0;
                            break;
                        case "gems":
                            i2 = 1;
                            break;
                        case "stone":
                            i2 = 2;
                            break;
                        case "coupon":
                            i2 = 3;
                            break;
                        case "notes":
                            i2 = 4;
                            break;
                    }
                    Dashboard dashboard = (Dashboard) multiActionAnimationListener.target;
                    // The nested checks pick a branch: 0 is handled in the last else, 1 in the one
                    // above it, then 2 and 3, and 4 in the innermost if.
                    if (i2 != 0) {
                        if (i2 != 1) {
                            if (i2 != 2) {
                                if (i2 != 3) {
                                    if (i2 == 4) {
                                        try {
                                            // Notes branch: stoneValueText gets the formatted
                                            // amount, but rewardText below gets the raw number, so
                                            // for notes 1500 it reads "x1500".
                                            dashboard.stoneValueText.setText(PrefrenceManager.formatAmount(jSONObject.getLong("notes")));
                                            dashboard.stoneImage.setBackgroundResource(R.drawable.notes_stone_winner);
                                            // Sizes are given in design units and converted: the
                                            // stone image becomes 100 wide and 95 high, and the
                                            // second coin image becomes 49 by 39.
                                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dashboard.stoneImage.getLayoutParams();
                                            layoutParams.width = dashboard.scaler.scaleDesignWidth(100);
                                            layoutParams.height = Dashboard.scaleDimension(dashboard, 95);
                                            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) dashboard.coinImages[1].getLayoutParams();
                                            layoutParams2.width = Dashboard.scaleDimension(dashboard, 49);
                                            layoutParams2.height = Dashboard.scaleDimension(dashboard, 39);
                                            dashboard.rewardText.setText("x" + jSONObject.getLong("notes"));
                                            // The drawable is found by name at runtime.
                                            // getIdentifier returns 0 when no such drawable
                                            // exists, and setBackgroundResource(0) removes the
                                            // background.
                                            dashboard.coinImages[1].setBackgroundResource(dashboard.getResources().getIdentifier("note_background", "drawable", dashboard.getPackageName()));
                                            break;
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                    }
                                } else {
                                    try {
                                        // A coupon always shows a count of one. The "name" field
                                        // chooses the drawable for both the stone image and the
                                        // second coin image.
                                        dashboard.stoneValueText.setText("x1");
                                        dashboard.stoneImage.setBackgroundResource(dashboard.getResources().getIdentifier(jSONObject.getString("name"), "drawable", dashboard.getPackageName()));
                                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dashboard.stoneImage.getLayoutParams();
                                        // The coupon image uses a taller design size, 54 by 74,
                                        // unlike the 100 by 95 of the gold, gems and notes
                                        // branches.
                                        layoutParams.width = dashboard.scaler.scaleDesignWidth(54);
                                        layoutParams.height = Dashboard.scaleDimension(dashboard, 74);
                                        dashboard.rewardText.setText("x" + 1);
                                        dashboard.coinImages[1].setBackgroundResource(dashboard.getResources().getIdentifier(jSONObject.getString("name"), "drawable", dashboard.getPackageName()));
                                        break;
                                    } catch (JSONException e2) {
                                        e2.printStackTrace();
                                        return;
                                    }
                                }
                            } else {
                                try {
                                    // Stone branch: the amount comes from "stone" and the drawable
                                    // is chosen by the "color" field.
                                    dashboard.stoneValueText.setText(PrefrenceManager.formatAmount(jSONObject.getLong("stone")));
                                    dashboard.stoneImage.setBackgroundResource(dashboard.getResources().getIdentifier(jSONObject.getString("color"), "drawable", dashboard.getPackageName()));
                                    FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) dashboard.stoneImage.getLayoutParams();
                                    layoutParams3.width = Dashboard.scaleDimension(dashboard, 100);
                                    // The height copies the scaled width, so the stone image is
                                    // square, 100 by 100 design units.
                                    layoutParams3.height = layoutParams3.width;
                                    // Unlike gold and gems, the stone reward text gets an "x"
                                    // prefix in front of the formatted amount.
                                    dashboard.rewardText.setText("x" + PrefrenceManager.formatAmount(jSONObject.getLong("stone")));
                                    dashboard.coinImages[1].setBackgroundResource(dashboard.getResources().getIdentifier(jSONObject.getString("color"), "drawable", dashboard.getPackageName()));
                                    break;
                                } catch (JSONException e3) {
                                    e3.printStackTrace();
                                    return;
                                }
                            }
                        } else {
                            try {
                                // Gems branch: fixed drawables are used, and rewardText shows the
                                // formatted amount with no "x" prefix.
                                dashboard.stoneValueText.setText(PrefrenceManager.formatAmount(jSONObject.getLong("gems")));
                                dashboard.stoneImage.setBackgroundResource(R.drawable.reward_gems);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dashboard.stoneImage.getLayoutParams();
                                layoutParams.width = dashboard.scaler.scaleDesignWidth(100);
                                layoutParams.height = Dashboard.scaleDimension(dashboard, 95);
                                dashboard.rewardText.setText(PrefrenceManager.formatAmount(jSONObject.getLong("gems")));
                                dashboard.coinImages[1].setBackgroundResource(R.drawable.ic_gems);
                                break;
                            } catch (JSONException e4) {
                                e4.printStackTrace();
                                return;
                            }
                        }
                    } else {
                        try {
                            // Gold branch: same layout as gems, with the gold drawables and the
                            // amount read from "gold".
                            dashboard.stoneValueText.setText(PrefrenceManager.formatAmount(jSONObject.getLong("gold")));
                            dashboard.stoneImage.setBackgroundResource(R.drawable.reward_gold);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dashboard.stoneImage.getLayoutParams();
                            layoutParams.width = dashboard.scaler.scaleDesignWidth(100);
                            layoutParams.height = Dashboard.scaleDimension(dashboard, 95);
                            dashboard.rewardText.setText(PrefrenceManager.formatAmount(jSONObject.getLong("gold")));
                            dashboard.coinImages[1].setBackgroundResource(R.drawable.coin);
                            break;
                        } catch (JSONException e5) {
                            e5.printStackTrace();
                            return;
                        }
                    }
                    return;
                } catch (JSONException e6) {
                    e6.printStackTrace();
                    return;
                }
            case 3:
                AnimationStepListener animationStepListener = (AnimationStepListener) this.target;
                // Only the size of this list is used. It sets how many entries of linearLayouts
                // get an animation, so linearLayouts must have at least that many entries.
                ArrayList arrayList = (ArrayList) this.payload;
                Dashboard dashboard2 = (Dashboard) animationStepListener.target;
                int size = arrayList.size();
                String str3 = Dashboard.pendingMessage;
                AlphaAnimation[] alphaAnimationArr = new AlphaAnimation[size];
                android.view.animation.ScaleAnimation[] scaleAnimationArr = new android.view.animation.ScaleAnimation[size];
                android.view.animation.TranslateAnimation[] translateAnimationArr = new android.view.animation.TranslateAnimation[size];
                android.view.animation.AnimationSet[] animationSetArr = new android.view.animation.AnimationSet[size];
                while (i < size) {
                    // Each row shrinks to half size around its own centre; pivot type 1 is
                    // Animation.RELATIVE_TO_SELF.
                    scaleAnimationArr[i] = new android.view.animation.ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, 1, 0.5f, 1, 0.5f);
                    scaleAnimationArr[i].setInterpolator(new android.view.animation.BounceInterpolator());
                    scaleAnimationArr[i].setFillAfter(false);
                    scaleAnimationArr[i].setDuration(1000L);
                    // Fades to half opacity over one second. With fillAfter false, the row returns
                    // to its original look when the animation ends.
                    AlphaAnimation alphaAnimation = alphaAnimationArr[i] = new AlphaAnimation(1.0f, 0.5f);
                    alphaAnimation.setDuration(1000L);
                    alphaAnimation.setInterpolator(new LinearInterpolator());
                    alphaAnimation.setFillAfter(false);
                    // Horizontal offset from row i to targetLayouts[5] in absolute screen
                    // coordinates. The translation also adds a third of the target's width: with
                    // target left 600, row left 100 and target width 300, the row moves 600 to the
                    // right.
                    int absoluteLeft = dashboard2.getAbsoluteLeft(dashboard2.targetLayouts[5]) - dashboard2.getAbsoluteLeft(dashboard2.linearLayouts[i]);
                    int absoluteTop = dashboard2.getAbsoluteTop(dashboard2.targetLayouts[5]) - dashboard2.getAbsoluteTop(dashboard2.linearLayouts[i]);
                    android.view.animation.TranslateAnimation translateAnimation = translateAnimationArr[i] = new android.view.animation.TranslateAnimation(0.0f, (dashboard2.targetLayouts[5].getWidth() / 3) + absoluteLeft, 0.0f, absoluteTop);
                    translateAnimation.setDuration(1000L);
                    translateAnimation.setFillAfter(false);
                    translateAnimation.setInterpolator(new LinearInterpolator());
                    animationSetArr[i] = new android.view.animation.AnimationSet(true);
                    // Rows start in turn, 300 ms apart: row 0 at 0 ms, row 1 at 300 ms, row 2 at
                    // 600 ms.
                    animationSetArr[i].setStartOffset(i * 300);
                    animationSetArr[i].addAnimation(alphaAnimation);
                    animationSetArr[i].addAnimation(scaleAnimationArr[i]);
                    animationSetArr[i].addAnimation(translateAnimation);
                    dashboard2.linearLayouts[i].startAnimation(animationSetArr[i]);
                    // The end listener goes on the third child, the translation. It receives the
                    // row index and the total count, so PopupAnimationListener can tell which row
                    // finished.
                    animationSetArr[i].getAnimations().get(2).setAnimationListener(new PopupAnimationListener(dashboard2, i, size, 0));
                    i++;
                }
                return;
            case 4:
                DashboardImageAnimationListener imageAnimationListener = (DashboardImageAnimationListener) this.target;
                ImageView animatedImage = (ImageView) this.payload;
                String str4 = Dashboard.pendingMessage;
                // Hands the animated image back to the dashboard's onImageAnimationEnd.
                imageAnimationListener.dashboard.onImageAnimationEnd(animatedImage);
                return;
            case 5:
                EventKnockOut eventKnockOut = (EventKnockOut) this.target;
                JSONObject jSONObject2 = (JSONObject) this.payload;
                Handler handler2 = EventKnockOut.uiHandler;
                eventKnockOut.getClass();
                try {
                    // Hides every stone layout before the one at "index"; for index 3, layouts 0,
                    // 1 and 2 become invisible.
                    for (int i3 = 0; i3 < jSONObject2.getInt("index"); i3++) {
                        eventKnockOut.stoneLayouts[i3].setVisibility(View.INVISIBLE);
                    }
                    // Every key other than "index" is read as a reward name with an int amount.
                    // Each reward is animated from the stone icon at "index" to stoneRewardButton.
                    // A value that is not an int throws, which ends the loop and is reported
                    // through SocketEvents.reportError.
                    Iterator<String> keys = jSONObject2.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        if (!next.equals("index")) {
                            eventKnockOut.animateToLayout(eventKnockOut.stoneIcons[jSONObject2.getInt("index")], eventKnockOut.stoneRewardButton, next, jSONObject2.getInt(next), jSONObject2.getInt("index"));
                        }
                    }
                    return;
                } catch (JSONException e7) {
                    SocketEvents.reportError(eventKnockOut, e7, ">>>EventKnockOut ", "Oncreate-EventKnockOut");
                    e7.printStackTrace();
                    return;
                }
            case 6:
                EventKnockOut knockOutEvent = (EventKnockOut) this.target;
                AnimationSet animationSet = (AnimationSet) this.payload;
                // The first prize text is brought to the front so it draws above its siblings,
                // then animated and shown with a fixed amount of 500000.
                knockOutEvent.wonPrizeTexts[0].bringToFront();
                knockOutEvent.wonPrizeTexts[0].startAnimation(animationSet);
                knockOutEvent.wonPrizeTexts[0].setVisibility(View.VISIBLE);
                knockOutEvent.wonPrizeTexts[0].setText(PrefrenceManager.formatAmount(500000L));
                return;
            case 7:
                GoldStore goldStore = (GoldStore) this.target;
                ArrayList arrayList2 = (ArrayList) this.payload;
                // The progress helper is dismissed first, then the special offer is shown with the
                // payload list and reserveListOne.
                goldStore.progressHelper.dismiss();
                goldStore.showSpecialOffer(arrayList2, goldStore.reserveListOne);
                return;
            case 8:
                LeagueProductListener fragment = (LeagueProductListener) this.target;
                List<ProductDetails> list = (List) this.payload;
                fragment.getClass();
                // A null or empty list leaves storeListener unchanged; otherwise only the first
                // product detail is kept.
                if (list != null && list.size() != 0) {
                    list.toString();
                    fragment.league.storeListener = (ProductDetails) list.get(0);
                    return;
                }
                return;
            case 9:
                MultiActionAnimationListener multiActionAnimationListener2 = (MultiActionAnimationListener) this.target;
                ImageView imageView = (ImageView) this.payload;
                // The listener's target is the LeagueMaster, which runs the bounce animation on
                // the given image.
                LeagueMaster leagueMaster = (LeagueMaster) multiActionAnimationListener2.target;
                Handler handler3 = LeagueMaster.uiHandler;
                leagueMaster.startBounceAnimation(imageView);
                return;
            case 10:
                LottoLand lottoLand = (LottoLand) this.target;
                Handler handler4 = (Handler) this.payload;
                Handler handler5 = LottoLand.uiHandler;
                // Same two-step chain as cases 0 and 1, using the scratch_new drawable and case 11
                // for the view work.
                handler4.post(new ListEndRunnable(11, lottoLand, BitmapFactory.decodeResource(lottoLand.getResources(), R.drawable.scratch_new)));
                return;
            case 11:
                LottoLand scratchLotto = (LottoLand) this.target;
                Bitmap bitmap2 = (Bitmap) this.payload;
                Handler handler6 = LottoLand.uiHandler;
                scratchLotto.getClass();
                // Unlike case 1, this ScratchView uses 245, is not kept in a field and is not
                // disabled.
                LottoLand.scratchFrame.addView(new ScratchView(bitmap2, scratchLotto, 245));
                return;
            case 12:
                Playing playing = (Playing) this.target;
                List<ProductDetails> list2 = (List) this.payload;
                Handler handler7 = Playing.uiHandler;
                playing.getClass();
                // An empty product list dismisses gameEvents and skips building the notes grid.
                if (list2.size() == 0) {
                    playing.gameEvents.dismiss();
                    return;
                } else {
                    // matchedProducts is cleared first so that repeated callbacks do not add to
                    // old results. Matches follow the order of notesStoreItems, and each item adds
                    // at most one product because of the break. Items [a, b, c] with products [c,
                    // a] give [a, c].
                    ArrayList arrayList3 = playing.matchedProducts;
                    arrayList3.clear();
                    list2.toString();
                    for (int i4 = 0; i4 < playing.notesStoreItems.size(); i4++) {
                        for (int i5 = 0; i5 < list2.size(); i5++) {
                            if (((StoreData) playing.notesStoreItems.get(i4)).getInapp().equals(((ProductDetails) list2.get(i5)).getProductId())) {
                                arrayList3.add((ProductDetails) list2.get(i5));
                                break;
                            }
                        }
                    }
                    // The adapter gets both the full store item list and the matched products, and
                    // shows them in a two-column grid.
                    playing.emojiList.setAdapter(new PlayingNotesAdapter(playing, playing.screenScaler, playing.gameSounds, playing.notesStoreItems, arrayList3));
                    playing.emojiList.setLayoutManager(new GridLayoutManager(playing, 2));
                    return;
                }
            case 13:
                SlotMania slotMania = (SlotMania) this.target;
                Animation animation = (android.view.animation.Animation) this.payload;
                Handler handler8 = SlotMania.handler;
                // top_rel is made visible before its animation starts, so it is shown while it
                // animates.
                slotMania.findViewById(R.id.top_rel).setVisibility(View.VISIBLE);
                slotMania.findViewById(R.id.top_rel).startAnimation(animation);
                return;
            case 14:
                SplashScreen splashScreen = (SplashScreen) this.target;
                Handler handler9 = (Handler) this.payload;
                Handler handler10 = SplashScreen.uiHandler;
                // Facebook and Firebase are set up first. The analytics instance is stored in
                // GameUtils, and the event logging below checks it for null.
                FacebookSdk.sdkInitialize(splashScreen.getApplicationContext());
                FirebaseApp.initializeApp(splashScreen);
                GameUtils.analytics = FirebaseAnalytics.getInstance(splashScreen);
                SharedPreferences.Editor editor = PrefrenceManager.editor;
                // The FCM token request runs asynchronously, and its result goes to
                // FcmTokenListener.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener());
                // Per-session counter: it is read, logged as a string parameter, then reset to 0
                // with a synchronous commit. A count of 7 logs "7" and stores 0. The reset happens
                // even when analytics is null.
                int i6 = PrefrenceManager.preferences.getInt("SetSessionGamePlayCount", 0);
                if (GameUtils.analytics != null) {
                    android.os.Bundle bundle = new android.os.Bundle();
                    bundle.putString("SessionGamePlay", String.valueOf(i6));
                    GameUtils.analytics.logEvent("PerSessionGamePlayed", bundle);
                }
                PrefrenceManager.editor.putInt("SetSessionGamePlayCount", 0).commit();

                int i7 = PrefrenceManager.preferences.getInt("SetSessionWatchVideoCount", 0);
                if (GameUtils.analytics != null) {
                    android.os.Bundle bundle3 = new android.os.Bundle();
                    bundle3.putString("SessionWatchVideo", String.valueOf(i7));
                    GameUtils.analytics.logEvent("PerSessionWatchVideoed", bundle3);
                }
                PrefrenceManager.editor.putInt("SetSessionWatchVideoCount", 0).commit();

                // The day and week repeat counters go up by one each time this case runs; nothing
                // here resets them.
                int i8 = PrefrenceManager.preferences.getInt("SetDayUserRepeatCount", 0) + 1;
                PrefrenceManager.editor.putInt("SetDayUserRepeatCount", i8).commit();
                int i9 = PrefrenceManager.preferences.getInt("SetWeeklyUserRepeatCount", 0) + 1;
                PrefrenceManager.editor.putInt("SetWeeklyUserRepeatCount", i9).commit();
                // The Fb_Google_Splash flag chooses the ad path. When it is true, Facebook is
                // used, with a retained fallback ad reused if one exists; otherwise MobileAds is
                // initialized with AdInitListener.
                if (PrefrenceManager.preferences.getBoolean("Fb_Google_Splash", false)) {
                    if (FacebookInterstitialManager.fallbackAd != null) {
                        // && binds tighter than ||, so the task is posted when ads are enabled
                        // outside a private room, or whenever isVibrateEnabled is true.
                        if (PrefrenceManager.isAdsEnabled() && !GameUtils.isPrivateRoom || GameUtils.isVibrateEnabled) {
                            FacebookInterstitialManager.handler.post(new AdLoadTask(20));
                        }
                    } else {
                        // The constructor is called only for its effects, with the splash screen,
                        // true and the payload handler; the new object is not stored here.
                        new FacebookInterstitialManager(splashScreen, true, handler9);
                    }
                } else {
                    MobileAds.initialize(splashScreen, new AdInitListener(splashScreen, handler9));
                }
                // The SIM country ISO code is upper-cased and stored under COUNTRYCODE.
                String upperCase = ((TelephonyManager) splashScreen.getSystemService("phone")).getSimCountryIso().toUpperCase();
                PrefrenceManager.editor.putString("COUNTRYCODE", upperCase).commit();
                // Passing the activity to addOnSuccessListener ties the listener to its lifecycle,
                // so the listener is removed when the activity stops.
                FirebaseDynamicLinks.getInstance().getDynamicLink(splashScreen.getIntent()).addOnSuccessListener(splashScreen, new SplashDynamicLinkListener(splashScreen));
                // -1 stays when the package info cannot be read
                i = -1;
                // The version code of the installed package is stored in GameUtils.gamesWon, or -1
                // if the package info cannot be read.
                try {
                    i = splashScreen.getPackageManager().getPackageInfo(splashScreen.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e6) {
                    e6.printStackTrace();
                }
                GameUtils.gamesWon = i;
                try {
                    // When no D_ID is stored yet, the device's ANDROID_ID from Settings.Secure is
                    // saved so later runs reuse it. Any exception here is printed and ends the
                    // case.
                    String string = PrefrenceManager.editor == null ? "" : PrefrenceManager.preferences.getString("D_ID", "");
                    if (string.equals("")) {
                        String d_id = android.provider.Settings.Secure.getString(splashScreen.getContentResolver(), "android_id");
                        PrefrenceManager.editor.putString("D_ID", d_id).commit();
                    }
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            case 15:
                ThemeStore themeStore = (ThemeStore) this.target;
                List<ProductDetails> list3 = (List) this.payload;
                LinearLayout linearLayout = ThemeStore.previewFrame;
                themeStore.getClass();
                // Both branches build the same adapter. The non-empty branch first rebuilds
                // productList, and an empty list leaves productList as it was.
                if (list3.size() == 0) {
                    themeStore.themeAdapter = new MixedItemAdapter(themeStore, themeStore.themeGroups, themeStore, 6);
                    themeStore.themeRecycler.setAdapter(themeStore.themeAdapter);
                    // LinearLayoutManager orientation 1 is vertical, and false means items are not
                    // laid out in reverse.
                    themeStore.themeRecycler.setLayoutManager(new LinearLayoutManager(themeStore, 1, false));
                } else {
                    themeStore.productList.clear();
                    // Walks every theme in every group and compares its in-app id with each
                    // product id, ignoring case. Each theme adds at most one product, in group and
                    // item order.
                    for (int i10 = 0; i10 < themeStore.themeGroups.size(); i10++) {
                        for (int i11 = 0; i11 < ((ArrayList) themeStore.themeGroups.get(i10)).size(); i11++) {
                            for (int i12 = 0; i12 < list3.size(); i12++) {
                                if (((ThemeModel) ((ArrayList) themeStore.themeGroups.get(i10)).get(i11)).getBuytheme().getInapp().equalsIgnoreCase(((ProductDetails) list3.get(i12)).getProductId())) {
                                    themeStore.productList.add((ProductDetails) list3.get(i12));
                                    break;
                                }
                            }
                        }
                    }
                    themeStore.themeAdapter = new MixedItemAdapter(themeStore, themeStore.themeGroups, themeStore, 6);
                    themeStore.themeRecycler.setAdapter(themeStore.themeAdapter);
                    themeStore.themeRecycler.setLayoutManager(new LinearLayoutManager(themeStore, 1, false));
                }
                return;
            case 16:
                Tournament tournament = (Tournament) this.target;
                ValueAnimator valueAnimator = (ValueAnimator) this.payload;
                // The UI helper is refreshed before the animator starts.
                tournament.uiHelper.refresh();
                valueAnimator.start();
                return;
            case 17:
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                Context context = (Context) this.payload;
                appOpenManager.getClass();
                // A default ad request is built, and the ad unit id is read from the Google_Splash
                // preference.
                AdRequest build = new AdRequest.Builder().build();

                // Orientation 2 is AppOpenAd's landscape constant. The load result goes to
                // AppOpenLoadCallback, using the Context passed as payload.
                AppOpenAd.load(
                        context,
                        PrefrenceManager.preferences.getString("Google_Splash", ""),
                        build,
                        2,
                        new AppOpenLoadCallback()
                );
                return;
        }
    }
}
