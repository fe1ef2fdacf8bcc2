/*
 * Chains two dashboard animations, with the type deciding the role. A type 0 listener acts when
 * its animation starts: it schedules a DelayedActionRunnable on the dashboard's static handler.
 * Any other type acts when its animation ends: it reveals a frame layout and starts a prepared
 * animation set on that frame.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;

public final class DashboardAnimationListener2 implements Animation.AnimationListener {

   public final int type;
   public final Dashboard dashboard;
   public final FrameLayout layout;
   public final AnimationSet animationSet;


   public DashboardAnimationListener2(Dashboard dashboard, FrameLayout layout, AnimationSet animationSet, int type) {
      this.type = type;
      this.dashboard = dashboard;
      this.layout = layout;
      this.animationSet = animationSet;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      switch(this.type) {
      case 0:
         return;
      default:
         FrameLayout target = this.layout;
         // The frame is made visible before the set starts, so the animation plays on a view that
         // is shown.
         target.setVisibility(View.VISIBLE);
         target.startAnimation(this.animationSet);
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      switch(this.type) {
      case 0:
         Handler handler = Dashboard.uiHandler;
         if(handler != null) {
            // The delay is delayMs minus 500 ms, so with delayMs 2000 the runnable fires after
            // 1500 ms. Nothing is scheduled while the static handler is null.
            handler.postDelayed(new DelayedActionRunnable(this, 1), this.dashboard.delayMs - 500L);
         }
      default:
      }
   }
}
