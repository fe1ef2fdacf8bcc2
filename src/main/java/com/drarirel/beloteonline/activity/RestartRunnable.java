package com.drarirel.beloteonline.activity;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;
import app.state.UiHelper;
import intro.IntroSequence;
import introflow.FlowItem;
import introshape.HighlightShape;
import app.challenge.SocketEvents;

public final class RestartRunnable implements Runnable {
   public final int type;
   public final Dashboard dashboard;

   @Override
   public final void run() {
      // Type 0 clears the rewarded-ready flag and requests the current user's profile. Any other
      // type plays a one-step intro.
      switch(this.type) {
      case 0:
         GameUtils.isRewardedReady = false;
         SocketEvents.sendPlayerProfile(0, PrefrenceManager.getUserId());
         break;
      default:
         HighlightShape shape = new HighlightShape();
         shape.style = UiHelper.createStyle();
         Dashboard dashboard = this.dashboard;
         IntroSequence sequence = IntroSequence.create(dashboard);
         // Clears queued items so that only the private-table step below plays.
         sequence.clear();
         sequence.setOnFinish(new androidx.fragment.app.m_2(this));
         FlowItem[] items = new FlowItem[1];
         FlowItem item = new FlowItem();
         item.anchorId = R.id.mainFrm3;
         item.content = UiHelper.createCard(dashboard, R.drawable.buk_buk_girl_right, dashboard.getString(R.string.private_table_intro));
         item.highlight = shape;
         item.position = 0;
         item.arrow = UiHelper.createArrow();
         // 80 is scaled against a 720 reference height, for example refHeight 1080 gives 120.
         // Multiplying before dividing keeps integer precision.
         item.margin = new androidx.recyclerview.widget.o0_2(dashboard.scaler.scaleDesignWidth(20), 0, 80 * GameUtils.refHeight / 720, 0);
         items[0] = item;
         sequence.addItems(items);
         sequence.play();
      }

   }

   public RestartRunnable(Dashboard dashboard, int type) {
      this.type = type;
      this.dashboard = dashboard;
   }
}
