/*
 * Builds one row of the lotto winners list and sizes every part of it for the current screen when
 * the holder is created. Widths and horizontal margins go through the LottoLand screen config.
 * Heights, vertical spacing and text sizes scale from a 720-pixel-high design through
 * GameUtils.refHeight and scaleHeight. The holder keeps the number, player name, winner avatar,
 * gold amount and ticket frame views so the adapter can fill them for each item.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;

public final class TicketViewHolder extends RecyclerView.ViewHolder {
   public final TextView numberText;
   public final TextView playerNameText;
   public final FrameLayout ticketFrame;
   public final TextView goldText;
   public final CircleImageView winnerImage;

   /**
    * Each LayoutParams cast must match the view's actual parent in the row layout (FrameLayout or
    * LinearLayout), or the constructor throws ClassCastException.
    */
   public TicketViewHolder(LottoWinnerAdapter adapter, View v) {
      super(v);
      this.ticketFrame = (FrameLayout)v.findViewById(R.id.btn_ticket_frm);
      FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams)this.ticketFrame.getLayoutParams();
      lp1.width = adapter.lottoLand.screenConfig.scaleDesignWidth(406);
      lp1.height = LottoLand.scaleWithLand(adapter.lottoLand, 60);
      lp1.leftMargin = adapter.lottoLand.screenConfig.scaleDesignWidth(16);
      // Vertical sizes multiply before dividing by 720 to keep integer precision. With refHeight
      // 1080, 6 * 1080 / 720 gives 9 pixels.
      this.ticketFrame.setPadding(0, 6 * GameUtils.refHeight / 720, 0, 0);
      this.numberText = (TextView)v.findViewById(R.id.number_txt);
      FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams)this.numberText.getLayoutParams();
      lp2.bottomMargin = 6 * GameUtils.refHeight / 720;
      lp2.leftMargin = adapter.lottoLand.screenConfig.scaleDesignWidth(22);
      // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is used as raw pixels and is not
      // scaled again as sp.
      this.numberText.setTextSize(0, GameUtils.scaleHeight(28.0F));
      this.numberText.setTypeface(FontLoader.getTypeface(adapter.lottoLand.getApplicationContext()));
      this.winnerImage = (CircleImageView)v.findViewById(R.id.winner_img);
      FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams)this.winnerImage.getLayoutParams();
      // Width and height share one value so the circular avatar stays round: at refHeight 1080, 38
      // * 1080 / 720 gives 57 pixels.
      lp3.width = lp3.height = 38 * GameUtils.refHeight / 720;
      lp3.leftMargin = adapter.lottoLand.screenConfig.scaleDesignWidth(60);
      lp3.topMargin = 2 * GameUtils.refHeight / 720;
      this.playerNameText = (TextView)v.findViewById(R.id.player_name);
      // lp2 is reused for the name label's own params; the number label's params were already
      // edited in place above.
      lp2 = (FrameLayout.LayoutParams)this.playerNameText.getLayoutParams();
      lp2.bottomMargin = 6 * GameUtils.refHeight / 720;
      lp2.leftMargin = adapter.lottoLand.screenConfig.scaleDesignWidth(112);
      this.playerNameText.setTextSize(0, GameUtils.scaleHeight(22.0F));
      this.playerNameText.setTypeface(FontLoader.getTypeface(adapter.lottoLand.getApplicationContext()));
      // lp1 is reused for the gold frame, whose parent is a FrameLayout. The title, gold row and
      // coin below have LinearLayout parents, hence the lpr casts.
      lp1 = (FrameLayout.LayoutParams)((LinearLayout)v.findViewById(R.id.gold_frm)).getLayoutParams();
      lp1.width = adapter.lottoLand.screenConfig.scaleDesignWidth(150);
      lp1.rightMargin = adapter.lottoLand.screenConfig.scaleDesignWidth(2);
      TextView txt = (TextView)v.findViewById(R.id.txt_gold_title);
      android.widget.LinearLayout.LayoutParams lpr = (android.widget.LinearLayout.LayoutParams)txt.getLayoutParams();
      lpr.leftMargin = adapter.lottoLand.screenConfig.scaleDesignWidth(16);
      txt.setTextSize(0, GameUtils.scaleHeight(14.0F));
      txt.setTypeface(FontLoader.getTypeface(adapter.lottoLand.getApplicationContext()));
      lpr = (android.widget.LinearLayout.LayoutParams)((LinearLayout)v.findViewById(R.id.goldLn)).getLayoutParams();
      lpr.leftMargin = adapter.lottoLand.screenConfig.scaleDesignWidth(20);
      lpr.topMargin = 2 * GameUtils.refHeight / 720;
      lpr = (android.widget.LinearLayout.LayoutParams)((ImageView)v.findViewById(R.id.coin_gold)).getLayoutParams();
      lpr.width = adapter.lottoLand.screenConfig.scaleDesignWidth(24);
      lpr.height = 26 * GameUtils.refHeight / 720;
      this.goldText = (TextView)v.findViewById(R.id.txt_gold);
      lpr = (android.widget.LinearLayout.LayoutParams)this.goldText.getLayoutParams();
      lpr.leftMargin = adapter.lottoLand.screenConfig.scaleDesignWidth(6);
      this.goldText.setTextSize(0, GameUtils.scaleHeight(18.0F));
      this.goldText.setTypeface(FontLoader.getTypeface(adapter.lottoLand.getApplicationContext()));
   }
}
