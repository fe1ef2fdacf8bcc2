/*
 * Runs one Dashboard action picked by a code, as a Runnable that can be posted to a handler or to
 * the UI thread. The codes re-enable the bonus button, start billing and share setup, pulse the
 * bonus glow, scroll the reward list or request the home league. Others refresh the notes count,
 * slide in reward frames, show a highlight intro or animate spinner rewards. Codes 8, 9 and 10,
 * and every value outside 0 to 7, run the same reward animation. Most branches touch views, so the
 * runnable belongs on the UI thread.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;

import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;
import app.state.UiHelper;
import app.challenge.SocketEvents;
import me.samlss.lighter.Lighter;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.RectShape;

import java.util.List;

public final
class DashboardActionRunnable
        implements Runnable {
    /**
     * Action code set by the creator and fixed for the runnable's lifetime.
     */
    public final int action;
    public final Dashboard dashboard;

    public DashboardActionRunnable(Dashboard dashboard, int i2) {
        this.action = i2;
        this.dashboard = dashboard;
    }

    @Override
    public void run() {
        int i2 = this.action;
        switch (i2) {
            case 0:
                this.dashboard.bonusContainer.setEnabled(true);
                return;
            case 1:
                Dashboard dashboard = this.dashboard;
                String str = Dashboard.pendingMessage;
                dashboard.getClass();
                // DashboardCallback gets the result of the billing setup.
                Dashboard.billingClient.startConnection(new DashboardCallback(dashboard, 7));
                // Share setup runs after the billing setup is started, whatever its outcome.
                dashboard.callbackManager = CallbackManager.Factory.create();
                // The share dialog reports its results through the callback manager just created,
                // so callbackManager must be set before registerCallback.
                dashboard.shareDialog = new ShareDialog(dashboard);
                dashboard.shareDialog.registerCallback(dashboard.callbackManager, new ShareCallback(dashboard));
                // Called last, once callbackManager and shareDialog are both set.
                dashboard.shareInviteLink();
                return;
            case 2:
                Dashboard.pulseView2(this.dashboard.bonusGlow);
                return;
            case 3:
                // 130 is View.FOCUS_DOWN, so rewardScroll jumps to its bottom.
                this.dashboard.rewardScroll.fullScroll(130);
                return;
            case 4:
                String str4 = Dashboard.pendingMessage;
                Dashboard dashboard2 = this.dashboard;
                dashboard2.getClass();
                // The tap time is recorded first, then the loader is dismissed and shown again
                // with the please-wait text while the home league request is pending.
                Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                dashboard2.loader.dismiss();
                dashboard2.loader.show(dashboard2.getString(R.string.pleasewait));
                SocketEvents.sendGetHomeLeague();
                return;
            case 5:
                // Refreshes the notes label from the stored notes count, formatted by
                // formatAmount.
                this.dashboard.notesText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getNotes()));
                return;
            case 6:
                Dashboard dashboard3 = this.dashboard;
                // Slides rewardFrames in, with 0 as the first argument to slideInLayout.
                dashboard3.slideInLayout(0, dashboard3.rewardFrames);
                return;
            case 7:
                String str5 = Dashboard.pendingMessage;
                Dashboard dashboard4 = this.dashboard;
                // DashboardCallback with code 4 listens for the intro's events. The tip's vertical
                // offset multiplies refHeight by 80 before dividing by 720, so integer division
                // keeps the value: refHeight 1440 gives 160, whereas 80 / 720 alone would give 0.
                dashboard4.getClass();
                // One-step intro on R.id.mainFrm7.
                Lighter.with(dashboard4)
                        .setOnLighterListener(new DashboardCallback(dashboard4, 4))
                        .addHighlight(new LighterParameter.Builder()
                                .setHighlightedViewId(R.id.mainFrm7)
                                .setTipView(UiHelper.createTipView(dashboard4, R.drawable.buk_buk_girl_right, dashboard4.getString(R.string.star_player_intro)))
                                .setLighterShape(new RectShape())
                                .setTipViewRelativeDirection(0)
                                .setTipViewDisplayAnimation(UiHelper.createTipAnimation())
                                .setTipViewRelativeOffset(new MarginOffset(dashboard4.scaler.scaleDesignWidth(20), 0, GameUtils.refHeight * 80 / 720, 0))
                                .build())
                        .show();
                return;
            case 8:
                Dashboard dashboard5 = this.dashboard;
                // Codes 8 to 10 and the default all animate spinImage and spinFrame2 into view,
                // using the shared rewardDialog and spinnerItems.
                dashboard5.animateRewardsIntoView(dashboard5.spinImage, dashboard5.spinFrame2, Dashboard.rewardDialog, dashboard5.spinnerItems);
                return;
            case 9:
                Dashboard dashboard6 = this.dashboard;
                dashboard6.animateRewardsIntoView(dashboard6.spinImage, dashboard6.spinFrame2, Dashboard.rewardDialog, dashboard6.spinnerItems);
                return;
            case 10:
                Dashboard dashboard7 = this.dashboard;
                dashboard7.animateRewardsIntoView(dashboard7.spinImage, dashboard7.spinFrame2, Dashboard.rewardDialog, dashboard7.spinnerItems);
                return;
            default:
                Dashboard dashboard8 = this.dashboard;
                dashboard8.animateRewardsIntoView(dashboard8.spinImage, dashboard8.spinFrame2, Dashboard.rewardDialog, dashboard8.spinnerItems);
                return;
        }
    }
}
