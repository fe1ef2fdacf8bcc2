/*
 * Binds a list of ThemeModel entries to theme cards in a RecyclerView. Each preview image is
 * loaded with Glide, and the model's purchase and select flags decide which of the buy, free, time
 * and price controls show. The remaining-time label shows whole days, a fixed h:m:s, or a live
 * ScreenCountdownTimer kept on the holder. Prices come from the model unless Play Billing
 * ProductDetails were supplied, in which case the theme code indexes that list. Each clickable
 * area gets a ThemeClickListener that carries the position and an action code from 0 to 4.
 */
package app.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.ThemeModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder2> {
   public final Activity activity;
   /**
    * When this list is empty the model's own price is shown; otherwise each theme's code is used
    * as an index into it.
    */
   public final ArrayList purchaseOptions;
   /**
    * The constructor sets this to false and it is final, so the compact icon sizes in binding
    * never apply for this class.
    */
   public final boolean compact;
   public long lastClickTime;
   public final SoundPlayer soundPlayer;
   public final ArrayList themes;
   public final LoadingDialog listener;
   public final GameUtils scale;

   public ThemeAdapter(ArrayList themes, Activity c, ArrayList purchaseOptions, LoadingDialog listener) {
      this.themes = themes;
      this.activity = c;
      this.purchaseOptions = purchaseOptions;
      this.compact = false;
      this.soundPlayer = SoundPlayer.getInstance(this.activity);
      this.listener = listener;
      this.scale = GameUtils.getInstance();
   }

   /**
    * Converts milliseconds to hh:mm:ss without wrapping hours at 24. For example, 3,723,000 ms is
    * 3723 s, which gives 01:02:03, and 90,000,000 ms gives 25:00:00.
    */
   public static String formatDuration(long millis) {
      long totalSeconds = millis / 1000L;
      long seconds = totalSeconds % 60L;
      String minutesText = padTwoDigits(totalSeconds / 60L % 60L);
      return padTwoDigits(totalSeconds / 3600L) + ":" + minutesText + ":" + padTwoDigits(seconds);
   }

   /**
    * Adds a leading zero only below 10, so 7 becomes 07 while 123 stays 123.
    */
   public static String padTwoDigits(long value) {
      if (value < 10L) {
         return "0" + value;
      }
      return "" + value;
   }

   @Override
   public void onBindViewHolder(ThemeViewHolder2 holder, int position) {
      Glide.with(this.activity)
            .load(GameUtils.buildUrl(((ThemeModel)this.themes.get(position)).getImg()))
            .placeholder(R.drawable.theme_small_placeholder)
            .into(holder.themeImage);

      String name = ((ThemeModel)this.themes.get(position)).getName();
      holder.themeName.setText(name);
      // Visibility values are the platform's 0 VISIBLE, 4 INVISIBLE and 8 GONE. The selected theme
      // shows its tick and hides the preview button; any other theme shows the reverse.
      holder.selectedIcon.setVisibility(((ThemeModel)this.themes.get(position)).getIsselect() == 1 ? 0 : 8);
      holder.themePreview.setVisibility(((ThemeModel)this.themes.get(position)).getIsselect() != 1 ? 0 : 8);
      if (((ThemeModel)this.themes.get(position)).getIspurchase() == 1) {
         holder.purchaseIcon.setBackgroundResource(R.drawable.unselect_theme);
         // When a purchased theme is selected its icon becomes INVISIBLE rather than GONE, so the
         // icon still takes up its space.
         holder.purchaseIcon.setVisibility(((ThemeModel)this.themes.get(position)).getIsselect() == 1 ? 4 : 0);
         holder.buyLayout.setVisibility(View.GONE);
         holder.timeLayout.setVisibility(View.VISIBLE);
         holder.freeLayout.setVisibility(View.GONE);
      } else {
         // For a theme not yet purchased, the free layout replaces the buy layout whenever
         // GameUtils.trickCount is 0.
         holder.buyLayout.setVisibility(GameUtils.trickCount == 0 ? 8 : 0);
         holder.timeLayout.setVisibility(View.GONE);
         holder.freeLayout.setVisibility(GameUtils.trickCount == 0 ? 0 : 8);
      }

      if (((ThemeModel)this.themes.get(position)).getIsselect() == 1) {
         ((ThemeModel)this.themes.get(position)).getName();
         String selectedName = ((ThemeModel)this.themes.get(position)).getName();
         // Each bind of the selected row writes its name under ThemeName, so the stored choice
         // follows whichever row was last bound as selected.
         PrefrenceManager.editor.putString("ThemeName", selectedName).commit();
      }

      // Lefttime is in seconds, as the day and hour thresholds and the multiply by 1000 for
      // millisecond use show.
      if (((ThemeModel)this.themes.get(position)).getLefttime() > 0) {
         holder.timerLayout.setVisibility(View.VISIBLE);
         CountDownTimer timer = holder.timer;
         if (timer != null) {
            // A recycled holder can still carry a countdown started for an earlier position, so it
            // is cancelled before the new display is chosen.
            timer.cancel();
         }

         // Over a day shows whole days, over an hour a fixed h:m:s, otherwise a live countdown.
         if (((ThemeModel)this.themes.get(position)).getLefttime() > 86400) {
            // Days round up by adding one to the truncated quotient: 90,000 s gives 1 + 1 = 2 DAY,
            // and 172,800 s gives 3 DAY.
            holder.timerText.setText(((ThemeModel)this.themes.get(position)).getLefttime() / 86400 + 1 + " DAY");
         } else if (((ThemeModel)this.themes.get(position)).getLefttime() > 3600) {
            // Between one hour and one day the label is set once and does not tick; for example,
            // 7,200 s shows 02:00:00.
            holder.timerText.setText(formatDuration(((ThemeModel)this.themes.get(position)).getLefttime() * 1000));
         } else {
            // Only the last hour gets a live timer, and it is stored on the holder so a later bind
            // can cancel it.
            holder.timer = new ScreenCountdownTimer(this, ((ThemeModel)this.themes.get(position)).getLefttime() * 1000, holder, 2).start();
         }
      } else {
         holder.timerLayout.setVisibility(View.GONE);
         if (holder.timer != null) {
            holder.timer.cancel();
         }
      }

      // A theme that costs neither notes nor gems has no buy button.
      if (((ThemeModel)this.themes.get(position)).getNotes() == 0 && ((ThemeModel)this.themes.get(position)).getGems() == 0) {
         holder.buyButton.setVisibility(View.GONE);
      }

      holder.noteIcon.setBackgroundResource(((ThemeModel)this.themes.get(position)).getNotes() != 0 ? R.drawable.ic_rs : R.drawable.ic_gems);
      // Notes take priority as the cost, and gems show only when notes are 0, which matches the
      // icon chosen just above.
      int cost = ((ThemeModel)this.themes.get(position)).getNotes();
      if (cost == 0) {
         cost = ((ThemeModel)this.themes.get(position)).getGems();
      }

      holder.payNote.setText(cost + "");
      holder.useText.setText("(For " + ((ThemeModel)this.themes.get(position)).getDay() + " Days)");
      String priceText;
      if (this.purchaseOptions.size() == 0) {
         priceText = ((ThemeModel)this.themes.get(position)).getBuytheme().getPrice();
      } else {
         int themeCode = ((ThemeModel)this.themes.get(position)).getThemecode();
         // Whenever purchaseOptions is not empty, the theme code must be a valid index into it.
         priceText = ((ProductDetails)this.purchaseOptions.get(themeCode)).getOneTimePurchaseOfferDetails().getFormattedPrice();
      }

      holder.priceText.setText(priceText);
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.noteIcon.getLayoutParams();
      // Icon width is 30 reference units for notes (20 when compact) and 24 for gems; with
      // refHeight 720 that gives 30 or 24 pixels.
      lp.width = GameUtils.refHeight * (((ThemeModel)this.themes.get(position)).getNotes() != 0 ? (this.compact ? 20 : 30) : 24) / 720;
      lp.height = GameUtils.refHeight * (this.compact ? 14 : 24) / 720;

      // New listeners are created on every bind so that each one carries the current position.
      holder.themePreview.setOnClickListener(new ThemeClickListener(this, position, 0));
      holder.buyButton.setOnClickListener(new ThemeClickListener(this, position, 1));
      holder.freeLayout.setOnClickListener(new ThemeClickListener(this, position, 2));
      holder.purchaseIcon.setOnClickListener(new ThemeClickListener(this, position, 3));
      holder.priceLayout.setOnClickListener(new ThemeClickListener(this, position, 4));
   }

   @Override
   public ThemeViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_item_recycle, parent, false);
      return new ThemeViewHolder2(this, itemView);
   }

   @Override
   public int getItemCount() {
      return this.themes.size();
   }
}
