/*
 * Sizes and styles one row of a chest-info list when the row is created, so that binding only has
 * to set content. Widths come from the adapter's shared GameUtils scaler through scaleDesignWidth,
 * and heights come from the adapter's scaleHeight. Each size is written straight into the view's
 * existing layout params. Views are looked up once and kept in public final fields and arrays:
 * four reward texts, three divider lines and nine reward images, whose ids are built from numbered
 * names. Two sizes depend on the stored language: French gets a smaller reward text and a wider
 * title image.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.ViewUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class ChestViewHolder extends RecyclerView.ViewHolder {
   /**
    * The array lengths fix how many numbered views the loop looks up: reward_text1 to
    * reward_text4, chest_line1 to chest_line3, and chest_reward1 to chest_reward9. The inflated
    * layout must contain each of those ids.
    */
   public final TextView[] rewardTexts = new TextView[4];
   public final ImageView[] lineImages = new ImageView[3];
   public final ImageView[] rewardImages = new ImageView[9];
   public final ImageView cardImage;
   public final TextView bootText;
   public final ImageView chestImage;
   public final ImageView chestText;

   public ChestViewHolder(ChestInfoAdapter adapter, View view) {
      super(view);
      // Each getLayoutParams cast names the parent's layout type, so moving a view into a
      // different kind of container makes the cast throw ClassCastException.
      RelativeLayout.LayoutParams bgLp = (RelativeLayout.LayoutParams)view.findViewById(R.id.bg_chest_data).getLayoutParams();
      bgLp.height = adapter.scaleHeight(250);
      bgLp.topMargin = adapter.scaleHeight(-10);

      this.cardImage = (ImageView)view.findViewById(R.id.card_data);
      LinearLayout.LayoutParams cardLp = (LinearLayout.LayoutParams)this.cardImage.getLayoutParams();
      GameUtils scaler = adapter.scaler;
      cardLp.width = scaler.scaleDesignWidth(123);
      cardLp.height = adapter.scaleHeight(89);
      cardLp.bottomMargin = adapter.scaleHeight(10);

      ((LinearLayout.LayoutParams)view.findViewById(R.id.reward_rel).getLayoutParams()).bottomMargin = adapter.scaleHeight(10);

      LinearLayout.LayoutParams timeLp = (LinearLayout.LayoutParams)((ImageView)view.findViewById(R.id.time_data)).getLayoutParams();
      timeLp.width = scaler.scaleDesignWidth(86);
      timeLp.height = adapter.scaleHeight(100);
      timeLp.bottomMargin = adapter.scaleHeight(10);

      ((LinearLayout.LayoutParams)view.findViewById(R.id.boot_data).getLayoutParams()).bottomMargin = adapter.scaleHeight(10);

      LinearLayout.LayoutParams barLp = (LinearLayout.LayoutParams)((ImageView)view.findViewById(R.id.table_data)).getLayoutParams();
      barLp.width = scaler.scaleDesignWidth(137);
      barLp.height = adapter.scaleHeight(79);

      this.bootText = (TextView)view.findViewById(R.id.boot_txt);
      ((LinearLayout.LayoutParams)this.bootText.getLayoutParams()).leftMargin = scaler.scaleDesignWidth(10);
      ViewUtils.setTextStyle(this.bootText, FontLoader.gameFont, 24.0F, 0);

      // Nine passes, one per reward image. The index guards let the first three passes also set up
      // the divider lines and the first four set up the reward texts, so all three arrays fill in
      // one sweep.
      for (int index = 0; index < this.rewardImages.length; index++) {
         Context c = adapter.context;
         if (index < 3) {
            // The id is resolved by name through the resources at runtime, so renaming an id in
            // the layout breaks this lookup without any compile error.
            this.lineImages[index] = (ImageView)ViewUtils.findViewByName(c, c.getResources(), "chest_line" + (index + 1), "id", view);
            RelativeLayout.LayoutParams lineLp = (RelativeLayout.LayoutParams)this.lineImages[index].getLayoutParams();
            lineLp.width = scaler.scaleDesignWidth(1);
            lineLp.height = adapter.scaleHeight(210);
            lineLp.leftMargin = lineLp.rightMargin = scaler.scaleDesignWidth(30);
         }

         if (index < 4) {
            this.rewardTexts[index] = (TextView)ViewUtils.findViewByName(c, c.getResources(), "reward_text" + (index + 1), "id", view);
            this.rewardTexts[index].setTypeface(FontLoader.gameFont);
            // The size is given in raw pixels (unit 0) because scaleHeight has already scaled it;
            // French uses 18 design units instead of 20.
            this.rewardTexts[index].setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 18.0F : 20.0F));
         }

         this.rewardImages[index] = (ImageView)ViewUtils.findViewByName(c, c.getResources(), "chest_reward" + (index + 1), "id", view);
         LinearLayout.LayoutParams rLp = (LinearLayout.LayoutParams)this.rewardImages[index].getLayoutParams();
         // Every image except indices 0 and 5 gets a -10 design-unit left margin, which pulls it
         // over its left neighbour. Indices 0 and 5 keep the layout's own margin.
         switch (index) {
            case 0:
               rLp.width = scaler.scaleDesignWidth(78);
               rLp.height = adapter.scaleHeight(68);
               break;
            case 1:
               rLp.width = scaler.scaleDesignWidth(78);
               rLp.height = adapter.scaleHeight(64);
               rLp.leftMargin = scaler.scaleDesignWidth(-10);
               break;
            case 2:
               rLp.width = scaler.scaleDesignWidth(80);
               rLp.height = adapter.scaleHeight(66);
               rLp.leftMargin = scaler.scaleDesignWidth(-10);
               break;
            case 3:
               rLp.width = scaler.scaleDesignWidth(69);
               rLp.height = adapter.scaleHeight(67);
               rLp.leftMargin = scaler.scaleDesignWidth(-10);
               break;
            case 4:
               rLp.width = scaler.scaleDesignWidth(72);
               rLp.height = adapter.scaleHeight(64);
               rLp.leftMargin = scaler.scaleDesignWidth(-10);
               break;
            case 5:
               rLp.width = scaler.scaleDesignWidth(72);
               rLp.height = adapter.scaleHeight(64);
               break;
            case 6:
               rLp.width = scaler.scaleDesignWidth(78);
               rLp.height = adapter.scaleHeight(64);
               rLp.leftMargin = scaler.scaleDesignWidth(-10);
               break;
            case 7:
               rLp.width = scaler.scaleDesignWidth(76);
               rLp.height = adapter.scaleHeight(64);
               rLp.leftMargin = scaler.scaleDesignWidth(-10);
               break;
            case 8:
               rLp.width = scaler.scaleDesignWidth(82);
               rLp.height = adapter.scaleHeight(64);
               rLp.leftMargin = scaler.scaleDesignWidth(-10);
               break;
            default:
               break;
         }
      }

      FrameLayout.LayoutParams glowLp = (FrameLayout.LayoutParams)((ImageView)view.findViewById(R.id.glow_chest)).getLayoutParams();
      // The height scale is used for both sides, so the glow stays square at 360 design units
      // whatever the width scale is.
      glowLp.width = glowLp.height = adapter.scaleHeight(360);

      this.chestImage = (ImageView)view.findViewById(R.id.chest_img);
      FrameLayout.LayoutParams cLp = (FrameLayout.LayoutParams)this.chestImage.getLayoutParams();
      cLp.width = scaler.scaleDesignWidth(483);
      cLp.height = adapter.scaleHeight(320);

      this.chestText = (ImageView)view.findViewById(R.id.chest_txt);
      RelativeLayout.LayoutParams textLp = (RelativeLayout.LayoutParams)this.chestText.getLayoutParams();
      // French gets a title image 520 design units wide instead of 400.
      textLp.width = scaler.scaleDesignWidth(PrefrenceManager.getLanguage().equals("fr") ? 520 : 400);
      textLp.height = adapter.scaleHeight(43);
      // The negative top margin moves the title image 40 height units up, out of the space the
      // layout would otherwise give it.
      textLp.topMargin = adapter.scaleHeight(-40);
   }
}
