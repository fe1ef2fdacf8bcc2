/*
 * Handles a ticket tap in LottoLand, at most once every 1.6 seconds. While scratchReady is set and
 * the LOTTOLANDTUTORIAL preference is at most 5, it switches the header to the video offer and
 * starts a sliding glow, which a runnable receives three seconds later; otherwise it hides that
 * header. It then opens the gem bundle offer when gems fall short of the ticket cost. If there are
 * enough gems, it toggles the static useAltList flag and shows the ticket number from
 * ticketNumbers or shuffledNumbers to match.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.dialogs.OfferDialogs;
import app.challenge.SocketEvents;

public final class TicketClickListener implements View.OnClickListener {
    public final LottoLand lottoLand;
    public final int gemCost;
    public final ImageView ticketIcon;
    public final TextView ticketLabel;
    public final int ticketIndex;

    public TicketClickListener(LottoLand lottoLand, int gemCost, ImageView ticketIcon, TextView ticketLabel, int ticketIndex) {
        this.lottoLand = lottoLand;
        this.gemCost = gemCost;
        this.ticketIcon = ticketIcon;
        this.ticketLabel = ticketLabel;
        this.ticketIndex = ticketIndex;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - this.lottoLand.lastClickTime >= 1600) {
            this.lottoLand.lastClickTime = SystemClock.elapsedRealtime();
            this.lottoLand.gameHelper.playClickSound();
            // Clearing scratchReady makes this branch run once, until the flag is set true again.
            if (LottoLand.scratchReady.booleanValue() && PrefrenceManager.preferences.getInt("LOTTOLANDTUTORIAL", 0) <= 5) {
                LottoLand.scratchReady = Boolean.valueOf(false);
                LottoLand.adIcon.setVisibility(View.VISIBLE);
                LottoLand.videoLabel.setVisibility(View.VISIBLE);
                LottoLand.spinIcon.setVisibility(View.GONE);
                LottoLand.glowIcon.setVisibility(View.VISIBLE);
                // The same percentages entry, at index ptLen, fills both format arguments.
                LottoLand.videoLabel.setText(this.lottoLand.getString(R.string.possibility_intro2, new Object[]{this.lottoLand.percentages.get(LottoLand.ptLen), this.lottoLand.percentages.get(LottoLand.ptLen)}));
                if (LottoLand.spinIcon.getAnimation() != null) {
                    LottoLand.spinIcon.clearAnimation();
                }
                // Repeat count -1 is infinite and repeat mode 2 is reverse, so the glow swings 50
                // design units left and back every 500 ms until cleared.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) this.lottoLand.screenConfig.scaleDesignWidth(-50), 0.0f, 0.0f);
                translateAnimation.setDuration(500);
                translateAnimation.setRepeatCount(-1);
                translateAnimation.setRepeatMode(2);
                translateAnimation.setFillAfter(false);
                translateAnimation.setInterpolator(new LinearInterpolator());
                LottoLand.glowIcon.startAnimation(translateAnimation);
                if (LottoLand.uiHandler != null) {
                    // The runnable receives this animation, so it can act on the same glow after
                    // three seconds. Nothing is posted when uiHandler is null.
                    LottoLand.uiHandler.postDelayed(new LottoLandRunnable(lottoLand, translateAnimation, 0), 3000);
                }
            } else {
                LottoLand.adIcon.setVisibility(View.GONE);
                LottoLand.videoLabel.setVisibility(View.GONE);
                LottoLand.spinIcon.setVisibility(View.GONE);
                if (LottoLand.spinIcon.getAnimation() != null) {
                    LottoLand.spinIcon.clearAnimation();
                }
            }
            // The gem check comes after the header update, so a player short of gems still sees
            // that change before the offer opens.
            if (PrefrenceManager.getGems() < ((long) this.gemCost)) {
                OfferDialogs.showBundleOffer(1, this.lottoLand, this.lottoLand.screenConfig, this.lottoLand.gameHelper);
            } else if (LottoLand.useAltList) {
                // Turning the flag off shows the disabled gem icon and the full balance, and takes
                // the number from ticketNumbers.
                LottoLand.useAltList = false;
                this.ticketIcon.setBackgroundResource(R.drawable.ic_gems_dis);
                this.lottoLand.balanceText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));
                this.lottoLand.animateProgress(this.lottoLand.progressBar, this.ticketLabel, LottoLand.useAltList);
                LottoLand.ticketNumber.setText(new StringBuilder().append("").append(LottoLand.ticketNumbers.get(this.ticketIndex)).toString());
                LottoLand.showTicketNumber();
            } else {
                // Turning the flag on shows the enabled icon and the balance less the cost. For
                // example, 500 gems with a cost of 20 display 480.
                LottoLand.useAltList = true;
                this.ticketIcon.setBackgroundResource(R.drawable.ic_gems_enable);
                this.lottoLand.balanceText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems() - ((long) this.gemCost)));
                this.lottoLand.animateProgress(this.lottoLand.progressBar, this.ticketLabel, LottoLand.useAltList);
                try {
                    LottoLand.ticketNumber.setText(new StringBuilder().append("").append(LottoLand.shuffledNumbers.get(this.ticketIndex)).toString());
                } catch (Exception e) {
                    LottoLand.selectedIndex = 90;
                    LottoLand.ticketNumber.setText(new StringBuilder().append("").append(LottoLand.shuffledNumbers.get(LottoLand.selectedIndex)).toString());
                    SocketEvents.reportError(this.lottoLand, e, ">>LottoLand ", "99 Tickets");
                }
                LottoLand.showTicketNumber();
            }
        }
    }
}
