/*
 * Runnable whose kind picks one delayed UI step on the target. Kind 0 shows an EventKnockOut's
 * normal layout and opens its win dialog with millis. Kind 1 resets three GemsConverter slot
 * backgrounds and queues the next step. Any other kind formats millis as an amount and writes it
 * into a HollywoodTable's gems text. The target's type must match its kind, or the cast throws.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.view.View;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class DelayedUiAction implements Runnable {
    public final int kind;
    public final Object target;
    public final long millis;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EventKnockOut eventKnockOut = (EventKnockOut) target;

                eventKnockOut.normalLayout
                        .setVisibility(View.VISIBLE);
                eventKnockOut.showWinDialog(millis, false);
                break;

            case 1:
                final GemsConverter gemsConverter = (GemsConverter) target;
                gemsConverter.backSlotImages[0].setBackgroundResource(R.drawable.back_slot1);
                gemsConverter.backSlotImages[1].setBackgroundResource(R.drawable.back_slot1);
                gemsConverter.backSlotImages[2].setBackgroundResource(R.drawable.back_slot1);

                Handler handler = GemsConverter.uiHandler;
                if (handler != null) {
                    // The follow-up DelayedActionRunnable of kind 4 runs one second later, and
                    // only when the static handler is non-null.
                    handler.postDelayed(new DelayedActionRunnable(this, 4), 1000);
                }

                break;

            default:
                ((HollywoodTable) ((ActivityMessageHandler) target).activity).userGemsText
                        .setText(PrefrenceManager.formatAmount(millis));
                break;
        }
    }

    public DelayedUiAction(Object obj, long delay, int kind) {
        this.kind = kind;
        this.target = obj;
        this.millis = delay;
    }
}
