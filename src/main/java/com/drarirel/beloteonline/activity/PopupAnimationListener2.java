/*
 * Chains dashboard animations: when a first animation ends, this listener reveals views and starts
 * the stored follow-up animation, and kind selects which chain runs. The first two constructors
 * fix kind 0 (translate) and kind 1 (scale), while the third takes kind as given. Kind 2 expects
 * target to be a RotateAnimation and any other kind expects an ImageView, so target's type must
 * match kind or the casts fail. Only kinds other than 0, 1 and 2 act when the animation starts.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

public final class PopupAnimationListener2 implements Animation.AnimationListener
{
    public final int kind;
    public final Dashboard dashboard;
    public final ImageView image;
    public final Animation animation;
    /**
     * Typed as Object because its type depends on kind: a FrameLayout for 0 and 1, a
     * RotateAnimation for 2, and an ImageView otherwise.
     */
    public final Object target;
    public final View view;
    
    public PopupAnimationListener2(final Dashboard dashboard, final FrameLayout target, final ImageView image, final FrameLayout view, final TranslateAnimation animation) {
        this.kind = 0;
        this.dashboard = dashboard;
        this.target = target;
        this.image = image;
        this.view = view;
        this.animation = animation;
    }
    
    public PopupAnimationListener2(final Dashboard dashboard, final FrameLayout target, final TextView textView, final ImageView image, final ScaleAnimation animation) {
        this.kind = 1;
        this.dashboard = dashboard;
        this.target = target;
        this.view = textView;
        this.image = image;
        this.animation = animation;
    }
    
    public PopupAnimationListener2(final Dashboard dashboard, final ImageView image, final Object target, final View view, final ScaleAnimation animation, final int kind) {
        this.kind = kind;
        this.dashboard = dashboard;
        this.image = image;
        this.target = target;
        this.view = view;
        this.animation = animation;
    }
    
    @Override
	public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
	public final void onAnimationEnd(final Animation animation) {
        final int kind = this.kind;
        final Dashboard dashboard = this.dashboard;
        final ImageView image = this.image;
        final Object target = this.target;
        final Animation animation2 = this.animation;
        final View view = this.view;
        switch (kind) {
            // Kinds other than 0 to 2: view must be an ImageView, which is shown and given the
            // scale animation.
            default: {
                final ImageView imageView = (ImageView)view;
                imageView.setVisibility(View.VISIBLE);
                imageView.startAnimation((ScaleAnimation)animation2);
                return;
            }
            case 0: {
                ((FrameLayout)target).setVisibility(View.INVISIBLE);
                image.setVisibility(View.VISIBLE);
                final FrameLayout frameLayout = (FrameLayout)view;
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.startAnimation((TranslateAnimation)animation2);
                return;
            }
            case 1: {
                // Kind 1: after the end sound, target switches to the hos_open_peti background,
                // and the text and image appear with the image scaling in.
                dashboard.soundPlayer.playEndEffect();
                ((FrameLayout)target).setBackgroundResource(R.drawable.hos_open_peti);
                ((TextView)view).setVisibility(View.VISIBLE);
                image.startAnimation((ScaleAnimation)animation2);
                image.setVisibility(View.VISIBLE);
                // Once a reward is assigned, the active booster button pops in and takes the play
                // button's place.
                if (dashboard.rewardAssigned) {
                    final Animation loadAnimation = AnimationUtils.loadAnimation(dashboard, R.anim.popup_in);
                    dashboard.activeBoosterButton.startAnimation(loadAnimation);
                    dashboard.activeBoosterButton.setVisibility(View.VISIBLE);
                    dashboard.playButton.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 2: {
                dashboard.soundPlayer.playEndEffect();
                image.setVisibility(View.VISIBLE);
                image.startAnimation((RotateAnimation)target);
                ((TextView)view).startAnimation((ScaleAnimation)animation2);
                // Set on the dashboard after both follow-up animations have started, marking the
                // sequence as finished.
                dashboard.animationDone = true;
                return;
            }
        }
    }
    
    @Override
	public final void onAnimationStart(final Animation animation) {
        switch (this.kind) {
            default: {
                // For the remaining kinds, image and target are shown and the start sound plays as
                // the first animation begins.
                final Dashboard dashboard = this.dashboard;
                final String logTag = dashboard.logTag;
                this.image.setVisibility(View.VISIBLE);
                ((ImageView)this.target).setVisibility(View.VISIBLE);
                dashboard.soundPlayer.playStartEffect();
                break;
            }
            case 0:
            case 1:
            case 2: {}
        }
    }
}
