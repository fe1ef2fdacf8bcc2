/*
 * Performs one of three UI actions on an activity held in target. Kinds 8 and 10 run the same
 * card-flight sequence, on a Dashboard or a PrivateTable screen. A LinearLayout pops in from zero
 * scale, and the two FrameLayouts in extra each get a set that slides, grows and shrinks, and
 * squeezes flat and back. Chaining goes through the activity's animation listeners, each built
 * with a FrameLayout, a set and a variant 0 or 1. Kind 9 sets a MiniGame card image, and any other
 * kind does nothing.
 */
package app.ui.task;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.challenge.SocketEvents;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.DashboardAnimationListener2;
import com.drarirel.beloteonline.activity.MiniGame;
import com.drarirel.beloteonline.activity.PrivateTable;
import com.drarirel.beloteonline.activity.PrivateTableAnimationListener;

/**
 * Runnable whose action is selected by {@code kind}.
 */
public final class TaskRunner
        implements Runnable {
    /**
     * Only 8, 9 and 10 do anything; the shown code never reads this value outside run.
     */
    public final int kind;
    /**
     * The activity: a Dashboard for 8, a MiniGame for 9, a PrivateTable for 10.
     */
    public final Object target;
    /**
     * A LinearLayout for kinds 8 and 10, an ImageView for kind 9.
     */
    public final Object data;
    /**
     * For kinds 8 and 10, an array of at least two FrameLayouts; for kind 9, the String that names
     * the card.
     */
    public final Object extra;

    /**
     * Arguments come as target, data, extra, with kind last, unlike the field order.
     */
    public TaskRunner(Object object, Object object2, Object object3, int n) {
        this.kind = n;
        this.target = object;
        this.data = object2;
        this.extra = object3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                Dashboard dashboard = (Dashboard) target;
                View view = (LinearLayout) data;
                FrameLayout[] frameLayoutArray = (FrameLayout[]) extra;
                // Fewer than two array entries throws ArrayIndexOutOfBoundsException before any
                // animation is built.
                FrameLayout frameLayout = frameLayoutArray[0];
                FrameLayout frameLayout2 = frameLayoutArray[1];
                View view2 = view;
                String tag = Dashboard.TAG;
                // The slide offset is the view's horizontal centre minus the FrameLayout's left
                // edge. With left 100, width 80 and the FrameLayout at 300: 100 + 40 - 300 = -160.
                // The FrameLayout starts 160 px to the left and slides back to its own place.
                int n = dashboard.getAbsoluteLeft(view2);
                int n2 = view2.getWidth() / 2 + n;
                int n3 = dashboard.getAbsoluteLeft(frameLayout2);
                int n4 = n2 - n3;
                // TranslateAnimation takes absolute pixel deltas in this form, and it only moves
                // along X.
                Animation animation = new TranslateAnimation(n4, 0.0f, 0.0f, 0.0f);
                // With fill-after off, each view returns to its layout position when its animation
                // ends.
                animation.setFillAfter(false);
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                animation.setInterpolator(linearInterpolator);
                long l = dashboard.animDurationMs;
                animation.setDuration(l);
                // Type 1 is Animation.RELATIVE_TO_SELF, so the 0.5 pivots scale around the view's
                // centre. The view grows to 1.5 times its size.
                Animation animation2 = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, 1, 0.5f, 1, 0.5f);
                LinearInterpolator linearInterpolator2 = new LinearInterpolator();
                animation2.setInterpolator(linearInterpolator2);
                animation2.setFillAfter(false);
                // Each scale runs for half the slide's duration and repeats once in reverse (mode
                // 2), so grow-then-shrink spans the whole slide. A 400 ms duration gives two 200
                // ms halves.
                long l2 = l / 2L;
                animation2.setDuration(l2);
                animation2.setRepeatCount(1);
                animation2.setRepeatMode(2);
                // Only X scales, to zero and back through the reverse repeat. The card narrows to
                // a line at the midpoint and widens again.
                Animation animation3 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                animation3.setDuration(l2);
                animation3.setRepeatCount(1);
                animation3.setRepeatMode(2);
                animation3.setFillAfter(false);
                // Passing false keeps each child's own interpolator. animation3 sets none, so it
                // uses the Animation default.
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(animation3);
                animationSet.addAnimation(animation2);
                animationSet.addAnimation(animation);
                // The same offset as above, measured against frameLayoutArray[0] this time.
                int n5 = dashboard.getAbsoluteLeft(view2);
                int n6 = n5 + view2.getWidth() / 2;
                int n7 = dashboard.getAbsoluteLeft(frameLayout);
                int n8 = n6 - n7;
                Animation animation4 = new TranslateAnimation(n8, 0.0f, 0.0f, 0.0f);
                animation4.setFillAfter(false);
                LinearInterpolator linearInterpolator3 = new LinearInterpolator();
                animation4.setInterpolator(linearInterpolator3);
                animation4.setDuration(l);
                Animation animation5 = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, 1, 0.5f, 1, 0.5f);
                LinearInterpolator linearInterpolator4 = new LinearInterpolator();
                animation5.setInterpolator(linearInterpolator4);
                animation5.setFillAfter(false);
                animation5.setDuration(l2);
                animation5.setRepeatCount(1);
                animation5.setRepeatMode(2);
                Animation animation6 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                animation6.setDuration(l2);
                animation6.setRepeatCount(1);
                animation6.setRepeatMode(2);
                animation6.setFillAfter(false);
                AnimationSet animationSet2 = new AnimationSet(false);
                animationSet2.addAnimation(animation6);
                animationSet2.addAnimation(animation5);
                animationSet2.addAnimation(animation4);
                // animationSet is not started anywhere in this method. It is handed here, with
                // frameLayout2 and variant 0, to the listener of animationSet2.
                animationSet2.setAnimationListener(new DashboardAnimationListener2(dashboard, frameLayout2, animationSet, 0));
                // The pop-in for the LinearLayout itself: from zero to full size about its centre,
                // in half the duration.
                Animation animation7 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                LinearInterpolator linearInterpolator5 = new LinearInterpolator();
                animation7.setInterpolator(linearInterpolator5);
                animation7.setFillAfter(false);
                animation7.setDuration(l2);
                // The view is made visible first so the pop-in can be seen.
                view2.setVisibility(View.VISIBLE);
                view2.startAnimation(animation7);
                // The variant 1 listener gets frameLayout and animationSet2. The order runs
                // pop-in, then animationSet2, then animationSet, as far as these listeners pass
                // the sets on.
                DashboardAnimationListener2 listener = new DashboardAnimationListener2(dashboard, frameLayout, animationSet2, 1);
                animation7.setAnimationListener(listener);
                return;
            }
            case 9: {
                // The casts are inside the try, so a wrong type for target, data or extra is
                // caught here too.
                try {
                    ImageView imageView = (ImageView) data;
                    MiniGame context = (MiniGame) target;
                    String string = (String) extra;
                    Handler handler = MiniGame.mainHandler;
                    imageView.setImageResource(context.getCardResId(string));
                } catch (Exception exception) {
                    MiniGame miniGame = (MiniGame) target;
                    Context context2 = miniGame.getApplicationContext();
                    SocketEvents.reportError(context2, exception, "MINIGAME", "cardAniamtion");
                    exception.printStackTrace();
                }
                return;
            }
            // The same sequence as kind 8, measured with PrivateTable's static getLeftOnScreen and
            // timed by the table's delayMillis. layouts[1] takes the place of the second
            // FrameLayout and layouts[0] of the first.
            case 10: {
                PrivateTable baseActivity = (PrivateTable) target;
                View cardView = (LinearLayout) data;
                FrameLayout[] layouts = (FrameLayout[]) extra;
                FrameLayout targetCard = layouts[0];
                FrameLayout playerCard = layouts[1];
                Handler handler = PrivateTable.timerHandler;
                // The offset is the card's centre minus playerCard's left edge. With left 50,
                // width 60 and playerCard at 20: 50 + 30 - 20 = 60 px, so playerCard starts 60 px
                // to the right.
                int left = PrivateTable.getLeftOnScreen(cardView);
                int translationX = left + cardView.getWidth() / 2;
                translationX -= PrivateTable.getLeftOnScreen(playerCard);
                TranslateAnimation translateAnimation = new TranslateAnimation(translationX, 0.0f, 0.0f, 0.0f);
                translateAnimation.setFillAfter(false);
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                translateAnimation.setInterpolator(linearInterpolator);
                long animationDuration = baseActivity.delayMillis;
                translateAnimation.setDuration(animationDuration);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, 1, 0.5f, 1, 0.5f);
                LinearInterpolator scaleInterpolator = new LinearInterpolator();
                scaleAnimation.setInterpolator(scaleInterpolator);
                scaleAnimation.setFillAfter(false);
                // Half of delayMillis drives both the repeated scales and the pop-in, so each full
                // grow-and-shrink matches the slide.
                long animationDuration3 = animationDuration / 2;
                scaleAnimation.setDuration(animationDuration3);
                scaleAnimation.setRepeatCount(1);
                scaleAnimation.setRepeatMode(2);
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                scaleAnimation2.setDuration(animationDuration3);
                scaleAnimation2.setRepeatCount(1);
                scaleAnimation2.setRepeatMode(2);
                scaleAnimation2.setFillAfter(false);
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation((Animation) scaleAnimation2);
                animationSet.addAnimation((Animation) scaleAnimation);
                animationSet.addAnimation((Animation) translateAnimation);
                // The second offset is measured against targetCard, layouts[0].
                int cardLeft = PrivateTable.getLeftOnScreen(cardView);
                int cardOffset = cardLeft + cardView.getWidth() / 2;
                int cardOffset2 = PrivateTable.getLeftOnScreen(targetCard);
                int translationX2 = cardOffset - cardOffset2;
                TranslateAnimation translateAnimation1 = new TranslateAnimation(translationX2, 0.0f, 0.0f, 0.0f);
                translateAnimation1.setFillAfter(false);
                LinearInterpolator linearInterpolator1 = new LinearInterpolator();
                translateAnimation1.setInterpolator(linearInterpolator1);
                translateAnimation1.setDuration(animationDuration);
                ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, 1, 0.5f, 1, 0.5f);
                LinearInterpolator linearInterpolator2 = new LinearInterpolator();
                scaleAnimation1.setInterpolator(linearInterpolator2);
                scaleAnimation1.setFillAfter(false);
                scaleAnimation1.setDuration(animationDuration3);
                scaleAnimation1.setRepeatCount(1);
                scaleAnimation1.setRepeatMode(2);
                ScaleAnimation scaleAnimation3 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                scaleAnimation3.setDuration(animationDuration3);
                scaleAnimation3.setRepeatCount(1);
                scaleAnimation3.setRepeatMode(2);
                scaleAnimation3.setFillAfter(false);
                AnimationSet animationSet2 = new AnimationSet(false);
                animationSet2.addAnimation((Animation) scaleAnimation3);
                animationSet2.addAnimation((Animation) scaleAnimation1);
                animationSet2.addAnimation((Animation) translateAnimation1);
                // Variant 0 carries playerCard and the first set, which is only handed on here and
                // not started directly.
                animationSet2.setAnimationListener(new PrivateTableAnimationListener(baseActivity, playerCard, animationSet, 0));
                ScaleAnimation scaleAnimation4 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                LinearInterpolator linearInterpolator3 = new LinearInterpolator();
                scaleAnimation4.setInterpolator(linearInterpolator3);
                scaleAnimation4.setFillAfter(false);
                scaleAnimation4.setDuration(animationDuration3);
                cardView.setVisibility(View.VISIBLE);
                cardView.startAnimation((Animation) scaleAnimation4);
                // Variant 1 carries targetCard and animationSet2. This listener is attached to the
                // pop-in, which has already been started on cardView.
                PrivateTableAnimationListener listener = new PrivateTableAnimationListener(baseActivity, targetCard, animationSet2, 1);
                scaleAnimation4.setAnimationListener(listener);
                return;
            }
        }
    }

}
