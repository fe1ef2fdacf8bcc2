/*
 * Ties one Dashboard to three callback roles: billing setup, the intro overlay's show and dismiss
 * events, and completion of a short dynamic link task. onRewardGranted handles a finished rewarded
 * video. It updates the watch counters in preferences, restarts the dashboard cooldown timer, and
 * routes the reward by testing GameUtils static flags in a fixed priority order, where only the
 * first flag that is set is acted on. Most branches clear their own flag and then send a socket
 * event or notify the handler of an open screen. Every path that gets past the isRewardedReady
 * check ends by restarting the video countdown.
 */
package com.drarirel.beloteonline.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.dialogs.ZipInstaller;
import app.state.GameUtils;
import me.samlss.lighter.interfaces.OnLighterListener;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves several callback roles. type changes behaviour only in onShow and
 * onDismiss.
 */
public final class DashboardCallback implements
        BillingClientStateListener,
        OnLighterListener,
        OnCompleteListener {

    // ── BillingClientStateListener ────────────────────────────────────────────

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Only response code 0 continues. Any other code is ignored, as is a lost connection.
        if (billingResult.getResponseCode() == 0) {
            Dashboard dashboard = this.dashboard;
            String tag = dashboard.logTag;
            // pendingDataReady is read before viewReady is set. refreshOffers runs only if it was
            // already true, and queryInAppPurchases runs either way.
            boolean dataReady = dashboard.pendingDataReady;
            dashboard.viewReady = true;
            if (dataReady) {
                dashboard.refreshOffers();
            }
            dashboard.queryInAppPurchases();
        }
    }

    /**
     * Called once a rewarded video has paid out. The branch order below is the priority: a later
     * flag is only checked when every earlier one is false.
     */
    public final void onRewardGranted() {
        Dashboard dashboard = this.dashboard;
        String tag = dashboard.logTag;
        Dialog dialog = dashboard.rewardVideoDialog;
        // The null check comes first, so a dialog that was never created, or is already hidden, is
        // left alone.
        if (dialog != null && dialog.isShowing()) {
            dashboard.rewardVideoDialog.dismiss();
        }
        SharedPreferences sharedPreferences = PrefrenceManager.preferences;
        // defaultValue is reused further down as the emoji-sound argument when that screen's
        // handler exists.
        int defaultValue = 0;
        // Each counter is read, incremented and committed on its own, so a session count of 3 is
        // stored as 4. Each commit writes synchronously before the next put.
        int i = sharedPreferences.getInt("SetSessionWatchVideoCount", 0) + 1;
        SharedPreferences.Editor editor = PrefrenceManager.editor;
        editor.putInt("SetSessionWatchVideoCount", i).commit();
        editor.putInt("SetDayWatchVideoCount", PrefrenceManager.preferences.getInt("SetDayWatchVideoCount", 0) + 1).commit();
        editor.putInt("SetWeeklyWatchVideoCount", PrefrenceManager.preferences.getInt("SetWeeklyWatchVideoCount", 0) + 1).commit();
        // isPurchasePending is cleared on every call, before the isRewardedReady gate.
        GameUtils.isPurchasePending = false;
        // When isRewardedReady is false, ten routing flags are reset and the method returns early.
        // No timer is started, no reward is sent and the final countdown is skipped.
        if (!GameUtils.isRewardedReady) {
            GameUtils.isLevelUpVideo = false;
            GameUtils.fcmTokenSent = Boolean.FALSE;
            GameUtils.isMiniGameVideo = false;
            GameUtils.rewardClaimed = false;
            GameUtils.isWaiting = false;
            GameUtils.isReconnecting = false;
            GameUtils.isChestTimeVideo = false;
            GameUtils.isFriend = false;
            GameUtils.isChestUnlockVideo = false;
            GameUtils.isEmojiSoundVideo = false;
            return;
        }
        long waitTime = GameUtils.videoRewardWaitTime;
        // Cancels the previous timer so only one runs. waitTime is in seconds, so 30 gives a
        // 30000 ms timer.
        CountDownTimer countDownTimer = dashboard.handlerTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Dashboard.isHost is set to true on every path that passes the gate.
        Dashboard.isHost = true;
        // CountDownTimer.start() returns the timer itself, so handlerTimer holds the running
        // instance that the next call cancels.
        dashboard.handlerTimer = new DashboardCountdownTimer2(dashboard, waitTime * 1000L, 17).start();
        boolean claimed = GameUtils.rewardClaimed;
        // countdownTime is read once here, so the branches that restart the countdown and the
        // final call all use the same value.
        long countdownTime = dashboard.videoCountdownTime;
        // rewardClaimed is not cleared in this branch. If LottoLand has a live handler, its
        // scratch views are updated. Otherwise the Dashboard's own scratch views and buttons are.
        if (claimed) {
            if (LottoLand.uiHandler != null) {
                GameUtils.logWatchVideo("Lotto Scrach");
                LottoLand.scratchText.setVisibility(View.GONE);
                LottoLand.ticketAdapterShared.setEnabled(true);
                LottoLand.showText.setVisibility(View.GONE);
                LottoLand.scratchText.setVisibility(View.GONE);
                LottoLand.closeImage.setEnabled(false);
                LottoLand.watchVideoFrame.setVisibility(View.GONE);
                if (Dashboard.watchVideoButton.getAnimation() != null) {
                    Dashboard.watchVideoButton.clearAnimation();
                }
                // This call uses videoRewardWaitTime scaled to milliseconds rather than
                // countdownTime; a wait of 30 gives 30000.
                Dashboard.startVideoCountdown(dashboard, GameUtils.videoRewardWaitTime * 1000);
            } else {
                dashboard.scratchText.setVisibility(View.GONE);
                dashboard.progressDialogHelper.setEnabled(true);
                Dashboard.watchVideoButton.setText(dashboard.getString(R.string.collection));
                dashboard.scratchText.setVisibility(View.GONE);
                Dashboard.closeButtonLayout.setEnabled(false);
                Dashboard.watchVideoButton.setEnabled(false);
                if (Dashboard.watchVideoButton.getAnimation() != null) {
                    Dashboard.watchVideoButton.clearAnimation();
                }
                // In this path the watch button is disabled and relabelled with the collection
                // string.
                GameUtils.logWatchVideo("SCRATCH-CARD");
            }
        } else if (GameUtils.isReconnecting) {
            // Each flag below is cleared before or just after its action, so the same reward is
            // not routed twice by a later call.
            GameUtils.isReconnecting = false;
            Handler handler = EventKnockOut.uiHandler;
            if (handler != null) {
                handler.sendEmptyMessage(1189);
            }
        } else if (GameUtils.isWaiting) {
            GameUtils.isWaiting = false;
            // The XP reward amount is recorded under the "XP" label. The quest screen and the
            // active booster dialog are then updated only if they exist.
            SocketEvents.sendVersionRecord(GameUtils.xpVideoReward, "XP");
            Handler handler2 = QuestScreen.handler;
            if (handler2 != null) {
                handler2.sendEmptyMessage(1068);
            }
            Dialog dialog2 = ActiveBoosterDialog.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            Dashboard.startVideoCountdown(dashboard, countdownTime);
        } else if (GameUtils.isVideoBonus) {
            // The loader is dismissed before the collect request is sent.
            dashboard.loader.dismiss();
            SocketEvents.sendCollectVideoBonus();
            GameUtils.isVideoBonus = false;
        } else if (GameUtils.isMiniGameVideo) {
            Handler handler3 = MiniGame.mainHandler;
            if (handler3 != null) {
                handler3.sendEmptyMessage(1092);
            }
            GameUtils.logWatchVideo("Free-Mini-Game");
            // Besides notifying an open MiniGame screen, this grants the free seat through the
            // socket.
            SocketEvents.sendSetFreeSeatAvailability(true);
            GameUtils.isMiniGameVideo = false;
        } else if (GameUtils.isNotesVideo) {
            GameUtils.isNotesVideo = false;
            Dashboard.startVideoCountdown(dashboard, countdownTime);
            // Builds the envelope {"en":"CVB","data":{}}. sendData receives both the event name
            // and the full envelope.
            JSONObject request = new JSONObject();
            JSONObject data = new JSONObject();
            try {
                request.put("en", "CVB");
                request.put("data", data);
                ActiveBoosterDialog.sendData("CVB", request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Dialog dialog3 = dashboard.videoNoteDialog;
            if (dialog3 != null && dialog3.isShowing()) {
                dashboard.videoNoteDialog.dismiss();
            }
        } else if (GameUtils.fcmTokenSent) {
            // fcmTokenSent is reset with Boolean.FALSE after the daily bonus screen is notified.
            Handler handler4 = DailyBonus.handler;
            if (handler4 != null) {
                handler4.sendEmptyMessage(1113);
            }
            GameUtils.fcmTokenSent = Boolean.FALSE;
        } else if (GameUtils.isGoldStoreVideo) {
            GameUtils.logWatchVideo("From-Gold-Close");
            GameUtils.isGoldStoreVideo = false;
            Handler handler5 = GoldStore.uiHandler;
            if (handler5 != null) {
                handler5.sendEmptyMessage(1068);
            }
            // Sends the same 500 level-up record as the final fallback, after notifying an open
            // gold store.
            SocketEvents.sendVersionRecordLevelUp(500L, false);
        } else if (GameUtils.isHourlyBonus) {
            GameUtils.isHourlyBonus = false;
            SocketEvents.sendVersionRecord(GameUtils.videoBonusGold, "Hourly Bonus");
            Handler handler6 = MessageScreen.messageHandler;
            if (handler6 != null) {
                handler6.sendEmptyMessage(1120);
            }
        } else if (GameUtils.isDailyBonus) {
            // If the daily bonus screen has a handler, only that screen is notified. Otherwise the
            // gold is recorded directly and the message screen is told.
            GameUtils.isDailyBonus = false;
            Handler handler7 = DailyBonus.handler;
            if (handler7 != null) {
                handler7.sendEmptyMessage(1167);
            } else {
                SocketEvents.sendVersionRecord(GameUtils.videoBonusGold, "Daily Bonus");
                Handler handler8 = MessageScreen.messageHandler;
                if (handler8 != null) {
                    handler8.sendEmptyMessage(1120);
                }
            }
        } else if (GameUtils.isLevelUpBonus) {
            GameUtils.isLevelUpBonus = false;
            SocketEvents.sendVersionRecord(GameUtils.videoBonusGold, "Level up");
            Handler handler9 = MessageScreen.messageHandler;
            if (handler9 != null) {
                handler9.sendEmptyMessage(1120);
            }
        } else if (GameUtils.isMagicBonus) {
            GameUtils.isMagicBonus = false;
            SocketEvents.sendVersionRecord(GameUtils.videoBonusGold, "Magic Bonus");
            Handler handler10 = MessageScreen.messageHandler;
            if (handler10 != null) {
                handler10.sendEmptyMessage(1120);
            }
        } else if (GameUtils.isLeagueMasterVideo) {
            GameUtils.isLeagueMasterVideo = false;
            Handler handler11 = LeagueMaster.uiHandler;
            if (handler11 != null) {
                handler11.sendEmptyMessage(1125);
            }
        } else if (GameUtils.isLevelUpVideo) {
            // The level-up video sends levelUpVideoReward rather than videoBonusGold, which the
            // bonus branches above use.
            SocketEvents.sendVersionRecord(GameUtils.levelUpVideoReward, "Level up");
            GameUtils.isLevelUpVideo = false;
        } else if (GameUtils.isChestTimeVideo) {
            GameUtils.isChestTimeVideo = false;
            int tableCardIndex = dashboard.tableCardIndex;
            // Produces {"en":"TCST","data":{"index":2}} when tableCardIndex is 2.
            JSONObject cardRequest = new JSONObject();
            JSONObject cardData = new JSONObject();
            try {
                cardData.put("index", tableCardIndex);
                cardRequest.put("en", "TCST");
                cardRequest.put("data", cardData);
                ActiveBoosterDialog.sendData("TCST", cardRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (GameUtils.isFriend) {
            GameUtils.isFriend = false;
            String chest = dashboard.selectedChest;
            int chestIndex = dashboard.chestIndex;
            boolean isAgain = dashboard.isChestAgain;
            // The SCR payload carries the selected chest name, its index and the isagain flag read
            // from the dashboard.
            JSONObject chestRequest = new JSONObject();
            JSONObject chestData = new JSONObject();
            try {
                chestData.put("chest", chest);
                chestData.put("index", chestIndex);
                chestData.put("isagain", isAgain);
                chestRequest.put("en", "SCR");
                chestRequest.put("data", chestData);
                ActiveBoosterDialog.sendData("SCR", chestRequest);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        } else if (GameUtils.isChestUnlockVideo) {
            GameUtils.isChestUnlockVideo = false;
            SocketEvents.sendUnlockTableCard(dashboard.lockedTableCard);
        } else if (GameUtils.isThemeVideo) {
            GameUtils.isThemeVideo = false;
            Dashboard instance = Dashboard.instance;
            String name = GameUtils.selectedTheme.getName();
            // For a theme named Wood, the zip goes to Wood.zip inside the external path for
            // themedata/Wood.
            StringBuilder sb = new StringBuilder("themedata/");
            sb.append(name);
            String themePath = sb.toString();
            String appDataPath = GameUtils.getExternalPath(instance, themePath);
            File zipFile = new File(appDataPath, GameUtils.selectedTheme.getName() + ".zip");
            // ZipInstaller.theme is assigned before download starts. The completion lambda then
            // dismisses the loader and sends a preview of the theme with index -1.
            ZipInstaller.theme = GameUtils.selectedTheme;
            ZipInstaller.download(GameUtils.buildUrl(GameUtils.selectedTheme.getZipurl()), zipFile.getAbsolutePath(), zipFile, appDataPath, Dashboard.instance, dashboard.loader, GameUtils.selectedTheme.getName() + ".zip", () -> {
                dashboard.loader.dismiss();
                SocketEvents.sendPreviewTheme(GameUtils.selectedTheme, -1);
            });
        } else if (GameUtils.isGameFeatureVideo) {
            GameUtils.isGameFeatureVideo = false;
            Handler handler12 = GameFeature.mainHandler;
            if (handler12 != null) {
                handler12.sendEmptyMessage(1092);
            }
            // The feature's minutes and notes come from GameUtils fields that must be filled in
            // before the video is shown.
            SocketEvents.sendSetGameFeature(GameUtils.gameFeatureMinutes, GameUtils.gameFeatureNotes);
        } else if (GameUtils.isEmojiSoundVideo) {
            GameUtils.isEmojiSoundVideo = false;
            Handler handler13 = EmojiSoundFeature.handler;
            if (handler13 != null) {
                handler13.sendEmptyMessage(1092);
            }
            // The fourth argument is 1 when no EmojiSoundFeature handler exists and defaultValue
            // (0) when one does.
            SocketEvents.sendSetEarnFeature(GameUtils.emojiSoundMinutes, GameUtils.emojiSoundNotes, GameUtils.emojiSoundIndex, EmojiSoundFeature.handler == null ? 1 : defaultValue, 1);
        } else {
            // Fallback when no routing flag is set: records a 500 level-up amount with false.
            SocketEvents.sendVersionRecordLevelUp(500L, false);
        }
        // Runs after every branch, so branches that already restarted the countdown restart it a
        // second time with the same countdownTime.
        Dashboard.startVideoCountdown(dashboard, countdownTime);
    }

    // ── OnCompleteListener ────────────────────────────────────────────────────

    @Override
    public final void onComplete(Task task) {
        // On failure, nothing is stored and RFC_CODE keeps its previous value.
        if (!task.isSuccessful()) {
            String tag = this.dashboard.logTag;
            return;
        }
        String uri = ((ShortDynamicLink) task.getResult()).getShortLink().toString();
        // The short link is saved as a string under RFC_CODE and committed synchronously.
        PrefrenceManager.editor.putString("RFC_CODE", uri).commit();
        String tag = this.dashboard.logTag;
        Objects.toString(((ShortDynamicLink) task.getResult()).getShortLink());
    }

    public final int type;
    public final Dashboard dashboard;

    public DashboardCallback(Dashboard dashboard, int type) {
        this.type = type;
        this.dashboard = dashboard;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onShow(int i) {
        // Only type 2 reacts, with a 1-based toast, so i = 0 shows "Show 1".
        switch (type) {
            case 2:
                Toast.makeText(dashboard.getApplicationContext(), "Show " + (i + 1), Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDismiss() {
        // Every case clears introShowing, marks an update point and plays the click sound. Types 2
        // to 5 then reset the loader and request their screen's data. Any other type takes the
        // default.
        switch (type) {
            case 2:
                Dashboard dashboard = this.dashboard;
                dashboard.introShowing = false;
                SocketEvents.sendMarkUpdatePoint("Live_Table");
                dashboard.soundPlayer.playClickSound();
                dashboard.loader.dismiss();
                // Case 2 shows a literal message, while cases 3 to 5 use the pleasewait string
                // resource.
                dashboard.loader.show("Please Wait...");
                SocketEvents.sendLoadOptions();
                return;
            case 3:
                Dashboard dashboard2 = this.dashboard;
                dashboard2.introShowing = false;
                SocketEvents.sendMarkUpdatePoint("TournamentIntro");
                dashboard2.soundPlayer.playClickSound();
                dashboard2.loader.dismiss();
                dashboard2.loader.show(dashboard2.getString(R.string.pleasewait));
                SocketEvents.sendLoadTournament();
                return;
            case 5:
                Dashboard dashboard5 = this.dashboard;
                dashboard5.introShowing = false;
                SocketEvents.sendMarkUpdatePoint("Private_Table");
                dashboard5.soundPlayer.playClickSound();
                dashboard5.loader.dismiss();
                dashboard5.loader.show(dashboard5.getString(R.string.pleasewait));
                SocketEvents.sendVipInfo();
                return;
            case 4:
                Dashboard dashboard3 = this.dashboard;
                dashboard3.introShowing = false;
                SocketEvents.sendMarkUpdatePoint("Star_Player");
                dashboard3.soundPlayer.playClickSound();
                dashboard3.loader.dismiss();
                dashboard3.loader.show(dashboard3.getString(R.string.pleasewait));
                SocketEvents.sendSetPlayerGroup();
                // Requires frames to have at least six entries; frames 3 to 5 are made visible
                // while the player group loads.
                FrameLayout[] frames = dashboard3.frames;
                frames[3].setVisibility(View.VISIBLE);
                frames[4].setVisibility(View.VISIBLE);
                frames[5].setVisibility(View.VISIBLE);
                return;
            default:
                Dashboard dashboard4 = this.dashboard;
                dashboard4.introShowing = false;
                // POTINTRO is stored as true before the free chips dialog opens.
                PrefrenceManager.editor.putBoolean("POTINTRO", true).commit();
                SocketEvents.sendMarkUpdatePoint("FreeGoldDialog");
                dashboard4.soundPlayer.playClickSound();
                dashboard4.showFreeChipsDialog();
                return;
        }
    }
}
