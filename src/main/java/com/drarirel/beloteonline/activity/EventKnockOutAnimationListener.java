/*
 * Steps the knock-out event's rank animation forward each time a view animation ends. Mode 0 goes
 * on to highlight the next rank. Any other mode resets the slot at position and moves the pin one
 * rank down. At position 1 it instead also resets slot 0 and reveals the chips layout, join price
 * and a join-for-event play button. Start and repeat events are ignored.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.StringUtils;


public final class EventKnockOutAnimationListener implements Animation.AnimationListener
{
    public final int mode;
    public final EventKnockOut eventKnockOut;
    public final int position;

    public EventKnockOutAnimationListener(EventKnockOut eventKnockOut, int position, int mode)
    {
        this.mode = mode;
        this.eventKnockOut = eventKnockOut;
        this.position = position;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        switch (mode)
        {
            case 0:
                Handler handler = EventKnockOut.uiHandler;
                // position + 1 is the next rank; for example, an animation ending at position 2
                // highlights rank 3.
                eventKnockOut.highlightRank(position + 1);
                break;
            default:
                eventKnockOut.rankTexts[position].setBackgroundResource(R.drawable.remain_circle);
                eventKnockOut.pinBackFrames[position].setVisibility(View.INVISIBLE);
                // At position 1 the chain stops after resetting slot 0; above it, movePinToRank
                // carries on downward, for example from 3 to 2.
                if (position != 1)
                {
                    eventKnockOut.movePinToRank(position - 1);
                }
                else
                {
                    eventKnockOut.pinBackFrames[position - 1].setVisibility(View.INVISIBLE);
                    eventKnockOut.rankTexts[position - 1].setBackgroundResource(R.drawable.remain_circle);
                    eventKnockOut.playerChipsLayout.setVisibility(View.VISIBLE);
                    eventKnockOut.joinPriceFrame.setVisibility(View.VISIBLE);
                    eventKnockOut.playNowButton.setText(eventKnockOut.getString(R.string.join_for_event));
                    // The button's new label is given a scaled text size of 26 through the
                    // activity's appHelper.
                    StringUtils.setScaledTextSize(eventKnockOut.appHelper, 26.0F, eventKnockOut.playNowButton, 0);
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
}
