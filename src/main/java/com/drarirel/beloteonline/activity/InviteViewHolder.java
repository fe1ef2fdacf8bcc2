/*
 * Prepares a view holder for one entry of an invite list. It finds the entry's views, applies the
 * shared font, and rescales sizes, margins and text. Widths and horizontal margins come from the
 * InviteToPlay activity's displayConfig.scaleDesignWidth, heights and vertical spacing from
 * InviteToPlay.scale, and text sizes from displayConfig.scaleHeight in raw pixels. Every lookup
 * casts adapterContext.activity to InviteToPlay, so building it under any other activity throws
 * ClassCastException. The avatar, name, gold amount and invite button are kept as fields.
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

public final class InviteViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView avatar;
    public final TextView nameText;
    public final TextView goldText;
    public final TextView inviteButton;

    public InviteViewHolder(final MixedItemAdapter adapterContext, final View view) {
        super(view);
        View container = view.findViewById(R.id.mainlayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
        layoutParams.width = ((InviteToPlay) adapterContext.activity).displayConfig.scaleDesignWidth(180);
        layoutParams.height = InviteToPlay.scale((InviteToPlay) adapterContext.activity, 294);
        // Left and right margins are width-scaled and top and bottom height-scaled, all from the
        // same design value 10.
        layoutParams.setMargins(
                ((InviteToPlay) adapterContext.activity).displayConfig.scaleDesignWidth(10),
                InviteToPlay.scale((InviteToPlay) adapterContext.activity, 10),
                ((InviteToPlay) adapterContext.activity).displayConfig.scaleDesignWidth(10),
                InviteToPlay.scale((InviteToPlay) adapterContext.activity, 10)
        );

        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.user_frm);
        layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        // The avatar frame is a square of scaled 120 and the image inside it a square of 115,
        // leaving a 5-unit border.
        layoutParams.width = layoutParams.height = InviteToPlay.scale((InviteToPlay) adapterContext.activity, 120);
        layoutParams.topMargin = InviteToPlay.scale((InviteToPlay) adapterContext.activity, 12);
        avatar = (CircleImageView) view.findViewById(R.id.user_img);
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) avatar.getLayoutParams();
        frameLayoutParams.width = frameLayoutParams.height = InviteToPlay.scale((InviteToPlay) adapterContext.activity, 115);

        nameText = (TextView) view.findViewById(R.id.user_name);
        layoutParams = (LinearLayout.LayoutParams) nameText.getLayoutParams();
        layoutParams.topMargin = InviteToPlay.scale((InviteToPlay) adapterContext.activity, 6);
        nameText.setTextSize(0, ((InviteToPlay) adapterContext.activity).displayConfig.scaleHeight(28));
        nameText.setTypeface(FontLoader.getTypeface(adapterContext.activity.getApplicationContext()));

        // Reuses container for the gold chip row, which only gets vertical margins; its icon and
        // text are sized next.
        container = view.findViewById(R.id.ll_chip);
        layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
        layoutParams.topMargin = InviteToPlay.scale((InviteToPlay) adapterContext.activity, 6);
        layoutParams.bottomMargin = InviteToPlay.scale((InviteToPlay) adapterContext.activity, 6);

        ImageView imageView = (ImageView) view.findViewById(R.id.gold_icon);
        layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = layoutParams.height = InviteToPlay.scale((InviteToPlay) adapterContext.activity, 30);
        layoutParams.rightMargin = ((InviteToPlay) adapterContext.activity).displayConfig.scaleDesignWidth(4);

        goldText = (TextView) view.findViewById(R.id.gold_txt);
        goldText.setTextSize(0, ((InviteToPlay) adapterContext.activity).displayConfig.scaleHeight(26));
        goldText.setTypeface(FontLoader.getTypeface(adapterContext.activity.getApplicationContext()));

        inviteButton = (TextView) view.findViewById(R.id.btn_invite);
        // The label comes from a string resource, so it follows the app's localized strings.
        inviteButton.setText(((InviteToPlay) adapterContext.activity).getString(R.string.invite));
        layoutParams = (LinearLayout.LayoutParams) inviteButton.getLayoutParams();
        layoutParams.width = ((InviteToPlay) adapterContext.activity).displayConfig.scaleDesignWidth(136);
        layoutParams.height = InviteToPlay.scale((InviteToPlay) adapterContext.activity, 53);
        layoutParams.topMargin = InviteToPlay.scale((InviteToPlay) adapterContext.activity, 8);
        inviteButton.setTextSize(0, ((InviteToPlay) adapterContext.activity).displayConfig.scaleHeight(24));
        // Bottom padding of scaled 4 lifts the text slightly inside the 53-high button.
        inviteButton.setPadding(0, 0, 0, InviteToPlay.scale((InviteToPlay) adapterContext.activity, 4));
        inviteButton.setTypeface(FontLoader.getTypeface(adapterContext.activity.getApplicationContext()));
    }
}
