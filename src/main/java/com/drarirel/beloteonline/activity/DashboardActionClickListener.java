/*
 * Routes clicks from dashboard dialogs and buttons to one handler, choosing what to do by the
 * actionId fixed at construction. Most ids play the click sound and dismiss a dialog held by the
 * Dashboard, and several also clear GameUtils.isNotEnoughStoneShown. Id 2 sends a GHB event
 * through ActiveBoosterDialog.sendData behind a one-second debounce on the static
 * Dashboard.lastSearchTime. Id 9 acts on the chosen star rating, id 14 picks a language from the
 * clicked view's id, and id 15 logs out and restarts at SplashScreen. Any other id forwards to
 * Dashboard.handleMenuAction with 4.
 */
package com.drarirel.beloteonline.activity;

import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;
import app.challenge.ActiveBoosterDialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class DashboardActionClickListener implements View.OnClickListener
{
    /**
     * Selects the branch of onClick that runs; it cannot change after construction.
     */
    public final int actionId;
    /**
     * Owning activity whose dialogs, sound player and flags every branch reads or changes.
     */
    public final Dashboard dashboard;

    public DashboardActionClickListener(Dashboard dashboard, int actionId)
    {
        this.actionId = actionId;
        this.dashboard = dashboard;
    }

    public final void onClick(View v)
    {
        switch (actionId)
        {
            case 0:
                dashboard.soundPlayer.playClickSound();
                PrefrenceManager.dismissDialog(dashboard.weeklyWinnerDialog);
                break;

            case 1:
                dashboard.soundPlayer.playClickSound();
                PrefrenceManager.dismissDialog(dashboard.specialOfferDialog);
                GameUtils.isNotEnoughStoneShown = false;
                break;

            case 2:
                String tag = dashboard.logTag;
                // Debounce on the static Dashboard.lastSearchTime, which
                // DashboardOptionClickListener also stamps. A click within 1000 ms of the last
                // accepted one returns with nothing done: last accepted at 5000 ms and now 5600 ms
                // gives 600 < 1000, so the click is ignored.
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000)
                {
                    return;
                }
                // Stamped only after the check passes, so ignored clicks do not push the window
                // further out.
                Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                GameUtils.isSoundEnabledBoxed = true;
                dashboard.soundPlayer.playClickSound();
                dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                dashboard.loader.show();
                // Builds {"en":"GHB","data":{}}; the event name goes both in the body and as the
                // first argument of sendData.
                JSONObject jsonBody = new JSONObject();
                JSONObject data = new JSONObject();
                try
                {
                    jsonBody.put("en", "GHB");
                    jsonBody.put("data", data);
                    ActiveBoosterDialog.sendData("GHB", jsonBody);
                }
                catch (JSONException e)
                {
                    // A JSON failure is only logged, and the bonus dialog is still dismissed
                    // below.
                    e.printStackTrace();
                }
                dashboard.hourlyBonusDialog.dismiss();
                // The timer is cancelled only when one exists; a null bonusTimer3 is skipped.
                if (dashboard.bonusTimer3 != null)
                {
                    dashboard.bonusTimer3.cancel();
                    break;
                }
                break;

            case 3:
                GameUtils.isNotEnoughStoneShown = false;
                dashboard.soundPlayer.playClickSound();
                GameUtils.openPlayStore(dashboard, dashboard.getPackageName());
                break;

            case 4:
                GameUtils.isNotEnoughStoneShown = false;
                dashboard.soundPlayer.playClickSound();
                // updateDialog, shareDialog2 and alertDialog are static fields of Dashboard, so
                // each call dismisses whatever instance is stored there at the time.
                Dashboard.updateDialog.dismiss();
                break;

            case 5:
                GameUtils.isNotEnoughStoneShown = false;
                dashboard.soundPlayer.playClickSound();
                dashboard.freeChipsDialog.dismiss();
                break;

            case 6:
                dashboard.soundPlayer.playClickSound();
                Dashboard.shareDialog2.dismiss();
                break;

            case 7:
                // Id 7 dismisses without playing the click sound.
                Dashboard.alertDialog.dismiss();
                break;

            case 8:
                dashboard.soundPlayer.playClickSound();
                GameUtils.isNotEnoughStoneShown = false;
                PrefrenceManager.dismissDialog(dashboard.exitDialog2);
                break;

            case 9:
                PrefrenceManager.dismissDialog(dashboard.infoDialog);
                dashboard.soundPlayer.playClickSound();
                GameUtils.isNetworkOk = false;
                // Three or more stars marks the app as rated and opens the store listing; fewer
                // stars shows the feedback dialog instead. For example, starCount 2 goes to
                // showFeedbackDialog and nothing is stored.
                if (dashboard.starCount >= 3)
                {
                    // commit() writes the preference synchronously before the store is opened.
                    PrefrenceManager.editor.putBoolean("IS_RATED", true).commit();
                    GameUtils.openPlayStore(dashboard, dashboard.getPackageName());
                    // When ratePromptShown is set, it is cleared and the dashboard finishes after
                    // the store has been opened.
                    if (dashboard.ratePromptShown)
                    {
                        dashboard.ratePromptShown = false;
                        dashboard.finish();
                    }
                }
                else
                {
                    dashboard.showFeedbackDialog();
                    break;
                }
                break;

            case 10:
                dashboard.infoDialog.dismiss();
                dashboard.ratePromptShown = false;
                dashboard.soundPlayer.playClickSound();
                dashboard.showFeedbackDialog();
                break;

            case 11:
                dashboard.infoDialog.dismiss();
                dashboard.soundPlayer.playClickSound();
                // The exit confirmation follows only when the prompt was flagged; the flag is
                // cleared either way.
                if (dashboard.ratePromptShown) {
                    dashboard.showConfirmDialog("Exit?", dashboard.getString(R.string.exit_msg), -1, -1);
                }
                dashboard.ratePromptShown = false;
                break;

            case 12:
                dashboard.soundPlayer.playClickSound();
                dashboard.unlockDialog.dismiss();
                break;

            case 13:
                dashboard.soundPlayer.playClickSound();
                dashboard.languageDialog.dismiss();
                break;

            case 14:
                dashboard.soundPlayer.playClickSound();
                // The branch depends on which view was clicked. A flag check box and its frame map
                // to the same index, 0 for English and 1 for French. Any other view only plays the
                // sound.
                switch (v.getId())
                {
                    case R.id.flagCheck1:
                    case R.id.frm_english:
                        dashboard.selectLanguage(0, dashboard.languageFlags);
                        break;

                    case R.id.flagCheck2:
                    case R.id.frm_french:
                        dashboard.selectLanguage(1, dashboard.languageFlags);
                        break;
                }
                break;

            case 15:
                // If the language panel is open, it is animated and hidden before logging out.
                if (dashboard.languageView.getVisibility() == View.VISIBLE)
                {
                    dashboard.languageView.startAnimation(dashboard.buttonAnimation);
                    dashboard.languageView.setVisibility(View.GONE);
                }
                // Clears the stored Facebook id, token and login type, then starts SplashScreen with
                // CLEAR_TOP and kills the process.
                PrefrenceManager.setFacebookId("");
                PrefrenceManager.setFbToken("");
                PrefrenceManager.setLoginType("");
                Intent i = new Intent(dashboard, SplashScreen.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dashboard.startActivity(i);
                Process.killProcess(Process.myPid());
                System.exit(0);
                dashboard.overridePendingTransition(R.anim.transition_in, R.anim.none);
                break;

            default:
                // Any actionId not listed above falls through to the menu handler with the fixed
                // index 4.
                Dashboard.handleMenuAction(dashboard, 4);
                break;
        }
    }
}
