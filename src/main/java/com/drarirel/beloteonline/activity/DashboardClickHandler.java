/*
 * Click listener for dashboard pop-ups, with its branch picked by kind. Kind 0 plays a reward tap
 * animation once, then hands the rest to a MultiActionAnimationListener. Kind 1 applies a stone (a
 * table color from r, g, b and name in data), and any other kind applies a coupon card by name.
 * Both of these close the level-up container, send the request only when at most two boosters are
 * active, and then notify the room table change. State lives on the Dashboard: rewardClicked, the
 * static lastClickTime and activeBoosters, the loader and levelUpContainer.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.drarirel.beloteonline.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class DashboardClickHandler implements View.OnClickListener {
    public final Dashboard dashboard;
    public final JSONObject data;
    public final int kind;

    public DashboardClickHandler(int kind, Dashboard dashboard, JSONObject data) {
        this.kind = kind;
        this.dashboard = dashboard;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // rewardClicked is set before the animation starts and is never cleared here, so
                // every later tap on this reward is ignored.
                if (!this.dashboard.rewardClicked) {
                    this.dashboard.soundPlayer.playClickSound();

                    this.dashboard.rewardClicked = true;
                    ScaleAnimation scaleOut = new ScaleAnimation(
                            1f, 0.1f,
                            1f, 0.1f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                    );
                    // Mode 2 is Animation.REVERSE; with one repeat, the frame shrinks to 10%
                    // around its centre in 500 ms and grows back in another 500 ms.
                    scaleOut.setRepeatMode(2);
                    scaleOut.setInterpolator(new LinearInterpolator());
                    scaleOut.setFillAfter(false);
                    scaleOut.setDuration(500);
                    scaleOut.setRepeatCount(1);

                    this.dashboard.rewardFrame.startAnimation(scaleOut);
                    // The listener is attached after startAnimation, which only schedules the
                    // animation for a later draw pass, so it still gets the start and end
                    // callbacks.
                    scaleOut.setAnimationListener(new MultiActionAnimationListener(0, this.dashboard, this.data));
                }
                return;

            case 1:
                // One-second debounce on the static Dashboard.lastClickTime, which
                // SurpriseClickHandler also reads and writes, so a tap accepted there also blocks
                // this one.
                if (SystemClock.elapsedRealtime() - Dashboard.lastClickTime < 1000L) {
                    return;
                }
                Dashboard.lastClickTime = SystemClock.elapsedRealtime();
                this.dashboard.soundPlayer.playClickSound();
                Animation stonePopupOut = AnimationUtils.loadAnimation(this.dashboard, R.anim.popup_out);
                this.dashboard.levelUpContainer.startAnimation(stonePopupOut);
                this.dashboard.levelUpContainer.setVisibility(View.INVISIBLE);

                // The request goes out only while two or fewer boosters are active; for example, 2
                // active sends it and 3 shows the booster error dialog.
                if (Dashboard.activeBoosters.size() <= 2) {
                    this.dashboard.loader.show();

                    this.dashboard.loader.setMessage("Please wait,,,");
                    try {
                        // Missing r, g, b or name keys throw JSONException, which is reported
                        // under the tag Inner-Stone instead of sending.
                        SocketEvents.sendCustomTableColor(this.data.getInt("r"), this.data.getInt("g"), this.data.getInt("b"),
                                this.data.getString("name"), "Chest");
                    } catch (JSONException e) {
                        SocketEvents.reportError(this.dashboard, e, this.dashboard.logTag, "Inner-Stone");
                        e.printStackTrace();
                    }
                } else {
                    this.dashboard.showAlertDialog(
                            this.dashboard.getString(R.string.aleart_title),
                            this.dashboard.getString(R.string.booster_activate_error),
                            this.dashboard.getString(R.string.ok_fine_1),
                            ""
                    );
                }

                // Runs in both branches, after either the send or the alert.
                SocketEvents.sendRoomTableChange(this.dashboard.roomTableId);
                GameUtils.isNotEnoughStoneShown = false;
                return;

            default:
                this.dashboard.soundPlayer.playClickSound();
                Animation couponPopupOut = AnimationUtils.loadAnimation(this.dashboard, R.anim.popup_out);
                this.dashboard.levelUpContainer.startAnimation(couponPopupOut);
                this.dashboard.levelUpContainer.setVisibility(View.INVISIBLE);

                // Same flow as kind 1 but with no lastClickTime debounce, and it sends only the
                // card name from data.
                if (Dashboard.activeBoosters.size() <= 2) {
                    this.dashboard.loader.show();
                    this.dashboard.loader.setMessage("Please wait...");

                    try {
                        SocketEvents.sendSetCard(this.data.getString("name"), "Chest");
                    } catch (JSONException e) {
                        SocketEvents.reportError(this.dashboard, e, this.dashboard.logTag, "Inner-Coupon");
                        e.printStackTrace();
                    }
                } else {
                    this.dashboard.showAlertDialog(
                            this.dashboard.getString(R.string.aleart_title),
                            this.dashboard.getString(R.string.booster_activate_error),
                            this.dashboard.getString(R.string.ok_fine_1),
                            ""
                    );
                }

                SocketEvents.sendRoomTableChange(this.dashboard.roomTableId);
                GameUtils.isNotEnoughStoneShown = false;
        }
    }
}
