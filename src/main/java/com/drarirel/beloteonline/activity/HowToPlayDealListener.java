/*
 * Chains the tutorial's card-deal animations from one seat to the next. There is one listener per
 * dealt card; when its animation ends it bumps a counter on HowToPlayActivity and reveals one
 * opponent card. When the last card of a batch ends (index == total - 1), phase 0 starts the same
 * number of animations on topDealCards with phase-1 listeners. Phase 1 then starts rightDealCards
 * with phase-2 listeners, and the last phase runs the tutorial step chosen by helpRound, total and
 * the size of cardCodes. All shared state lives on the activity: deal offsets, counters, card
 * arrays and inBackground. When inBackground is set, the hands are laid out at once instead of
 * animated. Errors while building a batch are sent through SocketEvents.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.drarirel.beloteonline.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.challenge.SocketEvents;

public final class HowToPlayDealListener implements Animation.AnimationListener {
    /**
     * Phase picks the switch branch: 0 is the top seat, 1 is the right seat, and any other value
     * is the final step.
     */
    public final int phase;
    public final HowToPlayActivity activity;
    /**
     * This card's place in its batch. Only the card at total - 1 starts the next batch.
     */
    public final int index;
    public final int total;

    public HowToPlayDealListener(HowToPlayActivity activity, int index, int total, int phase) {
        this.phase = phase;
        this.activity = activity;
        this.index = index;
        this.total = total;
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        HowToPlayActivity activity = this.activity;
        switch (phase) {
            case 0: {
                ImageView[] topDealCards = activity.topDealCards;
                ImageView[] bottomDealCards = activity.bottomDealCards;
                ImageView[] leftDealCards = activity.leftDealCards;
                ImageView[] rightDealCards = activity.rightDealCards;
                // The counter is incremented before it is passed, so the first card to finish
                // shows count 1.
                activity.showOpponentCards(1, ++activity.handIndex);
                // Last card of this round reached: deal the top player's cards next
                if (this.index == this.total - 1) {
                    // dealOffset starts at dealStep, and each card adds another step before using
                    // it, so card i starts after dealStep * (i + 2). For example, dealStep 150 and
                    // total 3 give offsets 300, 450 and 600 ms.
                    int dealStep = activity.dealOffset = activity.dealStep;
                    long duration = activity.animDuration;
                    try {
                        AlphaAnimation endAlphaAnim = new AlphaAnimation(1.0f, 0.2f);
                        endAlphaAnim.setDuration(duration);
                        TranslateAnimation[] endAnims = new TranslateAnimation[this.total];
                        AnimationSet[] endAnimSets = new AnimationSet[this.total];
                        // All cards in the batch are made visible before any of them starts, so
                        // cards waiting on their start offset are already on screen.
                        for (int i = 0; i < this.total; i++) {
                            topDealCards[i].setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < this.total; i++) {
                            // The offset from cardBunch to topPlayerImg is the same for every
                            // card. The four-float TranslateAnimation treats these values as
                            // absolute pixels.
                            int x = HowToPlayActivity.getAbsoluteX(activity.topPlayerImg) - HowToPlayActivity.getAbsoluteX(activity.cardBunch);
                            int y = HowToPlayActivity.getAbsoluteY(activity.topPlayerImg) - HowToPlayActivity.getAbsoluteY(activity.cardBunch);
                            // Type 1 with 0.5 pivots turns the card about its own centre. The end
                            // angle adds the card's current rotation to -265.
                            RotateAnimation endRotateAnim = new RotateAnimation(0.0f, -265.0f + topDealCards[i].getRotation(), 1, 0.5f, 1, 0.5f);
                            endRotateAnim.setDuration(duration);
                            endAnims[i] = new TranslateAnimation(0.0f, (float) x, 0.0f, (float) y);
                            endAnims[i].setDuration(duration);
                            endAnims[i].setInterpolator(new LinearInterpolator());
                            // Fill-after keeps the card at its end position instead of jumping
                            // back to the pile.
                            endAnims[i].setFillAfter(true);
                            // With false, each child keeps its own interpolator rather than taking
                            // the set's.
                            endAnimSets[i] = new AnimationSet(false);
                            activity.dealOffset += dealStep;
                            endAnimSets[i].setStartOffset(activity.dealOffset);
                            endAnimSets[i].setInterpolator(new LinearInterpolator());
                            endAnimSets[i].addAnimation(endRotateAnim);
                            endAnimSets[i].addAnimation(endAnims[i]);
                            // Each card in this batch gets a phase-1 listener, so the last one
                            // starts the right seat's batch.
                            endAnimSets[i].setAnimationListener(new HowToPlayDealListener(activity, i, this.total, 1));
                            if (!activity.inBackground) {
                                topDealCards[i].setVisibility(View.VISIBLE);
                                topDealCards[i].bringToFront();
                                topDealCards[i].startAnimation(endAnimSets[i]);
                            } else {
                                // If the clearing loop throws, the error report records
                                // cardCounter 3. Once the loop is done the value becomes 5.
                                activity.dealIndex = 3;
                                // The loop length comes from bottomDealCards, so the other three
                                // arrays must be at least that long.
                                for (int j = 0; j < bottomDealCards.length; j++) {
                                    if (bottomDealCards[j].getAnimation() != null) {
                                        bottomDealCards[j].clearAnimation();
                                    }
                                    if (leftDealCards[j].getAnimation() != null) {
                                        leftDealCards[j].clearAnimation();
                                    }
                                    if (topDealCards[j].getAnimation() != null) {
                                        topDealCards[j].clearAnimation();
                                    }
                                    if (rightDealCards[j].getAnimation() != null) {
                                        rightDealCards[j].clearAnimation();
                                    }
                                    bottomDealCards[j].setVisibility(View.INVISIBLE);
                                    leftDealCards[j].setVisibility(View.INVISIBLE);
                                    topDealCards[j].setVisibility(View.INVISIBLE);
                                    rightDealCards[j].setVisibility(View.INVISIBLE);
                                }
                                activity.dealIndex = 5;
                                activity.cardBunch.setVisibility(View.INVISIBLE);
                                // Seats 0 to 3 are all drawn from the same cardCodes list.
                                activity.showHandCards(0, activity.cardCodes);
                                activity.showHandCards(1, activity.cardCodes);
                                activity.showHandCards(2, activity.cardCodes);
                                activity.showHandCards(3, activity.cardCodes);
                            }
                        }
                    } catch (Exception finalException2) {
                        try {
                            // The report holds the batch size, a fixed dealCounter of 0,
                            // dealIndex, the background flag, the line of the top stack frame, the
                            // exception message and the screen name. JSONException can only come
                            // from put.
                            SocketEvents.sendInBackground(new JSONObject().put("BottomCardDeal", this.total).put("dealCounter", 0).put("cardCounter", activity.dealIndex).put("background", activity.inBackground).put("line_no", finalException2.getStackTrace()[0].getLineNumber()).put("Exception", finalException2.getMessage()).put("screen", "HowtoPlay"), activity.getApplicationContext());
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                        }
                    }
                    // This runs whether or not the try above failed. It hides all deal cards in
                    // the first help round once eight codes are held.
                    if (activity.helpRound == 1 && activity.cardCodes.size() == 8) {
                        activity.updateCardsVisibility(rightDealCards, Boolean.FALSE);
                        activity.updateCardsVisibility(bottomDealCards, Boolean.FALSE);
                        activity.updateCardsVisibility(leftDealCards, Boolean.FALSE);
                        activity.updateCardsVisibility(topDealCards, Boolean.FALSE);
                    }
                }
                return;
            }
            // Same as phase 0, but for the right seat: it uses trickIndex, seat 2, a -180 base
            // rotation, and gives the next batch listeners for the final phase.
            case 1: {
                ImageView[] rightDealCards = activity.rightDealCards;
                ImageView[] bottomDealCards = activity.bottomDealCards;
                ImageView[] leftDealCards = activity.leftDealCards;
                ImageView[] topDealCards = activity.topDealCards;
                activity.showOpponentCards(2, ++activity.trickIndex);
                // Last card of this round reached: deal the right player's cards next
                if (this.index == this.total - 1) {
                    // Same start-offset rule as phase 0: card i starts after dealStep * (i + 2).
                    int dealStep = activity.dealOffset = activity.dealStep;
                    long duration = activity.animDuration;
                    try {
                        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.2f);
                        alphaAnim.setDuration(duration);
                        TranslateAnimation[] anims = new TranslateAnimation[this.total];
                        AnimationSet[] animSets = new AnimationSet[this.total];
                        for (int i = 0; i < this.total; i++) {
                            rightDealCards[i].setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < this.total; i++) {
                            int x = HowToPlayActivity.getAbsoluteX(activity.rightPlayerImg) - HowToPlayActivity.getAbsoluteX(activity.cardBunch);
                            int y = HowToPlayActivity.getAbsoluteY(activity.rightPlayerImg) - HowToPlayActivity.getAbsoluteY(activity.cardBunch);
                            RotateAnimation rotateAnim = new RotateAnimation(0.0f, -180.0f + rightDealCards[i].getRotation(), 1, 0.5f, 1, 0.5f);
                            rotateAnim.setDuration(duration);
                            anims[i] = new TranslateAnimation(0.0f, (float) x, 0.0f, (float) y);
                            anims[i].setDuration(duration);
                            anims[i].setInterpolator(new LinearInterpolator());
                            anims[i].setFillAfter(true);
                            animSets[i] = new AnimationSet(false);
                            activity.dealOffset += dealStep;
                            animSets[i].setStartOffset(activity.dealOffset);
                            animSets[i].setInterpolator(new LinearInterpolator());
                            animSets[i].addAnimation(rotateAnim);
                            animSets[i].addAnimation(anims[i]);
                            // Phase 2 falls into the default branch, so the last right-seat card
                            // ends the chain of deals.
                            animSets[i].setAnimationListener(new HowToPlayDealListener(activity, i, this.total, 2));
                            if (!activity.inBackground) {
                                rightDealCards[i].setVisibility(View.VISIBLE);
                                rightDealCards[i].bringToFront();
                                rightDealCards[i].startAnimation(animSets[i]);
                            } else {
                                activity.dealIndex = 3;
                                for (int j = 0; j < bottomDealCards.length; j++) {
                                    if (bottomDealCards[j].getAnimation() != null) {
                                        bottomDealCards[j].clearAnimation();
                                    }
                                    if (leftDealCards[j].getAnimation() != null) {
                                        leftDealCards[j].clearAnimation();
                                    }
                                    if (topDealCards[j].getAnimation() != null) {
                                        topDealCards[j].clearAnimation();
                                    }
                                    if (rightDealCards[j].getAnimation() != null) {
                                        rightDealCards[j].clearAnimation();
                                    }
                                    bottomDealCards[j].setVisibility(View.INVISIBLE);
                                    leftDealCards[j].setVisibility(View.INVISIBLE);
                                    topDealCards[j].setVisibility(View.INVISIBLE);
                                    rightDealCards[j].setVisibility(View.INVISIBLE);
                                }
                                activity.dealIndex = 5;
                                activity.cardBunch.setVisibility(View.INVISIBLE);
                                activity.showHandCards(0, activity.cardCodes);
                                activity.showHandCards(1, activity.cardCodes);
                                activity.showHandCards(2, activity.cardCodes);
                                activity.showHandCards(3, activity.cardCodes);
                            }
                        }
                    } catch (Exception finalException) {
                        try {
                            SocketEvents.sendInBackground(new JSONObject().put("BottomCardDeal", this.total).put("dealCounter", 0).put("cardCounter", activity.dealIndex).put("background", activity.inBackground).put("line_no", finalException.getStackTrace()[0].getLineNumber()).put("Exception", finalException.getMessage()).put("screen", "HowtoPlay"), activity.getApplicationContext());
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                        }
                    }
                    // Same as phase 0, but for help round 2.
                    if (activity.helpRound == 2 && activity.cardCodes.size() == 8) {
                        activity.updateCardsVisibility(rightDealCards, Boolean.FALSE);
                        activity.updateCardsVisibility(bottomDealCards, Boolean.FALSE);
                        activity.updateCardsVisibility(leftDealCards, Boolean.FALSE);
                        activity.updateCardsVisibility(topDealCards, Boolean.FALSE);
                    }
                }
                return;
            }
            // Runs for any phase other than 0 and 1. It uses pendingCount and seat 3.
            default: {
                activity.showOpponentCards(3, ++activity.pendingCount);
                if (this.index == this.total - 1) {
                    ImageView[] topDealCards = activity.topDealCards;
                    ImageView[] leftDealCards = activity.leftDealCards;
                    ImageView[] bottomDealCards = activity.bottomDealCards;
                    ImageView[] rightDealCards = activity.rightDealCards;
                    // In help round 3 with five codes held, a batch of any size but 2 deals two
                    // more cards. A batch of exactly 2 moves on to the trump step.
                    if (activity.helpRound == 3 && this.total != 2 && activity.cardCodes.size() == 5) {
                        activity.dealCount = 2;
                        activity.dealCards(2);
                    } else if (activity.helpRound == 3 && this.total == 2 && activity.cardCodes.size() == 5) {
                        // When passing is allowed, only a prompt with the open-card label is
                        // shown. Otherwise the deal cards are hidden and the trump card is shown
                        // at once.
                        if (activity.passAllowed) {
                            activity.showHelpMessage(activity.getString(R.string.how_to_play_center_trump_open), Boolean.TRUE, activity.getString(R.string.open_card));
                        } else {
                            activity.updateCardsVisibility(rightDealCards, Boolean.FALSE);
                            activity.updateCardsVisibility(bottomDealCards, Boolean.FALSE);
                            activity.updateCardsVisibility(leftDealCards, Boolean.FALSE);
                            activity.updateCardsVisibility(topDealCards, Boolean.FALSE);
                            activity.trumpCardShow.setVisibility(View.VISIBLE);
                            // getIdentifier returns 0 when no drawable has that name.
                            activity.trumpCardShow.setImageResource(activity.getResources().getIdentifier("card_l_14", "drawable", activity.getPackageName()));
                            // Starts the bottom player's timer with 30 passed as both the first
                            // and last argument.
                            activity.startTimer(30L, activity.bottomTimer, 30L);
                            activity.showTrumpSelection(activity.isBidRound, "l-14", Boolean.FALSE);
                            activity.showHelpMessage(activity.getString(R.string.how_to_play_usefull_card_rake), Boolean.FALSE, "");
                        }
                    }
                    activity.cardCodes.size();
                    // A three-card round with eight codes starts the scripted trick. The four
                    // thrown codes are fixed, only the first is left playable, the trick count
                    // restarts at 0 and the eight-card hand is laid out.
                    if (this.total == 3 && activity.cardCodes.size() == 8) {
                        activity.updateCardsVisibility(rightDealCards, Boolean.FALSE);
                        activity.updateCardsVisibility(bottomDealCards, Boolean.FALSE);
                        activity.updateCardsVisibility(leftDealCards, Boolean.FALSE);
                        activity.updateCardsVisibility(topDealCards, Boolean.FALSE);
                        activity.cardOne = "l-11";
                        activity.cardTwo = "l-7";
                        activity.cardThree = "l-10";
                        activity.cardFour = "l-8";
                        activity.showHandCards(3, activity.cardCodes);
                        activity.highlightPlayableCards(activity.bottomCards, activity.cardOne);
                        activity.trickLeader = 0;
                        activity.updateHandCards(Boolean.FALSE);
                        // Starts the same 30-second bottom timer as the trump step, this time for
                        // throwing the first card.
                        activity.startTimer(30L, activity.bottomTimer, 30L);
                        activity.showHelpMessage(activity.getString(R.string.how_to_play_card_thow_green_time), Boolean.FALSE, activity.getString(R.string.open_card));
                    }
                }
                return;
            }
        }
    }


    @Override
    public void onAnimationRepeat(Animation anim) {
    }
}
