/*
 * Handles the end of each card's deal animation at one seat: kind 0 is SEAT_RIGHT, kind 1 SEAT_TOP
 * and any other kind SEAT_LEFT. Each end raises that seat's shown card count on Playing and
 * redraws it; only the end of the last card in a batch passes the deal on, through dealTopCards,
 * dealRightCards or animateBottomDeal, with animOffset reset to animStep first. The batch sizes
 * bidRoundC, bidRoundD, bidRoundE and cardsPerDeal are shared Playing fields that one branch can
 * set to 2 for all seats.
 */
package com.drarirel.beloteonline.activity;

import android.view.animation.Animation;

public final class PlayingCardAnimationListener implements Animation.AnimationListener {
    /**
     * Chooses the seat, its counter, the batch size it checks and the deal method it calls.
     */
    public final int kind;
    public final Playing playing;
    /**
     * Position of this card within its batch, compared against that seat's batch size minus one.
     */
    public final int index;
    /**
     * Compared only against 3, to detect the round in which the batch sizes switch to 2.
     */
    public final int round;

    public PlayingCardAnimationListener(Playing playing, int i, int round, int kind) {
        this.kind = kind;
        this.playing = playing;
        this.index = i;
        this.round = round;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Playing playing;
        switch (this.kind) {
            case 0:
                playing = this.playing;
                // Pre-increment so the redraw already counts this card, e.g. rightTrickCount 2
                // becomes 3 and the seat is drawn with 3.
                playing.updateSeatCards(Playing.SEAT_RIGHT, ++playing.rightTrickCount);
                // Only the last card of a batch continues the deal, e.g. with bidRoundC 3 only
                // index 2 passes on.
                if (this.index == this.playing.bidRoundC - 1) {
                    // When this is the current seat, round 3 and the bottom hand holds 5 cards,
                    // every batch size becomes 2 and the next deal is 2 cards.
                    if (this.playing.currentSeat == Playing.SEAT_RIGHT && this.round == 3 && this.playing.bottomCards.size() == 5) {
                        this.playing.animOffset = this.playing.animStep;
                        playing = this.playing;
                        this.playing.bidRoundE = 2;
                        playing.cardsPerDeal = 2;
                        this.playing.bidRoundD = 2;
                        this.playing.bidRoundC = 2;
                        Playing.dealTopCards(this.playing, 2);
                    } else if (this.playing.currentSeat != Playing.SEAT_RIGHT) {
                        this.playing.animOffset = this.playing.animStep;
                        Playing.dealTopCards(this.playing, this.playing.bidRoundD);
                    }
                    // Once the current seat is this one and the bottom hand is full at 8 cards,
                    // the bottom, icon, right and left bid image groups are hidden.
                    if (this.playing.currentSeat == Playing.SEAT_RIGHT && this.playing.bottomCards.size() == 8) {
                        this.playing.setViewsVisible(this.playing.bidImagesBottom, Boolean.FALSE);
                        this.playing.setViewsVisible(this.playing.bidIcons, Boolean.FALSE);
                        this.playing.setViewsVisible(this.playing.bidImagesRight, Boolean.FALSE);
                        this.playing.setViewsVisible(this.playing.bidImagesLeft, Boolean.FALSE);
                    }
                }
                break;
            case 1:
                playing = this.playing;
                // The top seat's counter is roundIndex, checked against bidRoundD and continued
                // with bidRoundE.
                playing.updateSeatCards(Playing.SEAT_TOP, ++playing.roundIndex);
                if (this.index == this.playing.bidRoundD - 1) {
                    if (this.playing.currentSeat == Playing.SEAT_TOP && this.round == 3 && this.playing.bottomCards.size() == 5) {
                        this.playing.animOffset = this.playing.animStep;
                        playing = this.playing;
                        this.playing.bidRoundE = 2;
                        playing.cardsPerDeal = 2;
                        this.playing.bidRoundD = 2;
                        this.playing.bidRoundC = 2;
                        Playing.dealRightCards(this.playing, 2);
                    } else if (this.playing.currentSeat != Playing.SEAT_TOP) {
                        this.playing.animOffset = this.playing.animStep;
                        Playing.dealRightCards(this.playing, this.playing.bidRoundE);
                    }
                    if (this.playing.currentSeat == Playing.SEAT_TOP && this.playing.bottomCards.size() == 8) {
                        this.playing.setViewsVisible(this.playing.bidImagesBottom, Boolean.FALSE);
                        this.playing.setViewsVisible(this.playing.bidIcons, Boolean.FALSE);
                        this.playing.setViewsVisible(this.playing.bidImagesRight, Boolean.FALSE);
                        this.playing.setViewsVisible(this.playing.bidImagesLeft, Boolean.FALSE);
                    }
                }
                break;
            default:
                playing = this.playing;
                // The left seat's counter is leftCardCount, checked against bidRoundE and
                // continued with cardsPerDeal.
                playing.updateSeatCards(Playing.SEAT_LEFT, ++playing.leftCardCount);
                if (this.index == this.playing.bidRoundE - 1) {
                    if (this.playing.currentSeat == Playing.SEAT_LEFT && this.round == 3 && this.playing.bottomCards.size() == 5) {
                        this.playing.animOffset = this.playing.animStep;
                        playing = this.playing;
                        this.playing.bidRoundE = 2;
                        playing.cardsPerDeal = 2;
                        this.playing.bidRoundD = 2;
                        this.playing.bidRoundC = 2;
                        Playing.animateBottomDeal(this.playing, 2);
                    } else if (this.playing.currentSeat != Playing.SEAT_LEFT) {
                        this.playing.animOffset = this.playing.animStep;
                        Playing.animateBottomDeal(this.playing, this.playing.cardsPerDeal);
                    }
                    if (this.playing.currentSeat == Playing.SEAT_LEFT && this.playing.bottomCards.size() == 8) {
                        this.playing.setViewsVisible(this.playing.bidImagesBottom, Boolean.FALSE);
                        this.playing.setViewsVisible(this.playing.bidIcons, Boolean.FALSE);
                        this.playing.setViewsVisible(this.playing.bidImagesRight, Boolean.FALSE);
                        this.playing.setViewsVisible(this.playing.bidImagesLeft, Boolean.FALSE);
                    }
                }
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
