/*
 * Runs one deferred UI step, chosen by checkId, for whichever screen or listener is passed as
 * host. Each case casts host to the type it expects, so a mismatched pair throws
 * ClassCastException. Most cases run once, but some chain further work. Case 7 re-posts itself to
 * repeat a bet change while a button is held. Case 4 staggers CardFlyRunnable instances that are
 * given this runnable. Case 16 starts a DashboardCountdownTimer targeting this runnable, which
 * case 15 later walks back through to reach the original HowToPlayClickListener.
 */
package com.drarirel.beloteonline.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONArray;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.ViewUtils;

public final class DelayedActionRunnable
        implements Runnable {

    @Override
    public final void run() {
        Object host = this.host;
        // Every case returns right after its own work, so no case falls through into the next.
        switch (this.checkId) {
            case 0:
                DashboardAnimationListener dashboard = (DashboardAnimationListener) host;
                dashboard.dashboard.badgeImage.setVisibility(View.GONE);
                Dashboard activity = dashboard.dashboard;
                activity.splashAnimation.stop();
                activity.startSplashAnimation();
                return;
            case 1:
                DashboardAnimationListener2 dashboard2 = (DashboardAnimationListener2) host;
                dashboard2.layout.setVisibility(View.VISIBLE);
                dashboard2.layout.startAnimation(dashboard2.animationSet);
                return;
            case 2:
                DashboardAnimationListener3 dashboard3 = (DashboardAnimationListener3) host;
                ((Dashboard) dashboard3.host).chestIconB.startAnimation((TranslateAnimation) dashboard3.data);
                return;
            case 3:
                DashboardAnimationListener dashboard22 = (DashboardAnimationListener) host;
                String message = Dashboard.pendingMessage;
                dashboard22.dashboard.refreshDashboard();
                return;
            case 4: {
                DelayedUiAction delayedUiAction = (DelayedUiAction) host;
                GemsConverter converter = (GemsConverter) delayedUiAction.target;
                for (int index = 0; index < converter.coinImages.length; ++index) {
                    // Coin flights start 200 ms apart: index 0 at once, index 1 after 200 ms and
                    // index 2 after 400 ms. Each is given this runnable along with its index and
                    // mode 2.
                    GemsConverter.uiHandler.postDelayed(new CardFlyRunnable(index, 2, this), 200 * index);
                }
                converter.soundPlayer.playRewardSound();
                AnimationSet animationSet = new AnimationSet(true);
                // Scales from 1.0 to 1.5 about the view's centre (pivot type 1 is
                // RELATIVE_TO_SELF, at 0.5) over 1100 ms. Repeat mode 2 is REVERSE.
                Animation scaleAnim = new ScaleAnimation(1.0F, 1.5F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
                scaleAnim.setFillAfter(false);
                scaleAnim.setInterpolator(new LinearInterpolator());
                scaleAnim.setDuration(1100L);
                scaleAnim.setRepeatMode(2);
                // gemsMode picks goldIcons[0]; otherwise goldIcons[1] is used.
                int n = converter.gemsMode ? 0 : 1;
                // The vertical distance runs from the chip text to the chosen gold icon. With the
                // icon's top at 300 and the text's at 900, the text moves by -600, upward, over
                // 2200 ms.
                TranslateAnimation translateAnim = new TranslateAnimation(0f, 0f, 0f, GemsConverter.getAbsoluteTop(converter.goldIcons[n]) - GemsConverter.getAbsoluteTop(converter.chipsAnimText));
                translateAnim.setFillAfter(false);
                translateAnim.setInterpolator(new LinearInterpolator());
                translateAnim.setDuration(2200L);
                animationSet.addAnimation(scaleAnim);
                animationSet.addAnimation(translateAnim);
                // The text is set to the amount from delayedUiAction.millis with a "+" prefix
                // before it becomes visible and starts animating.
                ViewUtils.setAmountText(delayedUiAction.millis, new StringBuilder("+"), converter.chipsAnimText);
                converter.chipsAnimText.setVisibility(View.VISIBLE);
                converter.chipsAnimText.startAnimation(animationSet);
                // Index 1 of the set is translateAnim because it was added second. The
                // AnimationDispatcher in mode 2 is attached to it, not to the scale.
                animationSet.getAnimations().get(1).setAnimationListener(new AnimationDispatcher(converter, 2));
                return;
            }
            case 5:
                AnimationStepListener gamee = (AnimationStepListener) host;
                HollywoodTable activity2 = (HollywoodTable) gamee.target;
                activity2.soundPlayer.playSoundS();
                return;
            case 6:
                return;
            case 7:
                HollywoodTable activity3 = (HollywoodTable) host;
                // Hold-to-repeat bet stepping: while increaseHeld is set, each run adds betStep
                // and re-posts itself after baseBet ms. If both flags are set, only the increase
                // runs. The chain ends once the flag clears or the range check fails, because
                // nothing is re-posted then.
                if (activity3.increaseHeld) {
                    long currentBet = activity3.currentBet;
                    long delay = activity3.baseBet;
                    int increment = activity3.betStep;
                
                    // Raises the bet only while it is below 300,000. A bet of 10,000 with step
                    // 1,000 becomes 11,000, and the next tick follows baseBet ms later, with a 100
                    // ms vibration if enabled.
                    if (currentBet < 300000L) {
                        currentBet += increment;
                        activity3.currentBet = currentBet;
                        activity3.betAmountText.setText(PrefrenceManager.formatAmount(currentBet));
                        DelayedActionRunnable action = new DelayedActionRunnable(activity3, 7);
                        HollywoodTable.gameHandler.postDelayed(action, delay);
                        if (PrefrenceManager.isVibrationOn()) {
                            Vibrator vibrator = (Vibrator) activity3.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                        }
                    }
                
                    return;
                }
                if (activity3.decreaseHeld) {
                    long currentBet = activity3.currentBet;
                    long delay = activity3.baseBet;
                    int increment = activity3.betStep;
                
                    // Lowers the bet only while it exceeds one step, so it stays positive. With
                    // step 1,000, a bet of 1,500 drops to 500, and the next tick leaves it there
                    // and stops re-posting.
                    if (currentBet > increment) {
                        currentBet -= increment;
                        activity3.currentBet = currentBet;
                        activity3.betAmountText.setText(PrefrenceManager.formatAmount(currentBet));
                        DelayedActionRunnable action = new DelayedActionRunnable(activity3, 7);
                        HollywoodTable.gameHandler.postDelayed(action, delay);
                        if (PrefrenceManager.isVibrationOn()) {
                            Vibrator vibrator = (Vibrator) activity3.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                        }
                    }
                }
                return;
            case 8:
                HowToPlayAnimationListener helpAnimator = (HowToPlayAnimationListener) host;
                // Cases 8 to 10 hide one seat's timer and throw that seat's card: seat 1 uses
                // cardTwo, seat 2 cardThree and seat 3 cardFour, all drawn from cardCodes.
                helpAnimator.activity.leftTimer.setVisibility(View.INVISIBLE);
                HowToPlayActivity activity32 = helpAnimator.activity;
                HowToPlayActivity.animateThrowCard(activity32, 1, activity32.cardTwo, activity32.cardCodes);
                return;
            case 9:
                HowToPlayAnimationListener helpAnimator2 = (HowToPlayAnimationListener) host;
                helpAnimator2.activity.topTimer.setVisibility(View.INVISIBLE);
                HowToPlayActivity activity33 = helpAnimator2.activity;
                HowToPlayActivity.animateThrowCard(activity33, 2, activity33.cardThree, activity33.cardCodes);
                return;
            case 10:
                HowToPlayAnimationListener helpAnimator3 = (HowToPlayAnimationListener) host;
                helpAnimator3.activity.rightTimer.setVisibility(View.INVISIBLE);
                HowToPlayActivity activity34 = helpAnimator3.activity;
                HowToPlayActivity.animateThrowCard(activity34, 3, activity34.cardFour, activity34.cardCodes);
                return;
            case 11:
                HowToPlayAnimationListener helpAnimator4 = (HowToPlayAnimationListener) host;
                // trickLeader is incremented first. Any new value other than 8 animates that
                // trick's result, while 8 shows the capot explanation instead; for example, 7
                // becomes 8 and the message appears.
                helpAnimator4.activity.trickLeader = helpAnimator4.activity.trickLeader + 1;
                if (helpAnimator4.activity.trickLeader != 8) {
                    helpAnimator4.activity.animateTrickResult(helpAnimator4.activity.trickLeader);
                } else {
                    helpAnimator4.activity.showHelpMessage(helpAnimator4.activity.getString(R.string.how_to_capot_explaint), true, helpAnimator4.activity.getString(R.string.ok));
                }
                return;
            case 12:
                CardFlyRunnable cardFlyRunnable = (CardFlyRunnable) host;
                ((HowToPlayActivity) cardFlyRunnable.activity).resultLayout.setVisibility(View.VISIBLE);
                HowToPlayActivity activity4 = (HowToPlayActivity) cardFlyRunnable.activity;
                activity4.resultLayout.startAnimation(activity4.transitionIn);
                return;
            case 13:
                AnimationDispatcher animationDispatcher3 = (AnimationDispatcher) host;
                HowToPlayAnimationListener helpAnimator5 = (HowToPlayAnimationListener) animationDispatcher3.target;
                HowToPlayActivity activity5 = helpAnimator5.activity;
                // The code is built as "l-" followed by 14, giving "l-14", and the activity
                // resolves it to a drawable for trumpCardShow.
                String trumpCard = "l-" + 14;
                int drawableId = activity5.getCardResId(trumpCard);
                activity5.trumpCardShow.setBackgroundResource(drawableId);
                return;
            case 14:
                HowToPlayDeckRunnable deckRunnable = (HowToPlayDeckRunnable) host;
                ((HowToPlayAnimationListener2) deckRunnable.owner.target).activity.dealCards(((HowToPlayAnimationListener2) deckRunnable.owner.target).activity.dealCount);
                return;
            case 15:
                DashboardCountdownTimer countdownTimer = (DashboardCountdownTimer) host;
                // Reached through the chain started in case 16: countdownTimer.target is that
                // case-16 runnable, and its host is the HowToPlayClickListener.
                boolean cachedValue = ((HowToPlayClickListener) ((DelayedActionRunnable) countdownTimer.target).host).activity.isBidRound;
                HowToPlayClickListener clickListener = (HowToPlayClickListener) ((DelayedActionRunnable) countdownTimer.target).host;
                // isBidRound flips on each run. True becomes false and shows the pass-all trump
                // message; false becomes true and shows the all-players-pass message. Both calls
                // pass true and the start label.
                if (cachedValue) {
                    clickListener.activity.isBidRound = false;
                    clickListener.activity.showHelpMessage(clickListener.activity.getString(R.string.how_to_play_trumo_suit_pass_all), true, ((HowToPlayClickListener) ((DelayedActionRunnable) countdownTimer.target).host).activity.getString(R.string.start));
                } else {
                    boolean newValue = true;
                    clickListener.activity.isBidRound = newValue;
                    clickListener.activity.showHelpMessage(clickListener.activity.getString(R.string.how_to_play_all_player_card_pass), newValue, ((HowToPlayClickListener) ((DelayedActionRunnable) countdownTimer.target).host).activity.getString(R.string.start));
                }
                return;
            case 16:
                HowToPlayClickListener clickListener2 = (HowToPlayClickListener) host;
                // The timer receives this runnable, so its later case-15 step can reach the click
                // listener held here as host.
                new DashboardCountdownTimer(this).start();
                return;
            case 17:
                ActivityMessageHandler activityMessageHandler = (ActivityMessageHandler) host;
                LottoLand activity6 = (LottoLand) activityMessageHandler.activity;
                Dialog scratchDlg = activity6.scratchCardDialog;
                // The null check lets this run even if the scratch card dialog was never created,
                // and dismiss is skipped when the dialog is already hidden.
                if (scratchDlg != null && scratchDlg.isShowing()) {
                    ((LottoLand) activityMessageHandler.activity).scratchCardDialog.dismiss();
                }
                return;
            case 18:
                MiniGameAnimationListener animationListener = (MiniGameAnimationListener) host;
                animationListener.game.coinLayout.setVisibility(View.VISIBLE);
                MiniGame miniGame = animationListener.game;
                miniGame.coinImage.setBackgroundResource(R.drawable.coin);
                LinearLayout.LayoutParams coinLayoutParams = (LinearLayout.LayoutParams) miniGame.coinImage.getLayoutParams();
                // The coin size of 50 by 53 is converted through MiniGame.scaleSize and written
                // into the image's existing layout params.
                coinLayoutParams.width = MiniGame.scaleSize(miniGame, 50);
                coinLayoutParams.height = MiniGame.scaleSize(miniGame, 53);
                miniGame.goldText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
                miniGame.startHandTimer(3);
                miniGame.helpButton.setVisibility(View.GONE);
                return;
            case 19:
                CardFlipListener cardFlipListener = (CardFlipListener) host;
                cardFlipListener.game.soundPlayer.playCardFlip();
                ImageView imageView = cardFlipListener.backView;
                ImageView imageView2 = cardFlipListener.frontView;
                String cardCode = cardFlipListener.label;
                MiniGame miniGame2 = cardFlipListener.game;
                // The back view slides down by GameUtils.refHeight over 300 ms without keeping its
                // end position. When the slide ends, SequenceAnimationListener mode 6 is notified
                // with the front view, the label and the back view.
                TranslateAnimation animationSet = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float) GameUtils.refHeight);
                animationSet.setDuration(300L);
                animationSet.setInterpolator(new LinearInterpolator());
                animationSet.setFillAfter(false);
                SequenceAnimationListener cardRevealListener = new SequenceAnimationListener(miniGame2, imageView2, cardCode, imageView, 6);
                animationSet.setAnimationListener(cardRevealListener);
                // The back view is shown, raised above its siblings and given the card image from
                // resName before the slide starts, so the moving view shows that card.
                imageView.setVisibility(View.VISIBLE);
                imageView.bringToFront();
                imageView.setImageResource(miniGame2.getCardResId(cardFlipListener.resName));
                imageView.startAnimation(animationSet);
                return;
            case 20:
                MiniGameAnimationListener animationListener2 = (MiniGameAnimationListener) host;
                animationListener2.game.correctText.setVisibility(View.GONE);
                return;
            case 21:
                MiniGameAnimationListener animationListener3 = (MiniGameAnimationListener) host;
                // autoAnimate gates both hand animations in cases 21 and 22, so clearing it makes
                // later runs of these cases do nothing.
                if (animationListener3.game.autoAnimate) {
                    // Horizontal offset from animFrame to heartFrame, truncated to an int. Repeat
                    // mode 2 (REVERSE) with one repeat carries the frame there and back, 1000 ms
                    // each way, before MiniGameAnimationListener mode 4 is notified.
                    float xOffset = MiniGame.getAbsoluteLeft(animationListener3.game.heartFrame) - MiniGame.getAbsoluteLeft(animationListener3.game.animFrame);
                    TranslateAnimation translateAnim = new TranslateAnimation(0.0F, (float) ((int) xOffset), 0.0F, 0.0F);
                    translateAnim.setFillAfter(false);
                    translateAnim.setInterpolator(new LinearInterpolator());
                    translateAnim.setDuration(1000L);
                    translateAnim.setRepeatMode(2);
                    translateAnim.setRepeatCount(1);
                    animationListener3.game.animFrame.setVisibility(View.VISIBLE);
                    animationListener3.game.animFrame.startAnimation(translateAnim);
                    translateAnim.setAnimationListener(new MiniGameAnimationListener(animationListener3.game, 4));
                }
                return;
            case 22:
                MiniGameAnimationListener animationListener4 = (MiniGameAnimationListener) host;
                if (animationListener4.game.autoAnimate) {
                    animationListener4.game.animateHandSlide();
                }
                return;
            case 23:
                PlayingAnimationListener playingAnimationListener = (PlayingAnimationListener) host;
                ImageView[] playerMarks = playingAnimationListener.playing.playerMarks;
                
                for (int index = 0; index < playerMarks.length; index++) {
                    playerMarks[index].setVisibility(View.INVISIBLE);
                }
                return;
            case 24: {
                AnimationDispatcher animationDispatcher4 = (AnimationDispatcher) host;
                PlayingAnimationListener2 playingAnimationListener2 = (PlayingAnimationListener2) animationDispatcher4.target;
                Playing playing = playingAnimationListener2.playing;
                ImageView imageView3 = playing.trumpCardImage;
                // The trump image receives both a drawable id and a file name built as
                // cardImagePrefix plus the suffix plus ".png", and applyDesign is given both.
                int trumpCardResId = playing.getCardDrawableId(playingAnimationListener2.announce);
                PlayingAnimationListener2 playingAnimationListener22 = (PlayingAnimationListener2) animationDispatcher4.target;
                String cardSuffix = Playing.getCardSuffix(playingAnimationListener22.announce, false);
                String baseCardImagePrefix = playingAnimationListener22.playing.cardImagePrefix + cardSuffix + ".png";
                playing.applyDesign(imageView3, trumpCardResId, baseCardImagePrefix, true, false);
                return;
            }
            case 25: {
                PlayingAnimationListener3 playingAnimationListener3 = (PlayingAnimationListener3) host;
                Playing playing2 = playingAnimationListener3.activity;
                ImageView imageView4 = playing2.playedCardViews[playingAnimationListener3.index];
                String cardSuffix = playing2.bottomCards.get(playingAnimationListener3.index);
                String baseCardImagePrefix = playingAnimationListener3.activity.cardImagePrefix;
                String baseCardImageFront = playingAnimationListener3.activity.bottomCards.get(playingAnimationListener3.index);
                PlayingAnimationListener3 playingAnimationListener32 = (PlayingAnimationListener3) host;
                // The last flag is true when the card's first character matches trumpSuit, or for
                // every card when trumpSuit is "AT".
                playing2.setCardDesign(imageView4, cardSuffix, baseCardImagePrefix, true, Playing.firstCharEquals(baseCardImageFront, playingAnimationListener32.activity.trumpSuit) || playingAnimationListener32.activity.trumpSuit.equals("AT"));
                return;
            }
            case 26:
                ScaleAnimationListener scaleAnimationListener = (ScaleAnimationListener) host;
                ((Playing) scaleAnimationListener.activity).setLastTrick((JSONArray) scaleAnimationListener.payload, scaleAnimationListener.total);
                return;
            case 27: {
                PlayingAnimationListener playingAnimationListener2 = (PlayingAnimationListener) host;
                playingAnimationListener2.playing.bidIcons[0].bringToFront();
                return;
            }
            case 28:
                PrivateTableAnimationListener privateTableAnimationListener = (PrivateTableAnimationListener) host;
                privateTableAnimationListener.imgUser.setVisibility(View.VISIBLE);
                privateTableAnimationListener.imgUser.startAnimation(privateTableAnimationListener.animBtn);
                return;
            // Any checkId not listed above, including negative values, lands here and expects a
            // SplashScreen host.
            default:
                SplashScreen splashScreen = (SplashScreen) host;
                Handler handler = SplashScreen.uiHandler;
                splashScreen.startProgressAnimation();
                return;
        }
    }

    /**
     * Selects the case in run() and therefore the type that host must have.
     */
    public final int checkId;

    /**
     * Its expected type depends on checkId, for example HollywoodTable for case 7 and SplashScreen
     * for the default branch.
     */
    public final Object host;

    public DelayedActionRunnable(Object host, int checkId) {
        this.checkId = checkId;
        this.host = host;
    }
}
