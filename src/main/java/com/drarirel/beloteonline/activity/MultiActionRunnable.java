/*
 * Runnable whose kind picks one of ten follow-up actions on a target whose type depends on the
 * kind. The actions are: finishing a knockout event update; clearing busy flags on several screens
 * and opening a coupon dialog when fewer than three boosters are active; storing gem, gold and
 * leaf balances from a server response; dismissing a store progress view; re-enabling an intro
 * frame; launching the slot machine coin flight and reward countdown; and loading the game's
 * sounds into the shared SoundPool. The target must match the type the kind expects, or the cast
 * throws ClassCastException.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.challenge.ActiveBoosterDialog;
import app.state.GameUtils;
import app.state.SoundPlayer;
import app.state.TranslateAnimationGroup;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONObject;

import com.drarirel.beloteonline.util.ViewUtils;

public final class MultiActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MultiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // The target is an AnimationEndListener3 whose activity is an EventKnockOut; its
                // pendingMessage is applied with false as the second argument, then
                // secondPrizeShown is cleared.
                EventKnockOut knockOut = (EventKnockOut) ((AnimationEndListener3) this.target).activity;
                knockOut.applyEventData(((EventKnockOut) ((AnimationEndListener3) this.target).activity).pendingMessage, false);
                ((EventKnockOut) ((AnimationEndListener3) this.target).activity).secondPrizeShown = false;

                return;

            case 1:
                ((GemsConverter) this.target).isWaiting = false;
                if (Dashboard.activeBoosters.size() < 3) {
                    GemsConverter converter = (GemsConverter) this.target;
                    ActiveBoosterDialog.openCardDialog(1, converter, (GemsConverter) this.target, "convetor_coupon");
                }

                return;

            case 2:
                JSONObject response = (JSONObject) this.target;

                // All three balances come from the data object. A missing key throws, is caught
                // and printed, and balances already stored stay: without userleaf, gems and gold
                // are saved but leaf is not.
                try {
                    PrefrenceManager.setGems(response.getJSONObject("data").getLong("usergems"));
                    PrefrenceManager.setGold(response.getJSONObject("data").getLong("usergold"));
                    long leaf = response.getJSONObject("data").getLong("userleaf");
                    // commit writes the leaf balance synchronously under the LEAF key.
                    PrefrenceManager.editor.putLong("LEAF", leaf).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;

            case 3:
                ((GoldStore) this.target).progressHelper.dismiss();
                return;

            case 4:
                ((LiveTable) this.target).introFrame.setEnabled(true);
                return;

            case 5:
                LottoLand land = (LottoLand) this.target;
                land.dataReady = false;
                // dataReady (busy) and the click time are reset before the dialog check, so both happen even
                // when no dialog opens.
                land.lastClickTime = SystemClock.elapsedRealtime();

                // The dialog opens only when no coupon is active and fewer than three boosters
                // are, using the land's own couponType.
                if (!((LottoLand) this.target).couponActive && Dashboard.activeBoosters.size() < 3) {
                    LottoLand challengeLand = (LottoLand) this.target;
                    ActiveBoosterDialog.openCardDialog(4, challengeLand, (LottoLand) this.target, land.couponType);
                }

                return;

            case 6:
                ((QuestScreen) this.target).isBusy = false;
                if (Dashboard.activeBoosters.size() < 3) {
                    QuestScreen screen = (QuestScreen) this.target;
                    ActiveBoosterDialog.openCardDialog(7, screen, (QuestScreen) this.target, "quest_coupon");
                }

                return;

            case 7:
                SlotMania slotMania = ((SlotAnimationListener) this.target).slotMachine;
                int reward = slotMania.balloonPrice;
                // isSpinning is cleared at the start of the payout, not after the coin animations
                // end.
                slotMania.isSpinning = false;
                // The coins array is highlightIcons itself, so its slots are replaced by the new
                // ImageViews created below.
                ImageView[] coins = slotMania.highlightIcons;
                int coinCount = coins.length;
                TranslateAnimationGroup coinAnimation = new TranslateAnimationGroup();
                coinAnimation.allocate(coinCount);
                // Each coin is 38 design units in both directions, scaled to the screen.
                int coinWidth = slotMania.gameUtils.scaleWidth(38);
                int coinHeight = GameUtils.scaleDesignHeight(38);
                int startX = SlotMania.getAbsoluteLeft(slotMania.jackpotAnimFrame);
                int startY = SlotMania.getAbsoluteTop(slotMania.jackpotAnimFrame);
                int goldX = SlotMania.getAbsoluteLeft(slotMania.findViewById(R.id.gold_icon));
                int goldY = SlotMania.getAbsoluteTop(slotMania.findViewById(R.id.gold_icon));
                // Coins start at the jackpot frame's absolute position and end at the gold icon's
                // left edge and at a y derived from the icon's top.
                int targetY = ViewUtils.scaleOffset(GameUtils.refHeight, 15, 720, goldY);

                // The frame is raised above its siblings and emptied of coins from any earlier
                // payout before the new ones are added.
                slotMania.jackpotAnimFrame.bringToFront();
                slotMania.jackpotAnimFrame.removeAllViews();

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(coinWidth, coinHeight);
                for (int index = 0; index < coins.length; ++index) {
                    coins[index] = new ImageView(slotMania);
                    coins[index].setLayoutParams(params);
                    slotMania.jackpotAnimFrame.addView(coins[index]);
                }

                coinAnimation.configure(startX, goldX, startY, targetY, 500L, 400);

                // animations must have at least coins.length entries, the count given to allocate;
                // each coin's end listener gets its index and the reward.
                for (int index = 0; index < coins.length; ++index) {
                    coins[index].setVisibility(View.VISIBLE);
                    coins[index].setBackgroundResource(R.drawable.coin);
                    coins[index].startAnimation(coinAnimation.animations[index]);
                    coinAnimation.animations[index].setAnimationListener(new AnimationEndListener(index, reward, 3, slotMania));
                }

                // Counts the shown reward down to zero over 1.5 s; for example, 500 steps through
                // values toward 0, each pushed to ValueUpdateListener kind 3.
                ValueAnimator rewardAnimator = ValueAnimator.ofInt(reward, 0);
                rewardAnimator.setDuration(1500);
                rewardAnimator.addUpdateListener(new ValueUpdateListener(slotMania, 3));
                rewardAnimator.start();

                return;

            case 8:
                // Clears busy and resets the click time before the check, then opens card dialog 6
                // with boosterCoupon only if the active-booster view is VISIBLE and fewer than
                // three boosters are active.
                StarPlayer player = (StarPlayer) this.target;
                player.busy = false;
                player.lastClickTime = SystemClock.elapsedRealtime();
                if (player.activeBoosterRel.getVisibility() == View.VISIBLE && Dashboard.activeBoosters.size() < 3) {
                    StarPlayer challenger = (StarPlayer) this.target;
                    ActiveBoosterDialog.openCardDialog(6, challenger, (StarPlayer) this.target, player.boosterCoupon);
                }

                return;

            default:
                // SoundPool.load returns an ID at once while decoding continues in the background,
                // so a stored ID plays only after its load completes; the IDs live in static
                // fields shared by every SoundPlayer user.
                SoundPlayer soundPlayer = (SoundPlayer) this.target;
                Context context = soundPlayer.context;

                SoundPlayer.missionTimerSound = SoundPlayer.soundPool.load(context, R.raw.mission_timer, 1);
                SoundPlayer.miningCardSound = SoundPlayer.soundPool.load(context, R.raw.card_open_mining, 1);
                SoundPlayer.multiplierDecreaseSound = SoundPlayer.soundPool.load(context, R.raw.multiplier_decrease, 1);
                SoundPlayer.slotMachineSound = SoundPlayer.soundPool.load(context, R.raw.slote_machine, 1);
                SoundPlayer.slotStopSound = SoundPlayer.soundPool.load(context, R.raw.slot_stop, 1);
                SoundPlayer.giveUpSound = SoundPlayer.soundPool.load(context, R.raw.offer_changed, 1);
                SoundPlayer.soundPool.load(context, R.raw.quest_alert, 1);
                SoundPlayer.soundPool.load(context, R.raw.popupo, 1);
                SoundPlayer.userTurnSound = SoundPlayer.soundPool.load(context, R.raw.userturn, 1);
                SoundPlayer.buttonClickSound = SoundPlayer.soundPool.load(context, R.raw.bclick, 1);
                SoundPlayer.magicCollectSound = SoundPlayer.soundPool.load(context, R.raw.magic_collect, 1);
                SoundPlayer.miniGameWonSound = SoundPlayer.soundPool.load(context, R.raw.minigame_won, 1);
                SoundPlayer.cardDealSound = SoundPlayer.soundPool.load(context, R.raw.carddeal_3, 1);
                SoundPlayer.spinnerSound = SoundPlayer.soundPool.load(context, R.raw.spinner, 1);
                SoundPlayer.loseSound = SoundPlayer.soundPool.load(context, R.raw.loose, 1);
                SoundPlayer.challengeSound = SoundPlayer.soundPool.load(context, R.raw.chellange, 1);
                SoundPlayer.convertToChipsSound = SoundPlayer.soundPool.load(context, R.raw.convert_chips_sound, 1);
                SoundPlayer.converterStartSound = SoundPlayer.soundPool.load(context, R.raw.converter_machin_start, 1);
                SoundPlayer.cardOpenSound = SoundPlayer.soundPool.load(context, R.raw.cardfip, 1);
                SoundPlayer.beloteRebeloteSound = SoundPlayer.soundPool.load(context, R.raw.belote_rebelote, 1);
                SoundPlayer.cardSwapSound = SoundPlayer.soundPool.load(context, R.raw.card_swap, 1);
                SoundPlayer.offerComeSound = SoundPlayer.soundPool.load(context, R.raw.offer_come, 1);
                SoundPlayer.stayMultiplierSound = SoundPlayer.soundPool.load(context, R.raw.stay_multiplier, 1);
                SoundPlayer.searchCompleteSound = SoundPlayer.soundPool.load(context, R.raw.search_complete, 1);
                SoundPlayer.hollywoodCardOpenSound = SoundPlayer.soundPool.load(context, R.raw.hollywood_card_open, 1);
                SoundPlayer.multiplierDropSound = SoundPlayer.soundPool.load(context, R.raw.multiplier_decrease, 1);
                SoundPlayer.multiplierIncreaseSound = SoundPlayer.soundPool.load(context, R.raw.multiplier_increased, 1);
                SoundPlayer.soundPool.load(context, R.raw.offer_come, 1);
                SoundPlayer.progressIncreasedSound = SoundPlayer.soundPool.load(context, R.raw.progress_increase, 1);
                SoundPlayer.dailySpinSound = SoundPlayer.soundPool.load(context, R.raw.daily_spin, 1);
                SoundPlayer.convertChipsSound = SoundPlayer.soundPool.load(context, R.raw.life_add, 1);
                SoundPlayer.soundQuestReward = SoundPlayer.soundPool.load(context, R.raw.quest_reward, 1);
                SoundPlayer.soundPool.load(context, R.raw.petti_drag, 1);
                SoundPlayer.questReward2Sound = SoundPlayer.soundPool.load(context, R.raw.winner_sound_game, 1);
                SoundPlayer.playerSearchCompleteSound = SoundPlayer.soundPool.load(context, R.raw.player_search_complete_event, 1);
                SoundPlayer.questClaimedSound = SoundPlayer.soundPool.load(context, R.raw.quest_claim, 1);
                SoundPlayer.itemOpenSound = SoundPlayer.soundPool.load(context, R.raw.item_open, 1);
                SoundPlayer.cardOpenMiningSound = SoundPlayer.soundPool.load(context, R.raw.chest_time_complete, 1);
                SoundPlayer.chestAddSound = SoundPlayer.soundPool.load(context, R.raw.chest_add, 1);
                SoundPlayer.highlightManiaSound = SoundPlayer.soundPool.load(context, R.raw.highlight_mania, 1);
        }
    }
}
