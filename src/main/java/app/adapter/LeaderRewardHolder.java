/*
 * Looks up and sizes the views of one leaderboard reward row when the holder is created, so
 * binding code only has to fill them. Heights, square sizes and vertical margins scale as
 * refHeight * n / 720. Widths and horizontal margins go through the adapter's
 * scaler.scaleDesignWidth, and text sizes come from GameUtils.scaleHeight in pixels. The six
 * reward cells, stone icons and stone counts are found by resource name in a loop and kept in
 * parallel arrays.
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

public final class LeaderRewardHolder extends RecyclerView.ViewHolder {
    public final TextView infoText;
    public final FrameLayout chestFrame;
    public final ImageView chest;
    public final CircleImageView userImage;
    public final TextView playerName;
    public final TextView userPoints;
    public final RelativeLayout leaderRow;
    public final TextView rankText;
    public final LinearLayout rewardLayout;
    /**
     * The three arrays run in parallel with length 6: index i holds lin(i+1), stone(i+1) and
     * stone_name(i+1) from the inflated view.
     */
    public final LinearLayout[] rewardLayouts = new LinearLayout[6];
    public final TextView[] stoneNames = new TextView[6];
    public final ImageView[] stoneIcons = new ImageView[6];

    public LeaderRewardHolder(LeaderBoardAdapter adapter, View view) {
        super(view);
        infoText = (TextView) view.findViewById(R.id.info_txt);
        // info_txt's parent must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) infoText.getLayoutParams();
        infoParams.width = adapter.scaler.scaleDesignWidth(510);
        ViewUtils.setScaledPadding(GameUtils.refHeight, 10, 720, this.infoText, adapter.scaler.scaleDesignWidth(10), (GameUtils.refHeight * 10) / 720, adapter.scaler.scaleDesignWidth(10));
        infoText.setTypeface(FontLoader.getTypeface(adapter.context));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is applied as raw pixels, not
        // sp.
        this.infoText.setTextSize(0, GameUtils.scaleHeight(20.0f));
        leaderRow = (RelativeLayout) view.findViewById(R.id.leader_rel);
        LinearLayout.LayoutParams leaderParams = (LinearLayout.LayoutParams) leaderRow.getLayoutParams();
        leaderParams.width = adapter.scaler.scaleDesignWidth(444 + 40);
        // With refHeight 1080 the height is 1080 * 64 / 720 = 96 px, and the top and bottom
        // margins add 6 px each.
        leaderParams.height = (GameUtils.refHeight * 64) / 720;
        leaderParams.topMargin = (GameUtils.refHeight * 4) / 720;
        leaderParams.bottomMargin = (GameUtils.refHeight * 4) / 720;
        rankText = (TextView) view.findViewById(R.id.rank);
        RelativeLayout.LayoutParams rankParams = (RelativeLayout.LayoutParams) rankText.getLayoutParams();
        rankParams.width = adapter.scaler.scaleDesignWidth(40 + 8);
        rankParams.height = (GameUtils.refHeight * 30) / 720;
        rankText.setTextSize(0, GameUtils.scaleHeight(25.0f));
        rankText.setTypeface(FontLoader.getTypeface(adapter.context));
        chestFrame = (FrameLayout) view.findViewById(R.id.chest_frm);
        RelativeLayout.LayoutParams chestParams1 = (RelativeLayout.LayoutParams) chestFrame.getLayoutParams();
        // The chest frame is square and sized by height alone: 80 units, which is 120 px at
        // refHeight 1080.
        chestParams1.width = (GameUtils.refHeight * 80) / 720;
        chestParams1.height = (GameUtils.refHeight * 80) / 720;
        this.chest = (ImageView) view.findViewById(R.id.chest);
        FrameLayout.LayoutParams chestParams2 = (FrameLayout.LayoutParams) chest.getLayoutParams();
        // The width comes from scaleDesignWidth and the height from the refHeight formula, so the
        // two dimensions are scaled independently.
        chestParams2.width = adapter.scaler.scaleDesignWidth(40 + 10);
        chestParams2.height = (GameUtils.refHeight * 47) / 720;
        View userFrame = view.findViewById(R.id.user_img_frm);
        LinearLayout.LayoutParams userFrameParams = (LinearLayout.LayoutParams) userFrame.getLayoutParams();
        // A 58-unit frame around the 54-unit image leaves 2 units on each side.
        userFrameParams.width = (GameUtils.refHeight * 58) / 720;
        userFrameParams.height = (GameUtils.refHeight * 58) / 720;
        userFrameParams.leftMargin = adapter.scaler.scaleDesignWidth(10);
        this.userImage = (CircleImageView) view.findViewById(R.id.user_img);
        FrameLayout.LayoutParams userImageParams = (FrameLayout.LayoutParams) userImage.getLayoutParams();
        userImageParams.width = (GameUtils.refHeight * 54) / 720;
        userImageParams.height = (GameUtils.refHeight * 54) / 720;
        playerName = (TextView) view.findViewById(R.id.player_name);
        LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) playerName.getLayoutParams();
        nameParams.leftMargin = adapter.scaler.scaleDesignWidth(6);
        playerName.setTextSize(0, GameUtils.scaleHeight(24.0f));
        playerName.setTypeface(FontLoader.getTypeface(adapter.context));
        RelativeLayout.LayoutParams pointParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.player_point_lin).getLayoutParams();
        pointParams.width = adapter.scaler.scaleDesignWidth(110);
        TextView pointTitle = (TextView) view.findViewById(R.id.point_txt);
        pointTitle.setTextSize(0, GameUtils.scaleHeight(16.0f));
        pointTitle.setTypeface(FontLoader.getTypeface(adapter.context));
        userPoints = (TextView) view.findViewById(R.id.user_point);
        userPoints.setTextSize(0, GameUtils.scaleHeight(24.0f));
        userPoints.setTypeface(FontLoader.getTypeface(adapter.context));
        // The next two lines look up reward_lin from this same view. findViewById matches a view's
        // own id, so they resize rewardLayout itself.
        rewardLayout = (LinearLayout) view.findViewById(R.id.reward_lin);
        ((LinearLayout.LayoutParams) rewardLayout.findViewById(R.id.reward_lin).getLayoutParams()).width = adapter.scaler.scaleDesignWidth(455);
        ((LinearLayout.LayoutParams) rewardLayout.findViewById(R.id.reward_lin).getLayoutParams()).height = (GameUtils.refHeight * 30) / 720;
        // Index 0 gets a 10-unit right margin and every later cell gets 20. For example, i3 = 0
        // finds lin1, stone1 and stone_name1.
        int i3 = 0;
        while (i3 < this.rewardLayouts.length) {
            // Ids are looked up by name with type "id", so the layout needs lin1 to lin6, stone1
            // to stone6 and stone_name1 to stone_name6.
            rewardLayouts[i3] = (LinearLayout) ViewUtils.findViewByName(adapter.context, adapter.context.getResources(), "lin" + (i3 + 1), "id", view);
            ((LinearLayout.LayoutParams) rewardLayouts[i3].getLayoutParams()).rightMargin = i3 > 0 ? adapter.scaler.scaleDesignWidth(20) : adapter.scaler.scaleDesignWidth(10);
            // Stone icons are square, 30 units on each side, taken from refHeight.
            stoneIcons[i3] = (ImageView) ViewUtils.findViewByName(adapter.context, adapter.context.getResources(), StringUtils.concat("stone", i3 + 1), "id", view);
            ((LinearLayout.LayoutParams) stoneIcons[i3].getLayoutParams()).height = (GameUtils.refHeight * 30) / 720;
            ((LinearLayout.LayoutParams) stoneIcons[i3].getLayoutParams()).width = (GameUtils.refHeight * 30) / 720;
            stoneNames[i3] = (TextView) ViewUtils.findViewByName(adapter.context, adapter.context.getResources(), StringUtils.concat("stone_name", i3 + 1), "id", view);
            ((LinearLayout.LayoutParams) stoneNames[i3].getLayoutParams()).leftMargin = adapter.scaler.scaleDesignWidth(4);
            stoneNames[i3].setTextSize(0, GameUtils.scaleHeight(24.0f));
            stoneNames[i3].setTypeface(FontLoader.getTypeface(adapter.context));
            i3++;
        }
    }
}
