/*
 * RecyclerView row holder for the message list. Its constructor finds each child view of one
 * inflated row and keeps in fields the views that the adapter needs later. It also sizes views,
 * margins, padding and text in proportion to the device screen. Widths go through the host
 * screen's sizer.scaleWidth. Heights mostly use GameUtils.refHeight times a design value over 720,
 * or GameUtils.scaleDesignHeight, and text sizes use GameUtils.scaleHeight in raw pixels. Each
 * layout-params cast assumes the view sits in a particular parent type, so moving a view to
 * another parent in the row layout makes construction throw ClassCastException.
 */
package com.drarirel.beloteonline.activity;

import android.util.TypedValue;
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
import com.drarirel.beloteonline.util.PrefrenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.StringUtils;
import app.state.GameUtils;

public final class OfferViewHolder extends RecyclerView.ViewHolder {

    /**
     * Round avatar of the message sender, sized to sit inside the square profile frame.
     */
    public final CircleImageView c_img_userview;
    public final RelativeLayout c_ralay_head_back;
    public final TextView c_txtv_msg;
    public final MagicTextView c_txtv_boot_ammount_value;
    public final LinearLayout c_linlay_profile_frame;
    /**
     * Not final because the constructor assigns it twice, both times to the view with id point.
     */
    public MagicTextView c_txtv_point;
    public final MagicTextView c_txtv_table_type;
    public final MagicTextView c_txtv_btn_accept;
    public final MagicTextView c_txtv_btn_reject;
    public final LinearLayout c_linlay_accept_reject;
    public final FrameLayout c_frmlay_btn_collect;
    public final ImageView c_img_view_icon;
    public final ImageView c_img_gold;
    /**
     * The chip amount text and the offer value text sit next to the gold icon and are kept so the
     * adapter can fill in amounts.
     */
    public final MagicTextView c_txtv_chips_offer;
    public final MagicTextView c_txtv_offer_value;

    /**
     * The fields from here down belong to the watch-video offer: its button, its glow and icon,
     * the points text, the offer frame, the limit text and the progress bar.
     */
    public final LinearLayout c_linlay_watch_video;
    public final FrameLayout c_frmlay_video_icon;
    public final ImageView c_img_video_bg;
    public final ImageView c_img_video_icon;
    public final TextView c_txtv_get_points;
    public final LinearLayout c_linlay_offer_timer;
    public final TextView c_txtv_watch_limit;
    public final SeekBar c_sekb_watch_timer;
    public final LinearLayout c_linlay_boot_amt;

    // Sizes are given for a screen 720 px high and scaled to the real one.
    public OfferViewHolder(MessageListAdapter notificationHost, View itemView) {
        // super must run first, because RecyclerView.ViewHolder stores itemView, which the rest of
        // the holder relies on.
        super(itemView);

        RelativeLayout ralay_head_back = itemView.findViewById(R.id.header_back);

        c_ralay_head_back = ralay_head_back;

        // The header's params are cast to FrameLayout params and changed in place, so the header
        // must be a direct child of a FrameLayout. No setLayoutParams call follows.
        FrameLayout.LayoutParams head_manbacklayoutParams = (FrameLayout.LayoutParams) ralay_head_back.getLayoutParams();
        head_manbacklayoutParams.width = notificationHost.screen.sizer.scaleWidth(1250);
        // Width comes from the sizer, while height comes from MessageScreen.scaleToScreen on the
        // same screen; both start from design units.
        head_manbacklayoutParams.height = MessageScreen.scaleToScreen(notificationHost.screen, 155);
        // The multiplication runs before the integer division, which keeps precision but
        // truncates. With refHeight 1080 the margin is 1080*10/720 = 15 px, and with refHeight
        // 1000 it is 10000/720 = 13 px.
        head_manbacklayoutParams.topMargin = GameUtils.refHeight * 10 / 720;

        LinearLayout linlay_profile_frame = itemView.findViewById(R.id.profile_frm);

        c_linlay_profile_frame = linlay_profile_frame;

        LinearLayout.LayoutParams c_linlay_profile_iframeLayout = (LinearLayout.LayoutParams) linlay_profile_frame.getLayoutParams();
        // The chained assignment makes the frame square. At refHeight 1080 each side is
        // 1080*110/720 = 165 px.
        c_linlay_profile_iframeLayout.height = c_linlay_profile_iframeLayout.width = GameUtils.refHeight * 110 / 720;
        CircleImageView img_userview = itemView.findViewById(R.id.user_img);

        c_img_userview = img_userview;

        LinearLayout.LayoutParams c_img_user_image_view_layoutParams = (LinearLayout.LayoutParams) img_userview.getLayoutParams();
        // The avatar uses 107 units inside the 110-unit frame. At refHeight 1080 that is 160 px
        // inside 165 px, because 115560/720 truncates from 160.5.
        c_img_user_image_view_layoutParams.height = c_img_user_image_view_layoutParams.width = GameUtils.refHeight * 107 / 720;
        // This button row only gets a right margin and is not kept in a field. Its params are cast
        // to RelativeLayout params, so its parent must be a RelativeLayout.
        View linlayaccept_reject = itemView.findViewById(R.id.button_linear);
        RelativeLayout.LayoutParams linlayaccept_rejectLayoutParams = (RelativeLayout.LayoutParams) linlayaccept_reject.getLayoutParams();
        linlayaccept_rejectLayoutParams.rightMargin = notificationHost.screen.sizer.scaleWidth(10);
        TextView txtv_msg = itemView.findViewById(R.id.msg);

        c_txtv_msg = txtv_msg;

        // The message text is sized through StringUtils with the screen sizer, unlike the labels
        // below, which use GameUtils.scaleHeight directly.
        StringUtils.setScaledTextSize(notificationHost.screen.sizer, 25.0F, txtv_msg, 0);

        txtv_msg.setTypeface(FontLoader.getTypeface(notificationHost.context));

        // Only left and right padding are scaled; top and bottom padding are set to zero.
        txtv_msg.setPadding(notificationHost.screen.sizer.scaleWidth(2), 0, notificationHost.screen.sizer.scaleWidth(2), 0);
        LinearLayout linlay_boot_amt = itemView.findViewById(R.id.boot_linear);

        c_linlay_boot_amt = linlay_boot_amt;

        LinearLayout.LayoutParams linlayboot_ammountLayoutParams = (LinearLayout.LayoutParams) linlay_boot_amt.getLayoutParams();
        linlayboot_ammountLayoutParams.topMargin = GameUtils.refHeight * 10 / 720;


        TextView txtv_label_boot_ammount = itemView.findViewById(R.id.boot_ammount_txt);

        // Fixed labels such as this one are filled from string resources and not stored in fields,
        // so they are set once for each holder and the adapter only updates the value views.
        txtv_label_boot_ammount.setText(notificationHost.screen.getString(R.string.boot_ammount));
        // COMPLEX_UNIT_PX makes the scaled number a pixel size, so the user's font-scale setting
        // does not change it.
        txtv_label_boot_ammount.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0F));
        txtv_label_boot_ammount.setTypeface(FontLoader.getTypeface(notificationHost.context));

        MagicTextView txtv_boot_ammount_value = itemView.findViewById(R.id.boot_ammount_value);

        c_txtv_boot_ammount_value = txtv_boot_ammount_value;

        txtv_boot_ammount_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0F));
        txtv_boot_ammount_value.setTypeface(FontLoader.getTypeface(notificationHost.context));

        TextView txtv_label_points = itemView.findViewById(R.id.point_txt);

        // The colon separator is appended in code rather than kept in the string resource.
        txtv_label_points.setText(notificationHost.screen.getString(R.string.point) + " : ");
        txtv_label_points.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0F));
        txtv_label_points.setTypeface(FontLoader.getTypeface(notificationHost.context));

        MagicTextView txtv_points = itemView.findViewById(R.id.point);

        c_txtv_point = txtv_points;

        txtv_points.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0F));
        txtv_points.setTypeface(FontLoader.getTypeface(notificationHost.context));

        TextView txtv_label_table_type = itemView.findViewById(R.id.table_type_txt);

        txtv_label_table_type.setText(notificationHost.screen.getString(R.string.table_type) + " : ");
        txtv_label_table_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0F));
        txtv_label_table_type.setTypeface(FontLoader.getTypeface(notificationHost.context));

        MagicTextView txtv_table_type = itemView.findViewById(R.id.table_type);

        c_txtv_table_type = txtv_table_type;

        txtv_table_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0F));
        txtv_table_type.setTypeface(FontLoader.getTypeface(notificationHost.context));

        MagicTextView txtv_points2 = itemView.findViewById(R.id.point);

        c_txtv_point = txtv_points2;

        txtv_points2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0F));
        txtv_points2.setTypeface(FontLoader.getTypeface(notificationHost.context));

        LinearLayout linlay_profile = itemView.findViewById(R.id.profile_lin);
        // The profile container's params are cast to RelativeLayout params, so it must be a direct
        // child of a RelativeLayout.
        RelativeLayout.LayoutParams linlay_profileLayoutParams = (RelativeLayout.LayoutParams) linlay_profile.getLayoutParams();
        linlay_profileLayoutParams.width = notificationHost.screen.sizer.scaleWidth(190);
        // The height follows refHeight alone. For example, refHeight 1440 gives 1440*134/720 = 268
        // px, while the width follows the sizer.
        linlay_profileLayoutParams.height = GameUtils.refHeight * 134 / 720;
        linlay_profileLayoutParams.leftMargin = notificationHost.screen.sizer.scaleWidth(6);
        linlay_profileLayoutParams.topMargin = GameUtils.refHeight * 5 / 720;

        MagicTextView txtv_btn_accept = itemView.findViewById(R.id.btn_accept);

        c_txtv_btn_accept = txtv_btn_accept;

        LinearLayout.LayoutParams c_txtv_btn_acceptLayoutParams = (LinearLayout.LayoutParams) txtv_btn_accept.getLayoutParams();
        c_txtv_btn_acceptLayoutParams.width = notificationHost.screen.sizer.scaleWidth(168);
        // The accept button's height and top margin go through GameUtils.scaleDesignHeight, while
        // the reject button below computes its top margin with the inline refHeight ratio.
        c_txtv_btn_acceptLayoutParams.height = GameUtils.scaleDesignHeight(79);
        c_txtv_btn_acceptLayoutParams.topMargin = GameUtils.scaleDesignHeight(4);
        // Both buttons use 28-unit text, larger than the 22-unit detail text above.
        txtv_btn_accept.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        txtv_btn_accept.setTypeface(FontLoader.getTypeface(notificationHost.context));

        MagicTextView txtv_btn_reject = itemView.findViewById(R.id.btn_reject);

        c_txtv_btn_reject = txtv_btn_reject;
        LinearLayout.LayoutParams c_txtv_btn_rejectLayoutParams = (LinearLayout.LayoutParams) txtv_btn_reject.getLayoutParams();
        c_txtv_btn_rejectLayoutParams.width = notificationHost.screen.sizer.scaleWidth(168);
        c_txtv_btn_rejectLayoutParams.height = GameUtils.scaleDesignHeight(79);
        // Only the reject button gets a left margin, which separates it from whatever comes before
        // it in the same LinearLayout.
        c_txtv_btn_rejectLayoutParams.leftMargin = notificationHost.screen.sizer.scaleWidth(5);
        c_txtv_btn_rejectLayoutParams.topMargin = GameUtils.refHeight * 4 / 720;
        txtv_btn_reject.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        txtv_btn_reject.setTypeface(FontLoader.getTypeface(notificationHost.context));

        LinearLayout linlay_accept_reject = itemView.findViewById(R.id.btn_act_rej);

        c_linlay_accept_reject = linlay_accept_reject;
        FrameLayout frmlay_btn_collect = itemView.findViewById(R.id.btn_collect);

        c_frmlay_btn_collect = frmlay_btn_collect;
        LinearLayout.LayoutParams c_frmlay_btn_collectLayoutParams = (LinearLayout.LayoutParams) frmlay_btn_collect.getLayoutParams();
        c_frmlay_btn_collectLayoutParams.rightMargin = notificationHost.screen.sizer.scaleWidth(5);
        c_frmlay_btn_collectLayoutParams.width = notificationHost.screen.sizer.scaleWidth(218);
        // The collect button and the watch-video button share the same 218 by 114 unit size, so
        // the two buttons match.
        c_frmlay_btn_collectLayoutParams.height = GameUtils.refHeight * 114 / 720;

        ImageView img_view_icon = itemView.findViewById(R.id.img_icon);
        c_img_view_icon = img_view_icon;
        LinearLayout.LayoutParams c_img_view_iconLayoutParams = (LinearLayout.LayoutParams) img_view_icon.getLayoutParams();
        c_img_view_iconLayoutParams.width = notificationHost.screen.sizer.scaleWidth(177);
        // The icon is 121 units high, taller than the 114-unit collect button. At refHeight 1080
        // that is 181 px against 171 px.
        c_img_view_iconLayoutParams.height = GameUtils.refHeight * 121 / 720;

        // The gold row is a LinearLayout, but its params are FrameLayout params, so its parent
        // must be a FrameLayout.
        LinearLayout frmlay_gold = itemView.findViewById(R.id.goldfrm);
        FrameLayout.LayoutParams c_frmlay_gold_frmLayoutParams = (FrameLayout.LayoutParams) frmlay_gold.getLayoutParams();
        c_frmlay_gold_frmLayoutParams.topMargin = GameUtils.refHeight * 12 / 720;
        c_frmlay_gold_frmLayoutParams.height = GameUtils.refHeight * 35 / 720;

        ImageView img_gold = itemView.findViewById(R.id.ic_gold);
        c_img_gold = img_gold;
        LinearLayout.LayoutParams c_img_gold_frmLayoutParams = (LinearLayout.LayoutParams) img_gold.getLayoutParams();
        // Both sides of the gold icon scale with refHeight rather than the sizer, so its 25:28
        // shape stays the same whatever the screen width.
        c_img_gold_frmLayoutParams.width = GameUtils.refHeight * 25 / 720;
        c_img_gold_frmLayoutParams.height = GameUtils.refHeight * 28 / 720;
        c_img_gold_frmLayoutParams.leftMargin = notificationHost.screen.sizer.scaleWidth(8);

        MagicTextView txtv_chips_offer = itemView.findViewById(R.id.chips_offer);
        c_txtv_chips_offer = txtv_chips_offer;
        FrameLayout.LayoutParams c_txtv_chips_offerFrmLayoutParams = (FrameLayout.LayoutParams) txtv_chips_offer.getLayoutParams();
        // The bottom margin and the bottom padding each add 10 to 12 units of lift to the chip
        // amount text within its frame.
        c_txtv_chips_offerFrmLayoutParams.bottomMargin = GameUtils.refHeight * 12 / 720;
        txtv_chips_offer.setPadding(0, 0, 0, GameUtils.refHeight * 10 / 720);
        txtv_chips_offer.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0F));
        txtv_chips_offer.setTypeface(FontLoader.getTypeface(notificationHost.context));

        MagicTextView offer_value = itemView.findViewById(R.id.offer_value);
        c_txtv_offer_value = offer_value;
        offer_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26.0F));
        offer_value.setTypeface(FontLoader.getTypeface(notificationHost.context));

        LinearLayout linlay_video = itemView.findViewById(R.id.btn_watch_video_frm);
        c_linlay_watch_video = linlay_video;
        LinearLayout.LayoutParams c_linlay_video_LayoutParams = (LinearLayout.LayoutParams) linlay_video.getLayoutParams();
        c_linlay_video_LayoutParams.width = notificationHost.screen.sizer.scaleWidth(218);
        c_linlay_video_LayoutParams.height = GameUtils.refHeight * 114 / 720;
        c_linlay_video_LayoutParams.leftMargin = notificationHost.screen.sizer.scaleWidth(10);

        FrameLayout frlay_video_icon = itemView.findViewById(R.id.video_frm);
        c_frmlay_video_icon = frlay_video_icon;
        LinearLayout.LayoutParams c_frmlay_video_icon_LayoutParams = (LinearLayout.LayoutParams) frlay_video_icon.getLayoutParams();
        c_frmlay_video_icon_LayoutParams.leftMargin = notificationHost.screen.sizer.scaleWidth(2);
        // A negative design value gives a negative margin that pulls the icon upward. Java
        // division rounds toward zero, so refHeight 1080 gives -15 px and refHeight 1000 gives -13
        // px, not -14.
        c_frmlay_video_icon_LayoutParams.topMargin = GameUtils.refHeight * -10 / 720;

        ImageView img_video_bg = itemView.findViewById(R.id.video_glow);
        c_img_video_bg = img_video_bg;
        FrameLayout.LayoutParams c_img_video_bg_LayoutParams = (FrameLayout.LayoutParams) img_video_bg.getLayoutParams();
        c_img_video_bg_LayoutParams.width = GameUtils.refHeight * 84 / 720;
        c_img_video_bg_LayoutParams.height = GameUtils.refHeight * 83 / 720;

        ImageView img_video = itemView.findViewById(R.id.video_icon);
        c_img_video_icon = img_video;
        FrameLayout.LayoutParams c_img_video_icon_LayoutParams = (FrameLayout.LayoutParams) img_video.getLayoutParams();
        c_img_video_icon_LayoutParams.width = GameUtils.refHeight * 50 / 720;
        c_img_video_icon_LayoutParams.height = GameUtils.refHeight * 54 / 720;

        TextView txtv_watch_video = itemView.findViewById(R.id.txt_watch_video);
        LinearLayout.LayoutParams c_txtv_watch_video_LayoutParams = (LinearLayout.LayoutParams) txtv_watch_video.getLayoutParams();
        c_txtv_watch_video_LayoutParams.topMargin = GameUtils.refHeight * 26 / 720;
        c_txtv_watch_video_LayoutParams.leftMargin = notificationHost.screen.sizer.scaleWidth(-6);
        // French text is made smaller here (16 instead of 18 units) and for the points text below
        // (22 instead of 24). The language is read once at construction, so a language change only
        // affects holders created afterwards.
        txtv_watch_video.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 16.0F : 18.0F));
        txtv_watch_video.setTypeface(FontLoader.getTypeface(notificationHost.context));

        TextView txtv_get_points = itemView.findViewById(R.id.txt_earn_point);
        c_txtv_get_points = txtv_get_points;
        LinearLayout.LayoutParams c_txtv_get_points_LayoutParams = (LinearLayout.LayoutParams) txtv_get_points.getLayoutParams();
        c_txtv_get_points_LayoutParams.topMargin = GameUtils.refHeight * -10 / 720;
        txtv_get_points.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 22.0F : 24.0F));
        txtv_get_points.setTypeface(FontLoader.getTypeface(notificationHost.context));

        LinearLayout linlay_offer_timer = itemView.findViewById(R.id.special_offer_frm);
        c_linlay_offer_timer = linlay_offer_timer;

        TextView txtv_offer_timer = itemView.findViewById(R.id.txt_timer);
        // The timer text is hidden on every row and not kept in a field, so nothing in this holder
        // shows it again.
        txtv_offer_timer.setVisibility(View.GONE);

        TextView txtv_watch_limit = itemView.findViewById(R.id.txt_limited_offer);
        c_txtv_watch_limit = txtv_watch_limit;
        txtv_watch_limit.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16.0F));
        txtv_watch_limit.setTypeface(FontLoader.getTypeface(notificationHost.context));

        SeekBar seekb_watch_limit_progress = itemView.findViewById(R.id.seekbar_offer_progress);
        c_sekb_watch_timer = seekb_watch_limit_progress;
        LinearLayout.LayoutParams c_sekb_watch_timer_LayoutParams = (LinearLayout.LayoutParams) seekb_watch_limit_progress.getLayoutParams();
        c_sekb_watch_timer_LayoutParams.width = notificationHost.screen.sizer.scaleWidth(162);
        c_sekb_watch_timer_LayoutParams.height = GameUtils.refHeight * 17 / 720;
        c_sekb_watch_timer_LayoutParams.leftMargin = notificationHost.screen.sizer.scaleWidth(10);
        c_sekb_watch_timer_LayoutParams.topMargin = GameUtils.refHeight * 4 / 720;
        // The progress bar gets a TouchBlocker built with argument 0 as its touch listener. This
        // is the only listener the holder installs; the adapter sets the bar's progress through
        // c_sekb_watch_timer.
        seekb_watch_limit_progress.setOnTouchListener(new TouchBlocker(0));
    }
}
