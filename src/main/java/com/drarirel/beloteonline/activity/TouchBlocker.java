/*
 * Returns true from onTouch for every type, so a touch never reaches the view's own handling. The
 * type only picks which static field is read into a local first.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

// Consumes every touch on the view it is attached to.
public final class TouchBlocker implements View.OnTouchListener {

   public final int type;

   public TouchBlocker(int type) {
      this.type = type;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Types 0 to 2 read from Dashboard, 3 from EventKnockOut, 4 to 7 from ResultActivity, and
      // any other value from StarPlayer. Reading a static field initializes its class if that has
      // not happened yet.
      switch(this.type) {
      case 0:
         String message0 = Dashboard.pendingMessage;
         return true;
      case 1:
         String message1 = Dashboard.pendingMessage;
         return true;
      case 2:
         String message2 = Dashboard.pendingMessage;
         return true;
      case 3:
         Handler knockOutHandler = EventKnockOut.uiHandler;
         return true;
      case 4:
         Handler resultHandler4 = ResultActivity.resultHandler;
         return true;
      case 5:
         Handler resultHandler5 = ResultActivity.resultHandler;
         return true;
      case 6:
         Handler resultHandler6 = ResultActivity.resultHandler;
         return true;
      case 7:
         Handler resultHandler7 = ResultActivity.resultHandler;
         return true;
      default:
         Handler playerHandler = StarPlayer.uiHandler;
         return true;
      }
   }
}
