/*
 * Performs one deferred step on a Playing screen, picked by the kind given at construction; each
 * instance does one job when run. The kinds cover enabling the quest adapter, starting a pulse on
 * the corner frame, and refreshing the gold text. They also move the dealer indicator and start
 * the matching deal animation, deal coinche rounds from a seat, hide the seat layouts, send a
 * timed card offer, and report a table exit.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.SocketEvents;
import app.state.PulseAnimation;

public final class DelayedPlayingTask implements Runnable {
    public final Playing playing;
    public final int kind;

    // Runs the delayed action selected by kind.
    public void run() {
        switch (kind) {
            case 0:
                // Does nothing when no quest adapter is set.
                if (this.playing.questAdapter != null) {
                    this.playing.questAdapter.enabled = true;
                    return;
                }
                return;
            case 1:
                Animation animation = new PulseAnimation();
                animation.setDuration(1000);
                animation.setInterpolator(new LinearInterpolator());
                animation.setFillAfter(false);
                // -1 is Animation.INFINITE and mode 2 is Animation.REVERSE, so the pulse runs back
                // and forth, one second per sweep, until it is stopped.
                animation.setRepeatCount(-1);
                animation.setRepeatMode(2);
                this.playing.cornerFrame.startAnimation(animation);
                return;
            case 2:
                this.playing.gameSounds.playClickSound();
                // Shows the current gold, passed through formatAmount, in the bottom bid text.
                this.playing.bottomBidText.setText(PrefrenceManager.
                        formatAmount(PrefrenceManager.getGold()));
                return;
            case 3:
                // Each seat branch shows one of four indicator views, hides the other three, shows
                // that seat's bid image group and starts its deal. A dealerIndex that matches no
                // seat constant changes nothing.
                if (this.playing.dealerIndex == Playing.SEAT_BOTTOM) {
                    this.playing.avatarTop2.setVisibility(View.VISIBLE);
                    this.playing.leftDealer.setVisibility(View.INVISIBLE);
                    this.playing.cardImageTwo.setVisibility(View.INVISIBLE);
                    this.playing.bottomAvatarFrame.setVisibility(View.INVISIBLE);
                    this.playing.setViewsVisible(this.playing.bidIcons, true);
                    Playing.animateBottomDeal(this.playing, this.playing.cardsPerDeal);
                } else if (this.playing.dealerIndex == Playing.SEAT_RIGHT) {
                    this.playing.avatarTop2.setVisibility(View.INVISIBLE);
                    this.playing.leftDealer.setVisibility(View.VISIBLE);
                    this.playing.cardImageTwo.setVisibility(View.INVISIBLE);
                    this.playing.bottomAvatarFrame.setVisibility(View.INVISIBLE);
                    this.playing.setViewsVisible(this.playing.bidImagesRight, true);
                    Playing.animateLeftDeal(this.playing, this.playing.bidRoundC);
                } else if (this.playing.dealerIndex == Playing.SEAT_TOP) {
                    this.playing.avatarTop2.setVisibility(View.INVISIBLE);
                    this.playing.leftDealer.setVisibility(View.INVISIBLE);
                    this.playing.bottomAvatarFrame.setVisibility(View.VISIBLE);
                    this.playing.cardImageTwo.setVisibility(View.INVISIBLE);
                    this.playing.setViewsVisible(this.playing.bidImagesLeft, true);
                    Playing.dealTopCards(this.playing, this.playing.bidRoundD);
                } else if (this.playing.dealerIndex == Playing.SEAT_LEFT) {
                    this.playing.avatarTop2.setVisibility(View.INVISIBLE);
                    this.playing.leftDealer.setVisibility(View.INVISIBLE);
                    this.playing.cardImageTwo.setVisibility(View.VISIBLE);
                    this.playing.bottomAvatarFrame.setVisibility(View.INVISIBLE);
                    this.playing.setViewsVisible(this.playing.bidImagesBottom, true);
                    Playing.dealRightCards(this.playing, this.playing.bidRoundE);
                }
                return;
            case 4:
                // Kinds 4, 5, 6 and 8 all deal from bidRoundA with false and differ only in seat.
                Playing.dealBottomCoinche(this.playing.bidRoundA, this.playing, false);
                return;
            case 5:
                Playing.dealLeftCoinche(this.playing.bidRoundA, this.playing, false);
                return;
            case 6:
                Playing.dealRightCoinche(this.playing.bidRoundA, this.playing, false);
                return;
            case 7:
                // GONE also frees the seat layouts' space in the parent layout.
                this.playing.seatLayouts[0].setVisibility(View.GONE);
                this.playing.seatLayouts[1].setVisibility(View.GONE);
                this.playing.seatLayouts[2].setVisibility(View.GONE);
                this.playing.seatLayouts[3].setVisibility(View.GONE);
                return;
            case 8:
                Playing.animateTopDeal(this.playing.bidRoundA, this.playing, false);
                return;
            case 9:
                // Offers the first bottom card, so the list must not be empty, or get(0) throws.
                SocketEvents.sendTimedCardOffer(this.playing.bottomCards.get(0));
                return;
            default:
                if(!Playing.tableFlag){


                    // Reports leaving only after exactly one pass, and only when a table code is
                    // set.
                    if (this.playing.passCount == 1) {
                        if (!Playing.tableCode.equals("")) {
                            SocketEvents.sendTablePlayerLeft(Playing.tableFlag ?1:0,Playing.ITEM_DELAY,Playing.gems);
                        }
                    }
                }
                break;
        }
    }

    public DelayedPlayingTask( Playing playing, int i) {
        this.kind = i;
        this.playing = playing;
    }
}
