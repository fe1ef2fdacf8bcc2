/*
 * Click listener that applies a stone (kind 0) or a coupon card (any other kind) from a surprise
 * pop-up, acting on the Dashboard reached through the SequenceAnimationListener's owner. Each
 * branch ignores taps within one second of the shared Dashboard.lastClickTime, plays the click
 * sound, and animates the level-up container out and hides it. It then sends the request or, when
 * more than two boosters are active, shows the booster error dialog. Both branches finish by
 * sending the room table change and clearing GameUtils.isNotEnoughStoneShown.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.drarirel.beloteonline.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class SurpriseClickHandler implements View.OnClickListener {
    public final int kind;
    public final SequenceAnimationListener fragment;
    public final JSONObject data;

    public SurpriseClickHandler(SequenceAnimationListener fragment, JSONObject data, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch(this.kind){
            case 0: {
                // lastClickTime is static and shared with DashboardClickHandler, so a tap accepted
                // there within the last second also blocks this one.
                if (SystemClock.elapsedRealtime() - Dashboard.lastClickTime < 1000L) {
                    return;
                }
                Dashboard.lastClickTime = SystemClock.elapsedRealtime();
                // owner is cast to Dashboard on each use; an owner of any other type throws
                // ClassCastException.
                Dashboard dashboard = (Dashboard) this.fragment.owner;
                dashboard.soundPlayer.playClickSound();

                dashboard = (Dashboard) this.fragment.owner;
                Animation popupOut = AnimationUtils.loadAnimation(dashboard, R.anim.popup_out);

                dashboard = (Dashboard) this.fragment.owner;
                dashboard.levelUpContainer.startAnimation(popupOut);

                dashboard = (Dashboard) this.fragment.owner;
                // The container is set INVISIBLE right after popup_out starts, so it is no longer
                // shown once that animation ends.
                dashboard.levelUpContainer.setVisibility(View.INVISIBLE);

                // More than two active boosters, for example 3, blocks the stone; with 0 to 2 the
                // loader is shown and the color request is sent.
                if (Dashboard.activeBoosters.size() > 2) {
                    ((Dashboard) this.fragment.owner).showAlertDialog(((Dashboard) this.fragment.owner).getString(R.string.aleart_title), ((Dashboard) this.fragment.owner).getString(R.string.booster_activate_error), ((Dashboard) this.fragment.owner).getString(R.string.ok_fine_1), "");
                } else {
                    dashboard = (Dashboard) this.fragment.owner;
                    dashboard.loader.show();
                    dashboard = (Dashboard) this.fragment.owner;
                    dashboard.loader.setMessage("Please wait,,,");

                    try {
                        // A JSONException from a missing r, g, b or name skips the send and is
                        // reported with the tag Inner-Stone-Surprize.
                        SocketEvents.sendCustomTableColor(this.data.getInt("r"), this.data.getInt("g"), this.data.getInt("b"),
                                this.data.getString("name"), "Chest");
                    } catch (JSONException e) {
                        SocketEvents.reportError(dashboard, e, dashboard.logTag, "Inner-Stone-Surprize");
                        e.printStackTrace();
                    }
                }

                dashboard = (Dashboard) this.fragment.owner;
                // Sent whether the stone was requested or refused.
                SocketEvents.sendRoomTableChange(dashboard.roomTableId);

                GameUtils.isNotEnoughStoneShown = false;
                return;
            }
            default: {
                if(SystemClock.elapsedRealtime() - Dashboard.lastClickTime < 1000L) {
                    return;
                }

                Dashboard.lastClickTime = SystemClock.elapsedRealtime();

                Dashboard dashboard = (Dashboard) this.fragment.owner;
                dashboard.soundPlayer.playClickSound();

                dashboard = (Dashboard) this.fragment.owner;
                Animation popupOut = AnimationUtils.loadAnimation(dashboard, R.anim.popup_out);

                dashboard = (Dashboard) this.fragment.owner;
                dashboard.levelUpContainer.startAnimation(popupOut);
                dashboard = (Dashboard) this.fragment.owner;

                dashboard.levelUpContainer.setVisibility(View.INVISIBLE);

                // Same limit as the stone branch: three or more active boosters show the error
                // dialog instead of sending the card.
                if (Dashboard.activeBoosters.size() > 2) {
                    ((Dashboard) this.fragment.owner).showAlertDialog(((Dashboard) this.fragment.owner).getString(R.string.aleart_title), ((Dashboard) this.fragment.owner).getString(R.string.booster_activate_error), ((Dashboard) this.fragment.owner).getString(R.string.ok_fine_1), "");
                } else {
                    dashboard = (Dashboard) this.fragment.owner;
                    dashboard.loader.show();

                    dashboard = (Dashboard) this.fragment.owner;
                    dashboard.loader.setMessage("Please wait...");

                    try {
                        // Only the name field is needed; if it is absent, the error is reported as
                        // Inner-Coupon-Surprize.
                        SocketEvents.sendSetCard(this.data.getString("name"), "Chest");
                    } catch (JSONException e) {
                        SocketEvents.reportError(dashboard, e, dashboard.logTag, "Inner-Coupon-Surprize");
                        e.printStackTrace();
                    }
                }

                dashboard = (Dashboard) this.fragment.owner;
                SocketEvents.sendRoomTableChange(dashboard.roomTableId);
                GameUtils.isNotEnoughStoneShown = false;
            }
        }
    }
}
