/*
 * Binds one avatar list row. The constructor looks up the picture, the gold icon and the amount
 * text, then resizes their layout params and text for the current screen. Widths come from the
 * adapter screen's gameUtils scaler and heights from static GameUtils helpers, so the row follows
 * the display rather than fixed sizes.
 */
package com.drarirel.beloteonline.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final ImageView profilePic;
    public final ImageView goldIcon;
    public final TextView amountText;

    public ProfileViewHolder(AvatarAdapter adapter, View itemView) {
        super(itemView);

        profilePic = itemView.findViewById(R.id.profile_pic);
        View ll = itemView.findViewById(R.id.main_linear);
        // The casts assume each of these views sits inside a LinearLayout; any other parent throws
        // ClassCastException here.
        LayoutParams params= (LayoutParams) ll.getLayoutParams();
        params.leftMargin = params.rightMargin = adapter.screen.gameUtils.scaleWidth(20);
        params.topMargin=GameUtils.scaleDesignHeight(20);
        LayoutParams lp = (LayoutParams) profilePic.getLayoutParams();
        lp.width=adapter.screen.gameUtils.scaleWidth(151);
        lp.height=GameUtils.scaleDesignHeight(151);
        ll= itemView.findViewById(R.id.gold_linear);
        params = (LayoutParams)ll.getLayoutParams();
        // Multiplying before dividing keeps integer precision: with refHeight 1080 this gives
        // 10800 / 720 = 15 pixels.
        params.topMargin=GameUtils.refHeight * 10 / 720;
        goldIcon = itemView.findViewById(R.id.icon_gold);
        lp = (LayoutParams) goldIcon.getLayoutParams();
        lp.width=adapter.screen.gameUtils.scaleWidth(35);
        lp.height=GameUtils.scaleDesignHeight(35);
        amountText = itemView.findViewById(R.id.ammount);
        params = (LayoutParams)amountText.getLayoutParams();
        params.leftMargin=adapter.screen.gameUtils.scaleWidth(10);
        // Pixel units stop Android from applying density scaling a second time to a size that is
        // already scaled.
        amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,GameUtils.scaleHeight(28));
        amountText.setTypeface(FontLoader.getTypeface(adapter.screen.getApplicationContext()));
    }
}
