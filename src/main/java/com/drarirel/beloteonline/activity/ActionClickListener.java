/*
 * Routes a click to one of three screen actions by kind, and reads the three stored objects as
 * different types in each branch. Kind 0 debounces a buddies-screen request button, then either
 * shows a bundle offer or sends a friend request. Kind 1 animates a Dashboard layout back to the
 * highlight rectangle. Every other kind closes the Dashboard overlay. The casts in each branch
 * must match the objects passed at construction, or the click throws a ClassCastException.
 */
package com.drarirel.beloteonline.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.InviteModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.dialogs.OfferDialogs;
import app.challenge.SocketEvents;
import app.state.SoundPlayer;

/**
 * ActionClickListener — shared click listener selected by kind:
 *
 * <pre>
 *   kind 0     — buddies screen request button
 *   kind 1     — Dashboard animation of the layout back to the highlight rect
 *   other kind — Dashboard overlay close handler
 * </pre>
 */
public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Selects the branch in onClick: 0 and 1 have their own cases, and every other value takes the
	 * default branch.
	 */
	public final int kind;
	/**
	 * The payload objects have no fixed type. Kind 0 expects an InviteAdapter, a BuddyViewHolder2
	 * and an InviteModel; kind 1 a Dashboard, a RelativeLayout and a View; the default a
	 * Dashboard, a FrameLayout and an ImageView.
	 */
	public final Object first;
	public final Object second;
	public final Object third;

	public ActionClickListener(Object first, Object second, Object third, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
        this.third = third;
	}

	@Override
	public void onClick(View view) {
        final int eventType=kind;
        final Object first=this.first;
        final Object second=this.second;
        final Object third=this.third;
        switch (eventType)
        {
            // The default branch is written first, but Java still matches cases 0 and 1 before
            // falling back to it. It acts only while the overlay is shown and not busy, so clicks
            // during an overlay transition do nothing.
            default:
                {
                    Dashboard dashboard = (Dashboard) first;
                    FrameLayout bodyFrame = (FrameLayout) second;
                    // The clicked view parameter is replaced by the stored ImageView, so the
                    // animation cleared below belongs to that image and not to the clicked button.
                    view = (ImageView) third;
                    if (dashboard.overlayShown && !dashboard.overlayBusy) {
                        dashboard.soundPlayer.playClickSound();
                        bodyFrame.setVisibility(View.GONE);
                        if (view.getAnimation() != null) {
                            view.clearAnimation();
                        }
                    }
                    break;
                }
            case 0:
                {
                    final InviteAdapter adapter =  (InviteAdapter) first;
                    BuddyViewHolder2 holder=(BuddyViewHolder2)second;
                    final InviteModel inviteModel = (InviteModel) third;
                    // Ignores a click within 1000 ms of the previous one. The timestamp lives on
                    // buddiesScreen, so the window is shared by every row this adapter serves.
                    if (SystemClock.elapsedRealtime() - adapter.buddiesScreen.lastClickTime < 1000)
                    {
                        return;
                    }
                    adapter.buddiesScreen.lastClickTime = SystemClock.elapsedRealtime();
                    adapter.buddiesScreen.soundPlayer.playClickSound();

                    // The offer appears only when showLevel is false, a non-zero gem requirement
                    // is set and the stored balance is below it. For example, a requirement of 50
                    // with 30 gems opens the offer, while a requirement of 0 always goes on to
                    // send the request.
                    if (!adapter.showLevel &&adapter.buddiesScreen.gems!=0&& PrefrenceManager.getGems()<adapter.buddiesScreen.gems) {

                        SoundPlayer soundManager=adapter.buddiesScreen.soundPlayer;
                        OfferDialogs.showBundleOffer(1,
                                adapter.activity,
                                adapter.buddiesScreen.scaler,soundManager);
                    } else {
                        // Disables the row's button and shows the loader before sending, so a
                        // second tap on the same row cannot queue another request.
                        holder.addBuddyButton.setEnabled(false);
                        adapter.buddiesScreen.loader.show();
                        adapter.buddiesScreen.loader.setMessage(adapter.buddiesScreen.getString(R.string.loader_msg));

                        // The last argument is the negation of showLevel, the same flag that
                        // decided whether the gem check applied.
                        SocketEvents.sendFriendRequest(PrefrenceManager.getUserId(),
                                inviteModel.getId(), 0, !adapter.showLevel);
                    }
                    break;
                }
            case 1:
                {
                    Dashboard dashboard = (Dashboard) first;


                    RelativeLayout chair = (RelativeLayout) second;
                    View buttonOverlay = (View) third;
                    dashboard.soundPlayer.playClickSound();


                    // Cancels the set from an earlier click first, so two sets never drive the
                    // same properties at once.
                    if (dashboard.runningAnimator != null) {
                        dashboard.runningAnimator.cancel();
                    }

                    AnimatorSet lastAnimatorSet = new AnimatorSet();

                    // X and Y move to the highlight rectangle's top-left corner while both scale
                    // axes go to scaleFactor; all four run together with one duration and a
                    // decelerating curve.
                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(chair, View.X, (dashboard.highlightRect).left);
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(chair, View.Y, (dashboard.highlightRect).top);
                    ObjectAnimator scaleWidthAnim = ObjectAnimator.ofFloat(chair, View.SCALE_X, dashboard.scaleFactor);
                    ObjectAnimator scaleHeightAnim = ObjectAnimator.ofFloat(chair, View.SCALE_Y, dashboard.scaleFactor);

                    lastAnimatorSet.play(scaleXAnim).with(scaleYAnim).with(scaleWidthAnim).with(scaleHeightAnim);
                    lastAnimatorSet.setDuration(dashboard.animationDuration);
                    lastAnimatorSet.setInterpolator(new DecelerateInterpolator());
                    lastAnimatorSet.addListener(new ButtonAnimatorListener(buttonOverlay, chair, dashboard));
                    lastAnimatorSet.start();
                    // Stored so that the next kind 1 click can cancel this set.
                    dashboard.runningAnimator = (lastAnimatorSet);
                    break;
                }
        }
	}
}
