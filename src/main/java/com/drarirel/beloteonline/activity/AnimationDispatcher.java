/*
 * Serves as one shared view-animation listener whose kind picks both the type its target must have
 * and what happens when the animation starts and ends. Kinds 3, 4, 5 and 9 act at the start, and
 * every kind except 5 acts at the end; any kind outside 0 to 9 is treated as a Tournament glow.
 * Some branches post runnables to the static handlers of HowToPlayActivity or Playing and skip
 * that step when the handler is null. Other branches update activity views directly or write the
 * candy balance to preferences.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;

public final class AnimationDispatcher implements Animation.AnimationListener {
    /**
     * Selects the branch in both callbacks; it must match the runtime type of target, or the cast
     * in that branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AnimationDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i;
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ((DailyBonus) obj).finish();
                return;
            case 1:
                ChestAnimationListener chestAnimationListener = (ChestAnimationListener) obj;
                ImageView[] imageViewArr = chestAnimationListener.dashboard.chestImages;
                int i3 = chestAnimationListener.chestCount;
                // When the count equals the position, the last chest image is hidden; otherwise
                // the image at count minus position minus one is hidden. Example: with 5 chests
                // and position 2, index 2 is hidden; with position 5, the array's last index is
                // hidden.
                if (i3 == chestAnimationListener.chestPosition) {
                    i = imageViewArr.length;
                } else {
                    i = i3 - chestAnimationListener.chestPosition;
                }
                imageViewArr[i - 1].setVisibility(View.GONE);
                return;
            case 2:
                GemsConverter gemsConverter = (GemsConverter) obj;
                gemsConverter.chipsAnimText.setVisibility(View.INVISIBLE);
                // Gold is refreshed through showGold, while the candy text is formatted from the
                // stored balance.
                StringUtils.showGold(gemsConverter.userChipsTexts[0]);
                gemsConverter.userChipsTexts[1].setText(PrefrenceManager.formatAmount(PrefrenceManager.getCandy()));
                gemsConverter.converting = false;
                return;
            case 3:
                ((HowToPlayAnimationListener) obj).activity.showHelpMessage(((HowToPlayAnimationListener) obj).activity.getString(R.string.how_to_tumpselection_start), Boolean.TRUE, ((HowToPlayAnimationListener) obj).activity.getString(R.string.start));
                return;
            case 4:
                // At the end the deck step runnable gets phase 1, 500 ms later; onAnimationStart
                // posts phase 0 for the same kind.
                Handler handler = HowToPlayActivity.stepHandler;
                if (handler != null) {
                    handler.postDelayed(new HowToPlayDeckRunnable(this, 1), 500);
                    return;
                }
                return;
            case 5:
                return;
            case 6:
                AnimationEndListener animationEndListener = (AnimationEndListener) obj;
                ((ResultActivity) animationEndListener.activity).candyAnimImage.setVisibility(View.GONE);
                // Counts the shown amount from position up to value over 300 ms at constant speed,
                // then stores value under the "Candy" key without waiting for the counter to
                // finish.
                ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{animationEndListener.position, animationEndListener.value});
                ofInt.addUpdateListener(new ValueUpdateListener(animationEndListener.activity, 8));
                ofInt.setDuration(300);
                ofInt.setInterpolator(new LinearInterpolator());
                ofInt.start();
                PrefrenceManager.editor.putLong("Candy", (long) animationEndListener.value).commit();
                return;
            case 7:
                int i4 = 0;
                // Clears the animation on one line view per entry in payment_list, so line must
                // hold at least that many views.
                while (i4 < SevanslotMachine.payment_list.size()) {
                    ((SevanslotMachine) obj).line[i4].clearAnimation();
                    i4++;
                }
                return;
            case 8:
                StarMoveListener starMoveListener = (StarMoveListener) obj;
                // The shimmer view is looked up and stored on the player before a one-second alpha
                // highlight starts on it.
                starMoveListener.player.shimmer = (ShimmerFrameLayout) starMoveListener.player.findViewById(R.id.assemble_shimmer);
                starMoveListener.player.shimmer.setShimmer(new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder().setDuration(1000L).build());
                starMoveListener.player.shimmer.startShimmer();
                return;
            case 9:
                StarPlayer starPlayer = (StarPlayer) obj;
                Handler handler2 = StarPlayer.uiHandler;
                // Card input comes back only after the reset, at the end of the flip whose sound
                // onAnimationStart plays.
                starPlayer.resetCards();
                starPlayer.setCardsEnabled(Boolean.TRUE);
                return;
            default:
                ((Tournament) obj).glowCup.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * Only kinds 3, 4, 5 and 9 react to the start; every other kind returns at once.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                Handler handler = HowToPlayActivity.stepHandler;
                if (handler != null) {
                    // Posts runnable 13 150 ms after the start, and only when the how-to-play step
                    // handler exists.
                    handler.postDelayed(new DelayedActionRunnable(this, 13), 150);
                    return;
                }
                return;
            case 4:
                Handler handler2 = HowToPlayActivity.stepHandler;
                if (handler2 != null) {
                    handler2.postDelayed(new HowToPlayDeckRunnable(this, 0), 500);
                    return;
                }
                return;
            case 5:
                PlayingAnimationListener2 playingAnimationListener2 = (PlayingAnimationListener2) obj;
                SoundPlayer soundPlayer = playingAnimationListener2.playing.gameSounds;
                try {
                    // Sound errors are caught and printed, so the delayed step below is still
                    // posted. The effect plays once at the shared volume on both channels, with
                    // priority 1 and normal rate.
                    if (PrefrenceManager.isSoundEnabled() && SoundPlayer.isAppInForeground(soundPlayer.context)) {
                        SoundPool soundPool = SoundPlayer.soundPool;
                        int i2 = SoundPlayer.effectSoundId;
                        float f = SoundPlayer.volume;
                        soundPool.play(i2, f, f, 1, 0, 1.0f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Handler handler3 = Playing.uiHandler;
                if (handler3 != null) {
                    handler3.postDelayed(new DelayedActionRunnable(this, 24), 150);
                    return;
                }
                return;
            case 9:
                ((StarPlayer) obj).soundPlayer.playCardFlip();
                return;
            default:
                return;
        }
    }
}
