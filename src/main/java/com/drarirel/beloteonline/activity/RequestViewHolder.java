/*
 * Lays out one request row for MessageListAdapter: a header background, a round avatar inside a
 * square frame, a name, a two-line message, and accept and reject buttons. The constructor takes
 * the screen and its sizer from the adapter and forces each part visible. It sets pixel text sizes
 * and the shared typeface. It scales each size either through the sizer's design width or from a
 * 720-high design to refHeight, then keeps the views for binding.
 */
package com.drarirel.beloteonline.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.MagicTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;

public final class RequestViewHolder extends RecyclerView.ViewHolder {
    public final MagicTextView acceptButton;
    public final MagicTextView nameText;
    public final MagicTextView rejectButton;
    public final CircleImageView avatarImage;
    public final TextView msgText;

    public RequestViewHolder(MessageListAdapter host, View itemView) {
        super(itemView);
        MessageScreen action = host.screen;
        Context context = host.context;
        // Each params cast must match the parent type in the layout: FrameLayout here,
        // LinearLayout for the profile frame, avatar, message and buttons, and RelativeLayout for
        // the button group. A mismatch throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemView.
                findViewById(R.id.header_back).getLayoutParams();
        params.width = host.screen.sizer.scaleDesignWidth(1250);
        params.height = MessageScreen.scaleToScreen(action, 155);
        params.topMargin = GameUtils.refHeight * 10 / 720;
        avatarImage = itemView.findViewById(R.id.user_img);
        avatarImage.setVisibility(View.VISIBLE);
        LinearLayout profileLayout = itemView.findViewById(R.id.profile_frm);
        LinearLayout.LayoutParams profileParams = (LinearLayout.LayoutParams) profileLayout.getLayoutParams();
        // The frame is 110 units square and the avatar 107. At refHeight 1080 that is 165 and 160
        // (160.5 truncated), leaving 5 px of frame around the image.
        profileParams.height = (profileParams.width = GameUtils.refHeight * 110 / 720);
        profileLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) avatarImage.getLayoutParams();
        imageParams.height = imageParams.width = GameUtils.refHeight * 107 / 720;
        nameText = itemView.findViewById(R.id.user_name);
        nameText.setVisibility(View.VISIBLE);
        // COMPLEX_UNIT_PX uses the scaled value as raw pixels, with no density scaling.
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        nameText.setTypeface(FontLoader.getTypeface(context));
        msgText = itemView.findViewById(R.id.msg);
        msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26.0F));
        msgText.setTypeface(FontLoader.getTypeface(context));
        // Long messages stop at two lines.
        msgText.setMaxLines(2);
        LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) msgText.getLayoutParams();
        msgParams.gravity = Gravity.LEFT;
        msgParams.leftMargin = action.sizer.scaleDesignWidth(10);
        acceptButton = itemView.findViewById(R.id.btn_accept);
        LinearLayout.LayoutParams acceptParams = (LinearLayout.LayoutParams) acceptButton.getLayoutParams();
        acceptParams.width = action.sizer.scaleDesignWidth(168);
        // Button height and top margin scale with width through scaleWidth, while the row heights
        // follow refHeight.
        acceptParams.height = GameUtils.scaleWidth(79);
        acceptParams.topMargin = GameUtils.scaleWidth(4);
        acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        acceptButton.setTypeface(FontLoader.getTypeface(action
                .getApplicationContext()));
        LinearLayout buttonsLayout = itemView.findViewById(R.id.profile_lin);
        RelativeLayout.LayoutParams buttonsParams = (RelativeLayout.LayoutParams) buttonsLayout.
                getLayoutParams();
        buttonsParams.leftMargin = action.sizer.scaleDesignWidth(8);
        buttonsParams.width = action.sizer.scaleDesignWidth(190);
        buttonsParams.height = GameUtils.refHeight * 134 / 720;
        buttonsParams.topMargin = GameUtils.refHeight * 6 / 720;
        buttonsLayout.setVisibility(View.VISIBLE);
        rejectButton = itemView.findViewById(R.id.btn_reject);
        LinearLayout.LayoutParams rejectParams = (LinearLayout.LayoutParams) rejectButton.getLayoutParams();
        rejectParams.width = action.sizer.scaleDesignWidth(168);
        rejectParams.height = GameUtils.scaleWidth(79);
        // Only the reject button gets a 4-unit left margin, which sets it apart from the accept
        // button.
        rejectParams.leftMargin = action.sizer.scaleDesignWidth(4);
        rejectParams.topMargin = GameUtils.scaleWidth(4);
        rejectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        rejectButton.setTypeface(FontLoader.getTypeface(action
                .getApplicationContext()));
        LinearLayout actionLayout = (LinearLayout) itemView.findViewById(R.id.btn_act_rej);
    }
}
