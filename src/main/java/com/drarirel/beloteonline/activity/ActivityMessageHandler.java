package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.StringUtils;

import app.ads.AppOpenManager;
import app.ads.FacebookInterstitialManager;
import app.challenge.SocketEvents;
import app.state.GameUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screens' Handler.Callback. Each screen builds it with itself and its kind; the router
 * (ActiveBoosterDialog.dispatchEvent) posts the server's replies to the screen's Handler with a
 * what code, and the arm of the screen's kind hands the payload (the reply's JSON text in obj) to
 * the screen. 1067 hides the screen's loader and 1068 closes the screen, for every screen that has
 * them. A message a screen does not take is left unhandled. Kind 13 is HowToPlayActivity, 15
 * LogIn and 19 SplashScreen.
 */
public final class ActivityMessageHandler implements Handler.Callback {
    public final Activity activity;
    public final int kind;

    public ActivityMessageHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (this.kind) {
                case 1:
                    return gemsConverter((GemsConverter) this.activity, msg);
                case 2:
                    return hollywoodTable((HollywoodTable) this.activity, msg);
                case 3:
                    return inviteToPlay((InviteToPlay) this.activity, msg);
                case 4:
                    return leaderBoard((LeaderBoard) this.activity, msg);
                case 5:
                    return lottoLand((LottoLand) this.activity, msg);
                case 6:
                    return messageScreen((MessageScreen) this.activity, msg);
                case 7:
                    return miniGame((MiniGame) this.activity, msg);
                case 8:
                    return resultActivity((ResultActivity) this.activity, msg);
                case 9:
                    return buddiesScreen((BuddiesScreen) this.activity, msg);
                case 10:
                    return chipsHistory((ChipsHistory) this.activity, msg);
                case 11:
                    return dailyBonus((DailyBonus) this.activity, msg);
                case 13:
                    return howToPlay((HowToPlayActivity) this.activity, msg);
                case 14:
                    return liveTable((LiveTable) this.activity, msg);
                case 15:
                    return logIn((LogIn) this.activity, msg);
                case 17:
                    return privateTable((PrivateTable) this.activity, msg);
                case 18:
                    return profileScreen((ProfileScreen) this.activity, msg);
                case 19:
                    return splashScreen((SplashScreen) this.activity, msg);
                case 20:
                    return tournament((Tournament) this.activity, msg);
                case 21:
                    return vipLevel((VipLevel) this.activity, msg);
                case 22:
                    return weeklyWinner((WeeklyWinner) this.activity, msg);
                default:
                    return false;
            }
        } catch (JSONException e) {
            SocketEvents.reportError(this.activity, e, ">>>HANDLER", "handleMessage " + msg.what);
            e.printStackTrace();
            return true;
        }
    }

    /**
     * The "data" object of a reply, as text.
     */
    public static String dataOf(Message msg) throws JSONException {
        return new JSONObject((String) msg.obj).getJSONObject("data").toString();
    }

    /**
     * A balance reply (usergems, usergold, userleaf) stored in the preferences.
     */
    public static void saveBalance(Message msg) throws JSONException {
        new MultiActionRunnable(new JSONObject((String) msg.obj), 2).run();
    }

    /**
     * SC (1203), a coupon activated from a screen's booster button: a copy goes to the lobby, whose
     * arm stores the stones and the coupon among the active boosters; the seconds it has left.
     */
    public static long boosterActivated(Message msg) throws JSONException {
        if (Dashboard.uiHandler != null) {
            Dashboard.uiHandler.sendMessage(Message.obtain(msg));
        }
        JSONObject lab = new JSONObject((String) msg.obj).getJSONObject("data");
        JSONArray coupons = lab.getJSONArray("coupon");
        for (int i = 0; i < coupons.length(); i++) {
            if (coupons.getJSONObject(i).getString("name").equals(lab.getString("name"))) {
                return coupons.getJSONObject(i).getLong("lefttime");
            }
        }
        return 0;
    }

    private static boolean gemsConverter(GemsConverter screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                // A refused conversion (6009) also ends the request: the screen can be used again.
                screen.loadingDialog.dismiss();
                screen.converting = false;
                screen.convertBtn.setEnabled(true);
                screen.closeBtn.setEnabled(true);
                return true;
            case 1203:
                // SC, the booster button's coupon activated: its countdown in place of the button.
                screen.activeBoosterBtn.setVisibility(View.GONE);
                screen.startCouponTimer(boosterActivated(msg));
                return true;
            case 1126:
                // The conversion is done: the screen can convert again, and the new balances are
                // stored and shown as for UB (1145).
                screen.loadingDialog.dismiss();
                screen.converting = false;
                screen.convertCount = 1;
                screen.updateCount(false);
                screen.convertBtn.setEnabled(true);
                screen.closeBtn.setEnabled(true);
            case 1145:
                saveBalance(msg);
                screen.userGemsText.setText(PrefrenceManager.formatNumber(PrefrenceManager.getGems()));
                screen.userChipsTexts[1].setText(PrefrenceManager.formatNumber(PrefrenceManager.getGold()));
                return true;
            default:
                return false;
        }
    }

    private static boolean hollywoodTable(HollywoodTable screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.uiHelper.dismiss();
                return true;
            case 1203:
                // SC, the booster button's coupon activated: its countdown in place of the button.
                screen.boosterButton.setVisibility(View.GONE);
                screen.startCouponTimer(boosterActivated(msg));
                return true;
            case 1034: {
                // TA: the card and the row it lands on, the gold it pays and the new balance. The
                // stake leaves the balance, the card is dealt to its row and turned, and the
                // result shows; the round is added to the last five.
                screen.uiHelper.dismiss();
                JSONObject data = new JSONObject(dataOf(msg));
                long gold = data.getLong("gold");
                screen.selectedCardIndex = data.getInt("index");
                screen.cardCode = data.getString("card");
                screen.resultAmount = data.getLong("win");
                screen.isWin = screen.resultAmount > 0;
                screen.pendingAmount = gold;
                PrefrenceManager.setGold(gold);
                DataHolder round = new DataHolder();
                round.name = data.getString("type");
                round.enabled = screen.isWin;
                round.value = PrefrenceManager.formatAmount(screen.isWin ? screen.resultAmount : data.getLong("bet"));
                screen.lastFiveResults.add(0, round);
                screen.lockFrame.setVisibility(View.VISIBLE);
                screen.closeButton.setEnabled(false);
                screen.helpButton.setEnabled(true);
                screen.showChipChange(screen.selectedCardIndex, data.getLong("bet"), gold - screen.resultAmount, screen.cardCode);
                return true;
            }
            default:
                return false;
        }
    }

    private static boolean inviteToPlay(InviteToPlay screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.loader.dismiss();
                return true;
            case 1037: {
                // The player found by ID is the only row shown.
                screen.loader.dismiss();
                ArrayList found = new ArrayList();
                found.add(new Gson().fromJson(dataOf(msg), new InviteModelTypeToken().getType()));
                screen.pendingItems.clear();
                screen.pendingItems.addAll(found);
                screen.updateList(found);
                return true;
            }
            default:
                return false;
        }
    }

    private static boolean leaderBoard(LeaderBoard screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.loader.dismiss();
                return true;
            case 1041: {
                // The list asked for by the selected tab is cached for that tab and shown.
                screen.loader.dismiss();
                ArrayList list = new Gson().fromJson(new JSONObject(dataOf(msg)).getJSONArray("global_lb").toString(), new LeaderBoardListToken().getType());
                if (screen.selectedTab == 1) {
                    GameUtils.seatList = list;
                } else if (screen.selectedTab == 2) {
                    GameUtils.historyList = list;
                } else {
                    GameUtils.tableList = list;
                }
                screen.setListItems(list);
                return true;
            }
            default:
                return false;
        }
    }

    private static boolean lottoLand(LottoLand screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.loadingDialog.dismiss();
                return true;
            case 1085:
                // No video to show: the loader goes and the alert tells why, as in the lobby.
                screen.loadingDialog.dismiss();
                screen.justok(screen.getString(R.string.alert), screen.getString(R.string.lobby_no_video), screen.getString(R.string.btn_ok));
                return true;
            case 1204:
                screen.loadingDialog.dismiss();
                screen.setLottoData(new JSONObject((String) msg.obj));
                return true;
            case 1203: {
                // SC, the booster button's coupon activated: the lotto's coupon timer (its card
                // slot, as updateLottoCards starts it) in place of the button.
                long left = boosterActivated(msg);
                screen.couponActive = true;
                screen.activeBoosterLayout.setVisibility(View.GONE);
                screen.drawTimerLayout.setVisibility(View.VISIBLE);
                switch (screen.couponType) {
                    case "bumper_coupon":
                        screen.startBumperTimer(left);
                        break;
                    case "mega_coupon":
                        screen.startMegaTimer(left);
                        break;
                    case "lottotexas_coupon":
                        screen.startTexasTimer(left);
                        break;
                    case "dailygrand_coupon":
                        screen.startDailyGrandTimer(left);
                        break;
                    case "jackpot_coupon":
                        screen.startJackpotTimer(left);
                        break;
                }
                return true;
            }
            case 1135:
                screen.loadingDialog.dismiss();
                screen.showTableInfo((String) msg.obj);
                return true;
            case 1134:
            case 1136:
                // A lotto's tickets (LTD), again after a scratched ticket is bought (OTN) with it
                // among the player's.
                screen.loadingDialog.dismiss();
                LottoLand.setTicketList(screen, (String) msg.obj);
                return true;
            case 1145:
                saveBalance(msg);
                return true;
            default:
                return false;
        }
    }

    private static boolean messageScreen(MessageScreen screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.loader.dismiss();
                return true;
            case 1085:
                // No video to show: the loader goes and the alert tells why, as in the lobby.
                screen.loader.dismiss();
                MessageScreen.showAlertPopup(screen, screen.getString(R.string.alert), screen.getString(R.string.lobby_no_video), screen.getString(R.string.btn_ok), false);
                return true;
            case 1120:
                // A bonus notification's video watched (DashboardCallback): the notification goes
                // as the other kinds go (RND), and the next video waits ten seconds (video_10_sec).
                SocketEvents.sendRemoveNotification(screen.pendingNotificationId);
                screen.videoCooldownActive = true;
                MessageScreen.messageHandler.postDelayed(() -> screen.videoCooldownActive = false, 10000L);
                return true;
            case 1035:
                // Reply to the messages tab (ND).
                screen.loader.dismiss();
                screen.loadTabData(0, (String) msg.obj);
                return true;
            case 1046:
                // Reply to the notifications tab (IS).
                screen.loader.dismiss();
                screen.loadTabData(1, (String) msg.obj);
                return true;
            case 1045:
                screen.loader.dismiss();
                MessageScreen.handleMessageList(screen, dataOf(msg));
                return true;
            case 1043:
                MessageScreen.handlePersonalChat(screen, dataOf(msg));
                return true;
            case 1071:
            case 1131:
                // HPG, SOSU (an offer bought from the offers tab): the balances the answer carries.
                PrefrenceManager.storeBalances(new JSONObject(dataOf(msg)));
                return true;
            default:
                return false;
        }
    }

    private static boolean miniGame(MiniGame screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.loadingDialog.dismiss();
                return true;
            case 1085:
                // No video to show: the loader goes and the alert tells why, as in the lobby.
                screen.loadingDialog.dismiss();
                screen.showAlertDialog(screen.getString(R.string.alert), screen.getString(R.string.lobby_no_video), screen.getString(R.string.btn_ok));
                return true;
            case 1203:
                // SC, the booster button's coupon activated: its countdown in place of the button.
                screen.activeBoosterButton.setVisibility(View.GONE);
                screen.startCooldown(boosterActivated(msg));
                return true;
            case 1060:
                // A new round (SSAH), as onCreate opens one from its extra: pending, nothing won
                // yet, collect dimmed, the data layout in place of the start layer.
                screen.isPending = true;
                screen.isOver = false;
                screen.isGameFinished = false;
                screen.winIndex = -1;
                screen.collectButton.setAlpha(0.5f);
                screen.dataLayout.setVisibility(View.VISIBLE);
                screen.gameStartLayer.setVisibility(View.GONE);
            case 1058: {
                // A new round (SSAH) shows the deck face down; a card reply (UserTurn) opens it:
                // the drawn card flies from where the player dropped the source card onto the
                // open pile and flips (CardFlipListener), showing the win when the guess was right.
                screen.loadingDialog.dismiss();
                int winIndex = screen.winIndex;
                screen.gameData = (String) msg.obj;
                boolean newRound = new JSONObject(screen.gameData).getString("en").equals("SSAH");
                screen.applyGameData(newRound);
                if (!newRound) {
                    screen.animateCardDeal(MiniGame.getAbsoluteLeft(screen.heartCardBack), MiniGame.getAbsoluteTop(screen.heartCardBack),
                            MiniGame.getAbsoluteLeft(screen.sourceCard), MiniGame.getAbsoluteTop(screen.sourceCard),
                            screen.heartCard, screen.openDeck, screen.openDeck, screen.heartCardBack, screen.winIndex > winIndex);
                }
                return true;
            }
            case 1063:
                // The reached reward is collected (CWA): the balances the server keeps are
                // stored, the gold counts up by the win, and the round is no longer pending.
                screen.loadingDialog.dismiss();
                saveBalance(msg);
                screen.isPending = false;
                MiniGame.animateGoldUpdate(screen, new JSONObject(dataOf(msg)).getInt("win"));
                StringUtils.showGold(screen.goldText);
                return true;
            case 1145:
                saveBalance(msg);
                StringUtils.showGold(screen.goldText);
                return true;
            default:
                return false;
        }
    }

    private static boolean resultActivity(ResultActivity screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                screen.loader.dismiss();
                return true;
            // WIN: the game is over; the winners' panel shows.
            case 1011:
                screen.showResult("WIN");
                return true;
            case 1068:
                screen.finish();
                return true;
            // EG: the player left the table (Exit, Exit round): the screen closes on the lobby.
            case 1004:
                if (new JSONObject(dataOf(msg)).optString("UID", PrefrenceManager.getUserId()).equals(PrefrenceManager.getUserId())) {
                    screen.loader.dismiss();
                    screen.resetSplashOnFinish = true;
                    screen.finish();
                }
                return true;
            // ATC: the chest the game won (addchest), or the chest slots full (isfull), which the
            // winners' panel shows.
            case 1199:
                screen.chestJson = (String) msg.obj;
                return true;
            case 1012:
                // GST: the tournament's next table starts when the count down ends; the screen
                // closes then.
                screen.startGameStartTimer(new JSONObject(dataOf(msg)).getLong("timer"), true);
                return true;
            case 1101: {
                // WINTOUR: the tournament is over; its screen shows the winners, as the router
                // opens it when no screen takes it.
                Intent intent = new Intent(screen, Tournament.class);
                intent.putExtra("data", (String) msg.obj);
                screen.startActivity(intent);
                screen.overridePendingTransition(R.anim.transition_in, R.anim.none);
                return true;
            }
            case 1146:
                // TMP: the tournament points of this game, shown with the result.
                screen.pointsJson = (String) msg.obj;
                return true;
            default:
                return false;
        }
    }

    private static boolean buddiesScreen(BuddiesScreen screen, Message msg) {
        switch (msg.what) {
            case 1067:
                screen.loader.dismiss();
                return true;
            case 1040:
                screen.loader.dismiss();
                screen.setBuddies((String) msg.obj);
                return true;
            case 1238:
                screen.loader.dismiss();
                screen.setSuggestions((String) msg.obj);
                return true;
            case 1037:
                screen.showSearchResult((String) msg.obj);
                return true;
            case 1070:
                screen.onRequestSent();
                return true;
            case 1039:
            case 1038:
                screen.onBlockChanged();
                return true;
            default:
                return false;
        }
    }

    private static boolean chipsHistory(ChipsHistory screen, Message msg) {
        if (msg.what == 1067) {
            screen.helper.dismiss();
            return true;
        }
        return false;
    }

    private static boolean howToPlay(HowToPlayActivity screen, Message msg) {
        // 1067: play now refused (AppState): its loader goes.
        if (msg.what == 1067) {
            screen.loader.dismiss();
            return true;
        }
        return false;
    }

    private static boolean dailyBonus(DailyBonus screen, Message msg) {
        switch (msg.what) {
            case 1067:
                screen.bonusHelper.dismiss();
                return true;
            case 1085:
                // No video to show: the loader goes and the alert tells why, as in the lobby.
                screen.bonusHelper.dismiss();
                DailyBonus.showAlertDialog(screen, screen.getString(R.string.alert), screen.getString(R.string.lobby_no_video), screen.getString(R.string.btn_ok));
                return true;
            case 1054:
                // The bonus is claimed: the screen closes and the lobby shows the new balance.
                screen.bonusHelper.dismiss();
                if (screen.doubleDialog != null && screen.doubleDialog.isShowing()) {
                    screen.doubleDialog.dismiss();
                }
                screen.finish();
                return true;
            case 1167:
                // The double dialog's video was watched (DashboardCallback): the bonus is claimed
                // doubled.
                SocketEvents.sendClaimDealBonus(screen.totalBonus, true);
                return true;
            default:
                return false;
        }
    }

    private static boolean liveTable(LiveTable screen, Message msg) {
        switch (msg.what) {
            case 1067:
                // A refused join (3009) ends the request: a seat tap may ask again.
                screen.loadingDialog.dismiss();
                GameUtils.isAutoPlay = true;
                return true;
            case 1068:
                screen.finish();
                return true;
            case 1109:
                screen.loadingDialog.dismiss();
                screen.applyTableData((String) msg.obj, true);
                return true;
            case 1098:
                screen.loadingDialog.dismiss();
                screen.applyTableData((String) msg.obj, false);
                return true;
            case 1110:
                // RGR: the player has left the live tables.
                screen.finish();
                return true;
            default:
                return false;
        }
    }

    private static boolean privateTable(PrivateTable screen, Message msg) {
        switch (msg.what) {
            case 1067:
                screen.helper.dismiss();
                return true;
            case 1068:
                // GTI: the new table opens in place of this screen.
                screen.finish();
                return true;
            case 1075:
                // The unlock purchase is accepted: the table setup replaces the unlock offer.
                screen.helper.dismiss();
                screen.isUnlocked = true;
                screen.inviteText.setText(screen.getString(R.string.private_table));
                screen.centerLayout.setVisibility(View.VISIBLE);
                screen.unlockLayout.setVisibility(View.GONE);
                screen.modeGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(screen, 0));
                return true;
            default:
                return false;
        }
    }

    private static boolean logIn(LogIn logIn, Message msg) {
        // 1001: the SP answer (the player's data). It is kept, and the lobby opens with it now, or
        // in onResume when the screen is not in front.
        if (msg.what == 1001) {
            logIn.pendingSpData = (String) msg.obj;
            logIn.loadingHelper.dismiss();
            if (PrefrenceManager.isAppInForeground) {
                logIn.openDashboard();
            }
        }
        // 1067: the login refused (AppState): the loader goes and the login buttons work again,
        // as after a sign-in cancelled (onActivityResult).
        if (msg.what == 1067) {
            logIn.loadingHelper.dismiss();
            logIn.buyButtons[2].setEnabled(true);
            logIn.buyButtons[0].setEnabled(true);
            logIn.buyButtons[1].setEnabled(true);
        }
        return false;
    }

    private static boolean splashScreen(SplashScreen splashScreen, Message msg) {
        // 1001: the SP answer to a stored login. The lobby opens with it and the splash ends.
        if (msg.what == 1001) {
            Intent intent = new Intent(splashScreen, Dashboard.class);
            intent.putExtra("SPDATA", (String) msg.obj);
            splashScreen.startActivity(intent);
            splashScreen.overridePendingTransition(R.anim.transition_in, R.anim.none);
            // The splash's ad, loaded at the start (the app-open ad, or Facebook's splash
            // interstitial), shows over the lobby; a shown app-open ad is used up.
            if (AppOpenManager.appOpenAd != null) {
                AppOpenManager.appOpenAd.show(splashScreen);
                AppOpenManager.appOpenAd = null;
            } else if (FacebookInterstitialManager.fallbackAd != null && FacebookInterstitialManager.fallbackAd.isAdLoaded()) {
                FacebookInterstitialManager.fallbackAd.show();
            }
            splashScreen.finish();
        }
        return false;
    }

    private static boolean profileScreen(ProfileScreen screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
            case 1070:
                screen.loader.dismiss();
                return true;
            case 1056: {
                // The profile is updated: a new name closes the name dialog and shows on this
                // screen and the lobby, a new picture (the uploaded photo) replaces the old one.
                screen.loader.dismiss();
                JSONObject data = new JSONObject(dataOf(msg));
                if (data.has("pn")) {
                    PrefrenceManager.setUserName(data.getString("pn"));
                    screen.nameText.setText(data.getString("pn"));
                    PrefrenceManager.dismissDialog(screen.pendingDialog);
                }
                if (data.has("pp")) {
                    PrefrenceManager.setProfilePic(data.getString("pp"));
                    Glide.with(screen.getApplicationContext()).load(GameUtils.buildUrl(data.getString("pp"))).into(screen.userImage);
                }
                return true;
            }
            case 1055:
                screen.loader.dismiss();
                screen.avatarList.clear();
                screen.avatarList.addAll(new Gson().fromJson(new JSONObject((String) msg.obj).getJSONArray("data").toString(), new AvatarListTypeToken().getType()));
                screen.showAvatarDialog();
                return true;
            case 1057: {
                // The chosen avatar is now the profile picture, and its price left the gold.
                screen.loader.dismiss();
                JSONObject data = new JSONObject(dataOf(msg));
                PrefrenceManager.storeBalances(data);
                screen.goldText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
                String picture = data.getString("pp");
                PrefrenceManager.setProfilePic(picture);
                Glide.with(screen.getApplicationContext()).load(GameUtils.buildUrl(picture)).into(screen.userImage);
                if (screen.avatarDialog != null && screen.avatarDialog.isShowing()) {
                    screen.avatarDialog.dismiss();
                }
                return true;
            }
            case 1036:
                // The friend is removed: the friend button offers to add again.
                screen.loader.dismiss();
                screen.isFriend = false;
                screen.actionIconViews[0].setImageResource(R.drawable.ic_add);
                return true;
            case 1039:
                // Blocked: the block button now unblocks and chat is closed.
                screen.loader.dismiss();
                screen.blockedByMe = true;
                screen.actionIconViews[2].setImageResource(R.drawable.ic_unblock_profile);
                screen.actionButtonViews[1].setBackgroundResource(R.drawable.btn_back_press_disable);
                screen.actionButtonViews[1].setEnabled(false);
                screen.actionIconViews[1].setEnabled(false);
                return true;
            case 1038:
                // Unblocked: chat opens again unless the other player blocks this one.
                screen.loader.dismiss();
                screen.blockedByMe = false;
                screen.actionIconViews[2].setImageResource(R.drawable.ic_block_profile);
                if (!screen.oppBlocked) {
                    screen.actionButtonViews[1].setBackgroundResource(R.drawable.btn_back_bg);
                    screen.actionButtonViews[1].setEnabled(true);
                    screen.actionIconViews[1].setEnabled(true);
                }
                return true;
            case 1045:
                screen.loader.dismiss();
                ProfileScreen.loadPersonalMessages(screen, dataOf(msg));
                return true;
            case 1043:
                ProfileScreen.addPersonalChatMessage(screen, dataOf(msg));
                return true;
            default:
                return false;
        }
    }

    private static boolean tournament(Tournament screen, Message msg) throws JSONException {
        switch (msg.what) {
            case 1067:
                // A refused entry (3005) ends the request: the screen can be closed or another
                // entry picked, as before it.
                screen.gameSession.dismiss();
                screen.isRoundOpen = true;
                screen.closeButton.setEnabled(true);
                return true;
            case 1068:
            case 1099:
                screen.finish();
                return true;
            case 1097:
                screen.gameSession.dismiss();
                screen.setPrepareData((String) msg.obj);
                return true;
            case 1095:
                screen.gameSession.dismiss();
                screen.handleTournamentData((String) msg.obj, "data");
                return true;
            case 1101:
                screen.handleTournamentData((String) msg.obj, "tourdata");
                return true;
            case 1220:
                Tournament.setPlayer(screen, (String) msg.obj);
                return true;
            case 1100: {
                // SRJU: a player left the bracket before the start: its place is free again.
                JSONObject left = new JSONObject(dataOf(msg)).getJSONObject("ui");
                screen.players.removeIf(player -> player.getUid().equals(left.optString("uid")));
                screen.resetPlayerSlot(left.getInt("group") * 4 + left.getInt("si"));
                screen.closeButton.setEnabled(screen.players.size() < 14);
                screen.partnerWaitText.setVisibility(View.VISIBLE);
                screen.partnerWaitText.setText(screen.getString(R.string.require_more) + " " + (16 - screen.players.size()) + " " + screen.getString(R.string.player) + ".");
                return true;
            }
            case 1096:
                // TIMER: the tournament starts; the count down runs from its first step.
                screen.isTimerRunning = true;
                screen.timerFrame.setVisibility(View.VISIBLE);
                screen.animateTimer(0);
                return true;
            case 1012: {
                // The tournament table starts: the table is stored and the game screen opens, as
                // the router does when no tournament screen is open; this screen closes, as the
                // game screens close when it opens (its WINTOUR then reopens it with the winners).
                JSONObject data = new JSONObject((String) msg.obj).getJSONObject("data");
                GameUtils.isRatingPrompted = true;
                GameUtils.isPurchaseSuccess = false;
                if (data.has("table")) {
                    GameUtils.lastJsonResponse = data.getJSONObject("table").toString();
                    if (Build.VERSION.SDK_INT > 26 && !PrefrenceManager.isAppInForeground) {
                        GameUtils.isCheckingInvite = true;
                    } else if (PrefrenceManager.isAppInForeground) {
                        GameUtils.isCheckingInvite = false;
                        screen.startActivity(new Intent(screen, Playing.class));
                        screen.overridePendingTransition(R.anim.transition_in, 0);
                        screen.finish();
                    }
                } else if (!PrefrenceManager.isAppInForeground) {
                    GameUtils.isCheckingInvite = true;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private static boolean vipLevel(VipLevel screen, Message msg) {
        if (msg.what == 1067) {
            screen.sessionHelper.dismiss();
            return true;
        }
        return false;
    }

    private static boolean weeklyWinner(WeeklyWinner screen, Message msg) {
        if (msg.what == 1067) {
            screen.helper.dismiss();
            return true;
        }
        return false;
    }
}
