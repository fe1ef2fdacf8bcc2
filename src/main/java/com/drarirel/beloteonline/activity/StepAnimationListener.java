/*
 * Runs at the end of each card-deal animation step for one seat, chosen by stepKind: 0 for the top
 * seat, 1 for the right seat and any other value for the left seat. It increments that seat's
 * counter and redraws its cards. After the last step of a round it calls dealRightCoinche,
 * animateTopDeal or dealBottomCoinche to carry on. Whether this seat is playing.currentSeat,
 * together with actionCode and finalStep, sets how many steps the next round has and whether the
 * bid images are hidden.
 */
package com.drarirel.beloteonline.activity;

import android.view.animation.Animation;

public final class StepAnimationListener implements Animation.AnimationListener {
    public final int stepKind;
    public final Playing playing;
    public final int stepIndex;
    public final int actionCode;
    public final boolean finalStep;

    public StepAnimationListener(int stepIndex, int actionCode, int stepKind, Playing playing, boolean finalStep) {
        this.stepKind = stepKind;
        this.playing = playing;
        this.stepIndex = stepIndex;
        this.actionCode = actionCode;
        this.finalStep = finalStep;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.stepKind) {
            case 0: {
                // The count and redraw happen on every step, before the last-step check, so each
                // landed card updates the seat at once.
                this.playing.roundIndex = this.playing.roundIndex + 1;
                this.playing.updateSeatCards(Playing.SEAT_TOP, this.playing.roundIndex);
                // Read before the branches reassign bidRoundA, so the last else-if passes on the
                // old round count. For example, with bidRoundA 3, only stepIndex 2 goes on to the
                // next deal.
                int roundCount = this.playing.bidRoundA;
                if (this.stepIndex == roundCount - 1) {
                    // When this seat is currentSeat, actionCode 3 without finalStep moves to a
                    // round of 2 with cardCounter 3. actionCode 2 moves to a round of 3 with
                    // cardCounter 5 and forces finalStep true. Any other code, or code 3 with
                    // finalStep, starts no further deal.
                    if (this.playing.currentSeat == Playing.SEAT_TOP && this.actionCode == 3 && !this.finalStep) {
                        this.playing.animOffset = this.playing.animStep;
                        this.playing.bidRoundA = 2;
                        this.playing.cardCounter = 3;
                        Playing.dealRightCoinche(2, this.playing, this.finalStep);
                    } else if (this.playing.currentSeat == Playing.SEAT_TOP && this.actionCode == 2) {
                        this.playing.bidRoundA = 3;
                        this.playing.cardCounter = 5;
                        Playing.dealRightCoinche(3, this.playing, true);
                    } else if (this.playing.currentSeat != Playing.SEAT_TOP) {
                        this.playing.animOffset = this.playing.animStep;
                        Playing.dealRightCoinche(roundCount, this.playing, this.finalStep);
                    }
                    // Only the last deal, code 3 with finalStep, hides all four groups of bid
                    // images.
                    if (this.playing.currentSeat == Playing.SEAT_TOP && this.actionCode == 3 && this.finalStep) {
                        this.playing.setViewsVisible(this.playing.bidImagesBottom, Boolean.valueOf(false));
                        this.playing.setViewsVisible(this.playing.bidIcons, Boolean.valueOf(false));
                        this.playing.setViewsVisible(this.playing.bidImagesRight, Boolean.valueOf(false));
                        this.playing.setViewsVisible(this.playing.bidImagesLeft, Boolean.valueOf(false));
                    }
                }
                return;
            }
            case 1: {
                // Same flow as the top seat, for the right seat, continuing through
                // animateTopDeal.
                this.playing.rightTrickCount = this.playing.rightTrickCount + 1;
                this.playing.updateSeatCards(Playing.SEAT_RIGHT, this.playing.rightTrickCount);
                int roundCount = this.playing.bidRoundA;
                if (this.stepIndex == roundCount - 1) {
                    if (this.playing.currentSeat == Playing.SEAT_RIGHT && this.actionCode == 3 && !this.finalStep) {
                        this.playing.animOffset = this.playing.animStep;
                        this.playing.bidRoundA = 2;
                        this.playing.cardCounter = 3;
                        Playing.animateTopDeal(2, this.playing, this.finalStep);
                    } else if (this.playing.currentSeat == Playing.SEAT_RIGHT && this.actionCode == 2) {
                        this.playing.bidRoundA = 3;
                        this.playing.cardCounter = 5;
                        Playing.animateTopDeal(3, this.playing, true);
                    } else if (this.playing.currentSeat != Playing.SEAT_RIGHT) {
                        this.playing.animOffset = this.playing.animStep;
                        Playing.animateTopDeal(roundCount, this.playing, this.finalStep);
                    }
                    if (this.playing.currentSeat == Playing.SEAT_RIGHT && this.actionCode == 3 && this.finalStep) {
                        this.playing.setViewsVisible(this.playing.bidImagesBottom, Boolean.valueOf(false));
                        this.playing.setViewsVisible(this.playing.bidIcons, Boolean.valueOf(false));
                        this.playing.setViewsVisible(this.playing.bidImagesRight, Boolean.valueOf(false));
                        this.playing.setViewsVisible(this.playing.bidImagesLeft, Boolean.valueOf(false));
                    }
                }
                return;
            }
            default: {
                // Same flow for the left seat, continuing through dealBottomCoinche.
                this.playing.leftCardCount = this.playing.leftCardCount + 1;
                this.playing.updateSeatCards(Playing.SEAT_LEFT, this.playing.leftCardCount);
                int roundCount = this.playing.bidRoundA;
                if (this.stepIndex == roundCount - 1) {
                    if (this.playing.currentSeat == Playing.SEAT_LEFT && this.actionCode == 3 && !this.finalStep) {
                        this.playing.animOffset = this.playing.animStep;
                        this.playing.cardCounter = 3;
                        this.playing.bidRoundA = 2;
                        Playing.dealBottomCoinche(2, this.playing, this.finalStep);
                    } else if (this.playing.currentSeat == Playing.SEAT_LEFT && this.actionCode == 2) {
                        this.playing.bidRoundA = 3;
                        this.playing.cardCounter = 5;
                        Playing.dealBottomCoinche(3, this.playing, true);
                    } else if (this.playing.currentSeat != Playing.SEAT_LEFT) {
                        this.playing.animOffset = this.playing.animStep;
                        Playing.dealBottomCoinche(roundCount, this.playing, this.finalStep);
                    }
                    if (this.playing.currentSeat == Playing.SEAT_LEFT && this.actionCode == 3 && this.finalStep) {
                        this.playing.setViewsVisible(this.playing.bidImagesBottom, Boolean.valueOf(false));
                        this.playing.setViewsVisible(this.playing.bidIcons, Boolean.valueOf(false));
                        this.playing.setViewsVisible(this.playing.bidImagesRight, Boolean.valueOf(false));
                        this.playing.setViewsVisible(this.playing.bidImagesLeft, Boolean.valueOf(false));
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
