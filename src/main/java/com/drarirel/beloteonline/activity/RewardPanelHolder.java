/*
 * Binds and sizes the views of one private-table reward card in a RecyclerView. The constructor
 * looks up each child view and rescales its layout params, padding and text size from design
 * units. It does this through the PrivateTable activity held by the adapter, then applies the game
 * font. Widths and horizontal margins go through screenUtil.scaleDesignWidth, while heights and
 * vertical margins go through PrivateTable.scaleToScreen, so each size follows its own screen
 * axis. The activity must be a PrivateTable and every looked-up view must exist in the layout,
 * because the code casts and dereferences each result without checks.
 */
package com.drarirel.beloteonline.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;

public final class RewardPanelHolder extends RecyclerView.ViewHolder {
   /**
    * Holds the two info rows, indexes 0 and 1, each with an icon, a title and a body text. The
    * numbered loop in the constructor fills all three arrays.
    */
   public final ImageView[] icons = new ImageView[2];
   public final TextView[] infoTitles = new TextView[2];
   public final TextView[] infoTexts = new TextView[2];
   /**
    * The back frame and infoFrame get the same 260 by 360 design size, so both faces of the card
    * match.
    */
   public final FrameLayout backFrame;
   public final LinearLayout tableData;
   public final TextView xpText;
   public final ImageView bootType;
   public final TextView deductLabel;
   public final ImageView bootIcon;
   public final TextView bootValue;
   public final TextView winText;
   public final TextView playButton;
   /**
    * This frame is sized exactly like backFrame.
    */
   public final FrameLayout infoFrame;
   public final ImageView rewardChest;
   public final ImageView infoIcon;
   public final LinearLayout gemsBootLinear;
   public final TextView bootValueGems;

   public RewardPanelHolder(MixedItemAdapter adapterContext, View view) {
      super(view);
      this.backFrame = (FrameLayout)view.findViewById(R.id.back);
      FrameLayout.LayoutParams backParams = (FrameLayout.LayoutParams)this.backFrame.getLayoutParams();
      backParams.width = ((PrivateTable)adapterContext.activity).screenUtil.scaleDesignWidth(260);
      PrivateTable table = (PrivateTable)adapterContext.activity;
      backParams.height = PrivateTable.scaleToScreen(table, 360);
      // One height-scaled value serves as both top and bottom margin, and a width-scaled value
      // serves as both left and right. This way each gap scales along the axis it lies on.
      int size = PrivateTable.scaleToScreen(table, 20);
      backParams.bottomMargin = size;
      backParams.topMargin = size;
      size = table.screenUtil.scaleDesignWidth(15);
      backParams.rightMargin = size;
      backParams.leftMargin = size;
      this.tableData = (LinearLayout)view.findViewById(R.id.table_data);
      // xp_linear and xp_img, like boot_linear, win_linear and win_icon below, are only resized
      // here; no field keeps a reference to them.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.findViewById(R.id.xp_linear).getLayoutParams();
      params.width = table.screenUtil.scaleDesignWidth(135);
      params.height = PrivateTable.scaleToScreen(table, 33);
      params = (LinearLayout.LayoutParams)view.findViewById(R.id.xp_img).getLayoutParams();
      size = PrivateTable.scaleToScreen(table, 27);
      params.width = size;
      params.height = size;
      this.xpText = (TextView)view.findViewById(R.id.xp_txt);
      // A negative top padding pulls the XP text 2 scaled units upward inside its view.
      size = PrivateTable.scaleToScreen(table, -2);
      this.xpText.setPadding(0, size, 0, 0);
      StringUtils.setScaledTextSize(table.screenUtil, 20.0F, this.xpText, 0);
      this.xpText.setTypeface(FontLoader.gameFont);
      this.bootType = (ImageView)view.findViewById(R.id.boot_type);
      params = (LinearLayout.LayoutParams)this.bootType.getLayoutParams();
      params.width = table.screenUtil.scaleDesignWidth(240);
      params.height = PrivateTable.scaleToScreen(table, 86);
      this.deductLabel = (TextView)view.findViewById(R.id.deduct_lbl);
      params = (LinearLayout.LayoutParams)this.deductLabel.getLayoutParams();
      params.width = table.screenUtil.scaleDesignWidth(252);
      params.height = PrivateTable.scaleToScreen(table, 36);
      // A negative top margin pulls the label 10 scaled units toward the view laid out before it.
      params.topMargin = PrivateTable.scaleToScreen(table, -10);
      this.deductLabel.setTypeface(FontLoader.gameFont);
      // Unlike the other texts, this size comes from GameUtils.scaleHeight. Unit 0 makes TextView
      // read the value as raw pixels.
      this.deductLabel.setTextSize(0, GameUtils.scaleHeight(26.0F));
      params = (LinearLayout.LayoutParams)view.findViewById(R.id.boot_linear).getLayoutParams();
      params.width = table.screenUtil.scaleDesignWidth(200);
      params.height = PrivateTable.scaleToScreen(table, 43);
      params.topMargin = PrivateTable.scaleToScreen(table, 10);
      this.bootIcon = (ImageView)view.findViewById(R.id.boot_icon);
      params = (LinearLayout.LayoutParams)this.bootIcon.getLayoutParams();
      // The coin icon is 42 wide, against 32 for the win icon below. Both are 36 tall with a
      // 15-unit left margin.
      params.width = table.screenUtil.scaleDesignWidth(42);
      params.height = PrivateTable.scaleToScreen(table, 36);
      params.leftMargin = table.screenUtil.scaleDesignWidth(15);
      this.bootValue = (TextView)view.findViewById(R.id.boot_value);
      params = (LinearLayout.LayoutParams)this.bootValue.getLayoutParams();
      params.leftMargin = table.screenUtil.scaleDesignWidth(5);
      // The boot value and win text share a 3-unit top padding and a 28 text size, which keeps the
      // two rows aligned.
      size = PrivateTable.scaleToScreen(table, 3);
      this.bootValue.setPadding(0, size, 0, 0);
      StringUtils.setScaledTextSize(table.screenUtil, 28.0F, this.bootValue, 0);
      this.bootValue.setTypeface(FontLoader.gameFont);
      params = (LinearLayout.LayoutParams)view.findViewById(R.id.win_linear).getLayoutParams();
      params.width = table.screenUtil.scaleDesignWidth(200);
      params.height = PrivateTable.scaleToScreen(table, 43);
      params.topMargin = PrivateTable.scaleToScreen(table, 10);
      params = (LinearLayout.LayoutParams)view.findViewById(R.id.win_icon).getLayoutParams();
      params.width = table.screenUtil.scaleDesignWidth(32);
      params.height = PrivateTable.scaleToScreen(table, 36);
      params.leftMargin = table.screenUtil.scaleDesignWidth(15);
      this.winText = (TextView)view.findViewById(R.id.win_txt);
      params = (LinearLayout.LayoutParams)this.winText.getLayoutParams();
      params.leftMargin = table.screenUtil.scaleDesignWidth(15);
      size = PrivateTable.scaleToScreen(table, 3);
      this.winText.setPadding(0, size, 0, 0);
      StringUtils.setScaledTextSize(table.screenUtil, 28.0F, this.winText, 0);
      this.winText.setTypeface(FontLoader.gameFont);
      this.playButton = (TextView)view.findViewById(R.id.btn_play_now);
      params = (LinearLayout.LayoutParams)this.playButton.getLayoutParams();
      params.topMargin = PrivateTable.scaleToScreen(table, 10);
      params.width = table.screenUtil.scaleDesignWidth(185);
      params.height = PrivateTable.scaleToScreen(table, 70);
      // French labels use 22 instead of 28. getLanguage() must not return null here, because
      // equals is called on its result.
      float textSize = 28.0F;
      if (PrefrenceManager.getLanguage().equals("fr")) {
         textSize = 22.0F;
      }

      StringUtils.setScaledTextSize(table.screenUtil, textSize, this.playButton, 0);
      this.playButton.setTypeface(FontLoader.gameFont);
      this.infoFrame = (FrameLayout)view.findViewById(R.id.info_linear);
      FrameLayout.LayoutParams infoParams = (FrameLayout.LayoutParams)this.infoFrame.getLayoutParams();
      infoParams.width = table.screenUtil.scaleDesignWidth(260);
      // The size matches backFrame's 260 by 360.
      infoParams.height = PrivateTable.scaleToScreen(table, 360);
      TextView infoTitle = (TextView)view.findViewById(R.id.info_title);
      LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)infoTitle.getLayoutParams();
      linearParams.topMargin = PrivateTable.scaleToScreen(table, 20);
      linearParams.bottomMargin = PrivateTable.scaleToScreen(table, 10);
      StringUtils.setScaledTextSize(table.screenUtil, 28.0F, infoTitle, 0);
      infoTitle.setTypeface(FontLoader.gameFont);

      // the info rows use view ids numbered from 1
      for(int index = 0; index < this.icons.length; ++index) {
         Resources resources = table.getResources();
         int number = index + 1;
         // getIdentifier resolves the numbered name at run time and returns 0 when the package has
         // no such id. Every numbered id for both rows must therefore exist in the layout.
         this.icons[index] = (ImageView)view.findViewById(resources.getIdentifier("ic_icon" + number, "id", table.getPackageName()));
         linearParams = (LinearLayout.LayoutParams)this.icons[index].getLayoutParams();
         int iconWidth;
         // The first row's icon is 32 design units wide and the second's is 25. Both are 22
         // height-scaled units tall.
         if (index == 0) {
            iconWidth = 32;
         } else {
            iconWidth = 25;
         }

         linearParams.width = table.screenUtil.scaleDesignWidth(iconWidth);
         linearParams.height = PrivateTable.scaleToScreen(table, 22);
         String idName = StringUtils.concat("txt_info", number);
         this.infoTitles[index] = (TextView)view.findViewById(table.getResources().getIdentifier(idName, "id", table.getPackageName()));
         this.infoTitles[index].setTypeface(FontLoader.gameFont);
         StringUtils.setScaledTextSize(table.screenUtil, 18.0F, this.infoTitles[index], 0);
         idName = StringUtils.concat("info_txt", number);
         this.infoTexts[index] = (TextView)view.findViewById(table.getResources().getIdentifier(idName, "id", table.getPackageName()));
         linearParams = (LinearLayout.LayoutParams)this.infoTexts[index].getLayoutParams();
         linearParams.topMargin = PrivateTable.scaleToScreen(table, 10);
         // The body text gets 16 width-scaled units of padding on each side, with none above or
         // below.
         this.infoTexts[index].setPadding(table.screenUtil.scaleDesignWidth(16), 0, table.screenUtil.scaleDesignWidth(16), 0);
         this.infoTexts[index].setTypeface(FontLoader.gameFont);
         StringUtils.setScaledTextSize(table.screenUtil, 16.0F, this.infoTexts[index], 0);
      }

      linearParams = (LinearLayout.LayoutParams)view.findViewById(R.id.chest_reward_back).getLayoutParams();
      // One negative value for top and bottom lets the chest row overlap its neighbours by 15
      // scaled units on each side.
      int margin = PrivateTable.scaleToScreen(table, -15);
      linearParams.topMargin = margin;
      linearParams.bottomMargin = margin;
      FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.findViewById(R.id.reward_chest_glow).getLayoutParams();
      // The glow is square, 89 height-scaled units per side, while the chest inside it is 64 wide
      // and 70 tall on separate axes.
      margin = PrivateTable.scaleToScreen(table, 89);
      frameParams.width = margin;
      frameParams.height = margin;
      this.rewardChest = (ImageView)view.findViewById(R.id.reward_chest);
      frameParams = (FrameLayout.LayoutParams)this.rewardChest.getLayoutParams();
      frameParams.width = table.screenUtil.scaleDesignWidth(64);
      frameParams.height = PrivateTable.scaleToScreen(table, 70);
      linearParams = (LinearLayout.LayoutParams)view.findViewById(R.id.ic_plus).getLayoutParams();
      // Both sides of the plus icon use the height scaler so it stays square, and only its side
      // margins use the width scaler.
      linearParams.width = PrivateTable.scaleToScreen(table, 14);
      linearParams.height = PrivateTable.scaleToScreen(table, 14);
      margin = table.screenUtil.scaleDesignWidth(10);
      linearParams.leftMargin = margin;
      linearParams.rightMargin = margin;
      linearParams.topMargin = PrivateTable.scaleToScreen(table, 4);
      this.infoIcon = (ImageView)view.findViewById(R.id.ic_info);
      frameParams = (FrameLayout.LayoutParams)this.infoIcon.getLayoutParams();
      size = PrivateTable.scaleToScreen(table, 44);
      frameParams.width = size;
      frameParams.height = size;
      // A negative right margin moves the info icon 3 scaled units further right than its parent's
      // edge would place it.
      size = PrivateTable.scaleToScreen(table, -3);
      frameParams.rightMargin = size;
      this.gemsBootLinear = (LinearLayout)view.findViewById(R.id.gems_boot_linear);
      // The gems row mirrors the coin row with smaller pieces. It has a 16-unit square plus icon
      // and a 34 by 28 gem icon, and its value text takes the same margin, padding, size and font
      // as bootValue.
      LinearLayout.LayoutParams gemsParams = (LinearLayout.LayoutParams)view.findViewById(R.id.plus_icon).getLayoutParams();
      size = PrivateTable.scaleToScreen(table, 16);
      gemsParams.width = size;
      gemsParams.height = size;
      size = table.screenUtil.scaleDesignWidth(5);
      gemsParams.rightMargin = size;
      gemsParams.leftMargin = size;
      gemsParams = (LinearLayout.LayoutParams)view.findViewById(R.id.boot_icon_gems).getLayoutParams();
      gemsParams.width = table.screenUtil.scaleDesignWidth(34);
      gemsParams.height = PrivateTable.scaleToScreen(table, 28);
      this.bootValueGems = (TextView)view.findViewById(R.id.boot_value_gems);
      gemsParams = (LinearLayout.LayoutParams)this.bootValueGems.getLayoutParams();
      gemsParams.leftMargin = table.screenUtil.scaleDesignWidth(5);
      this.bootValueGems.setPadding(0, PrivateTable.scaleToScreen(table, 3), 0, 0);
      StringUtils.setScaledTextSize(table.screenUtil, 28.0F, this.bootValueGems, 0);
      this.bootValueGems.setTypeface(FontLoader.gameFont);
   }
}
