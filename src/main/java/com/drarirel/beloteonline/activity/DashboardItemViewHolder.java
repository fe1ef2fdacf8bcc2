/*
 * Holds the views of one entry in the chips boot list and sizes them when the holder is created.
 * The constructor casts the adapter's activity to Dashboard, looks up each child view and rescales
 * its layout params from design units. Widths mostly go through dashboard.scaler.scaleWidth and
 * heights through Dashboard.scaleDimension, so the card keeps its proportions on any screen. Text
 * views get the shared game font and a scaled size. Views the adapter fills in per row are kept in
 * final fields, while views that are only resized here are looked up and left unreferenced.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class DashboardItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout bootGemsLinear;
    public final TextView bootGemsTxt;
    public final ImageView bootIcon;
    public final TextView bootTxt;
    public final FrameLayout frameLayoutInfo;
    public final ImageView infoButton;
    /**
     * Parallel arrays for the two info rows: index i holds the icon, title and text of the row
     * whose view ids end in i + 1.
     */
    public final ImageView[] infoImgs = new ImageView[2];
    public final TextView[] infoTitles = new TextView[2];
    public final TextView[] infoTxts = new TextView[2];
    public final FrameLayout relativeLayoutMain;
    public final ImageView rewardImg;
    public final LinearLayout tableLinear;
    public final ImageView typeOfBoot;
    public final TextView winTxt;
    public final TextView xpTxt;
    public final TextView youCanWin;

    /**
     * The adapter's activity must be a Dashboard, or the first cast throws ClassCastException.
     * Each layout-params cast also fixes the parent type that view needs in the layout, e.g.
     * FrameLayout.LayoutParams for the card back.
     */
    public DashboardItemViewHolder(ChipsBootListAdapter adapter, View itemView) {
        super(itemView);
        Dashboard dashboard = (Dashboard) adapter.activity;
        // The params objects are changed in place without setLayoutParams. This takes effect
        // because the holder is built before the item view is first measured and laid out.
        relativeLayoutMain = (FrameLayout) itemView.findViewById(R.id.back);
        ((FrameLayout.LayoutParams) relativeLayoutMain.getLayoutParams()).width = dashboard.scaler.scaleWidth(260);
        ((FrameLayout.LayoutParams) relativeLayoutMain.getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 360);
        ((FrameLayout.LayoutParams) relativeLayoutMain.getLayoutParams()).topMargin = Dashboard.scaleDimension(dashboard, 20);
        ((FrameLayout.LayoutParams) relativeLayoutMain.getLayoutParams()).bottomMargin = Dashboard.scaleDimension(dashboard, 20);
        ((FrameLayout.LayoutParams) relativeLayoutMain.getLayoutParams()).leftMargin = dashboard.scaler.scaleWidth(15);
        ((FrameLayout.LayoutParams) relativeLayoutMain.getLayoutParams()).rightMargin = dashboard.scaler.scaleWidth(15);
        // The table block is only looked up here; the XP row inside it is 135 by 33 units, with a
        // 27-unit square icon.
        tableLinear = (LinearLayout) itemView.findViewById(R.id.table_data);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.xp_linear).getLayoutParams()).width = dashboard.scaler.scaleWidth(135);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.xp_linear).getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 33);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.xp_img).getLayoutParams()).width = Dashboard.scaleDimension(dashboard, 27);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.xp_img).getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 27);
        xpTxt = (TextView) itemView.findViewById(R.id.xp_txt);
        // A negative top padding of 2 scaled units nudges the XP number upward within its row.
        xpTxt.setPadding(0, Dashboard.scaleDimension(dashboard, -2), 0, 0);
        TextView textView = xpTxt;
        // Base text sizes go through the dashboard's scaler: 20 for the XP figure, 28 for the
        // boot, win, gems and info title texts, and 18 and 16 for the info rows.
        StringUtils.setScaledTextSize(dashboard.scaler, 20.0f, textView, 0);
        xpTxt.setTypeface(FontLoader.gameFont);
        // The boot type image spans 240 by 86 units, nearly the full 260-unit card width.
        typeOfBoot = (ImageView) itemView.findViewById(R.id.boot_type);
        ((LinearLayout.LayoutParams) typeOfBoot.getLayoutParams()).width = dashboard.scaler.scaleWidth(240);
        ((LinearLayout.LayoutParams) typeOfBoot.getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 86);
        // The label's negative top margin of 10 units pulls it toward the preceding view in its
        // LinearLayout.
        youCanWin = (TextView) itemView.findViewById(R.id.deduct_lbl);
        ((LinearLayout.LayoutParams) youCanWin.getLayoutParams()).width = dashboard.scaler.scaleWidth(252);
        ((LinearLayout.LayoutParams) youCanWin.getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 36);
        ((LinearLayout.LayoutParams) youCanWin.getLayoutParams()).topMargin = Dashboard.scaleDimension(dashboard, -10);
        youCanWin.setTypeface(FontLoader.gameFont);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value from GameUtils.scaleHeight is used as
        // raw pixels; the other labels go through StringUtils.setScaledTextSize instead.
        youCanWin.setTextSize(0, GameUtils.scaleHeight(26.0f));
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.boot_linear).getLayoutParams()).width = dashboard.scaler.scaleWidth(200);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.boot_linear).getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 43);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.boot_linear).getLayoutParams()).topMargin = Dashboard.scaleDimension(dashboard, 10);
        // The boot row's icon is 42 by 36 units with a 15-unit left inset, and the value text sits
        // 5 units after it.
        bootIcon = (ImageView) itemView.findViewById(R.id.boot_icon);
        ((LinearLayout.LayoutParams) bootIcon.getLayoutParams()).width = dashboard.scaler.scaleWidth(42);
        ((LinearLayout.LayoutParams) bootIcon.getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 36);
        ((LinearLayout.LayoutParams) bootIcon.getLayoutParams()).leftMargin = dashboard.scaler.scaleWidth(15);
        bootTxt = (TextView) itemView.findViewById(R.id.boot_value);
        ((LinearLayout.LayoutParams) bootTxt.getLayoutParams()).leftMargin = dashboard.scaler.scaleWidth(5);
        bootTxt.setPadding(0, Dashboard.scaleDimension(dashboard, 3), 0, 0);
        TextView textView2 = bootTxt;
        StringUtils.setScaledTextSize(dashboard.scaler, 28.0f, textView2, 0);
        bootTxt.setTypeface(FontLoader.gameFont);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.win_linear).getLayoutParams()).width = dashboard.scaler.scaleWidth(200);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.win_linear).getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 43);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.win_linear).getLayoutParams()).topMargin = Dashboard.scaleDimension(dashboard, 10);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.win_icon).getLayoutParams()).width = dashboard.scaler.scaleWidth(32);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.win_icon).getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 36);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.win_icon).getLayoutParams()).leftMargin = dashboard.scaler.scaleWidth(15);
        // The win row mirrors the boot row, but its icon is narrower at 32 units and its text sits
        // 15 units from the icon instead of 5.
        winTxt = (TextView) itemView.findViewById(R.id.win_txt);
        ((LinearLayout.LayoutParams) winTxt.getLayoutParams()).leftMargin = dashboard.scaler.scaleWidth(15);
        winTxt.setPadding(0, Dashboard.scaleDimension(dashboard, 3), 0, 0);
        TextView textView3 = winTxt;
        StringUtils.setScaledTextSize(dashboard.scaler, 28.0f, textView3, 0);
        winTxt.setTypeface(FontLoader.gameFont);
        // The play button is sized and styled here but not kept in a field.
        TextView playButton = (TextView) itemView.findViewById(R.id.btn_play_now);
        ((LinearLayout.LayoutParams) playButton.getLayoutParams()).topMargin = Dashboard.scaleDimension(dashboard, 10);
        ((LinearLayout.LayoutParams) playButton.getLayoutParams()).width = dashboard.scaler.scaleWidth(185);
        ((LinearLayout.LayoutParams) playButton.getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 70);
        TextView textView4 = playButton;
        // French labels are longer, so the button text is drawn smaller
        if (PrefrenceManager.getLanguage().equals("fr")) {
            StringUtils.setScaledTextSize(dashboard.scaler, 22.0f, textView4, 0);
        } else {
            // Every other language, meaning any value of getLanguage other than exactly "fr", gets
            // the larger size 28.
            StringUtils.setScaledTextSize(dashboard.scaler, 28.0f, textView4, 0);
        }
        playButton.setTypeface(FontLoader.gameFont);
        // The info panel gets the same 260 by 360 design size as the card back set at the top.
        frameLayoutInfo = (FrameLayout) itemView.findViewById(R.id.info_linear);
        ((FrameLayout.LayoutParams) frameLayoutInfo.getLayoutParams()).width = dashboard.scaler.scaleWidth(260);
        ((FrameLayout.LayoutParams) frameLayoutInfo.getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 360);
        TextView textView5 = (TextView) itemView.findViewById(R.id.info_title);
        ((LinearLayout.LayoutParams) textView5.getLayoutParams()).topMargin = Dashboard.scaleDimension(dashboard, 20);
        ((LinearLayout.LayoutParams) textView5.getLayoutParams()).bottomMargin = Dashboard.scaleDimension(dashboard, 10);
        TextView textView6 = textView5;
        StringUtils.setScaledTextSize(dashboard.scaler, 28.0f, textView6, 0);
        textView5.setTypeface(FontLoader.gameFont);

        // Info rows use numbered view ids (ic_icon1, txt_info1, info_txt1, ...)
        for (int i = 0; i < infoImgs.length; i++) {
            // View ids are resolved by name at run time, e.g. i = 1 looks up ic_icon2, txt_info2
            // and info_txt2. If a name is absent from the resources, getIdentifier returns 0,
            // findViewById then returns null and the next getLayoutParams call throws.
            infoImgs[i] = (ImageView) itemView.findViewById(dashboard.getResources().getIdentifier("ic_icon" + (i + 1), "id", dashboard.getPackageName()));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.infoImgs[i].getLayoutParams();
            // The first row's icon is 32 units wide and the second row's is 25, and both are 22
            // units tall.
            layoutParams.width = dashboard.scaler.scaleWidth(i == 0 ? 32 : 25);
            layoutParams.height = Dashboard.scaleDimension(dashboard, 22);
            // StringUtils.concat builds the title and text id names from the prefix and the row
            // number.
            infoTitles[i] = (TextView) itemView.findViewById(dashboard.getResources().getIdentifier(StringUtils.concat("txt_info", i + 1), "id", dashboard.getPackageName()));
            infoTitles[i].setTypeface(FontLoader.gameFont);
            TextView textView7 = infoTitles[i];
            StringUtils.setScaledTextSize(dashboard.scaler, 18.0f, textView7, 0);
            infoTxts[i] = (TextView) itemView.findViewById(dashboard.getResources().getIdentifier(StringUtils.concat("info_txt", i + 1), "id", dashboard.getPackageName()));
            ((LinearLayout.LayoutParams) this.infoTxts[i].getLayoutParams()).topMargin = Dashboard.scaleDimension(dashboard, 10);
            // A 16-unit padding on both sides keeps the info text off the panel edges.
            this.infoTxts[i].setPadding(dashboard.scaler.scaleWidth(16), 0, dashboard.scaler.scaleWidth(16), 0);
            this.infoTxts[i].setTypeface(FontLoader.gameFont);
            TextView textView8 = this.infoTxts[i];
            StringUtils.setScaledTextSize(dashboard.scaler, 16.0f, textView8, 0);
        }
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.chest_reward_back).getLayoutParams()).topMargin = Dashboard.scaleDimension(dashboard, -15);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.chest_reward_back).getLayoutParams()).bottomMargin = Dashboard.scaleDimension(dashboard, -15);
        ((FrameLayout.LayoutParams) itemView.findViewById(R.id.reward_chest_glow).getLayoutParams()).width = Dashboard.scaleDimension(dashboard, 89);
        ((FrameLayout.LayoutParams) itemView.findViewById(R.id.reward_chest_glow).getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 89);
        // The chest background's negative top and bottom margins of 15 units, set above, let it
        // overlap its neighbours. The chest image itself is 64 by 70 units inside an 89-unit
        // square glow.
        rewardImg = (ImageView) itemView.findViewById(R.id.reward_chest);
        ((FrameLayout.LayoutParams) rewardImg.getLayoutParams()).width = dashboard.scaler.scaleWidth(64);
        ((FrameLayout.LayoutParams) rewardImg.getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 70);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.ic_plus).getLayoutParams()).width = Dashboard.scaleDimension(dashboard, 14);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.ic_plus).getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 14);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.ic_plus).getLayoutParams()).leftMargin = dashboard.scaler.scaleWidth(10);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.ic_plus).getLayoutParams()).rightMargin = dashboard.scaler.scaleWidth(10);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.ic_plus).getLayoutParams()).topMargin = Dashboard.scaleDimension(dashboard, 4);
        // The info button uses scaleDimension for both sides, so it stays square at 44 units
        // whatever the screen's aspect ratio; xp_img, the chest glow and both plus icons are sized
        // the same way.
        infoButton = (ImageView) itemView.findViewById(R.id.ic_info);
        ((FrameLayout.LayoutParams) infoButton.getLayoutParams()).width = Dashboard.scaleDimension(dashboard, 44);
        ((FrameLayout.LayoutParams) infoButton.getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 44);
        ((FrameLayout.LayoutParams) infoButton.getLayoutParams()).rightMargin = Dashboard.scaleDimension(dashboard, -3);
        // The gems boot row repeats the boot row layout, with a 16-unit plus icon, a gem icon of
        // 34 by 28 units and its own value text.
        bootGemsLinear = (LinearLayout) itemView.findViewById(R.id.gems_boot_linear);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.plus_icon).getLayoutParams()).width = Dashboard.scaleDimension(dashboard, 16);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.plus_icon).getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 16);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.plus_icon).getLayoutParams()).rightMargin = dashboard.scaler.scaleWidth(5);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.plus_icon).getLayoutParams()).leftMargin = dashboard.scaler.scaleWidth(5);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.boot_icon_gems).getLayoutParams()).width = dashboard.scaler.scaleWidth(34);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.boot_icon_gems).getLayoutParams()).height = Dashboard.scaleDimension(dashboard, 28);
        bootGemsTxt = (TextView) itemView.findViewById(R.id.boot_value_gems);
        ((LinearLayout.LayoutParams) bootGemsTxt.getLayoutParams()).leftMargin = dashboard.scaler.scaleWidth(5);
        bootGemsTxt.setPadding(0, Dashboard.scaleDimension(dashboard, 3), 0, 0);
        TextView textView9 = bootGemsTxt;
        StringUtils.setScaledTextSize(dashboard.scaler, 28.0f, textView9, 0);
        bootGemsTxt.setTypeface(FontLoader.gameFont);
    }
}
