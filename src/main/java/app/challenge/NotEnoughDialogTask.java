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
import app.fonts.FontLoader;
import app.state.GameUtils;
import app.text.StringUtils;
import app.util.ViewUtils;

/**
 * Builds and shows the not-enough-currency dialog. It replaces AppState.privateDialog and
 * AppState.activity, so any earlier dialog reference is lost. Run it on the UI thread.
 */
public final class NotEnoughDialogTask implements Runnable {
   public final String title;
   public final int currencyType;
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
      AppState.privateDialog = new Dialog(this.activity, R.style.DailogTheme);
      // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or Android
      // throws.
      AppState.privateDialog.requestWindowFeature(1);
      AppState.privateDialog.setContentView(R.layout.note_enough_stone);
      // Back and outside taps don't close the dialog. Only the close button or the store button
      // act on it.
      AppState.privateDialog.setCancelable(false);
      AppState.privateDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
      AppState.activity = this.activity;
      FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams)AppState.privateDialog.findViewById(R.id.background).getLayoutParams();
      backgroundParams.width = AppState.dimenScaler.scale(676);
      // Heights scale from a 720-high design, while widths go through dimenScaler. For example, on
      // a 1080-high screen 446 * 1080 / 720 = 669. The multiplication comes first so integer
      // division doesn't lose precision.
      backgroundParams.height = GameUtils.screenHeight * 446 / 720;
      TextView titleView = AppState.privateDialog.findViewById(R.id.title);
      StringUtils.setScaledText(AppState.dimenScaler, 34f, titleView, 0);
      titleView.setTypeface(FontLoader.typeface);
      titleView.setText(this.title);
      ImageView closeView = AppState.privateDialog.findViewById(R.id.close);
      RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams)closeView.getLayoutParams();
      closeParams.width = GameUtils.screenHeight * 78 / 720;
      // Keeps the close button square.
      closeParams.height = closeParams.width;
      RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams)AppState.privateDialog.findViewById(R.id.bg_frm).getLayoutParams();
      frameParams.width = AppState.dimenScaler.scale(634);
      frameParams.height = GameUtils.screenHeight * 283 / 720;
      TextView descView = AppState.privateDialog.findViewById(R.id.desc_txt);
      ((RelativeLayout.LayoutParams)descView.getLayoutParams()).topMargin = GameUtils.screenHeight * 20 / 720;
      StringUtils.setScaledText(AppState.dimenScaler, 28f, descView, 0);
      descView.setTypeface(FontLoader.typeface);
      descView.setText(this.message);
      // 8 is View.GONE and 0 is View.VISIBLE. The stone row is hidden and the icon frame shown.
      AppState.privateDialog.findViewById(R.id.stone_lin).setVisibility(8);
      AppState.privateDialog.findViewById(R.id.note_icon_frm).setVisibility(0);
      FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams)AppState.privateDialog.findViewById(R.id.note_icon).getLayoutParams();
      iconParams.width = AppState.dimenScaler.scale(348);
      iconParams.height = GameUtils.screenHeight * 258 / 720;
      iconParams.bottomMargin = GameUtils.screenHeight * 20 / 720;
      View iconView = AppState.privateDialog.findViewById(R.id.note_icon);
      // 0 = coins, 1 = gems, anything else = notes
      int iconRes = R.drawable.not_enough_notes;
      if(this.currencyType == 0) {
         iconRes = R.drawable.not_enough_coin;
      }
      else if(this.currencyType == 1) {
         iconRes = R.drawable.not_enough_gems;
      }

      iconView.setBackgroundResource(iconRes);
      // The buy row is hidden, so the store button is the only action besides close.
      AppState.privateDialog.findViewById(R.id.buy_note_lin).setVisibility(8);
      TextView storeButton = AppState.privateDialog.findViewById(R.id.go_to_store);
      RelativeLayout.LayoutParams storeParams = (RelativeLayout.LayoutParams)storeButton.getLayoutParams();
      storeParams.width = AppState.dimenScaler.scale(198);
      storeParams.height = GameUtils.screenHeight * 62 / 720;
      storeParams.bottomMargin = GameUtils.screenHeight * 4 / 720;
      ViewUtils.layoutView(GameUtils.screenHeight, 8, 720, storeButton, 0, 0, 0);
      StringUtils.setScaledText(AppState.dimenScaler, 28f, storeButton, 0);
      storeButton.setTypeface(FontLoader.typeface);
      storeButton.setVisibility(0);
      // The store button receives the same currencyType that chose the icon.
      storeButton.setOnClickListener(new ScratchTicketClickListener(this.activity, this.currencyType));
      closeView.setOnClickListener(new HandlerCallback(this.activity, 2));
      AppState.privateDialog.show();
   }
}
