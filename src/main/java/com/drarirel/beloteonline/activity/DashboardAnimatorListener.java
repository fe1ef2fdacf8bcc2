/*
 * Resets Dashboard views and state when an animator this listener is attached to ends or is
 * cancelled, choosing the cleanup by the stateId fixed at construction. Every branch clears
 * dashboard.runningAnimator. End and cancel share the same cleanup except for two ids: on end, id
 * 2 also clears isSpinning, while on cancel, id 5 also dismisses rewardDialog2 if it is showing.
 * Animator.cancel reports onAnimationCancel and then onAnimationEnd, so a cancelled animator runs
 * both handlers.
 */
package com.drarirel.beloteonline.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class DashboardAnimatorListener extends AnimatorListenerAdapter
{
    /**
     * Ids 0 to 5 have their own branches; any other value, negatives included, takes the default
     * reward-cleanup branch.
     */
    public final int stateId;
    public final Dashboard dashboard;

    public DashboardAnimatorListener(Dashboard dashboard, int stateId)
    {
        this.stateId = stateId;
        this.dashboard = dashboard;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        switch (stateId)
        {
            case 0:
                // clearAnimation is called only when a view animation is attached to the glow.
                if (dashboard.glowMini.getAnimation() != null)
                {
                    dashboard.glowMini.clearAnimation();
                }
                // GONE removes the spin frame from layout, while the store frame is only made
                // INVISIBLE and keeps its space.
                dashboard.spinFrame2.setVisibility(View.GONE);
                dashboard.storeFrame2.setVisibility(View.INVISIBLE);
                dashboard.runningAnimator = null;
                break;

            case 1:
                dashboard.runningAnimator = null;
                return;

            case 2:
                dashboard.runningAnimator = null;
                dashboard.isSpinning = false;
                break;

            case 3:
                dashboard.runningAnimator = null;
                break;

            case 4:
                dashboard.dailySpinFrame.setAlpha(1f);
                dashboard.luckyHighlightLayout.setVisibility(View.INVISIBLE);
                dashboard.runningAnimator = null;
                break;

            case 5:
                dashboard.runningAnimator = null;
                return;

            default:
                // The default branch shows the coin icon and reward text again, hides the reward
                // frame and clears isRewardVisible; coinImages needs at least two entries.
                dashboard.coinImages[1].setVisibility(View.VISIBLE);
                dashboard.rewardFrame.setVisibility(View.INVISIBLE);
                dashboard.rewardText.setVisibility(View.VISIBLE);
                dashboard.runningAnimator = null;
                dashboard.isRewardVisible = false;
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator)
    {
        switch (stateId)
        {
            case 0:
                if (dashboard.glowMini.getAnimation() != null)
                {
                    dashboard.glowMini.clearAnimation();
                }
                dashboard.spinFrame2.setVisibility(View.GONE);
                dashboard.storeFrame2.setVisibility(View.INVISIBLE);
                dashboard.runningAnimator = null;
                break;

            case 1:
                dashboard.runningAnimator = null;
                return;

            case 2:
                dashboard.runningAnimator = null;
                break;

            case 3:
                dashboard.runningAnimator = null;
                break;

            case 4:
                dashboard.dailySpinFrame.setAlpha(1f);
                dashboard.luckyHighlightLayout.setVisibility(View.INVISIBLE);
                dashboard.runningAnimator = null;
                break;

            case 5:
                // The dialog is dismissed only if it exists and is on screen.
                if (dashboard.rewardDialog2 != null && dashboard.rewardDialog2.isShowing())
                {
                    dashboard.rewardDialog2.dismiss();
                }
                dashboard.runningAnimator = null;
                return;

            default:
                dashboard.coinImages[1].setVisibility(View.VISIBLE);
                dashboard.rewardFrame.setVisibility(View.INVISIBLE);
                dashboard.rewardText.setVisibility(View.VISIBLE);
                dashboard.runningAnimator = null;
                dashboard.isRewardVisible = false;
                break;
        }
    }
}
