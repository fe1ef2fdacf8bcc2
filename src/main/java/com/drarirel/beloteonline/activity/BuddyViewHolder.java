/*
 * Sizes and styles one buddy card for the buddies list, turning fixed design-unit sizes into
 * screen pixels once, when the holder is built. Widths and horizontal margins go through the
 * activity's scaler. Heights, vertical margins and square sides go through
 * BuddiesScreen.scaledSize. Text sizes come from GameUtils.scaleHeight and are applied as raw
 * pixels. The avatar, name, gold and invite views are kept as public fields, so the adapter can
 * bind each row's data to them later without looking the views up again.
 */
package com.drarirel.beloteonline.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;

/**
 * ViewHolder for buddy card item.
 * Contains views for avatar, name, gold amount and invite button.
 */
public final class BuddyViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView avatarImage;
    public final TextView nameText;
    public final TextView goldText;
    public final TextView inviteButton;

    public BuddyViewHolder(MixedItemAdapter adapter, View view) {
        super(view);
        // The adapter's activity must be a BuddiesScreen, because the scaler and the scaledSize
        // helper both come from it; any other activity makes this cast throw ClassCastException.
        BuddiesScreen activity = (BuddiesScreen) adapter.activity;

        // Card container
        LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams)
                view.findViewById(R.id.mainlayout).getLayoutParams();
        // The layout params are changed in place rather than replaced, so the card gets its
        // 180-by-294 design-unit size the next time it is laid out.
        cardParams.width = activity.scaler.scaleDesignWidth(180);
        cardParams.height = BuddiesScreen.scaledSize(activity, 294);
        cardParams.setMargins(
                activity.scaler.scaleDesignWidth(10),
                BuddiesScreen.scaledSize(activity, 2),
                activity.scaler.scaleDesignWidth(10),
                BuddiesScreen.scaledSize(activity, 6));

        // Avatar frame
        LinearLayout.LayoutParams frmParams = (LinearLayout.LayoutParams)
                ((FrameLayout) view.findViewById(R.id.user_frm)).getLayoutParams();
        frmParams.width = BuddiesScreen.scaledSize(activity, 120);
        // The height copies the width after it has been scaled, so the frame stays square whatever
        // the screen's aspect ratio.
        frmParams.height = frmParams.width;
        frmParams.topMargin = BuddiesScreen.scaledSize(activity, 12);

        // Avatar image
        avatarImage = view.findViewById(R.id.user_img);
        FrameLayout.LayoutParams avatarParams = (FrameLayout.LayoutParams) avatarImage.getLayoutParams();
        avatarParams.width = BuddiesScreen.scaledSize(activity, 115);
        // The avatar is kept square at 115 design units, 5 units smaller than the 120-unit frame
        // that holds it.
        avatarParams.height = avatarParams.width;

        // Name text
        nameText = view.findViewById(R.id.user_name);
        LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) nameText.getLayoutParams();
        nameParams.topMargin = BuddiesScreen.scaledSize(activity, 6);
        // COMPLEX_UNIT_PX marks the size as already being in pixels, so scaleHeight's result is
        // used as is and not read as sp.
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26.0F));
        nameText.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));

        // Chip row
        LinearLayout.LayoutParams tChipParams = (LinearLayout.LayoutParams)
                view.findViewById(R.id.ll_chip).getLayoutParams();
        tChipParams.topMargin = BuddiesScreen.scaledSize(activity, 6);
        tChipParams.bottomMargin = BuddiesScreen.scaledSize(activity, 6);

        // Gold icon
        LinearLayout.LayoutParams chipTokenParams = (LinearLayout.LayoutParams)
                ((ImageView) view.findViewById(R.id.gold_icon)).getLayoutParams();
        chipTokenParams.width = BuddiesScreen.scaledSize(activity, 30);
        chipTokenParams.height = chipTokenParams.width;
        chipTokenParams.rightMargin = activity.scaler.scaleDesignWidth(4);

        // Gold text
        goldText = view.findViewById(R.id.gold_txt);
        goldText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26.0F));
        goldText.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));

        // Invite button
        inviteButton = view.findViewById(R.id.btn_invite);
        // The label comes from string resources, so it follows the device locale.
        inviteButton.setText(activity.getString(R.string.invite));
        LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) inviteButton.getLayoutParams();
        btnParams.width = activity.scaler.scaleDesignWidth(148);
        btnParams.height = BuddiesScreen.scaledSize(activity, 58);
        btnParams.topMargin = BuddiesScreen.scaledSize(activity, 12);
        inviteButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(18.0F));
        inviteButton.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
    }
}
