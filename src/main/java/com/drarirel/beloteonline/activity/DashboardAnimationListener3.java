/*
 * Drives the next step of several screen animations when one ends, choosing the work by the mode
 * given to the constructor. Mode 0 opens a Dashboard chest and flies each card reward out of the
 * glow into its slot. Mode 1 reveals the chest frame and starts the rotation and scale it was
 * given. Mode 2 swaps chest views depending on the layout, and any other mode loads an image into
 * a Playing screen. The host, data and extra fields are untyped and each mode casts them to what
 * it expects, so a wrong constructor call fails with a ClassCastException only when the animation
 * ends.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.CardData;

import java.util.ArrayList;

public final class DashboardAnimationListener3 implements Animation.AnimationListener {
    public final int mode;
    public final Object extra;
    public final Object data;
    public final Activity host;

    /**
     * The caller must pass host, data and extra of the types the chosen mode casts them to, for
     * example a Dashboard and an ArrayList of CardData for mode 0.
     */
    public DashboardAnimationListener3(final Activity host, final Object data, final Object extra, final int mode) {
        this.mode = mode;
        this.host = host;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Shortcut for mode 1: the rotation goes into extra and the scale into data, which is the
     * order in which mode 1 reads them.
     */
    public DashboardAnimationListener3(final Dashboard dashboard, final RotateAnimation rotateAnimation, final ScaleAnimation scaleAnimation) {
        this.mode = 1;
        this.host = dashboard;
        this.extra = rotateAnimation;
        this.data = scaleAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final int mode = this.mode;
        final Object extra2 = this.extra;
        final Object extra3 = this.data;
        final Activity host = this.host;
        switch (mode) {
            case 0: {
                Dashboard dashboard = (Dashboard) host;
                dashboard.centerImage.setBackgroundResource(R.drawable.box_open_booster);
                dashboard.petiOpenGlow.setVisibility(View.VISIBLE);
                ArrayList data = (ArrayList) extra3;
                data.size();
                // One animation of each kind per card; the Dashboard's linearLayouts, seatImages
                // and vipNameViews must each have at least data.size() entries or indexing throws.
                ScaleAnimation[] mAnim = new ScaleAnimation[data.size()];
                TranslateAnimation[] transateAnim = new TranslateAnimation[data.size()];
                RotateAnimation[] rotateAnims = new RotateAnimation[data.size()];
                android.view.animation.AnimationSet[] animationSet = new android.view.animation.AnimationSet[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    rotateAnims[i] = new RotateAnimation(-5, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnims[i].setInterpolator(new LinearInterpolator());
                    rotateAnims[i].setDuration(1000);
                    rotateAnims[i].setFillAfter(false);
                    rotateAnims[i].setRepeatMode(Animation.REVERSE);
                    mAnim[i] = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mAnim[i].setInterpolator(new BounceInterpolator());
                    mAnim[i].setFillAfter(false);
                    mAnim[i].setDuration(1000);
                    // Offset from the glow to this slot in absolute coordinates; a slot 300 px
                    // right of and 200 px below the glow gives toX 300 and toY 200.
                    int toX = dashboard.getAbsoluteLeft(dashboard.linearLayouts[i]) - dashboard.getAbsoluteLeft(dashboard.petiOpenGlow);
                    int toY = dashboard.getAbsoluteTop(dashboard.linearLayouts[i]) - dashboard.getAbsoluteTop(dashboard.petiOpenGlow);

                    // From the fourth card on (index 3 and up), the start point moves a further
                    // 126 design-width units up, scaled to the screen.
                    if (i > 2) {
                        toY = toY + dashboard.scaler.scaleDesignWidth(126);
                    }
                    // Runs from (-toX, -toY), the glow's position relative to the slot, to the
                    // slot's own place; with the example above it starts at (-300, -200).
                    transateAnim[i] = new TranslateAnimation(-toX, 0, -toY, 0);
                    transateAnim[i].setDuration(1000);
                    transateAnim[i].setFillAfter(false);
                    transateAnim[i].setInterpolator(new LinearInterpolator());
                    animationSet[i] = new android.view.animation.AnimationSet(true);
                    // Staggers the cards 300 ms apart: card 0 starts at 0 ms, card 1 at 300 ms,
                    // card 2 at 600 ms.
                    animationSet[i].setStartOffset(i * 300);
                    animationSet[i].addAnimation(rotateAnims[i]);
                    animationSet[i].addAnimation(mAnim[i]);
                    animationSet[i].addAnimation(transateAnim[i]);
                    dashboard.linearLayouts[i].startAnimation(animationSet[i]);
                    dashboard.linearLayouts[i].setVisibility(View.VISIBLE);
                    dashboard.seatImages[i].setVisibility(View.VISIBLE);
                    // The card's name is looked up as a drawable resource name in this package.
                    dashboard.seatImages[i].setBackgroundResource(dashboard.getResources().getIdentifier(((CardData) data.get(i)).getName(), "drawable", dashboard.getPackageName()));
                    dashboard.vipNameViews[i].setText("x " + ((CardData) data.get(i)).getCount());
                    dashboard.vipNameViews[i].setVisibility(View.VISIBLE);
                    // Index 2 is the translation, the third animation added to the set, so the
                    // step listener is attached to this card's flight.
                    android.view.animation.Animation an = animationSet[i].getAnimations().get(2);
                    an.setAnimationListener(new AnimationStepListener(dashboard, i, data, 1));
                }
                // The glow rotation passed in as extra starts after every card has been set up.
                dashboard.chestGlow.startAnimation((RotateAnimation) extra2);
                break;
            }
            case 1: {
                Dashboard dashboard = (Dashboard) host;
                // The chest frame plays spade_in only when it is not yet visible; if it already
                // shows, it is left as is.
                if (dashboard.chestFrameD.getVisibility() != View.VISIBLE) {
                    Animation anim = AnimationUtils.loadAnimation(dashboard, R.anim.spade_in);
                    dashboard.chestFrameD.startAnimation(anim);
                    dashboard.chestFrameD.setVisibility(View.VISIBLE);
                }
                dashboard.bottomTitleText.setText(dashboard.getString(R.string.collect));
                dashboard.chestInfoText.startAnimation((RotateAnimation) extra2);
                dashboard.chestIcon2.startAnimation((ScaleAnimation) extra3);
                break;
            }
            case 2: {
                Dashboard dashboard = (Dashboard) host;

                // In the split layout the chest frame is hidden and step 2 is scheduled again 1.5
                // s later, unless there is no handler or a bonus is active; otherwise the bonus
                // frame gives way to the glow, scaled with the animation passed as extra.
                if (dashboard.isSplitLayout) {
                    dashboard.chestFrameA.setVisibility(View.GONE);

                    if (Dashboard.uiHandler != null && !dashboard.bonusActive) {
                        Dashboard.uiHandler.postDelayed(new DelayedActionRunnable(this, 2), 1500);
                    }
                }
                else {
                    dashboard.bonusFrame2.setVisibility(View.GONE);
                    dashboard.chestGlowA.setVisibility(View.VISIBLE);
                    dashboard.chestGlowA.startAnimation((ScaleAnimation) extra2);
                }
                break;
            }
            // Any other mode expects a Playing host, a string Glide can load in data and an
            // ImageView in extra.
            default: {
                Playing playing = (Playing) host;
                Glide.with(playing.getApplicationContext()).load((String) extra3).into((ImageView) extra2);
                playing.setImageLoaded(true);
                break;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
