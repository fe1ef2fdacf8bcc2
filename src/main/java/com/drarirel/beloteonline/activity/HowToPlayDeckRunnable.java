/*
 * Runs one scripted step of the how-to-play deal animation for an AnimationDispatcher whose target
 * is a HowToPlayAnimationListener2. Mode 0 only raises the first bottom deal card above the views
 * beside it. Any other mode resets the tutorial's deal state and loads a fixed hand of card codes.
 * It then shows the dealer marker and schedules the next step through the shared static
 * stepHandler.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

import app.challenge.SocketEvents;

public final class HowToPlayDeckRunnable implements Runnable {
    public final int mode;
    public final AnimationDispatcher owner;

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                HowToPlayAnimationListener2 innerListener2 = (HowToPlayAnimationListener2) this.owner.target;
                innerListener2.activity.bottomDealCards[0].bringToFront();
                break;
            default:
                AnimationDispatcher outer2 = this.owner;
                HowToPlayAnimationListener2 innerAnimListener2 = (HowToPlayAnimationListener2) outer2.target;
                // The deal counters restart at index 0 with a count of 3 before the hand is
                // rebuilt.
                innerAnimListener2.activity.dealIndex = 0;
                innerAnimListener2.activity.dealCount = 3;
                innerAnimListener2.activity.hideTooltips();
                innerAnimListener2.activity.trumpCardShow.setVisibility(View.INVISIBLE);
                // The current codes are cleared and the hand is refreshed before a new list is
                // assigned, so the hand is emptied first.
                innerAnimListener2.activity.cardCodes.clear();
                innerAnimListener2.activity.updateHandCards(true);

                try {
                    // The fixed list passes through a JSONArray and back to a string before
                    // parseCardList reads it. If parsing fails, the error is reported and
                    // cardCodes keeps the cleared list.
                    innerAnimListener2.activity.cardCodes = HowToPlayActivity.parseCardList(
                            new JSONArray("[\"c-14\", \"l-11\",\"l-9\",\"k-14\",\"k-10\"]").toString()
                    );
                } catch (JSONException e) {
                    SocketEvents.reportError(innerAnimListener2.activity.getApplicationContext(), e, "HowtoPlay", "RightUserAddedDeck");
                    e.printStackTrace();
                }

                HowToPlayActivity.currentCardCode = "l-14";
                innerAnimListener2.activity.dealerMarker.setVisibility(View.VISIBLE);
                Handler handler = HowToPlayActivity.stepHandler;
                // stepHandler is static and checked for null; when it is null no follow-up step is
                // posted. Otherwise DelayedActionRunnable mode 14 runs after animDuration
                // milliseconds.
                if (handler != null) {
                    handler.postDelayed(
                            new DelayedActionRunnable(this, 14),
                            innerAnimListener2.activity.animDuration);
                }
                break;
        }
    }

    public HowToPlayDeckRunnable(AnimationDispatcher owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
