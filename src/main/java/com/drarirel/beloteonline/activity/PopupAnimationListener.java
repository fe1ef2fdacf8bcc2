/*
 * Reacts to the end of per-item animations on the Dashboard, with mode choosing the group. Mode 0
 * hides a booster item and, after the last one, closes the booster purchase popup, clears
 * pendingQueue and starts one follow-up: the reward animation, the notice animation or a notice
 * message to uiHandler. Other modes hide a card view and, after the last card, show spin results
 * parsed from spinJson, close the lucky reward frame and fade spinPointsText for one second. In
 * mode 0 onAnimationStart also hides backPurchaseBooster.
 */
package com.drarirel.beloteonline.activity;

import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.state.GameUtils;

import com.drarirel.beloteonline.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class PopupAnimationListener implements Animation.AnimationListener {
    public final Dashboard dashboard;
    public final int index;
    /**
     * In mode 0 this is the number of animated items, so the last index is count - 1. In other
     * modes, a value of 1 turns on the congratulation dialog and the hiding of every card.
     */
    public final int count;
    public final int mode;
    public PopupAnimationListener(Dashboard dashboard, int index, int count, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.index = index;
        this.count = count;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        int count = this.count;
        int index = this.index;
        Dashboard dashboard = this.dashboard;
        Object data;

        switch (mode) {
            case 0:
                dashboard.linearLayouts[index].setVisibility(View.INVISIBLE);
                // --count turns the item count into the last index, for example count 4 runs the
                // wrap-up when index 3 ends. Earlier items only hide themselves.
                if (index == --count) {
                    GameUtils.isNotEnoughStoneShown = false;
                    Animation popupOut = AnimationUtils.loadAnimation(dashboard, R.anim.popup_out);
                    dashboard.boosterPurchaseLayout.startAnimation(popupOut);
                    dashboard.boosterPurchaseLayout.setVisibility(View.GONE);
                    dashboard.pendingQueue.clear();
                    // The flags are checked in order, so at most one follow-up runs, and an empty
                    // noticeMessage sends nothing.
                    if (dashboard.rewardReady) {
                        dashboard.showRewardAnimation();
                    } else if (dashboard.animating) {
                        dashboard.showNoticeAnimation();
                    } else if (!dashboard.noticeMessage.equals("")) {
                        Message msgObj = new Message();
                        msgObj.obj = dashboard.noticeMessage;
                        msgObj.what = 1087;
                        Dashboard.uiHandler.sendMessage(msgObj);
                    }
                }
                return;

            default:
                dashboard.cardViews[index].setVisibility(View.GONE);
                ImageView[] cardViews = dashboard.cardViews;
                // The last card is found from the array length, not from count.
                if (index == cardViews.length - 1) {
                    try {
                        data = new JSONObject(dashboard.spinJson);
                        // When isfrom is ND, the spin display and dialog are skipped, and any
                        // other value shows them. Malformed spinJson or a missing key goes to the
                        // catch, and the frame still closes below.
                        if (!((JSONObject) data).getJSONObject("data").getString("isfrom").equals("ND")) {
                            dashboard.showSpinData(dashboard.dailySpinFrame, dashboard.luckyHighlightLayout, dashboard.spinJson);
                            if (count == 1) {
                                dashboard.showAlertDialog("Congratulation", "You can win more chips upto 10X of outer spin.", dashboard.getString(R.string.ok_fine_1), "");
                            }
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    // With count 1, every card view, not just this one, loses its animation and is
                    // hidden.
                    if (count == 1) {
                        for (int i = 0; i < cardViews.length; ++i) {
                            if (cardViews[i].getAnimation() != null) {
                                cardViews[i].clearAnimation();
                            }
                            cardViews[i].setVisibility(View.GONE);
                        }
                    }
                    // data is reused, first for the parsed JSON and then for these animations.
                    data = AnimationUtils.loadAnimation(dashboard, R.anim.popup_out);
                    dashboard.luckyRewardFrame.setVisibility(View.GONE);
                    dashboard.luckyRewardFrame.startAnimation((Animation) data);
                    // Fades spinPointsText from full opacity to 20% over one second.
                    data = new AlphaAnimation(1.0f, 0.2f);
                    ((Animation) data).setFillAfter(false);
                    ((Animation) data).setDuration(1000L);
                    ((Animation) data).setInterpolator(new LinearInterpolator());
                    ((Animation) data).setRepeatMode(2);
                    dashboard.spinPointsText.startAnimation((Animation) data);
                    // Posted after one second, the same length as the fade, to take the fade off.
                    Dashboard.uiHandler.postDelayed(() -> dashboard.spinPointsText.clearAnimation(), 1000L);
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                // Hidden when the item animation starts, so the button is already gone while the
                // popup plays out.
                dashboard.backPurchaseBooster.setVisibility(View.GONE);
                return;

            default:
                return;
        }

    }
}
