package app.behavior;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.e_2;
import com.google.android.material.appbar.AppBarLayout;

import accessibility.AccessibilityActionHelper;
import compat.ViewCompatHelper;
import indicator.TabIndicatorAnimator;
import support.ViewSupport;

/**
 * One update listener shared by several animators; kind picks the branch, and target, firstView
 * and secondView must have the types that branch casts them to.
 */
public final class AnimationListener implements ValueAnimator.AnimatorUpdateListener {
    // selects which animation this listener drives
    public final int kind;
    public final Object target;
    public final View firstView;
    public final View secondView;

    public AnimationListener(final Object target, final View firstView, final View secondView, final int kind) {
        this.kind = kind;
        this.target = target;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        // Kind 0 drives an app bar behavior, kind 1 a tab indicator, and any other value a
        // progress bar with its text label.
        switch (this.kind) {
            case 0:
                ViewOffsetBehavior behavior = (AppBarLayout.BaseBehavior) target;
                CoordinatorLayout layout = (CoordinatorLayout) this.firstView;
                ViewSupport.checkView(this.secondView);
                int animatedValue = (int) animator.getAnimatedValue();
                behavior.getClass();
                ViewOffsetHelper helper = behavior.viewOffsetHelper;
                // A behavior that has not been laid out yet has no offset helper, so its current
                // offset counts as 0.
                int currentOffset = (helper != null ? helper.topOffset : 0) + 0;
                if (currentOffset >= Integer.MIN_VALUE && currentOffset <= Integer.MAX_VALUE
                        && currentOffset != e_2.c(animatedValue, Integer.MIN_VALUE, Integer.MAX_VALUE)) {
                    throw null;
                }
                ViewCompatHelper.removeActionById(AccessibilityActionHelper.scrollForward.getId(), layout);
                ViewCompatHelper.notifyAccessibilityChange(0, layout);
                ViewCompatHelper.removeActionById(AccessibilityActionHelper.scrollBackward.getId(), layout);
                ViewCompatHelper.notifyAccessibilityChange(0, layout);
                throw null;
            case 1:
                float fraction = animator.getAnimatedFraction();
                int defaultWidth = TabIndicatorAnimator.defaultWidth;
                ((TabIndicatorAnimator) target).updateIndicator(this.firstView, this.secondView, fraction);
                break;
            default:
                // The animator must yield Integer values, or this cast fails; a value of 42 sets
                // progress 42 and shows "42% Win \n Possibility".
                int frameRate = (int) animator.getAnimatedValue();
                ((ProgressBar) firstView).setProgress(frameRate);
                ((TextView) secondView).setText(frameRate + "% Win \n Possibility");
                break;
        }
    }
}
