/*
 * Runs one of two deferred dashboard actions, chosen by type. Type 0 clears
 * GameUtils.isRewardedReady and sends a player-profile request over the socket for the stored user
 * id. Any other type shows a Lighter highlight over mainFrm3 with a tip view, a tip animation and
 * a rectangle shape. That highlight reports its events to a DashboardCallback with code 5.
 */
package com.drarirel.beloteonline.activity;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;
import app.state.UiHelper;
import app.challenge.SocketEvents;
import me.samlss.lighter.Lighter;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.RectShape;

public final class RestartRunnable implements Runnable {
   public final int type;
   public final Dashboard dashboard;

   @Override
   public final void run() {
      switch(this.type) {
      case 0:
         GameUtils.isRewardedReady = false;
         SocketEvents.sendPlayerProfile(0, PrefrenceManager.getUserId());
         break;
      default:
         Dashboard dashboard = this.dashboard;
         // The tip offset takes 20 width-scaled units as its first margin. Its third margin scales
         // 80 from a 720-high reference to refHeight, so refHeight 1080 gives 80 * 1080 / 720 =
         // 120. The multiplication runs before the integer division, so no fraction is lost early.
         Lighter.with(dashboard)
                 .setOnLighterListener(new DashboardCallback(dashboard, 5))
                 .addHighlight(new LighterParameter.Builder()
                         .setHighlightedViewId(R.id.mainFrm3)
                         .setTipView(UiHelper.createTipView(dashboard, R.drawable.buk_buk_girl_right, dashboard.getString(R.string.private_table_intro)))
                         .setLighterShape(new RectShape())
                         .setTipViewRelativeDirection(0)
                         .setTipViewDisplayAnimation(UiHelper.createTipAnimation())
                         .setTipViewRelativeOffset(new MarginOffset(dashboard.scaler.scaleDesignWidth(20), 0, 80 * GameUtils.refHeight / 720, 0))
                         .build())
                 .show();
      }

   }

   public RestartRunnable(Dashboard dashboard, int type) {
      this.type = type;
      this.dashboard = dashboard;
   }
}
