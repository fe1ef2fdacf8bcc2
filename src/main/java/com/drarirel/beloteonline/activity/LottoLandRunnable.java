/*
 * Runs one timed step of LottoLand's intro, with kind picking the step, and each step schedules
 * the next on LottoLand.uiHandler: SHOW_ADD_ICON, then SHOW_ITEM_ICON 200 ms later, then
 * HIDE_INTRO 3000 ms after that. All views touched are static LottoLand fields, and the same
 * TranslateAnimation is carried unchanged from step to step for use by the item step.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.drarirel.beloteonline.R;

/**
 * Runnable for LottoLand's intro: the first step hides the ad views and schedules the
 * second step, which shows the item icon and the intro text.
 */
public final class LottoLandRunnable implements Runnable {

    static final int SHOW_ADD_ICON = 0;
    /**
     * Any kind other than SHOW_ADD_ICON and HIDE_INTRO runs the item branch, since that branch is
     * the switch default.
     */
    static final int SHOW_ITEM_ICON = 1;
    // Hides the girl, the tooltip and the scratch arrow again, ending the intro.
    static final int HIDE_INTRO = 2;

    public final LottoLand lottoLand;
    public final int kind;
    /**
     * Started on coinIcon in the item step; passed into each new runnable so the later step still
     * has it.
     */
    public final TranslateAnimation itemAnim;

    public LottoLandRunnable(LottoLand outerClass, TranslateAnimation itemAnim, int kind) {
        this.kind = kind;
        this.lottoLand = outerClass;
        this.itemAnim = itemAnim;
    }

    @Override
    public void run() {
        switch (kind) {
            case SHOW_ADD_ICON:
                LottoLand.adIcon.setVisibility(View.GONE);
                LottoLand.videoLabel.setVisibility(View.GONE);
                LottoLand.glowIcon.setVisibility(View.GONE);
                // Any animation still attached to the glow icon is detached after it is hidden.
                if (LottoLand.glowIcon.getAnimation() != null) {
                    LottoLand.glowIcon.clearAnimation();
                }
                // With the handler gone the chain stops here and the item step never runs.
                if (LottoLand.uiHandler != null) {
                    LottoLand.uiHandler.postDelayed(
                            new LottoLandRunnable(lottoLand, itemAnim, SHOW_ITEM_ICON), 200L);
                }
                break;

            case HIDE_INTRO:
                // The coin's animation is detached first, then the coin, ad icon and label are
                // hidden.
                if (LottoLand.coinIcon.getAnimation() != null) {
                    LottoLand.coinIcon.clearAnimation();
                }
                LottoLand.coinIcon.setVisibility(View.GONE);
                LottoLand.adIcon.setVisibility(View.GONE);
                LottoLand.videoLabel.setVisibility(View.GONE);
                break;

            default:
                // The coin, ad icon and label appear together while the spin and glow icons are
                // removed, then the intro text is set and the coin animation starts.
                LottoLand.coinIcon.setVisibility(View.VISIBLE);
                LottoLand.adIcon.setVisibility(View.VISIBLE);
                LottoLand.videoLabel.setVisibility(View.VISIBLE);
                LottoLand.spinIcon.setVisibility(View.GONE);
                LottoLand.glowIcon.setVisibility(View.GONE);
                LottoLand.videoLabel.setText(lottoLand.getString(R.string.scrach_lotto_intro));
                LottoLand.coinIcon.startAnimation(itemAnim);
                // HIDE_INTRO follows 3000 ms later, which sets how long the intro text stays on
                // screen.
                if (LottoLand.uiHandler != null) {
                    LottoLand.uiHandler.postDelayed(
                            new LottoLandRunnable(lottoLand, itemAnim, HIDE_INTRO), 3000L);
                }
                break;
        }
    }
}
