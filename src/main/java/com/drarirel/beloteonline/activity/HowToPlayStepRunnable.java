/*
 * Runs one scripted step of the how-to-play tutorial, picked by the step number given to the
 * constructor, by reading and changing fields of the HowToPlayActivity it holds. Steps 0, 1, 2 and
 * 8 throw a card for a seat. Step 3 moves on to the next trick result. Steps 4 and 5 show intro
 * and help messages, and step 6 and any unmatched value deal cards. Step 7 clears the round: in
 * the foreground it flies every hand back to the deck, otherwise it loads the next bottom hand and
 * posts step 9 on the activity's static stepHandler, which leads on to dealing.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.challenge.SocketEvents;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.TranslateAnimationGroup;

import com.drarirel.beloteonline.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds only the step number and the activity; every effect goes through the activity's fields and
 * methods, so separately posted steps share one set of tutorial progress.
 */
public final class HowToPlayStepRunnable implements Runnable {

    /**
     * Selects the branch in run(); values 0 to 8 have their own cases, while 9 (posted by step 7)
     * and any other value fall through to the default deal.
     */
    public final int step;
    public final HowToPlayActivity activity;

    public HowToPlayStepRunnable(HowToPlayActivity activity, int i) {
        this.step = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int ii;
        // Two nested switches split the cases: 0, 4, 5 and 6 here, and 1, 2, 3, 7 and 8 in the
        // inner one; every other value deals cards.
        switch (this.step) {
            // Steps 0, 1 and 2 each hide one seat's timer and throw the matching card for seats 1,
            // 2 and 3 in turn.
            case 0:
                this.activity.leftTimer.setVisibility(View.INVISIBLE);
                HowToPlayActivity.animateThrowCard(this.activity, 1, this.activity.cardTwo, this.activity.cardCodes);
                return;
            case 4:
                HowToPlayActivity activity = this.activity;
                HowToPlayActivity.showAlert(activity, activity.getString(R.string.how_to_intro), this.activity.getString(R.string.how_to_introdesc_2), this.activity.getString(R.string.next), Boolean.TRUE);
                return;
            case 5:
                this.activity.highlightHelpTargets(Boolean.TRUE);
                HowToPlayActivity activity2 = this.activity;
                activity2.showHelpMessage(activity2.getString(R.string.how_to_play_yourpartner), Boolean.TRUE, this.activity.getString(R.string.card_deal));
                return;
            case 6:
                // Deals using the activity's current dealCount, exactly as the inner default case
                // does.
                this.activity.dealCards(this.activity.dealCount);
                return;
            default:
                switch (this.step) {
                    case 1:
                        this.activity.topTimer.setVisibility(View.INVISIBLE);
                        HowToPlayActivity.animateThrowCard(this.activity, 2, this.activity.cardThree, this.activity.cardCodes);
                        return;
                    case 2:
                        this.activity.rightTimer.setVisibility(View.INVISIBLE);
                        HowToPlayActivity.animateThrowCard(this.activity, 3, this.activity.cardFour, this.activity.cardCodes);
                        return;
                    case 3:
                        HowToPlayActivity activity3 = this.activity;
                        // trickLeader is advanced before it is tested: 6 becomes 7 and calls
                        // animateTrickResult(7), while 7 becomes 8 and shows the capot explanation
                        // instead of another trick result.
                        ii = activity3.trickLeader + 1;
                        activity3.trickLeader = ii;
                        if (ii != 8) {
                            this.activity.animateTrickResult(ii);
                            return;
                        } else {
                            activity3.showHelpMessage(activity3.getString(R.string.how_to_capot_explaint), Boolean.TRUE, this.activity.getString(R.string.ok));
                            return;
                        }
                    case 7:
                        // Step 7 resets the round: the hand, pending and trick counters go back to
                        // zero and the trump card is hidden before either branch runs.
                        this.activity.handIndex = 0;
                        this.activity.pendingCount = 0;
                        this.activity.trickIndex = 0;
                        this.activity.trumpCardShow.setVisibility(View.INVISIBLE);
                        // In the foreground every hand is animated into the deck; otherwise the
                        // next hand is prepared directly and step 9 is queued.
                        if (!this.activity.inBackground) {
                            // Collect the bottom hand back into the deck, then fly the other players' cards there too
                            for (int i = 0; i < 5; i++) {
                                ImageView ivCard = this.activity.bottomCards[i];
                                // Each offset is the deck's absolute position minus the card's, so
                                // the movement ends on the deck; with fill-after off, the card
                                // returns to its own place once the animation ends.
                                TranslateAnimation anim = new TranslateAnimation(0.0f, (float) (HowToPlayActivity.getAbsoluteX(this.activity.cardBunch) - HowToPlayActivity.getAbsoluteX(ivCard)), 0.0f, (float) (HowToPlayActivity.getAbsoluteY(this.activity.cardBunch) - HowToPlayActivity.getAbsoluteY(ivCard)));
                                anim.setFillAfter(false);
                                anim.setInterpolator(new LinearInterpolator());
                                anim.setDuration(300);
                                ivCard.startAnimation(anim);
                                anim.setAnimationListener(new MultiAnimationListener(this.activity, i, 2));
                            }
                            FrameLayout frameLayout = this.activity.leftCardAnimFrame;
                            ImageView ivSource = this.activity.leftPlayerAnimCard;
                            // One animation group, stored in gameState, serves all three seats;
                            // allocate(5) is called again before each seat's five animations are
                            // started.
                            TranslateAnimationGroup group = this.activity.gameState;
                            group.allocate(5);

                            // Start and end points are absolute positions of the seat's animation
                            // card and of the deck.
                            int fromX = HowToPlayActivity.getAbsoluteX(ivSource);
                            int fromY = HowToPlayActivity.getAbsoluteY(ivSource);
                            int toX = HowToPlayActivity.getAbsoluteX(this.activity.cardBunch);
                            int toY = HowToPlayActivity.getAbsoluteY(this.activity.cardBunch);

                            ImageView[] copies = new ImageView[5];
                            // Height uses integer division: a refHeight of 1080 gives 1080 * 132 /
                            // 720 = 198, while the width comes from scaleDesignWidth(100).
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.activity.screenScaler.scaleDesignWidth(100), GameUtils.refHeight * 132 / 720);
                            // Five copies are added to the seat's frame hidden; each is shown with
                            // the card back only in the loop that starts its animation.
                            for (int j = 0; j < 5; j++) {
                                copies[j] = new ImageView(this.activity);
                                copies[j].setLayoutParams(params);
                                frameLayout.addView(copies[j]);
                                copies[j].setVisibility(View.INVISIBLE);
                            }
                            this.activity.gameState.configure(fromX, toX, fromY, toY, 300, 0);
                            for (int k = 0; k < 5; k++) {
                                copies[k].setVisibility(View.VISIBLE);
                                copies[k].setImageResource(R.drawable.back_cardp);
                                // inBackground is checked again for each card: if it is set, all
                                // five copies lose their animations, the frame is emptied and the
                                // deck is shown.
                                if (!this.activity.inBackground) {
                                    copies[k].startAnimation(group.animations[k]);
                                } else {
                                    for (int m = 0; m < 5; m++) {
                                        copies[m].clearAnimation();
                                    }
                                    frameLayout.removeAllViews();
                                    this.activity.cardBunch.setVisibility(View.VISIBLE);
                                }
                                // A listener is attached for every card in both cases; the last
                                // argument is 0 here, 1 for the top seat and 2 for the right seat.
                                group.animations[k].setAnimationListener(new HowToPlayAnimationListener2(this.activity, copies, k, frameLayout, 0));
                            }
                            // The top and right seats repeat the left seat's steps with their own
                            // frame and source card.
                            FrameLayout frameLayout2 = this.activity.topCardAnimFrame;
                            ImageView ivSource2 = this.activity.topPlayerAnimCard;
                            group.allocate(5);
                            int fromX2 = HowToPlayActivity.getAbsoluteX(ivSource2);
                            int fromY2 = HowToPlayActivity.getAbsoluteY(ivSource2);
                            int toX2 = HowToPlayActivity.getAbsoluteX(this.activity.cardBunch);
                            int toY2 = HowToPlayActivity.getAbsoluteY(this.activity.cardBunch);

                            ImageView[] copies2 = new ImageView[5];
                            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(this.activity.screenScaler.scaleDesignWidth(100), GameUtils.refHeight * 132 / 720);
                            for (int n = 0; n < 5; n++) {
                                copies2[n] = new ImageView(this.activity);
                                copies2[n].setLayoutParams(params2);
                                frameLayout2.addView(copies2[n]);
                                copies2[n].setVisibility(View.INVISIBLE);
                            }
                            this.activity.gameState.configure(fromX2, toX2, fromY2, toY2, 300, 0);
                            for (int p = 0; p < 5; p++) {
                                copies2[p].setVisibility(View.VISIBLE);
                                copies2[p].setImageResource(R.drawable.back_cardp);
                                if (!this.activity.inBackground) {
                                    copies2[p].startAnimation(group.animations[p]);
                                } else {
                                    for (int q = 0; q < 5; q++) {
                                        copies2[q].clearAnimation();
                                    }
                                    frameLayout2.removeAllViews();
                                    this.activity.cardBunch.setVisibility(View.VISIBLE);
                                }
                                group.animations[p].setAnimationListener(new HowToPlayAnimationListener2(this.activity, copies2, p, frameLayout2, 1));
                            }
                            FrameLayout frameLayout3 = this.activity.rightCardAnimFrame;
                            ImageView ivSource3 = this.activity.rightPlayerAnimCard;
                            group.allocate(5);

                            int fromX3 = HowToPlayActivity.getAbsoluteX(ivSource3);
                            int fromY3 = HowToPlayActivity.getAbsoluteY(ivSource3);
                            int toX3 = HowToPlayActivity.getAbsoluteX(this.activity.cardBunch);
                            int toY3 = HowToPlayActivity.getAbsoluteY(this.activity.cardBunch);

                            ImageView[] copies3 = new ImageView[5];
                            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(this.activity.screenScaler.scaleDesignWidth(100), GameUtils.refHeight * 132 / 720);
                            for (int r = 0; r < 5; r++) {
                                copies3[r] = new ImageView(this.activity);
                                copies3[r].setLayoutParams(params3);
                                frameLayout3.addView(copies3[r]);
                                copies3[r].setVisibility(View.INVISIBLE);
                            }
                            this.activity.gameState.configure(fromX3, toX3, fromY3, toY3, 300, 0);
                            for (int s = 0; s < 5; s++) {
                                copies3[s].setVisibility(View.VISIBLE);
                                copies3[s].setImageResource(R.drawable.back_cardp);
                                if (!this.activity.inBackground) {
                                    copies3[s].startAnimation(group.animations[s]);
                                } else {
                                    for (int u = 0; u < 5; u++) {
                                        copies3[u].clearAnimation();
                                    }
                                    frameLayout3.removeAllViews();
                                    this.activity.cardBunch.setVisibility(View.VISIBLE);
                                }
                                group.animations[s].setAnimationListener(new HowToPlayAnimationListener2(this.activity, copies3, s, frameLayout3, 2));
                            }
                        } else {
                            // Prepares the next hand without animation: dealing restarts at index
                            // 0 with a dealCount of 3.
                            this.activity.bottomDealCards[0].bringToFront();
                            this.activity.dealIndex = 0;
                            this.activity.dealCount = 3;

                            this.activity.hideTooltips();
                            this.activity.trumpCardShow.setVisibility(View.INVISIBLE);
                            // The old codes are cleared and the hands redrawn before the new list
                            // is built.
                            this.activity.cardCodes.clear();
                            this.activity.updateHandCards(Boolean.TRUE);
                            try {
                                // The literal is parsed into a JSONArray and turned back into a
                                // string for parseCardList; if parsing throws, the error is
                                // reported and cardCodes stays the cleared list.
                                this.activity.cardCodes = HowToPlayActivity.parseCardList(String.valueOf(new JSONArray("[\"c-14\", \"l-11\",\"l-9\",\"k-14\",\"k-10\"]")));
                            } catch (JSONException e) {
                                SocketEvents.reportError(this.activity.getApplicationContext(), e, "HowtoPlay", "RightUserAddedDeck");
                                e.printStackTrace();
                            }
                            HowToPlayActivity.currentCardCode = "l-14";
                            this.activity.dealerMarker.setVisibility(View.VISIBLE);
                            Handler handler = HowToPlayActivity.stepHandler;
                            // Step 9 is posted only when the static stepHandler exists; it reaches
                            // the default case and deals with the dealCount of 3 set above.
                            if (handler != null) {
                                handler.postDelayed(new HowToPlayStepRunnable(this.activity, 9),  this.activity.animDuration);
                            }
                        }

                        // Runs after either branch: closes the loader if open, empties and redraws
                        // all hands (keeping the prepared bottom hand in the background), and
                        // hides every timer.
                        LoadingDialog dialog = this.activity.loader;
                        // Dismisses the loader only when it exists and is showing.
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss();
                        }
                        if (!this.activity.inBackground) {
                            this.activity.cardCodes.clear();
                        }
                        this.activity.cardListA.clear();
                        this.activity.cardListC.clear();
                        this.activity.cardListB.clear();
                        this.activity.updateHandCards(Boolean.TRUE);
                        this.activity.showHandCards(1, this.activity.cardListA);
                        this.activity.showHandCards(2, this.activity.cardListC);
                        this.activity.showHandCards(3, this.activity.cardListB);
                        this.activity.hideTooltips();
                        this.activity.bottomTimer.setVisibility(View.INVISIBLE);
                        this.activity.leftTimer.setVisibility(View.INVISIBLE);
                        this.activity.rightTimer.setVisibility(View.INVISIBLE);
                        this.activity.topTimer.setVisibility(View.INVISIBLE);
                        return;
                    case 8:
                        // Step 8 repeats step 0's throw but leaves the left timer as it is.
                        HowToPlayActivity.animateThrowCard(this.activity, 1, this.activity.cardTwo, this.activity.cardCodes);
                        return;
                    default:
                        this.activity.dealCards(this.activity.dealCount);
                        return;
                }
        }
    }

} // HowToPlayStepRunnable
