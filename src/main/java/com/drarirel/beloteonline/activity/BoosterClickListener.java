/*
 * Handles taps on a booster-screen control in one of two modes chosen by checkId. In mode 0 the
 * ten Object fields are views. When the dashboard is ready, it reveals the booster panel and, one
 * second later, hands those views to DashboardDelayedRunnable. In every other mode the same fields
 * are JSONObjects. It throttles repeat taps through the static Dashboard.lastSearchTime, asks the
 * server to activate a booster unless three or more are already active, and sends one reward
 * update chosen by the dashboard's loadStage. It then closes the reward dialog and schedules
 * DashboardJsonTask.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.challenge.SocketEvents;

import com.drarirel.beloteonline.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class BoosterClickListener
        implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // checkId is fixed at construction, so one instance always runs the same branch. The casts
        // below throw ClassCastException if the constructor was given objects of the other mode's
        // types.
        switch (this.checkId) {
            case 0:
                Dashboard activity = this.activity;
                FrameLayout boosterPanel = (FrameLayout) this.boosterView;
                ImageView[] gemImages = (ImageView[]) this.costView;
                ImageView[] slotImages = (ImageView[]) this.bonusView;
                TextView[] rewardTexts = (TextView[]) this.nameView;
                ImageView iconA = (ImageView) this.imageView;
                ImageView iconB = (ImageView) this.secondaryView;
                ImageView iconC = (ImageView) this.strengthView;
                ImageView progressBar = (ImageView) this.statsView;
                TextView colorText = (TextView) this.highDropView;
                // Taps before the dashboard reports ready are ignored entirely: no sound and no
                // panel.
                if (activity.ready) {
                    activity.soundPlayer.playClickSound();
                    boosterPanel.setVisibility(View.VISIBLE);
                    // The panel becomes visible at once, while the runnable that fills the gem,
                    // slot and reward views runs 1000 ms later on the shared dashboard handler.
                    Dashboard.uiHandler.postDelayed(
                            new DashboardDelayedRunnable(boosterPanel, iconA, iconB,
                                    iconC, progressBar, colorText, activity,
                                    gemImages, slotImages, rewardTexts), 1000L);
                }
                return;
            default:
                Dashboard activity2 = this.activity;
                JSONObject payload3 = (JSONObject) this.boosterView;
                JSONObject payload2 = (JSONObject) this.costView;
                JSONObject payload1 = (JSONObject) this.bonusView;
                JSONObject payload0 = (JSONObject) this.nameView;
                JSONObject defaultRespHolder = (JSONObject) this.imageView;
                JSONObject respHolder1 = (JSONObject) this.secondaryView;
                JSONObject respHolder0 = (JSONObject) this.strengthView;
                JSONObject jsonBodyHolder = (JSONObject) this.statsView;
                JSONObject jsonHeaderHolder = (JSONObject) this.highDropView;
                String message = Dashboard.pendingMessage;
                // A tap counts only if at least 1000 ms have passed since the shared timestamp.
                // With lastSearchTime at 4,500 ms, a tap at 5,200 ms is dropped and one at 5,600
                // ms proceeds.
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime >= 1000L) {
                    Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                    activity2.soundPlayer.playClickSound();
                    // More than two entries means three or more active boosters, which shows an
                    // error alert instead of activating. The profile update below runs in either
                    // case.
                    if (Dashboard.activeBoosters.size() > 2) {
                        activity2.showAlertDialog(activity2.getString(R.string.aleart_title), activity2.getString(R.string.booster_activate_error), activity2.getString(R.string.ok_fine_1), "");
                    } else {
                        try {
                            // The loader is shown before the request goes out. payload3 must carry
                            // integer r, g and b and a string name; otherwise the JSONException is
                            // printed and no request is sent.
                            activity2.loader.show();
                            activity2.loader.setMessage("Please wait...");
                            SocketEvents.sendCustomTableColor(payload3.getInt("r"), payload3.getInt("g"), payload3.getInt("b"), payload3.getString("name"), "Active_Booster_Screen");
                        } catch (JSONException ex2) {
                            ex2.printStackTrace();
                        }
                    }
                    // One key is sent per stage. For example, loadStage 3 sends {"lr": payload0}
                    // and moves the stage to 4. Stages outside 1 to 7 send nothing but still
                    // advance.
                    JSONObject payload = new JSONObject();
                    try {
                        switch (activity2.loadStage) {
                            case 1:
                                payload.put("drw", payload2);
                                SocketEvents.sendUpdateUserProfile(payload);
                                break;
                            case 2:
                                payload.put("wrw", payload1);
                                SocketEvents.sendUpdateUserProfile(payload);
                                break;
                            case 3:
                                payload.put("lr", payload0);
                                SocketEvents.sendUpdateUserProfile(payload);
                                break;
                            case 4:
                                payload.put("tmr", defaultRespHolder);
                                SocketEvents.sendUpdateUserProfile(payload);
                                break;
                            case 5:
                                payload.put("srw", respHolder1);
                                SocketEvents.sendUpdateUserProfile(payload);
                                break;
                            case 6:
                                payload.put("fge", respHolder0);
                                SocketEvents.sendUpdateUserProfile(payload);
                                break;
                            case 7:
                                payload.put("mge", jsonBodyHolder);
                                SocketEvents.sendUpdateUserProfile(payload);
                                break;
                        }
                        // Reached only when put succeeds, so a JSONException leaves loadStage
                        // unchanged and the same stage is tried again on the next accepted tap.
                        ++activity2.loadStage;
                    } catch (JSONException ex) {
                        SocketEvents.reportError(activity2, ex, activity2.logTag, "Event-StoneReward");
                        ex.printStackTrace();
                    }
                    activity2.rewardDialog3.dismiss();
                    // The timestamp is refreshed again after the network calls, so the 1000 ms
                    // throttle counts from the end of this handler rather than its start.
                    Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                    // DashboardJsonTask runs 500 ms after the reward dialog is dismissed and
                    // receives the reward objects together with jsonHeaderHolder.
                    Dashboard.uiHandler.postDelayed(new DashboardJsonTask(activity2, payload2, payload1, payload0, defaultRespHolder, jsonHeaderHolder, respHolder1, respHolder0, jsonBodyHolder, 0), 500L);
                }
                return;
        }
    }

    /**
     * The ten Object fields are views in mode 0 and JSONObjects in every other mode. For example,
     * nameView holds the reward TextView array in mode 0 and payload0 otherwise.
     */
    public final Object nameView;

    public final Object costView;

    public final Object statsView;

    public final Object boosterView;

    public final Dashboard activity;

    public final Object highDropView;

    public final Object bonusView;

    public final Object strengthView;

    public final Object secondaryView;

    public final Object imageView;

    /**
     * 0 selects the view-revealing branch; any other value selects the JSON reward branch.
     */
    public final int checkId;

    /**
     * Stores every argument unchanged. The caller must pass objects whose types match the branch
     * that checkId selects.
     */
    public BoosterClickListener(Dashboard activity, Object boosterView, Object costView, Object bonusView, Object nameView, Object imageView, Object secondaryView, Object strengthView, Object statsView, Object highDropView, int checkId) {
        this.checkId = checkId;
        this.activity = activity;
        this.boosterView = boosterView;
        this.costView = costView;
        this.bonusView = bonusView;
        this.nameView = nameView;
        this.imageView = imageView;
        this.secondaryView = secondaryView;
        this.strengthView = strengthView;
        this.statsView = statsView;
        this.highDropView = highDropView;
    }
}
