/*
 * Sizes and styles every view of one theme card for ThemeAdapter, choosing between two sets of
 * design numbers by the adapter's compact flag: the smaller set when compact is true, the larger
 * otherwise. Widths and horizontal margins go through the adapter's scaleDesignWidth, while
 * heights, vertical margins and the sides of square or fixed-ratio items are computed inline as n
 * * refHeight / 720 with integer truncation. Every text view gets the game font and a pixel text
 * size (unit 0) from GameUtils.scaleHeight. timer is the one mutable field and is not assigned
 * here, so it starts null.
 */
package app.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.R;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;

public final class ThemeViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView themeImage;
    public final TextView themeName;
    public final TextView themePreview;
    public final ImageView selectedIcon;
    public final ImageView purchaseIcon;
    public final LinearLayout timeLayout;
    public final LinearLayout timerLayout;
    public final TextView timerText;
    public final LinearLayout buyLayout;
    public final LinearLayout buyButton;
    public final ImageView noteIcon;
    public final TextView payNote;
    public final TextView useText;
    public final LinearLayout priceLayout;
    public final TextView priceText;
    public final LinearLayout freeLayout;
    public CountDownTimer timer;

    public ThemeViewHolder2(ThemeAdapter a, View v) {
        super(v);

        FrameLayout.LayoutParams bgp = (FrameLayout.LayoutParams) v.findViewById(R.id.theme_rel).getLayoutParams();
        bgp.width = a.scale.scaleDesignWidth(a.compact ? 184 : 307);
        // Card frame: 307 by 226 design units, or 184 by 145 when compact; at refHeight 1080 the
        // full height is 226 * 1080 / 720 = 339 pixels and the compact one 217, since 217.5
        // truncates.
        bgp.height = (a.compact ? 145 : 226) * GameUtils.refHeight / 720;
        bgp.leftMargin = a.scale.scaleDesignWidth(30);
        bgp.topMargin = (a.compact ? 10 : 15) * GameUtils.refHeight / 720;

        themeName = v.findViewById(R.id.theme_name);
        RelativeLayout.LayoutParams name = (RelativeLayout.LayoutParams) themeName.getLayoutParams();
        name.width = a.scale.scaleDesignWidth(a.compact ? 110 : 200);
        name.height = (a.compact ? 15 : 25) * GameUtils.refHeight / 720;
        // The negative top margin lifts the name above its laid-out position, by 12 design units
        // or 8 when compact.
        name.topMargin = (a.compact ? -8 : -12) * GameUtils.refHeight / 720;
        themeName.setTypeface(FontLoader.gameFont);
        themeName.setTextSize(0, GameUtils.scaleHeight(a.compact ? 10.0F : 16.0F));

        RelativeLayout.LayoutParams themeP = (RelativeLayout.LayoutParams) v.findViewById(R.id.theme_frm).getLayoutParams();
        // The preview frame scales its width by refHeight rather than scaleDesignWidth, so width
        // and height grow together and the 254:145 (152:87 compact) shape holds on any screen
        // width.
        themeP.width = (a.compact ? 152 : 254) * GameUtils.refHeight / 720;
        themeP.height = (a.compact ? 87 : 145) * GameUtils.refHeight / 720;
        themeP.topMargin = (a.compact ? 2 : 5) * GameUtils.refHeight / 720;

        themeImage = v.findViewById(R.id.theme_img);

        themePreview = v.findViewById(R.id.theme_preview);
        FrameLayout.LayoutParams pre = (FrameLayout.LayoutParams) themePreview.getLayoutParams();
        pre.width = a.scale.scaleDesignWidth(a.compact ? 76 : 94);
        pre.height = (a.compact ? 34 : 40) * GameUtils.refHeight / 720;
        themePreview.setTypeface(FontLoader.gameFont);
        themePreview.setTextSize(0, GameUtils.scaleHeight(a.compact ? 12.0F : 16.0F));

        selectedIcon = v.findViewById(R.id.theme_selected);
        RelativeLayout.LayoutParams sl = (RelativeLayout.LayoutParams) selectedIcon.getLayoutParams();
        // The selected overlay takes exactly the card frame's size, so it covers the whole card.
        sl.width = a.scale.scaleDesignWidth(a.compact ? 184 : 307);
        sl.height = (a.compact ? 145 : 226) * GameUtils.refHeight / 720;

        purchaseIcon = v.findViewById(R.id.select_pur_theme);
        LinearLayout.LayoutParams sp = (LinearLayout.LayoutParams) purchaseIcon.getLayoutParams();
        // Square icon: both sides use the same refHeight formula, 40 units or 26 when compact.
        sp.width = (a.compact ? 26 : 40) * GameUtils.refHeight / 720;
        sp.height = (a.compact ? 26 : 40) * GameUtils.refHeight / 720;
        sp.leftMargin = a.scale.scaleDesignWidth(a.compact ? 14 : 20);
        sp.rightMargin = a.scale.scaleDesignWidth(a.compact ? 18 : 30);

        timeLayout = v.findViewById(R.id.theme_time_lin);
        RelativeLayout.LayoutParams tl = (RelativeLayout.LayoutParams) timeLayout.getLayoutParams();
        // Compact cards push the time row down 8 units; full-size ones add no margin.
        tl.topMargin = (a.compact ? 8 : 0) * GameUtils.refHeight / 720;

        timerLayout = v.findViewById(R.id.theme_timer);
        LinearLayout.LayoutParams ti = (LinearLayout.LayoutParams) v.findViewById(R.id.time_icon).getLayoutParams();
        ti.width = (a.compact ? 26 : 45) * GameUtils.refHeight / 720;
        ti.height = (a.compact ? 22 : 38) * GameUtils.refHeight / 720;

        timerText = v.findViewById(R.id.txt_timer);
        LinearLayout.LayoutParams tt = (LinearLayout.LayoutParams) timerText.getLayoutParams();
        tt.leftMargin = a.scale.scaleDesignWidth(a.compact ? 6 : 10);
        timerText.setTypeface(FontLoader.gameFont);
        timerText.setTextSize(0, GameUtils.scaleHeight(a.compact ? 16.0F : 26.0F));

        buyLayout = v.findViewById(R.id.theme_buy_lin);
        RelativeLayout.LayoutParams bl = (RelativeLayout.LayoutParams) buyLayout.getLayoutParams();
        // The buy and free rows get a larger top margin when compact (14 against 5 and 8), unlike
        // most values here, which shrink.
        bl.topMargin = (a.compact ? 14 : 5) * GameUtils.refHeight / 720;

        buyButton = v.findViewById(R.id.theme_buy_btn);
        LinearLayout.LayoutParams bb = (LinearLayout.LayoutParams) buyButton.getLayoutParams();
        // The buy button, the price block and the video block share one size, 126 by 46 units or
        // 82 by 32 when compact.
        bb.width = a.scale.scaleDesignWidth(a.compact ? 82 : 126);
        bb.height = (a.compact ? 32 : 46) * GameUtils.refHeight / 720;
        bb.rightMargin = a.scale.scaleDesignWidth(a.compact ? 8 : 15);

        noteIcon = v.findViewById(R.id.note_img);
        LinearLayout.LayoutParams ni = (LinearLayout.LayoutParams) noteIcon.getLayoutParams();
        ni.width = (a.compact ? 18 : 30) * GameUtils.refHeight / 720;
        ni.height = (a.compact ? 14 : 23) * GameUtils.refHeight / 720;
        ni.rightMargin = a.scale.scaleDesignWidth(a.compact ? 4 : 8);

        payNote = v.findViewById(R.id.pay_note);
        payNote.setTypeface(FontLoader.gameFont);
        payNote.setTextSize(0, GameUtils.scaleHeight(a.compact ? 12.0F : 20.0F));

        useText = v.findViewById(R.id.use_txt);
        LinearLayout.LayoutParams ut = (LinearLayout.LayoutParams) useText.getLayoutParams();
        // Negative top margins pull the small caption lines up by 5 units, or 2 when compact.
        ut.topMargin = (a.compact ? -2 : -5) * GameUtils.refHeight / 720;
        useText.setTypeface(FontLoader.gameFont);
        useText.setTextSize(0, GameUtils.scaleHeight(a.compact ? 8.0F : 12.0F));

        priceLayout = v.findViewById(R.id.price_theme_lin);
        LinearLayout.LayoutParams vel = (LinearLayout.LayoutParams) priceLayout.getLayoutParams();
        vel.width = a.scale.scaleDesignWidth(a.compact ? 82 : 126);
        vel.height = (a.compact ? 32 : 46) * GameUtils.refHeight / 720;

        priceText = v.findViewById(R.id.price_theme);
        priceText.setTypeface(FontLoader.gameFont);
        priceText.setTextSize(0, GameUtils.scaleHeight(a.compact ? 13.0F : 20.0F));

        TextView pt = v.findViewById(R.id.price_theme_use_txt);
        LinearLayout.LayoutParams sv = (LinearLayout.LayoutParams) pt.getLayoutParams();
        sv.topMargin = (a.compact ? -2 : -5) * GameUtils.refHeight / 720;
        pt.setTypeface(FontLoader.gameFont);
        // This caption gets the smallest compact text on the card, 7 units, against 12 at full
        // size.
        pt.setTextSize(0, GameUtils.scaleHeight(a.compact ? 7.0F : 12.0F));

        freeLayout = v.findViewById(R.id.theme_free_lin);
        RelativeLayout.LayoutParams fl = (RelativeLayout.LayoutParams) freeLayout.getLayoutParams();
        fl.topMargin = (a.compact ? 14 : 8) * GameUtils.refHeight / 720;
        TextView ft = v.findViewById(R.id.demo_txt);
        ft.setTypeface(FontLoader.gameFont);
        ft.setTextSize(0, GameUtils.scaleHeight(a.compact ? 12.0F : 18.0F));

        LinearLayout.LayoutParams vl = (LinearLayout.LayoutParams) v.findViewById(R.id.video_theme_lin).getLayoutParams();
        vl.width = a.scale.scaleDesignWidth(a.compact ? 82 : 126);
        vl.height = (a.compact ? 32 : 46) * GameUtils.refHeight / 720;
        vl.leftMargin = a.scale.scaleDesignWidth(a.compact ? 5 : 10);

        LinearLayout.LayoutParams vc = (LinearLayout.LayoutParams) v.findViewById(R.id.video_ic).getLayoutParams();
        // The video icon is not square: 45 by 44 units full size, 32 by 26 compact, both from
        // refHeight.
        vc.width = (a.compact ? 32 : 45) * GameUtils.refHeight / 720;
        vc.height = (a.compact ? 26 : 44) * GameUtils.refHeight / 720;

        TextView vt = v.findViewById(R.id.video_txt);
        vt.setTypeface(FontLoader.gameFont);
        vt.setTextSize(0, GameUtils.scaleHeight(a.compact ? 18.0F : 26.0F));
    }
}
