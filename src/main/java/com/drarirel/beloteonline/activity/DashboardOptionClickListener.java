/*
 * Handles taps on numbered options in dashboard dialogs: actionId picks the kind of dialog and
 * index picks the option within it. Id 0 serves the win/loss dialog, ids 1 and 2 act on the
 * scratch dialog using the static Dashboard.coinsAnimating and GameUtils.scratchRewards, and id 3
 * sets the star rating and enables the submit button. Ids 0 and 1 share the one-second debounce on
 * Dashboard.lastSearchTime with DashboardActionClickListener. Any other actionId passes index to
 * Dashboard.handleMenuAction.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;

import com.drarirel.beloteonline.R;

import app.state.GameUtils;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;

public final class DashboardOptionClickListener implements View.OnClickListener
{
    /**
     * Chooses the branch of onClick.
     */
    public final int actionId;
    public final Dashboard dashboard;
    /**
     * Option position within the dialog: a win/loss choice, a scratch reward slot, a zero-based
     * star, or the menu entry for the default branch.
     */
    public final int index;

    public DashboardOptionClickListener(Dashboard dashboard, int index, int actionId)
    {
        this.actionId = actionId;
        this.dashboard = dashboard;
        this.index = index;
    }

    public final void onClick(View view)
    {
        switch (actionId)
        {
            case 0:
                // A click within 1000 ms of the last accepted one returns early, so the win/loss
                // dialog also stays open.
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000)
                {
                    return;
                }
                Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                dashboard.soundPlayer.playClickSound();
                // Index 0 shows a video with rewardClaimed false. Index 1 ends the offer while
                // searching, or otherwise fetches game status. Index 2 opens the scratch card. The
                // win/loss dialog holding these options is dismissed for every index once past the
                // debounce.
                if (index != 0)
                {
                    if (index != 1)
                    {
                        if (index == 2)
                        {
                            dashboard.showScratchCardDialog();
                        }
                    }
                    else
                    {
                        dashboard.loader.show();
                        dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                        // When not searching, the loader message set just above is replaced by
                        // pleasewait before the game status is fetched.
                        if (GameUtils.isSearching)
                        {
                            SocketEvents.sendEndOffer();
                        }
                        else
                        {
                            dashboard.loader.show();
                            dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                            SocketEvents.sendFetchGameStatus(0);
                        }
                    }
                }
                else
                {
                    // Action 0 starts the video with rewardClaimed false, while action 1 starts it
                    // with true.
                    GameUtils.rewardClaimed = false;
                    dashboard.loader.show();
                    dashboard.loader.setMessage(dashboard.getString(R.string.watch_video_loading));
                    GameUtils.showRewardedVideo(dashboard);
                }
                dashboard.winLossDialog.dismiss();
                break;

            case 1:
                dashboard.soundPlayer.playClickSound();
                // Here the click is passed to soundPlayer before the debounce check, so it runs even
                // for ignored clicks.
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000)
                {
                    break;
                }
                Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                // While coinsAnimating is false, the tap requests a rewarded video. Otherwise the
                // scratch dialog closes, the reward at index is shown and the flag is cleared, so
                // a later tap takes the video branch.
                if (!Dashboard.coinsAnimating)
                {
                    GameUtils.rewardClaimed = true;
                    dashboard.loader.show();
                    dashboard.loader.setMessage(dashboard.getString(R.string.watch_video_loading));
                    GameUtils.showRewardedVideo(dashboard);
                }
                else
                {
                    dashboard.scratchDialog.dismiss();
                    // scratchRewards must hold a Long at position index, or the cast throws.
                    dashboard.showScaledChipsGain(GameUtils.scratchRewards.get(index));
                    Dashboard.coinsAnimating = false;
                    GameUtils.isNotEnoughStoneShown = false;
                }
                break;

            case 2:
                dashboard.soundPlayer.playClickSound();
                dashboard.scratchDialog.dismiss();
                GameUtils.isNotEnoughStoneShown = false;
                // Unlike action 1, this leaves coinsAnimating set, and the wait dialog opens
                // whether or not a reward was shown.
                if (Dashboard.coinsAnimating)
                {
                    dashboard.showScaledChipsGain(GameUtils.scratchRewards.get(index));
                }
                ActiveBoosterDialog.showWaitDialog(dashboard);
                break;

            case 3:
                dashboard.soundPlayer.playClickSound();
                // index is zero-based, so tapping the third star (index 2) gives starCount 3. The
                // loop then puts star_enable on views 0 to 2 and clears the image of views 3 and
                // 4. starViews must hold at least five entries.
                dashboard.starCount = (index + 1);
                int p = -1;
                while (true) {
                    ++p;
                    if (p >= 5) {
                        break;
                    }
                    if (p < dashboard.starCount) {
                        dashboard.starViews[p].setImageResource(R.drawable.star_enable);
                        dashboard.starViews[p].setBackgroundResource(R.drawable.star_disable);
                    }
                    else {
                        dashboard.starViews[p].setImageResource(0);
                        dashboard.starViews[p].setBackgroundResource(R.drawable.star_disable);
                    }
                }
                // Submit becomes usable once any star has been picked.
                dashboard.submitButton.setEnabled(true);
                break;

            default:
                Dashboard.handleMenuAction(dashboard, index);
                break;
        }
    }
}
