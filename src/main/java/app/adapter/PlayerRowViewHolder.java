/*
 * Sizes and styles one row of the weekly winner list once, when the row is created. The row has a
 * reward strip with gold, gems and note counts, and a profile strip with rank, round avatar, name
 * and XP value. Views that take data later are kept as public final fields; nothing here sets
 * their content. Widths go through the adapter's scaler, while heights and icon sizes are worked
 * out inline from GameUtils.refHeight.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;

import com.drarirel.beloteonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlayerRowViewHolder extends RecyclerView.ViewHolder {
   public final LinearLayout rewardRow;
   public final LinearLayout goldRow;
   public final TextView goldText;
   public final LinearLayout gemsRow;
   public final TextView gemsText;
   public final LinearLayout noteRow;
   public final TextView noteText;
   public final RelativeLayout profileRow;
   public final TextView rank;
   public final CircleImageView playerImage;
   public final TextView playerName;
   public final TextView xpValue;

   public PlayerRowViewHolder(WeeklyWinnerAdapter adapter, View view) {
      super(view);
      // Heights are scaled against a 720px reference height.
      this.rewardRow = (LinearLayout)view.findViewById(R.id.reward_rel);
      RelativeLayout.LayoutParams rewardLp = (RelativeLayout.LayoutParams)this.rewardRow.getLayoutParams();
      rewardLp.width = adapter.scaler.scaleDesignWidth(515);
      // Multiplying before dividing keeps integer precision. With refHeight 1000, 1000 * 30 / 720
      // = 30000 / 720, which truncates to 41 pixels; doing 30 / 720 first would give 0.
      rewardLp.height = GameUtils.refHeight * 30 / 720;
      GameUtils scaler = adapter.scaler;
      this.rewardRow.setPadding(0, 0, scaler.scaleDesignWidth(20), 0);

      TextView rewardText = (TextView)view.findViewById(R.id.reward_txt);
      // Sizes are in raw pixels (unit 0) because scaleHeight already scales them. The reward,
      // gold, gems and note texts use 20, the name and XP use 26, and the rank uses 30.
      rewardText.setTextSize(0, GameUtils.scaleHeight(20.0F));
      Context context = adapter.context;
      // Every text in the row takes its typeface from FontLoader.getTypeface with the adapter's
      // context.
      rewardText.setTypeface(FontLoader.getTypeface(context));

      this.goldRow = (LinearLayout)view.findViewById(R.id.gold_lin);
      LinearLayout.LayoutParams goldImgLp = (LinearLayout.LayoutParams)view.findViewById(R.id.gold_img).getLayoutParams();
      // Both axes of each icon come from the same reference height, so the icon's proportions do
      // not depend on the width scale; gold is 24 by 25.
      goldImgLp.width = GameUtils.refHeight * 24 / 720;
      goldImgLp.height = GameUtils.refHeight * 25 / 720;
      this.goldText = (TextView)view.findViewById(R.id.gold_txt);
      ((LinearLayout.LayoutParams)this.goldText.getLayoutParams()).leftMargin = scaler.scaleDesignWidth(4);
      this.goldText.setTextSize(0, GameUtils.scaleHeight(20.0F));
      this.goldText.setTypeface(FontLoader.getTypeface(context));

      this.gemsRow = (LinearLayout)view.findViewById(R.id.gems_lin);
      ((LinearLayout.LayoutParams)this.gemsRow.getLayoutParams()).leftMargin = scaler.scaleDesignWidth(40);
      LinearLayout.LayoutParams gemsImgLp = (LinearLayout.LayoutParams)view.findViewById(R.id.gems_img).getLayoutParams();
      gemsImgLp.width = GameUtils.refHeight * 27 / 720;
      gemsImgLp.height = GameUtils.refHeight * 24 / 720;
      this.gemsText = (TextView)view.findViewById(R.id.gems_txt);
      ((LinearLayout.LayoutParams)this.gemsText.getLayoutParams()).leftMargin = scaler.scaleDesignWidth(4);
      this.gemsText.setTextSize(0, GameUtils.scaleHeight(20.0F));
      this.gemsText.setTypeface(FontLoader.getTypeface(context));

      this.noteRow = (LinearLayout)view.findViewById(R.id.note_lin);
      ((LinearLayout.LayoutParams)this.noteRow.getLayoutParams()).leftMargin = scaler.scaleDesignWidth(40);
      LinearLayout.LayoutParams noteImgLp = (LinearLayout.LayoutParams)view.findViewById(R.id.note_img).getLayoutParams();
      noteImgLp.width = GameUtils.refHeight * 30 / 720;
      noteImgLp.height = GameUtils.refHeight * 24 / 720;
      this.noteText = (TextView)view.findViewById(R.id.note_txt);
      ((LinearLayout.LayoutParams)this.noteText.getLayoutParams()).leftMargin = scaler.scaleDesignWidth(4);
      this.noteText.setTextSize(0, GameUtils.scaleHeight(20.0F));
      this.noteText.setTypeface(FontLoader.getTypeface(context));

      // The profile strip is 495 units wide, a little narrower than the 515-wide reward strip, and
      // has a 4-unit top margin.
      this.profileRow = (RelativeLayout)view.findViewById(R.id.user_rel_profile);
      RelativeLayout.LayoutParams profileLp = (RelativeLayout.LayoutParams)this.profileRow.getLayoutParams();
      profileLp.width = scaler.scaleDesignWidth(495);
      profileLp.height = GameUtils.refHeight * 64 / 720;
      profileLp.topMargin = GameUtils.refHeight * 4 / 720;

      this.rank = (TextView)view.findViewById(R.id.rank);
      RelativeLayout.LayoutParams rankLp = (RelativeLayout.LayoutParams)this.rank.getLayoutParams();
      rankLp.leftMargin = rankLp.rightMargin = scaler.scaleDesignWidth(16);
      rankLp.bottomMargin = GameUtils.refHeight * 10 / 720;
      this.rank.setTextSize(0, GameUtils.scaleHeight(30.0F));
      this.rank.setTypeface(FontLoader.getTypeface(context));

      ((RelativeLayout.LayoutParams)view.findViewById(R.id.profile_lin).getLayoutParams()).bottomMargin = GameUtils.refHeight * 10 / 720;

      this.playerImage = (CircleImageView)view.findViewById(R.id.player_img);
      LinearLayout.LayoutParams imageLp = (LinearLayout.LayoutParams)this.playerImage.getLayoutParams();
      // Width and height share one value, so the CircleImageView gets a square 40-unit box.
      imageLp.width = imageLp.height = GameUtils.refHeight * 40 / 720;

      this.playerName = (TextView)view.findViewById(R.id.player_name);
      ((LinearLayout.LayoutParams)this.playerName.getLayoutParams()).leftMargin = scaler.scaleDesignWidth(6);
      this.playerName.setTextSize(0, GameUtils.scaleHeight(26.0F));
      this.playerName.setTypeface(FontLoader.getTypeface(context));

      ((RelativeLayout.LayoutParams)view.findViewById(R.id.xp_lin).getLayoutParams()).width = scaler.scaleDesignWidth(140);
      LinearLayout.LayoutParams xpImgLp = (LinearLayout.LayoutParams)view.findViewById(R.id.xp_img).getLayoutParams();
      // The XP icon is likewise square, at 42 reference units per side.
      xpImgLp.width = xpImgLp.height = GameUtils.refHeight * 42 / 720;

      this.xpValue = (TextView)view.findViewById(R.id.xp_value);
      ((LinearLayout.LayoutParams)this.xpValue.getLayoutParams()).leftMargin = scaler.scaleDesignWidth(4);
      this.xpValue.setTextSize(0, GameUtils.scaleHeight(26.0F));
      this.xpValue.setTypeface(FontLoader.getTypeface(context));
   }
}
