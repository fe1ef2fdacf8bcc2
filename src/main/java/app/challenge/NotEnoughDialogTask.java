/*
 * Builds the not-enough-currency dialog from the note_enough_stone layout. It sizes each part to
 * the screen, fills in the title and message, picks the icon from currencyType, wires the store
 * and close buttons and shows the dialog. Widths go through dimenScaler.scaleDesignWidth. Heights
 * and margins are fractions of GameUtils.refHeight over a 720-pixel design height.
 */
package app.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

import app.adapter.ScratchTicketClickListener;
import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;

/**
 * Builds and shows the not-enough-currency dialog. It replaces ActiveBoosterDialog.privateDialog
 * and ActiveBoosterDialog.ownerActivity, so any earlier dialog reference is lost. Run it on the
 * UI thread.
 */
public final class NotEnoughDialogTask implements Runnable {
   public final String title;
   public final int currencyType;
   /**
    * This is both the dialog's context and the activity handed to both button listeners.
    */
   public final Activity activity;
   public final String message;

   public NotEnoughDialogTask(int currencyType, Activity activity, String title, String message) {
      super();
      this.activity = activity;
      this.title = title;
      this.message = message;
      this.currencyType = currencyType;
   }

   @Override
   public final void run() {
      ActiveBoosterDialog.privateDialog = new Dialog(this.activity, R.style.DailogTheme);
      ActiveBoosterDialog.privateDialog.requestWindowFeature(1);
      ActiveBoosterDialog.privateDialog.setContentView(R.layout.note_enough_stone);
      // Because the dialog is not cancelable, a back press or a tap outside leaves it open.
      ActiveBoosterDialog.privateDialog.setCancelable(false);
      ActiveBoosterDialog.privateDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
      ActiveBoosterDialog.ownerActivity = this.activity;
      FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams)ActiveBoosterDialog.privateDialog.findViewById(R.id.background).getLayoutParams();
      backgroundParams.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(676);
      // Heights scale from the 720 design. With refHeight 1080 this gives 1080 * 446 / 720 = 669
      // px. Integer division truncates, so 283 gives 424 instead of 424.5.
      backgroundParams.height = GameUtils.refHeight * 446 / 720;
      TextView titleView = ActiveBoosterDialog.privateDialog.findViewById(R.id.title);
      StringUtils.setScaledTextSize(ActiveBoosterDialog.dimenScaler, 34f, titleView, 0);
      titleView.setTypeface(FontLoader.gameFont);
      titleView.setText(this.title);
      ImageView closeView = ActiveBoosterDialog.privateDialog.findViewById(R.id.close);
      RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams)closeView.getLayoutParams();
      closeParams.width = GameUtils.refHeight * 78 / 720;
      // The close button is kept square by copying its width into its height. With refHeight 1080
      // it is 117 by 117.
      closeParams.height = closeParams.width;
      RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams)ActiveBoosterDialog.privateDialog.findViewById(R.id.bg_frm).getLayoutParams();
      frameParams.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(634);
      frameParams.height = GameUtils.refHeight * 283 / 720;
      TextView descView = ActiveBoosterDialog.privateDialog.findViewById(R.id.desc_txt);
      ((RelativeLayout.LayoutParams)descView.getLayoutParams()).topMargin = GameUtils.refHeight * 20 / 720;
      StringUtils.setScaledTextSize(ActiveBoosterDialog.dimenScaler, 28f, descView, 0);
      descView.setTypeface(FontLoader.gameFont);
      descView.setText(this.message);
      // The layout holds several variants. This one hides the stone row and the buy-note row and
      // shows the icon frame and the store button.
      ActiveBoosterDialog.privateDialog.findViewById(R.id.stone_lin).setVisibility(View.GONE);
      ActiveBoosterDialog.privateDialog.findViewById(R.id.note_icon_frm).setVisibility(View.VISIBLE);
      FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams)ActiveBoosterDialog.privateDialog.findViewById(R.id.note_icon).getLayoutParams();
      iconParams.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(348);
      iconParams.height = GameUtils.refHeight * 258 / 720;
      iconParams.bottomMargin = GameUtils.refHeight * 20 / 720;
      // findViewById is called again for the same note_icon view whose layout params were just
      // set, so the background goes on that view.
      View iconView = ActiveBoosterDialog.privateDialog.findViewById(R.id.note_icon);
      // 0 = coins, 1 = gems, anything else = notes
      int iconRes = R.drawable.not_enough_notes;
      if(this.currencyType == 0) {
         iconRes = R.drawable.not_enough_coin;
      }
      else if(this.currencyType == 1) {
         iconRes = R.drawable.not_enough_gems;
      }

      iconView.setBackgroundResource(iconRes);
      ActiveBoosterDialog.privateDialog.findViewById(R.id.buy_note_lin).setVisibility(View.GONE);
      TextView storeButton = ActiveBoosterDialog.privateDialog.findViewById(R.id.go_to_store);
      RelativeLayout.LayoutParams storeParams = (RelativeLayout.LayoutParams)storeButton.getLayoutParams();
      storeParams.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(198);
      storeParams.height = GameUtils.refHeight * 62 / 720;
      storeParams.bottomMargin = GameUtils.refHeight * 4 / 720;
      ViewUtils.setScaledPadding(GameUtils.refHeight, 8, 720, storeButton, 0, 0, 0);
      StringUtils.setScaledTextSize(ActiveBoosterDialog.dimenScaler, 28f, storeButton, 0);
      storeButton.setTypeface(FontLoader.gameFont);
      storeButton.setVisibility(View.VISIBLE);
      // The store listener gets the same currencyType that chose the icon. The close button gets a
      // HandlerCallback with code 2.
      storeButton.setOnClickListener(new ScratchTicketClickListener(this.activity, this.currencyType));
      closeView.setOnClickListener(new HandlerCallback(this.activity, 2));
      ActiveBoosterDialog.privateDialog.show();
   }
}
