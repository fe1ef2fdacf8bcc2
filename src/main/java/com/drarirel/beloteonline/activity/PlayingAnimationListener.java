/*
 * Reacts to Playing animation events by the stored kind. At start it plays the card sound or
 * schedules a delayed runnable; at end it toggles the Playing views the animation was showing.
 * Kinds 6 to 9 step four cycle frames through a loop, 1 and 2 hide the four trick cards, and 3
 * hides the four card overlays. Any kind without a case of its own hides the trump announcement
 * and may redraw the hand, while kinds 0, 4 and 5 do nothing at the end.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener for Playing; the kind selects what is done when the animation starts and ends.
 */
public final class PlayingAnimationListener implements Animation.AnimationListener {
	public final int kind;
	public final Playing playing;

	public PlayingAnimationListener(Playing playing, int kind) {
		this.playing = playing;
		this.kind = kind;
	}

	@Override
	public void onAnimationStart(Animation animation) {
        final int eventType=this.kind;
        final Playing playing=this.playing;
        switch (eventType)
        {
            case 2:
                {
                    playing.gameSounds.playCardSound();
                    break;
                }
            case 0:
                {
                    // The handler is a static field on Playing and may be null, in which case the
                    // delayed step is skipped. Otherwise DelayedActionRunnable runs code 23 after
                    // 500 ms, or code 27 for kind 5 below.
                    Handler uiHandler = Playing.uiHandler;
                    if(uiHandler!=null)
                    {
                        uiHandler.postDelayed(new DelayedActionRunnable(this,23),500);
                    }
                    break;
                }
            case 5:
                {
                    Handler uiHandler = Playing.uiHandler;
                    if (uiHandler != null)
                    {
                        uiHandler.postDelayed(new DelayedActionRunnable(this,27),500);
                    }
                    break;
                }
        }
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
        final int eventType=this.kind;
        final Playing playing=this.playing;
        switch (eventType)
        {
            case 0:
                break;
            // Kind 6 has no return of its own: after swapping the fourth frame for the first, it
            // falls through to the return shared with kinds 4 and 5.
            case 6:
                playing.cycleFrameFourth.setVisibility(View.INVISIBLE);
                playing.cycleFrameFirst.setVisibility(View.VISIBLE);
            case 4:
            case 5:
                return;
            // Together with kinds 8, 9 and 6 this forms a four-frame loop: 7 moves from the first
            // frame to the second, 8 to the third, 9 to the fourth and 6 back to the first.
            case 7:
                {
                    playing.cycleFrameSecond.setVisibility(View.VISIBLE);
                    playing.cycleFrameFirst.setVisibility(View.INVISIBLE);
                    return;
                }
            case 8:
                {
                    playing.cycleFrameSecond.setVisibility(View.INVISIBLE);
                    playing.cycleFrameThird.setVisibility(View.VISIBLE);
                    return;
                }
            case 9:
                {
                    playing.cycleFrameFourth.setVisibility(View.VISIBLE);
                    playing.cycleFrameThird.setVisibility(View.INVISIBLE);
                    return;
                }
            // Kinds 1 and 2 hide the same four trick card views; kind 2 also played the card sound
            // when its animation started.
            case 1:
                {
                    playing.trickCardSeat1.setVisibility(View.INVISIBLE);
                    playing.trickCardSeat2.setVisibility(View.INVISIBLE);
                    playing.trickCardSeat0.setVisibility(View.INVISIBLE);
                    playing.trickCardSeat3.setVisibility(View.INVISIBLE);
                    break;
                }
            case 2:
                {
                    playing.trickCardSeat1.setVisibility(View.INVISIBLE);
                    playing.trickCardSeat2.setVisibility(View.INVISIBLE);
                    playing.trickCardSeat0.setVisibility(View.INVISIBLE);
                    playing.trickCardSeat3.setVisibility(View.INVISIBLE);
                    return;
                }
            case 3:
                {
                    playing.cardOverlaySeat0.setVisibility(View.INVISIBLE);
                    playing.cardOverlaySeat2.setVisibility(View.INVISIBLE);
                    playing.cardOverlaySeat1.setVisibility(View.INVISIBLE);
                    playing.cardOverlaySeat3.setVisibility(View.INVISIBLE);
                    return;
                }
            // Reached by every kind without its own case, such as 10 or negative values.
            default:
                {
                    playing.trumpAnnounceView.setVisibility(View.GONE);
                    // The hand is redrawn only when the last trump choice belongs to the bottom
                    // seat.
                    if (playing.lastTrumpSeat == Playing.SEAT_BOTTOM)
                    {
                        playing.renderHand(true);
                        return;
                    }
                    break;
                }
        }
	}

}
