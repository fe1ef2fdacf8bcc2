/*
 * Handles four LeagueMaster buttons, chosen by mode: watching a rewarded video, leaving from the
 * exit dialog, playing again from the exit dialog when gold allows, and, for any other mode,
 * claiming the last league award. Every branch ignores taps within 1000 ms of the previous
 * accepted tap, using the activity's shared lastClickTime.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;

public final class LeagueMasterClickListener implements View.OnClickListener {
    public final int mode;
    public final LeagueMaster activity;

    @Override
    public void onClick(View v) {
        final int mode = this.mode;
        final LeagueMaster activity = this.activity;
        switch (mode) {
            case 0: {
                // A tap 999 ms after the last accepted one is dropped; at 1000 ms it runs and
                // resets the timestamp.
                if ((SystemClock.elapsedRealtime() - activity.lastClickTime) >= 1000L) {
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    // The static flag is set before the video is requested, so it is already true
                    // while the video runs.
                    GameUtils.isLeagueMasterVideo = true;
                    activity.progressHelper.show();
                    activity.progressHelper.setMessage(activity.getString(R.string.watch_video_loading));
                    GameUtils.showRewardedVideo(activity);
                }

                break;
            }
            case 1: {
                if ((SystemClock.elapsedRealtime() - activity.lastClickTime) >= 1000L) {
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    activity.exitDialog.dismiss();
                    activity.finish();
                }

                break;
            }
            case 2: {
                if ((SystemClock.elapsedRealtime() - activity.lastClickTime) >= 1000L) {
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    activity.exitDialog.dismiss();
                    // Needs strictly more than twice the bet value: with gameBv 500, 1001 gold
                    // starts a game and 1000 opens the offer popup instead.
                    if (PrefrenceManager.getGold() > activity.gameBv * 2L) {
                        activity.lastClickTime = SystemClock.elapsedRealtime();
                        activity.progressHelper.setMessage(activity.getString(R.string.loader_msg));
                        activity.progressHelper.show();
                        SocketEvents.sendPlayGame(activity.gameMode, activity.gameBv, 1, activity.gamePoint, 1);
                    } else {
                        OfferDialogs.showOfferPopupEvent(activity, activity.gameUtils, activity.sessionHelper, activity.goldStoreItem, activity.storeListener);
                    }
                }

                break;
            }
            default: {
                // The click sound plays before the debounce check, so taps that are dropped still
                // make it.
                activity.sessionHelper.playClickSound();
                if ((SystemClock.elapsedRealtime() - activity.lastClickTime) >= 1000L) {
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    activity.progressHelper.setMessage(activity.getString(R.string.loader_msg));
                    activity.progressHelper.show();
                    SocketEvents.sendLastLeagueAward(true, 0, activity.lastLeagueMultiplier, false);
                }
            }
        }
    }

    public LeagueMasterClickListener(final LeagueMaster activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
