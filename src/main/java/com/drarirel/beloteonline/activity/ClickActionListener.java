/*
 * One click listener serves three screens, and the kind field decides which one. Kind 0 buys a
 * league award on LeagueMaster with gems or notes. Kind 1 shakes a Dashboard text view. Any other
 * kind buys a game feature from a FeatureAdapter row, either by watching a rewarded video or by
 * paying notes. The purchase branches ignore clicks that come within one second of the last
 * accepted click. Each branch either sends a SocketEvents request behind a progress loader or,
 * when the balance is too low, opens an OfferDialogs offer instead.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Because target and payload are untyped, they are cast
     * according to this value, so a mismatched pair throws ClassCastException when clicked.
     */
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    /**
     * Fixes kind to 0, so this listener always takes the league-award branch.
     */
    public ClickActionListener(LeagueMaster target, int position, LeagueMaster.RejoinModel payload) {
        this.kind = 0;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    /**
     * The caller must match the target and payload types to the kind: LeagueMaster with
     * RejoinModel for 0, Dashboard with TextView[] for 1, FeatureAdapter with JSONArray otherwise.
     */
    public ClickActionListener(Object target, Object payload, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int kind = this.kind;
        int position = this.position;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                LeagueMaster master = (LeagueMaster) target;
                LeagueMaster.RejoinModel model = (LeagueMaster.RejoinModel) payload;
                master.sessionHelper.playClickSound();
                master.sessionHelper.playClickSound();
                // Debounce against elapsedRealtime milliseconds. For example, with the last
                // accepted click at 5000 and this one at 5600, the gap of 600 is under 1000, so
                // the click is dropped after the sounds above have already played.
                if (SystemClock.elapsedRealtime() - master.lastClickTime < 1000L) {
                    break;
                }
                master.lastClickTime = SystemClock.elapsedRealtime();
                ArrayList cachedItems = master.cachedItems;
                ArrayList alternateList = master.alternateList;
                // Position 0 pays in gems; any other position pays in notes.
                if (position == 0) {
                    // The check is inclusive, so a balance of exactly 50 gems against a cost of 50
                    // still buys.
                    if (PrefrenceManager.getGems() >= model.gems) {
                        master.progressHelper.setMessage(master.getString(R.string.loader_msg));
                        master.progressHelper.show();
                        // The final false marks a gem payment; the notes branch passes true with
                        // the notes cost.
                        SocketEvents.sendLastLeagueAward(Boolean.FALSE, model.gems, master.lastLeagueMultiplier, false);
                        master.leagueDialog.dismiss();
                    } else {
                        // With too few gems an offer dialog opens instead of the award. The first
                        // argument is 1 here and 0 in the notes branch.
                        OfferDialogs.showTenOffer(1, master, master.billingListener, master.leagueOffer, master.gameUtils, master.sessionHelper, master.leagueOfferList, master.notesOfferList, alternateList,
                                cachedItems);
                    }
                } else if (PrefrenceManager.getNotes() >= model.notes) {
                    master.progressHelper.setMessage(master.getString(R.string.loader_msg));
                    master.progressHelper.show();
                    SocketEvents.sendLastLeagueAward(Boolean.FALSE, model.notes, master.lastLeagueMultiplier, true);
                    master.leagueDialog.dismiss();
                } else {
                    OfferDialogs.showTenOffer(0, master, master.billingListener, master.leagueOffer, master.gameUtils, master.sessionHelper, master.leagueOfferList, master.notesOfferList, alternateList,
                            cachedItems);
                }
                break;
            }

            case 1: {
                Dashboard dashboard = (Dashboard) target;
                TextView[] payloadStack = (TextView[]) payload;
                dashboard.soundPlayer.playClickSound();
                // Position indexes the TextView array and must lie within it.
                Dashboard.shakeView(payloadStack[position]);
                break;
            }

            default: {
                FeatureAdapter owner = (FeatureAdapter) target;
                JSONArray array = (JSONArray) payload;
                // The timestamp is a static field on GameFeature, so one debounce window is shared
                // by every listener of this kind.
                if (SystemClock.elapsedRealtime() - GameFeature.lastClickTime < 1000L) {
                    break;
                } else {
                    GameFeature.lastClickTime = SystemClock.elapsedRealtime();
                    try {
                        // Minutes and notes are written to GameUtils statics first, so the
                        // rewarded-video flow or the server request can read them afterwards.
                        GameUtils.gameFeatureMinutes = array.getJSONObject(position).getInt("minutes");
                        GameUtils.gameFeatureNotes = array.getJSONObject(position).getInt("notes");
                        int isVideo = array.getJSONObject(position).getInt("isvideo");
                        Activity host = owner.activity;
                        GameFeature ui = owner.activity;
                        // When isvideo is 1 the feature is earned through a rewarded video and no
                        // notes are checked.
                        if (isVideo == 1) {
                            GameUtils.isGameFeatureVideo = true;
                            ui.lifecycleHelper.show();
                            ui.lifecycleHelper.setMessage(ui.getString(R.string.videoloading));
                            GameUtils.showRewardedVideo(host);
                        } else if (PrefrenceManager.getNotes() >= array.getJSONObject(position).getLong("notes")) {
                            ui.lifecycleHelper.show();
                            ui.lifecycleHelper.setMessage(host.getString(R.string.loader_msg));
                            SocketEvents.sendSetGameFeature(GameUtils.gameFeatureMinutes, GameUtils.gameFeatureNotes);
                        } else {
                            OfferDialogs.showBundleOffer(2, host, owner.config, ui.soundController);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }
}
