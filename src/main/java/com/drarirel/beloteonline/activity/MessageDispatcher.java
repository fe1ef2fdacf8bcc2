package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.StringUtils;

import app.adapter.QuestAdapter;
import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import app.dialogs.ZipDownloadTask;
import app.state.GameUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Handler.Callback of the store, event, feature and slot screens, built with the screen and
 * its kind. The router (ActiveBoosterDialog.dispatchEvent) posts the server's replies to the
 * screen's Handler with a what code and the reply's JSON text in obj; the arm of the screen's kind
 * hands it to the screen. 1067 hides the screen's loader. A message a screen does not take is left
 * unhandled.
 */
public final class MessageDispatcher implements Handler.Callback {
    public final Activity activity;
    public final int kind;

    public MessageDispatcher(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (this.kind) {
                case 1:
                    return emojiSoundFeature((EmojiSoundFeature) this.activity, msg);
                case 2:
                    return eventKnockOut((EventKnockOut) this.activity, msg);
                case 3:
                    return gameFeature((GameFeature) this.activity, msg);
                case 4:
                    return goldStore((GoldStore) this.activity, msg);
                case 5:
                    return leagueMaster((LeagueMaster) this.activity, msg);
                case 6:
                    return starPlayer((StarPlayer) this.activity, msg);
                case 7:
                    return questScreen((QuestScreen) this.activity, msg);
                case 8:
                    return sevanslotMachine((SevanslotMachine) this.activity, msg);
                case 9:
                    return slotMania((SlotMania) this.activity, msg);
                case 10:
                    return themeStore((ThemeStore) this.activity, msg);
                default:
                    return false;
            }
        } catch (JSONException e) {
            SocketEvents.reportError(this.activity, e, ">>>HANDLER", "handleMessage " + msg.what);
            e.printStackTrace();
            return true;
        }
    }

    private static boolean emojiSoundFeature(EmojiSoundFeature screen, Message msg) {
        switch (msg.what) {
            case 1067:
                screen.helper.dismiss();
                return true;
            case 1242:
                screen.helper.dismiss();
                screen.setData((String) msg.obj);
                return true;
            default:
                return false;
        }
    }

    private static boolean eventKnockOut(EventKnockOut screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.loader.dismiss();
                return true;
            case 1188:
                // While the second prize is being shown the new data waits for it to end.
                screen.loader.dismiss();
                // A live update (after JE) may turn the player joined, which plays the join
                // animation; onCreate and the pending message pass false.
                if (screen.secondPrizeShown) {
                    screen.pendingMessage = (String) msg.obj;
                } else {
                    screen.applyEventData((String) msg.obj, true);
                }
                return true;
            case 1189:
                // The continue's video is watched (DashboardCallback): the continue is asked for
                // with neither notes nor gems.
                SocketEvents.sendRoomJoin(true, 0L, 0L);
                return true;
            case 1085:
                // No video to show (as in the lobby): the loader goes, the alert tells why, and
                // the continue popup asks again as below.
                screen.loader.dismiss();
                screen.showAlertDialog(screen.getString(R.string.alert), screen.getString(R.string.lobby_no_video), screen.getString(R.string.btn_ok));
            case 1086:
                // The continue's video closed early (FullScreenCallback): the popup's buttons and
                // close come back as when its text is written (onDialogCallback).
                screen.collectState = -1;
                screen.onDialogCallback();
                return true;
            case 1068:
                // A refused continue (RJOIN's alert, ClickHandler): the screen closes as its back
                // button closes it.
                screen.finish();
                return true;
            case 1031:
            case 1143:
            case 1071:
            case 1072:
            case 1150:
            case 1131:
                // UG, UUN, and HPG, HPGEMS, HPNOTES, SOSU (a purchase from the event's offers,
                // whose ten-offer closes): the balances the answer carries, shown on the screen.
                PrefrenceManager.dismissDialog(OfferDialogs.tenOfferDialog);
                PrefrenceManager.storeBalances(new JSONObject((String) msg.obj).getJSONObject("data"));
                StringUtils.showGold(screen.goldText);
                screen.gemsText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));
                screen.notesText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getNotes()));
                return true;
            default:
                return false;
        }
    }

    private static boolean gameFeature(GameFeature screen, Message msg) {
        switch (msg.what) {
            case 1067:
                screen.lifecycleHelper.dismiss();
                return true;
            case 1085:
                // No video to show: the loader goes and the alert tells why, as in the lobby.
                screen.lifecycleHelper.dismiss();
                screen.showAlertDialog(screen.getString(R.string.alert), screen.getString(R.string.lobby_no_video), screen.getString(R.string.btn_ok));
                return true;
            case 1215:
                screen.lifecycleHelper.dismiss();
                screen.loadFeatures((String) msg.obj);
                return true;
            default:
                return false;
        }
    }

    private static boolean goldStore(GoldStore screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.progressHelper.dismiss();
                return true;
            case 1085:
                // No video to show: the loader goes and the alert tells why, as in the lobby.
                screen.progressHelper.dismiss();
                screen.showAlertDialog(screen.getString(R.string.alert), screen.getString(R.string.lobby_no_video), screen.getString(R.string.btn_ok));
                return true;
            case 1068:
                // The exit dialog's video watched (DashboardCallback, "From-Gold-Close"): the
                // store closes with its dialog, as the dialog's close button closes it.
                screen.finish();
                return true;
            case 1105:
            case 1114:
                // EO, or GSEO (the exit dialog's check deal, which the offer replaces): the
                // special offer's bundles.
                PrefrenceManager.dismissDialog(screen.exitDialog);
                screen.loadExitOffer((String) msg.obj);
                return true;
            case 1031:
            case 1143:
            case 1071:
            case 1072:
            case 1150:
            case 1131:
            case 1234:
            case 1111:
                // A purchase or a balance change (1111: the login again after a reconnect): the
                // balances the answer carries are stored, and the balances shown follow the stored
                // ones.
                screen.progressHelper.dismiss();
                if (msg.obj instanceof String) {
                    PrefrenceManager.storeBalances(new JSONObject((String) msg.obj).getJSONObject("data"));
                }
                StringUtils.showGold(screen.balanceTexts[0]);
                screen.balanceTexts[1].setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
                screen.balanceTexts[2].setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));
                return true;
            default:
                return false;
        }
    }

    private static boolean leagueMaster(LeagueMaster screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.progressHelper.dismiss();
                return true;
            case 1085:
                // No video to show: the loader goes and the alert tells why, as in the lobby.
                screen.progressHelper.dismiss();
                screen.showAlertDialog(screen.getString(R.string.alert), false, screen.getString(R.string.lobby_no_video), screen.getString(R.string.btn_ok));
                return true;
            case 1125:
                // The "play free" video watched (DashboardCallback): the exit dialog, which offers
                // it too, closes, and the league's game starts as play now starts it.
                PrefrenceManager.dismissDialog(screen.exitDialog);
                screen.progressHelper.setMessage(screen.getString(R.string.loader_msg));
                screen.progressHelper.show();
                SocketEvents.sendPlayGame(screen.gameMode, screen.gameBv, 1, screen.gamePoint, 1);
                return true;
            case 1124:
                screen.progressHelper.dismiss();
                screen.loadLeagueData(new JSONObject((String) msg.obj));
                return true;
            case 1127:
                // LLA: the broken streak's choice is taken; the league as it now stands.
                screen.progressHelper.dismiss();
                if (screen.leagueDialog != null && screen.leagueDialog.isShowing()) {
                    screen.leagueDialog.dismiss();
                }
                screen.loadLeagueData(new JSONObject((String) msg.obj));
                return true;
            case 1031:
            case 1071:
            case 1072:
            case 1150:
            case 1131:
                // UG, and HPG, HPGEMS, HPNOTES, SOSU (a purchase from the league's offers, whose
                // ten-offer closes): the balances the answer carries, shown on the screen.
                PrefrenceManager.dismissDialog(OfferDialogs.tenOfferDialog);
                PrefrenceManager.storeBalances(new JSONObject((String) msg.obj).getJSONObject("data"));
                screen.coinValueText.setText(PrefrenceManager.formatNumber(PrefrenceManager.getGold()));
                screen.gemsValueText.setText(PrefrenceManager.formatNumber(PrefrenceManager.getGems()));
                return true;
            case 1123:
                // LE: the league is over; its back button and exit dialog behave as ended.
                screen.leagueEnded = true;
                return true;
            default:
                return false;
        }
    }

    private static boolean starPlayer(StarPlayer screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
            case 1068:
                // A refusal, or the table opening (GTI), ends a star table's seat request: a seat
                // may be tapped again.
                screen.loadingDialog.dismiss();
                GameUtils.canSendRequest = true;
                return true;
            case 1160:
                // An unpaid player's seat tap (TaggedClickListener 2): the join prompt, as the
                // pay/progress button shows it.
                screen.showAlert(0, screen.getString(R.string.alert), screen.leftGameFlag ? screen.getString(R.string.refill_stargame)
                        : screen.getString(R.string.please_join_star_player, Integer.valueOf(GameUtils.starPlayerCost)), screen.getString(R.string.join_star_player));
                return true;
            case 1203: {
                // SC, the booster button's coupon activated: the button goes; the 1.5x coupon's
                // countdown shows as onCreate shows it (the other gives free games).
                long left = ActivityMessageHandler.boosterActivated(msg);
                screen.activeBoosterRel.setVisibility(View.GONE);
                if (screen.boosterCoupon.equals("starplaying2x_coupon")) {
                    screen.miniGameDoubleReward.setVisibility(View.VISIBLE);
                    screen.gameTimer = new StarPlayerCountdown(screen, left * 1000L, 0).start();
                }
                return true;
            }
            case 1205:
            case 1154:
                // SPG, and JSP: the star player state after the join, shown the same way. A JSP
                // asked on the result screen's game-over panel (Join, Refill) closes that screen.
                screen.loadingDialog.dismiss();
                screen.setData((String) msg.obj);
                if (ResultActivity.resultHandler != null) {
                    ResultActivity.resultHandler.sendEmptyMessage(1068);
                }
                return true;
            case 1143:
                // UUN: the notes after the entry was paid.
                PrefrenceManager.storeBalances(new JSONObject((String) msg.obj).getJSONObject("data"));
                screen.userNote.setText(PrefrenceManager.formatAmount(PrefrenceManager.getNotes()));
                return true;
            case 1110:
                // RGR, the answer to the close button's request: the screen closes.
                screen.loadingDialog.dismiss();
                screen.finish();
                return true;
            case 1173: {
                // MI: the museum's pictures are fetched as the lobby fetches them (Museum.zip,
                // ZipDownloadTask 2); then the candy cards open.
                File zip = new File(GameUtils.getExternalPath(screen, "Museum"), "Museum.zip");
                ExecutorService museumExecutor = Executors.newSingleThreadExecutor();
                museumExecutor.execute(new ZipDownloadTask(GameUtils.buildUrl("Museum.zip"), zip.getAbsolutePath(),
                        zip.getParent(), screen, screen.loadingDialog, screen::openCandyDialog, new Handler(), zip, 2));
                museumExecutor.shutdown();
                return true;
            }
            case 1174:
                // UUC: the candies left after a draw.
                screen.candyCount = new JSONObject((String) msg.obj).getJSONObject("data").getInt("candy");
                PrefrenceManager.editor.putLong("Candy", screen.candyCount).commit();
                screen.txtCandy.setText(PrefrenceManager.formatAmount(screen.candyCount));
                return true;
            case 1159:
                // CRC: the draw's cards (museumList), dealt face down; the deal's end (kind 9)
                // turns them back and lets one be picked.
                screen.loadingDialog.dismiss();
                screen.museumList = new Gson().fromJson(new JSONObject((String) msg.obj).getJSONObject("data").getJSONArray("list").toString(),
                        new MuesumListTypeToken().getType());
                for (ImageView card : screen.cardViews) {
                    Animation deal = AnimationUtils.loadAnimation(screen, R.anim.popup_in);
                    deal.setAnimationListener(card == screen.cardViews[4] ? new AnimationDispatcher(screen, 9) : null);
                    card.startAnimation(deal);
                }
                return true;
            case 1175: {
                // MIA: the picked card is revealed with its museum row (openCard); no second pick.
                screen.loadingDialog.dismiss();
                screen.setCardsEnabled(Boolean.FALSE);
                JSONObject picked = new JSONObject((String) msg.obj).getJSONObject("data");
                screen.openCard(picked.getInt("isnew") == 1, picked.getInt("i"), screen.modeIndex, picked.getString("name"),
                        new Gson().fromJson(picked.getJSONArray("museum").toString(), new MuesumListTypeToken().getType()));
                return true;
            }
            default:
                return false;
        }
    }

    private static boolean questScreen(QuestScreen screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.gameHelper.dismiss();
                return true;
            case 1203:
                // SC, the booster button's coupon activated: its countdown in place of the button.
                screen.activeBoosterButton.setVisibility(View.GONE);
                screen.startTimer(ActivityMessageHandler.boosterActivated(msg));
                return true;
            case 1028:
                // The quest list again, shown the way onCreate shows it.
                screen.gameHelper.dismiss();
                screen.quests = new Gson().fromJson(new JSONObject((String) msg.obj).getJSONObject("data").getJSONArray("list").toString(), new QuestListTypeToken2().getType());
                screen.questAdapter = new QuestAdapter(screen.quests, screen, screen.gameHelper, screen.rewardType);
                screen.questList.setAdapter(screen.questAdapter);
                screen.questList.setLayoutManager(new LinearLayoutManager(screen, 1, false));
                return true;
            default:
                return false;
        }
    }

    private static boolean sevanslotMachine(SevanslotMachine screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.progressHelper.dismiss();
                return true;
            case 1170:
                // The spin result: the bet flies off the balance (the server's UG, sent first, is
                // stored by then), and the reels run and land on it.
                screen.progressHelper.dismiss();
                screen.parseSlotData((String) msg.obj);
                screen.showWinningAmmount(-screen.bet_ammount * 9, PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
                screen.startSlotAnimation();
                return true;
            case 1145:
                ActivityMessageHandler.saveBalance(msg);
                return true;
            default:
                return false;
        }
    }

    private static boolean slotMania(SlotMania screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.loadingDialog.dismiss();
                return true;
            case 1244: {
                // The spin (SMIACTION): the symbols the reels stop on and the gold won; the reels
                // run and land on them (startSpin), then the result step shows the gold.
                screen.loadingDialog.dismiss();
                JSONObject data = new JSONObject((String) msg.obj).getJSONObject("data");
                screen.firstReelResult = screen.getResources().getResourceEntryName(screen.symbolDrawables[data.getInt("r1")]);
                screen.secondReelResult = screen.getResources().getResourceEntryName(screen.symbolDrawables[data.getInt("r2")]);
                screen.thirdReelResult = screen.getResources().getResourceEntryName(screen.symbolDrawables[data.getInt("r3")]);
                screen.spinWin = data.getLong("wingold");
                int freeSpinsUsed = screen.freeManiaCount - data.getInt("isfreemania");
                screen.freeManiaCount = data.getInt("isfreemania");
                screen.firstReelStopped = false;
                screen.secondReelStopped = false;
                screen.startSpin(freeSpinsUsed);
                return true;
            }
            case 1246:
                // A jackpot won during the player's own spin waits for the spin to end.
                SlotMania.handleJackpot(screen, (String) msg.obj, screen.isSpinning);
                return true;
            case 1071:
                // HPG, from the store opened above the slot (FGS), reaches the slot first: the
                // gold is stored and shown here, and the store shows the stored balances.
                PrefrenceManager.storeBalances(new JSONObject((String) msg.obj).getJSONObject("data"));
                StringUtils.showGold(screen.playerGoldText);
                if (GoldStore.uiHandler != null) {
                    GoldStore.uiHandler.sendEmptyMessage(1071);
                }
                return true;
            case 1145:
                ActivityMessageHandler.saveBalance(msg);
                return true;
            default:
                return false;
        }
    }

    private static boolean themeStore(ThemeStore screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.loadingDialog.dismiss();
                return true;
            case 1085:
                // No video to show: the loader goes and the alert tells why, as in the lobby.
                screen.loadingDialog.dismiss();
                screen.showAlert(screen.getString(R.string.alert), screen.getString(R.string.lobby_no_video), screen.getString(R.string.btn_ok));
                return true;
            case 1211:
                // The theme asked for once its archive is unpacked is in use now (bought first
                // when it was not owned): its row and the notes shown follow.
                screen.applyThemeUpdate(new JSONObject((String) msg.obj));
                screen.notesText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getNotes()));
                return true;
            case 1210:
                screen.loadingDialog.dismiss();
                screen.parseThemeData((String) msg.obj);
                return true;
            case 1212:
            case 1213:
            case 1214:
                screen.applyThemeUpdate(new JSONObject((String) msg.obj));
                return true;
            default:
                return false;
        }
    }
}
