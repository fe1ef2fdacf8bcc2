/*
 * Holds one offer row for the message list. The constructor resizes the header, profile block,
 * icon, timer, progress bar, collect button and gold area from design units, then sets pixel text
 * sizes and the loaded typeface. It keeps references to the views the adapter fills. Heights scale
 * GameUtils.refHeight against a 720-unit design height, and widths go through the screen's sizer.
 * The btn_act_rej group is hidden and the collect button is shown.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.MagicTextView;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;

public final class OfferViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView labelMessage;
    public final LinearLayout special_offer_frm;
    public final TextView timerText;
    public final LinearLayout limited_offer;
    public final TextView limited_offer_txt;
    public final SeekBar seek_bar_offer_progress;
    public final FrameLayout btnCollect;
    public final MagicTextView chipsOffer;
    public final MagicTextView offerValue;

    /**
     * Each LayoutParams cast must match the parent layout type in the row XML, or construction
     * throws ClassCastException. The params are edited in place before the row is first laid out.
     */
    public OfferViewHolder2(MessageListAdapter messageListAdapter, View view) {
        super(view);
        FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) ((RelativeLayout) view.findViewById(R.id.header_back)).getLayoutParams();
        headerParams.width = messageListAdapter.screen.sizer.scaleDesignWidth(1250);
        MessageScreen activity = messageListAdapter.screen;
        headerParams.height = MessageScreen.scaleToScreen(activity, 155);
        // Heights multiply before dividing by 720 to keep integer precision; with refHeight 1080,
        // this margin is 1080 * 10 / 720 = 15 px.
        headerParams.topMargin = (GameUtils.refHeight * 10) / 720;
        RelativeLayout.LayoutParams profileParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.profile_lin).getLayoutParams();
        GameUtils sizer = activity.sizer;
        profileParams.width = sizer.scaleDesignWidth(190);
        // At a refHeight of 720, these values equal the design units, e.g. a height of 134.
        profileParams.height = (GameUtils.refHeight * 134) / 720;
        profileParams.leftMargin = sizer.scaleDesignWidth(8);
        profileParams.topMargin = (GameUtils.refHeight * 6) / 720;
        // Looked up on the row view itself
        ImageView screenIcon = (ImageView) view.findViewById(R.id.img_icon);
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) screenIcon.getLayoutParams();
        iconParams.width = sizer.scaleDesignWidth(177);
        iconParams.height = (GameUtils.refHeight * 121) / 720;
        this.labelMessage = (TextView) view.findViewById(R.id.msg);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is used as raw pixels.
        this.labelMessage.setTextSize(0, GameUtils.scaleHeight(24.0f));
        this.labelMessage.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
        this.labelMessage.setPadding(sizer.scaleDesignWidth(5), 0, sizer.scaleDesignWidth(5), 0);
        // This is the same img_icon view as screenIcon, so the sizing above applies to it.
        this.icon = (ImageView) view.findViewById(R.id.img_icon);
        this.special_offer_frm = (LinearLayout) view.findViewById(R.id.special_offer_frm);
        this.timerText = (TextView) view.findViewById(R.id.txt_timer);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.timerText.getLayoutParams();
        layoutParams.width = sizer.scaleDesignWidth(142);
        layoutParams.height = (GameUtils.refHeight * 41) / 720;
        this.timerText.setTextSize(0, GameUtils.scaleHeight(18.0f));
        this.timerText.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
        // A left padding of 44 design units and a top padding of 8 height units offset the timer
        // text inside its view.
        this.timerText.setPadding(sizer.scaleDesignWidth(44), (GameUtils.refHeight * 8) / 720, 0, 0);
        this.limited_offer = (LinearLayout) view.findViewById(R.id.limited_offer);
        this.limited_offer_txt = (TextView) view.findViewById(R.id.txt_limited_offer);
        this.limited_offer_txt.setTextSize(0, GameUtils.scaleHeight(16.0f));
        this.limited_offer_txt.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
        this.seek_bar_offer_progress = (SeekBar) view.findViewById(R.id.seekbar_offer_progress);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.seek_bar_offer_progress.getLayoutParams();
        layoutParams2.width = sizer.scaleDesignWidth(164);
        int refHeight = GameUtils.refHeight;
        // refHeight is read once into a local for both values; at a refHeight of 1080, 18 and 4
        // units become 27 and 6 px.
        layoutParams2.height = (refHeight * 18) / 720;
        layoutParams2.topMargin = (refHeight * 4) / 720;
        ((RelativeLayout.LayoutParams) view.findViewById(R.id.button_linear).getLayoutParams()).rightMargin = sizer.scaleDesignWidth(10);
        this.btnCollect = (FrameLayout) view.findViewById(R.id.btn_collect);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.btnCollect.getLayoutParams();
        layoutParams3.rightMargin = sizer.scaleDesignWidth(16);
        layoutParams3.width = sizer.scaleDesignWidth(218);
        layoutParams3.height = (GameUtils.refHeight * 114) / 720;
        // Made visible regardless of the layout's default.
        this.btnCollect.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams goldParams = (FrameLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.goldfrm)).getLayoutParams();
        goldParams.topMargin = (GameUtils.refHeight * 12) / 720;
        goldParams.width = sizer.scaleDesignWidth(105);
        goldParams.height = (GameUtils.refHeight * 35) / 720;
        ImageView imageView2 = (ImageView) view.findViewById(R.id.ic_gold);
        // Hidden even though its size is still set below; a GONE view takes no space.
        imageView2.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        int refHeight2 = GameUtils.refHeight;
        // Both icon sides scale with height, which keeps the 25:28 ratio independent of screen
        // width.
        layoutParams4.width = (refHeight2 * 25) / 720;
        layoutParams4.height = (refHeight2 * 28) / 720;
        layoutParams4.leftMargin = sizer.scaleDesignWidth(8);
        this.chipsOffer = (MagicTextView) view.findViewById(R.id.chips_offer);
        FrameLayout.LayoutParams chipsParams = (FrameLayout.LayoutParams) this.chipsOffer.getLayoutParams();
        int refHeight3 = GameUtils.refHeight;
        chipsParams.bottomMargin = (refHeight3 * 8) / 720;
        // A bottom padding of 14 height units adds to the 8-unit bottom margin above.
        this.chipsOffer.setPadding(0, 0, 0, (refHeight3 * 14) / 720);
        this.chipsOffer.setTextSize(0, GameUtils.scaleHeight(20.0f));
        this.chipsOffer.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
        this.offerValue = (MagicTextView) view.findViewById(R.id.offer_value);
        this.offerValue.setTextSize(0, GameUtils.scaleHeight(26.0f));
        this.offerValue.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
        ((LinearLayout) view.findViewById(R.id.btn_act_rej)).setVisibility(View.GONE);
        this.seek_bar_offer_progress.setOnTouchListener(new TouchBlocker(1));
    }
}
