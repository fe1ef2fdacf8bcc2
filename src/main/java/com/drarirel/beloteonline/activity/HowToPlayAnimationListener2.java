/*
 * Drives the card-dealing animations on the how-to-play screen, and the type selects the hand. On
 * start, type 0 hides every left-hand card view, type 1 every top-hand view, and any other type
 * every right-hand view. On end, each type hides the card at position and clears the container
 * after the last card; types 0 and 1 then show the card bunch again. Other types, on the last
 * card, show the first bottom deal card, slide it and pass that slide's events to an
 * AnimationDispatcher with code 4.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class HowToPlayAnimationListener2 implements Animation.AnimationListener {

   public final int type;
   public final HowToPlayActivity activity;
   public final ImageView[] views;
   public final int position;
   public final FrameLayout container;


   public HowToPlayAnimationListener2(HowToPlayActivity activity, ImageView[] views, int position, FrameLayout container, int type) {
      this.type = type;
      this.activity = activity;
      this.views = views;
      this.position = position;
      this.container = container;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      int type = this.type;
      FrameLayout container = this.container;
      HowToPlayActivity activity = this.activity;
      int position = this.position;
      ImageView[] views = this.views;
      switch(type) {
      case 0:
         views[position].setVisibility(View.GONE);
         // Only the listener for the last card clears the container, so the cards before it stay
         // until the whole row has run.
         if(position == views.length - 1) {
            container.removeAllViews();
         }

         activity.cardBunch.setVisibility(View.VISIBLE);
         break;
      case 1:
         views[position].setVisibility(View.GONE);
         // Unlike type 0, a one-card array is not cleared here, because position 0 fails the first
         // test even though it is also the last index.
         if(position != 0 && position == views.length - 1) {
            container.removeAllViews();
         }

         activity.cardBunch.setVisibility(View.VISIBLE);
         break;
      default:
         views[position].setVisibility(View.GONE);
         if(position == views.length - 1) {
            container.removeAllViews();
            ImageView[] dealCards = activity.bottomDealCards;
            dealCards[0].setVisibility(View.VISIBLE);
            // This raises the card bunch above its siblings in drawing order before the deal card
            // slides.
            activity.cardBunch.bringToFront();
            // The slide covers 120 design-width units scaled to the screen. Repeat mode 2 is
            // REVERSE and the repeat count is 1, so the card goes out and comes back over 1000 ms
            // in total.
            TranslateAnimation slide = new TranslateAnimation(0.0F, (float)activity.screenScaler.scaleDesignWidth(120), 0.0F, 0.0F);
            slide.setDuration(500L);
            slide.setInterpolator(new LinearInterpolator());
            slide.setFillAfter(false);
            slide.setRepeatMode(2);
            slide.setRepeatCount(1);
            dealCards[0].startAnimation(slide);
            slide.setAnimationListener(new AnimationDispatcher(this, 4));
         }
      }

   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      int type = this.type;
      HowToPlayActivity activity = this.activity;
      int index;
      switch(type) {
      case 0:
         index = 0;

         while(true) {
            ImageView[] leftCards = activity.leftCardViews;
            if(index >= leftCards.length) {
               return;
            }

            leftCards[index].setVisibility(View.INVISIBLE);
            ++index;
         }
      case 1:
         index = 0;

         while(true) {
            ImageView[] topCards = activity.topCardViews;
            if(index >= topCards.length) {
               return;
            }

            topCards[index].setVisibility(View.INVISIBLE);
            ++index;
         }
      default:
         index = 0;

         while(true) {
            ImageView[] rightCards = activity.rightCardViews;
            if(index >= rightCards.length) {
               return;
            }

            rightCards[index].setVisibility(View.INVISIBLE);
            ++index;
         }
      }
   }
}
