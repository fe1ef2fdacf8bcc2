/*
 * Drives the follow-up work when a card animation starts or ends, on one of two screens chosen by
 * mode. In mode 0 each flying card on the Playing table hides itself when done, and the card at
 * the last array index also writes the points and balance labels and empties the animation layer.
 * In mode 1 the StarPlayer screen plays a card-open sound at start and schedules an AdMessage. At
 * end it either moves on when the museum entry at index is empty, or starts the shadow, glow and
 * side-frame animations it was given.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.drarirel.beloteonline.model.MuesumModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.SocketEvents;
import app.state.SoundPlayer;
import app.ads.AdMessage;

public final class CardAnimationListener implements Animation.AnimationListener {
    // 0: score cards flying on the playing table, 1: card reveal on the star player screen
    public final int mode;
    public final Activity host;
    /**
     * Mode 0 keeps the ImageView array here and mode 1 keeps the ScaleAnimation. Arrays and
     * Animation are both Cloneable, so one field type fits both, and every read casts it back
     * according to mode.
     */
    public final Cloneable primary;
    public final int index;
    /**
     * Mode 0 stores the points and credits Longs in secondary and tertiary; mode 1 stores the
     * RotateAnimation and the side-frame alpha animation.
     */
    public final Object secondary;
    public final Object tertiary;

    public CardAnimationListener(Playing playing, ImageView[] animationCards, int index, Long points, Long credits) {
        mode = 0;
        host = playing;
        primary = animationCards;
        this.index = index;
        secondary = points;
        tertiary = credits;
    }

    public CardAnimationListener(StarPlayer starPlayer, int index, ScaleAnimation scaleAnim, RotateAnimation rotateAnim, Animation alphaAnim) {
        mode = 1;
        host = starPlayer;
        this.index = index;
        primary = scaleAnim;
        secondary = rotateAnim;
        tertiary = alphaAnim;
    }

    public final void onAnimationEnd(Animation animation) {
        switch(mode) {
            case 0:
                ((ImageView[])primary)[index].setVisibility(View.GONE);
                // The last card updates the labels and clears the animation layer
                if(index == ((ImageView[])primary).length - 1) {
                    ((Playing)host).pointLabel.setText(PrefrenceManager.formatAmount(((Long)secondary).longValue()));
                    ((Playing)host).balanceLabel.setText(PrefrenceManager.formatAmount(((Long)tertiary).longValue()));
                    ((Playing)host).animationLayer.removeAllViews();
                }

                ((Playing)host).centerCard.setVisibility(View.INVISIBLE);
                break;
            case 1:
                // The index must be valid for museumList, cardShadows and cardGlows, and the cast
                // requires every museum entry to be a MuesumModel.
                if(((MuesumModel)((StarPlayer)host).museumList.get(index)).isEmpty()) {
                    ((StarPlayer)host).candyReady = true;
                    StarPlayer.animateSwords((StarPlayer)host, index);
                    ((StarPlayer)host).flipCards(-1, false);
                } else {
                    ((StarPlayer)host).cardShadows[index].setVisibility(View.VISIBLE);
                    ((StarPlayer)host).cardShadows[index].startAnimation((ScaleAnimation) primary);
                    ((StarPlayer)host).cardGlows[index].setVisibility(View.VISIBLE);
                    ((StarPlayer)host).cardGlows[index].startAnimation((RotateAnimation) secondary);
                    ((StarPlayer)host).siderFrame.startAnimation((Animation) tertiary);
                    ((StarPlayer)host).siderFrame.setVisibility(View.VISIBLE);
                }
        }
    }

    public final void onAnimationStart(Animation animation) {
        switch(mode) {
            case 0:
            default:
                break;
            case 1:
                Context context = ((StarPlayer)host).soundPlayer.context;

                // Sound plays only when it is enabled in preferences and the app is in the
                // foreground. Any failure is reported and swallowed, so the delayed post below
                // still runs.
                try {
                    if(PrefrenceManager.isSoundEnabled() && SoundPlayer.isAppInForeground(context)) {
                        SoundPlayer.soundPool.play(SoundPlayer.cardOpenSound, SoundPlayer.volume, SoundPlayer.volume, 1, 0, 1.0F);
                    }
                } catch (Exception e) {
                    SocketEvents.reportError(context, e, ">>>SOUND", "CardOpenMining");
                    e.printStackTrace();
                }

                Handler handler = StarPlayer.uiHandler;
                // uiHandler is static and may be null, in which case no AdMessage is posted;
                // otherwise it runs 250 ms after the animation starts.
                if(handler != null) {
                    handler.postDelayed(new AdMessage(index, 5, this), 250L);
                }
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
