package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import app.challenge.SocketEvents;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Animation listener for card deal steps.
 *
 * Kind 0 handles the bottom card deal in HowToPlayActivity,
 * any other kind handles the bottom card deal in Playing.
 */
public final class DealAnimationListener implements Animation.AnimationListener {
	/**
	 * Every field is fixed at construction; what target, seat and count mean depends on kind.
	 */
	public final int kind;
	public final Activity target;
	public final int index;
	public final int seat;
	public final int count;

	/**
	 * Parameter order differs from field order: cardIndex is stored as index and dealType as kind.
	 */
	public DealAnimationListener(int cardIndex, int seat, int count, int dealType, Activity target) {
		this.kind = dealType;
		this.target = target;
		this.index = cardIndex;
		this.seat = seat;
        this.count = count;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
        // Kind 0 casts target to HowToPlayActivity and every other kind casts it to Playing, so a
        // mismatched activity throws ClassCastException.
        final Activity target = this.target;
        switch (kind)
        {
            case 0:
                {
                    HowToPlayActivity activity = (HowToPlayActivity) target;
                    ImageView[] leftCards = activity.leftDealCards;
                    ImageView[] bottomCards = activity.bottomDealCards;
                    ImageView[] topCards = activity.topDealCards;
                    ImageView[] rightCards = activity.rightDealCards;
                    // Here seat indexes both bottomCards and cardCodes, so it must be below the
                    // size of each.
                    activity.bottomCards[seat].setImageResource(activity.getCardResId(activity.cardCodes.get(seat)));
                    activity.bottomCards[seat].setVisibility(View.VISIBLE); // Show card
                    // Every card shows itself when its animation ends, but only the last card of
                    // the batch starts the deal to the left player.
                    if (index == count - 1) { // If last card in batch
                        // Each left card starts one step later than the one before. With a step of
                        // 100 ms, the three cards start at 200, 300 and 400 ms.
                        int step = activity.dealOffset = activity.dealStep;
                        activity.dealIndex = 3;
                        int cardCount;
                        // When a batch of two ends and eight codes are present, three left cards
                        // are animated instead of two.
                        if (count == 2 && activity.cardCodes.size() == 8)
                        {
                            cardCount = 3;
                        } else {
                            cardCount = count;
                        }
                        long duration = activity.animDuration;
                        try {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.2f);
                            alphaAnimation.setDuration(duration);

                            TranslateAnimation[] translateAnimation = new TranslateAnimation[cardCount];
                            AnimationSet[] animationSet = new AnimationSet[cardCount];

                            // leftCards must hold at least cardCount views.
                            for (int i = 0; i < cardCount; i++) {
                                leftCards[i].setVisibility(View.VISIBLE);
                            }

                            for (int i = 0; i < cardCount; i++) {  // Move each card to deal position
                                int dx = HowToPlayActivity.getAbsoluteX(activity.leftPlayerImg) - HowToPlayActivity.getAbsoluteX(activity.cardBunch);
                                int dy = HowToPlayActivity.getAbsoluteY(activity.leftPlayerImg) - HowToPlayActivity.getAbsoluteY(activity.cardBunch);

                                // Turns the card from its current angle to that angle minus 180
                                // degrees, pivoting on its centre.
                                RotateAnimation rotateAnimation = new RotateAnimation(0, leftCards[i].getRotation() - 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                rotateAnimation.setDuration(duration);

                                translateAnimation[i] = new TranslateAnimation(0, dx, 0, dy);
                                translateAnimation[i].setDuration(duration);
                                translateAnimation[i].setInterpolator(new LinearInterpolator());
                                // Fill-after keeps the card at the target spot when the move ends.
                                translateAnimation[i].setFillAfter(true);
                                // false lets each child keep its own interpolator. The start
                                // offset is set on the set, so rotation and move begin together.
                                animationSet[i] = new AnimationSet(false);
                                animationSet[i].setStartOffset(activity.dealOffset += step);
                                animationSet[i].setInterpolator(new LinearInterpolator());
                                animationSet[i].addAnimation(rotateAnimation);
                                animationSet[i].addAnimation(translateAnimation[i]);
                                // Each card gets its own listener with its index and the batch
                                // size, so the next stage can tell which card finished.
                                animationSet[i].setAnimationListener(new HowToPlayDealListener(activity, i, cardCount, 0));

                                // Animations only run in the foreground. In the background the end
                                // state is drawn at once instead.
                                if(!activity.inBackground)
                                {
                                    leftCards[i].setVisibility(View.VISIBLE);
                                    leftCards[i].bringToFront();
                                    leftCards[i].startAnimation(animationSet[i]);
                                }
                                else
                                {
                                    // if the app is in the background, skip the animation and show the hands directly
                                    activity.dealIndex = 3;
                                    // bottomCards.length bounds all four arrays, so the left, top
                                    // and right arrays must be at least as long.
                                    for (int card = 0; card < bottomCards.length; card++) {

                                        if (bottomCards[card].getAnimation() != null) {
                                            bottomCards[card].clearAnimation();
                                        }

                                        if (leftCards[card].getAnimation() != null) {
                                            leftCards[card].clearAnimation();
                                        }

                                        if (topCards[card].getAnimation() != null) {
                                            topCards[card].clearAnimation();
                                        }

                                        if (rightCards[card].getAnimation() != null) {
                                            rightCards[card].clearAnimation();
                                        }

                                        bottomCards[card].setVisibility(View.INVISIBLE);
                                        leftCards[card].setVisibility(View.INVISIBLE);
                                        topCards[card].setVisibility(View.INVISIBLE);
                                        rightCards[card].setVisibility(View.INVISIBLE);
                                    }

                                    // dealIndex moves to 5 once every hand has been drawn
                                    // directly.
                                    activity.dealIndex = 5;
                                    activity.cardBunch.setVisibility(View.INVISIBLE);
                                    activity.showHandCards(0, activity.cardCodes);
                                    activity.showHandCards(1, activity.cardCodes);
                                    activity.showHandCards(2, activity.cardCodes);
                                    activity.showHandCards(3, activity.cardCodes);
                                }
                            }
                        } catch (Exception e) {
                            // cardCount is declared before the try, so the report can include it.
                            // The failure is not rethrown, and the steps below still run.
                            try {
                                JSONObject dataJson = new JSONObject();
                                dataJson.put("BottomCardDeal", cardCount);
                                dataJson.put("dealCounter", 0);
                                dataJson.put("cardCounter", activity.dealIndex);
                                dataJson.put("background",activity.inBackground);
                                dataJson.put("line_no",e.getStackTrace()[0].getLineNumber());
                                dataJson.put("Exception",e.getMessage());
                                dataJson.put("screen","HowtoPlay");
                                SocketEvents.sendInBackground(dataJson,activity.getApplicationContext());
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Same test as the three-card case: the hand is replaced with a fixed list
                        // parsed from a JSON literal, then redrawn.
                        if (count == 2 && activity.cardCodes.size() == 8) //1st round deal complete
                        {
                            try {
                                activity.cardCodes = HowToPlayActivity.parseCardList(new JSONArray("[\"l-11\", \"l-9\",\"l-14\",\"l-13\",\"l-12\",\"c-14\" ,\"k-14\", \"k-10\"]").toString());
                                ((HowToPlayActivity)target).updateHandCards(true);
                            } catch (JSONException e) {
                                SocketEvents.reportError(activity,e,">>>HowtoPlay ","BottomCardDeal onAnimationEnd");
                                e.getMessage();
                                e.printStackTrace();
                            }
                        }

                        String currentCardCode = HowToPlayActivity.currentCardCode;
                        // All four hands are hidden only on help round 0 with eight codes.
                        if (activity.helpRound == 0 && activity.cardCodes.size() == 8)
                        {
                            activity.setCardsVisible(rightCards, false); // Initially hide all cards
                            activity.setCardsVisible(bottomCards, false);
                            activity.setCardsVisible(leftCards, false);
                            activity.setCardsVisible(topCards, false);
                        }
                    }
                    break;
                }
            default:
                {
                    try {
                        // Indexes past the hand get the card-back image with no code, but the view
                        // is still shown.
                        if (index < ((Playing) target).bottomCards.size()) {
                            ((Playing) target).setCardDesign(((Playing) target).playedCardViews[index], ((Playing) target).bottomCards.get(index), ((Playing) target).cardImagePrefix, true, false);
                        } else {
                            ((Playing) target).setCardDesign(((Playing) target).playedCardViews[index], "", ((Playing) target).cardBackImage, false, false);
                        }
                        ((Playing) target).playedCardViews[index].setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        // A failure is reported over the socket and swallowed, so the last-card
                        // handling below still runs.
                        try {
                            JSONObject failedData = new JSONObject();
                            failedData.put("Screen", "Playing-BottomDealCard");
                            failedData.put("MySeatIndex", Playing.SEAT_BOTTOM);
                            failedData.put("dealCard", seat);
                            failedData.put("MyCardSize", ((Playing) target).bottomCards.size());
                            failedData.put("BottomPlayerCard null", ((Playing) target).playedCardViews != null);
                            failedData.put("Current", count);
                            failedData.put("exception", e.getMessage());
                            failedData.put("cardindex", index);

                            SocketEvents.sendInBackground(failedData, (Playing) target);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }


                    // This block runs whether or not the card design above succeeded.
                    if (count == seat - 1) // if this is the last card of the sequence
                    {
                        // With no current seat, a seat value of 3 and five cards dealt, all three
                        // bid rounds reset to 2, and a two-card left deal starts.
                        if (((Playing) target).currentSeat == Playing.SEAT_BOTTOM && seat == 3 && ((Playing) target).bottomCards.size() == 5) {
                            ((Playing) target).animOffset = ((Playing) target).animStep;
                            ((Playing) target).bidRoundE = 2; // Set bid rounds to 2
                            ((Playing) target).bidRoundC = 2;
                            ((Playing) target).bidRoundD = 2;

                            ((Playing) target).cardsPerDeal = 2;
                            ((Playing) target).cardCounter = 3;

                            Playing.animateLeftDeal(((Playing) target), 2);
                        }
                        else if (((Playing) target).currentSeat != Playing.SEAT_BOTTOM) {
                            ((Playing) target).animOffset = ((Playing) target).animStep;
                            ((Playing) target).cardCounter = 3;

                            // Once a seat is set, the left deal uses bidRoundC as its card count.
                            Playing.animateLeftDeal(((Playing) target), ((Playing) target).bidRoundC);
                        }

                        // At eight cards the hand slides to centre, with or without a current
                        // seat.
                        if (((Playing) target).bottomCards.size() == 8) {
                            ((Playing) target).slideCardsToCenter();
                        }
                        // Bid icons and images are hidden only when no seat is current and the
                        // hand is full.
                        if (((Playing) target).currentSeat == Playing.SEAT_BOTTOM && ((Playing) target).bottomCards.size() == 8) {
                            ((Playing) target).setViewsVisible(((Playing) target).bidIcons, false);
                            ((Playing) target).setViewsVisible(((Playing) target).bidImagesBottom, false);
                            ((Playing) target).setViewsVisible(((Playing) target).bidImagesLeft, false);
                            ((Playing) target).setViewsVisible(((Playing) target).bidImagesRight, false);
                        }
                    }
                }
        }
	}

}
