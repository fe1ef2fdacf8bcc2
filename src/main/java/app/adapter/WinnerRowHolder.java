/*
 * Looks up and sizes the views of one weekly-winner row when LabLeaderAdapter creates it in
 * leaderboard mode; onBindViewHolder then fills these views. Heights go through adapter.scale,
 * which maps a 720-unit design to refHeight. Widths and horizontal margins go through the
 * adapter's scaler. The six reward cells, stone icons and stone counts are found by name in a loop
 * and stored so that index i matches the i-th reward count the adapter binds.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.ViewUtils;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WinnerRowHolder extends RecyclerView.ViewHolder {
    public final LinearLayout row;
    public final TextView rankText;
    public final CircleImageView playerImage;
    public final TextView playerName;
    public final TextView playerPoints;
    public final LinearLayout rewardLayout;
    /**
     * Indexes 0 to 5 line up with the first to sixth stone counts set in onBindViewHolder.
     */
    public final LinearLayout[] rewardLayouts = new LinearLayout[6];
    public final TextView[] stoneNames = new TextView[6];
    public final ImageView[] stoneIcons = new ImageView[6];

    public WinnerRowHolder(LabLeaderAdapter adapter, View view) {
        super(view);
        row = (LinearLayout) view.findViewById(R.id.row);
        // The row's parent in item_leader_star_player must be a RelativeLayout for this cast.
        RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) row.getLayoutParams();
        rowParams.width = adapter.scaler.scaleDesignWidth(504);
        // At refHeight 1080 the height is 65 * 1080 / 720 = 97 px and each margin is 9 px, so a
        // row takes 115 px.
        rowParams.height = adapter.scale(65);
        rowParams.topMargin = adapter.scale(6);
        rowParams.bottomMargin = adapter.scale(6);
        rankText = (TextView) view.findViewById(R.id.rank);
        LinearLayout.LayoutParams rankParams = (LinearLayout.LayoutParams) rankText.getLayoutParams();
        rankParams.width = adapter.scaler.scaleDesignWidth(68);
        rankParams.height = adapter.scale(42);
        rankParams.leftMargin = adapter.scaler.scaleDesignWidth(10);
        rankText.setTypeface(FontLoader.getTypeface(adapter.context));
        // Unit 0 means the scaled size is applied as raw pixels.
        rankText.setTextSize(0, GameUtils.scaleHeight(22.0f));
        LinearLayout.LayoutParams profileParams = (LinearLayout.LayoutParams) view.findViewById(R.id.profile_lin).getLayoutParams();
        profileParams.width = adapter.scaler.scaleDesignWidth(230);
        profileParams.leftMargin = adapter.scaler.scaleDesignWidth(30);
        LinearLayout.LayoutParams frmParams = (LinearLayout.LayoutParams) view.findViewById(R.id.profile_frm).getLayoutParams();
        // The frame is 56 by 50 units around a 46-unit square image.
        frmParams.width = adapter.scale(56);
        frmParams.height = adapter.scale(50);
        playerImage = (CircleImageView) view.findViewById(R.id.player_img);
        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) playerImage.getLayoutParams();
        imgParams.width = adapter.scale(46);
        imgParams.height = adapter.scale(46);
        playerName = (TextView) view.findViewById(R.id.player_name);
        LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) playerName.getLayoutParams();
        nameParams.leftMargin = adapter.scaler.scaleDesignWidth(10);
        playerName.setTypeface(FontLoader.getTypeface(adapter.context));
        playerName.setTextSize(0, GameUtils.scaleHeight(22.0f));
        // point_txt is sized here but not kept, so binding never changes it.
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) view.findViewById(R.id.point_txt).getLayoutParams();
        iconParams.leftMargin = adapter.scaler.scaleDesignWidth(10);
        iconParams.width = adapter.scaler.scaleDesignWidth(38);
        iconParams.height = adapter.scale(40);
        playerPoints = (TextView) view.findViewById(R.id.player_point);
        LinearLayout.LayoutParams pointParams = (LinearLayout.LayoutParams) playerPoints.getLayoutParams();
        pointParams.leftMargin = adapter.scaler.scaleDesignWidth(10);
        playerPoints.setTextSize(0, GameUtils.scaleHeight(20.0f));
        playerPoints.setTypeface(FontLoader.getTypeface(adapter.context));
        rewardLayout = (LinearLayout) view.findViewById(R.id.reward_lin);
        // Looking up reward_lin from itself returns the same view, and that view's parent must be
        // a RelativeLayout.
        RelativeLayout.LayoutParams rewardParams = (RelativeLayout.LayoutParams) rewardLayout.findViewById(R.id.reward_lin).getLayoutParams();
        rewardParams.width = adapter.scaler.scaleDesignWidth(504);
        rewardParams.height = adapter.scale(45);
        int i = 0;
        // Unlike LeaderRewardHolder, every cell here gets the same 20-unit right margin.
        while (i < this.rewardLayouts.length) {
            rewardLayouts[i] = (LinearLayout) ViewUtils.findViewByName(adapter.context, adapter.context.getResources(), "lin" + (i + 1), "id", view);
            ((LinearLayout.LayoutParams) rewardLayouts[i].getLayoutParams()).rightMargin = adapter.scaler.scaleDesignWidth(20);
            // Icons are 30 units square, which is 30 px at refHeight 720 and 45 px at 1080.
            stoneIcons[i] = (ImageView) ViewUtils.findViewByName(adapter.context, adapter.context.getResources(), StringUtils.concat("stone", i + 1), "id", view);
            ((LinearLayout.LayoutParams) stoneIcons[i].getLayoutParams()).height = adapter.scale(30);
            ((LinearLayout.LayoutParams) stoneIcons[i].getLayoutParams()).width = adapter.scale(30);
            stoneNames[i] = (TextView) ViewUtils.findViewByName(adapter.context, adapter.context.getResources(), StringUtils.concat("stone_name", i + 1), "id", view);
            ((LinearLayout.LayoutParams) stoneNames[i].getLayoutParams()).leftMargin = adapter.scaler.scaleDesignWidth(4);
            stoneNames[i].setTextSize(0, GameUtils.scaleHeight(24.0f));
            stoneNames[i].setTypeface(FontLoader.getTypeface(adapter.context));
            i++;
        }
    }
}
