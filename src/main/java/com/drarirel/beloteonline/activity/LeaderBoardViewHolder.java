/*
 * Holds one leaderboard row's views and sizes them once, when the holder is created, from design
 * measurements. Widths come from displayConfig.scaleDesignWidth, and heights mostly from
 * LeaderBoard.scale. Text sizes come from GameUtils.scaleHeight or StringUtils.setScaledTextSize,
 * and fonts from FontLoader. Only the views a binder fills are kept as fields: background, rank,
 * avatar, name, level, flag and gold text. The other views are sized here and not stored. The
 * adapter's activity must be a LeaderBoard and its extra a Context, or the casts fail.
 */
package com.drarirel.beloteonline.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LeaderBoardViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout background;
    public final FrameLayout rankBackground;
    public final TextView rank;
    public final CircleImageView userImage;
    public final TextView userName;
    public final TextView userLevel;
    public final ImageView flag;
    public final TextView userGold;

    public LeaderBoardViewHolder(MixedItemAdapter mixedItemAdapter, View view) {
        super(view);
        // The cast ties this holder to a LeaderBoard activity; any other activity throws
        // ClassCastException here.
        LeaderBoard context = (LeaderBoard) mixedItemAdapter.activity;
        LinearLayout backgroundView = (LinearLayout) view.findViewById(R.id.background);
        this.background = backgroundView;
        // Each params object is changed in place, and its cast fixes the parent layout type the
        // row's XML must use.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) backgroundView.getLayoutParams();
        // The whole row is 1010 by 106 design units.
        params1.width = context.displayConfig.scaleDesignWidth(1010);
        params1.height = LeaderBoard.scale(context, 106);
        FrameLayout frame = (FrameLayout) view.findViewById(R.id.rank_background);
        this.rankBackground = frame;
        LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) frame.getLayoutParams();
        // The rank box is 96 by 86, and the rank text inside it below gets the same size.
        frameParams.width = context.displayConfig.scaleDesignWidth(96);
        frameParams.height = LeaderBoard.scale(context, 86);
        frameParams.leftMargin = context.displayConfig.scaleDesignWidth(8);
        frameParams.bottomMargin = context.displayConfig.scaleDesignWidth(6);
        TextView rankView = (TextView) view.findViewById(R.id.rank);
        this.rank = rankView;
        FrameLayout.LayoutParams rankParams = (FrameLayout.LayoutParams) rankView.getLayoutParams();
        rankParams.width = LeaderBoard.scale(context, 96);
        rankParams.height = LeaderBoard.scale(context, 86);
        context.displayConfig.getClass();
        // Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is applied as raw pixels.
        rankView.setTextSize(0, GameUtils.scaleHeight(40.0f));
        // The rank font is loaded with the application context, while the name, level and gold
        // fonts use the adapter's extra.
        Typeface font1 = FontLoader.getTypeface(context.getApplicationContext());
        rankView.setTypeface(font1);
        // The avatar frame is sized but not stored: it is 70 square with a 40 left margin.
        LinearLayout.LayoutParams avatarParams = (LinearLayout.LayoutParams) view.findViewById(R.id.userbg).getLayoutParams();
        int size = LeaderBoard.scale(context, 70);
        avatarParams.width = size;
        avatarParams.height = size;
        avatarParams.leftMargin = context.displayConfig.scaleDesignWidth(40);
        avatarParams.bottomMargin = context.displayConfig.scaleDesignWidth(6);
        CircleImageView avatar = (CircleImageView) view.findViewById(R.id.user_img);
        this.userImage = avatar;
        FrameLayout.LayoutParams avatarImgParams = (FrameLayout.LayoutParams) avatar.getLayoutParams();
        // The 64-unit image inside the 70-unit frame leaves a 3-unit ring on each side.
        int avatarSize = LeaderBoard.scale(context, 64);
        avatarImgParams.width = avatarSize;
        avatarImgParams.height = avatarSize;
        LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.ll_profile);
        LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) infoLayout.getLayoutParams();
        // The name and level block sits 10 units right of the avatar.
        infoParams.leftMargin = context.displayConfig.scaleDesignWidth(10);
        infoParams.bottomMargin = LeaderBoard.scale(context, 6);
        TextView userNameView = (TextView) view.findViewById(R.id.user_name);
        this.userName = userNameView;
        context.displayConfig.getClass();
        userNameView.setTextSize(0, GameUtils.scaleHeight(26.0f));
        LinearLayout.LayoutParams userNameParams = (LinearLayout.LayoutParams) userNameView.getLayoutParams();
        userNameView.setTypeface(FontLoader.getTypeface((Context) mixedItemAdapter.extra));
        TextView levelText = (TextView) view.findViewById(R.id.user_level);
        this.userLevel = levelText;
        StringUtils.setScaledTextSize(context.displayConfig, 20.0f, levelText, 0);
        Typeface font2 = FontLoader.getTypeface((Context) mixedItemAdapter.extra);
        levelText.setTypeface(font2);
        ImageView flagView = (ImageView) view.findViewById(R.id.flag);
        this.flag = flagView;
        LinearLayout.LayoutParams flagParams = (LinearLayout.LayoutParams) flagView.getLayoutParams();
        // The flag is 103 by 60 design units.
        flagParams.width = context.displayConfig.scaleDesignWidth(103);
        flagParams.height = LeaderBoard.scale(context, 60);
        flagParams.bottomMargin = LeaderBoard.scale(context, 4);
        // The gold container, icon and up-down arrow are only sized; the binder receives just the
        // gold text.
        View userGoldView = view.findViewById(R.id.ll_gold);
        LinearLayout.LayoutParams goldParams = (LinearLayout.LayoutParams) userGoldView.getLayoutParams();
        goldParams.bottomMargin = LeaderBoard.scale(context, 4);
        ImageView goldIcon = (ImageView) view.findViewById(R.id.gold_icon);
        LinearLayout.LayoutParams goldIconParams = (LinearLayout.LayoutParams) goldIcon.getLayoutParams();
        // The gold icon is 50 by 53 units, and the arrow below is 39 by 42.
        goldIconParams.width = LeaderBoard.scale(context, 50);
        goldIconParams.height = LeaderBoard.scale(context, 53);
        ImageView updownView = (ImageView) view.findViewById(R.id.updown);
        LinearLayout.LayoutParams updownParams = (LinearLayout.LayoutParams) updownView.getLayoutParams();
        updownParams.width = context.displayConfig.scaleDesignWidth(39);
        updownParams.height = LeaderBoard.scale(context, 42);
        TextView goldText = (TextView) view.findViewById(R.id.user_gold);
        this.userGold = goldText;
        StringUtils.setScaledTextSize(context.displayConfig, 34.0f, goldText, 0);
        Typeface font3 = FontLoader.getTypeface((Context) mixedItemAdapter.extra);
        goldText.setTypeface(font3);
        // Bottom padding of 6 units lifts the gold amount within its line.
        goldText.setPadding(0, 0, 0, LeaderBoard.scale(context, 6));
    }
}
