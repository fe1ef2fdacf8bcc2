/*
 * Holds the views of one reward row and sizes them once, when the holder is created, against a
 * 720-unit design height. Heights and vertical margins use GameUtils.refHeight * n / 720, widths
 * go through the adapter's themeHelper.scaleDesignWidth, and text sizes are pixel values from
 * GameUtils.scaleHeight. Five shoe slots are found through ids built from an index, and two note
 * slots are found the same way. The public fields are the views the owning adapter needs when it
 * binds a reward.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.StringUtils;

// -----------------------------------------------------------------------
// RewardViewHolder
// -----------------------------------------------------------------------

public final class RewardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each layout-params object is cast to the parent's layout type, so the XML nesting must match
     * these casts or the constructor throws ClassCastException. The params are changed in place
     * before RecyclerView attaches the view, so the new sizes apply on its first layout.
     */
    public RewardViewHolder(MuseumAdapter paramMuseumAdapter, View paramView) {
        super(paramView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((ImageView) paramView.findViewById(R.id.base)).getLayoutParams();
        layoutParams.width = paramMuseumAdapter.themeHelper.scaleDesignWidth(797);
        // With refHeight 1080 this is 87 * 1080 / 720 = 130 pixels; integer division drops the .5.
        layoutParams.height = GameUtils.refHeight * 87 / 720;
        title = (TextView) paramView.findViewById(R.id.txt_cm_title);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) title.getLayoutParams();
        layoutParams1.width = paramMuseumAdapter.themeHelper.scaleDesignWidth(254);
        layoutParams1.height = GameUtils.refHeight * 29 / 720;
        layoutParams1.bottomMargin = GameUtils.refHeight * 15 / 720;
        layoutParams1.rightMargin = paramMuseumAdapter.themeHelper.scaleDesignWidth(80);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size from scaleHeight is taken as raw
        // pixels and not scaled again by density.
        title.setTextSize(0, GameUtils.scaleHeight(22f));
        title.setTypeface(FontLoader.gameFont);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ((LinearLayout) paramView.findViewById(R.id.ll_shoes)).getLayoutParams();
        // The negative bottom margin lets the shoe row extend past the bottom edge of its parent;
        // with refHeight 1080 it becomes -60, and Java division truncates toward zero.
        layoutParams2.bottomMargin = GameUtils.refHeight * -40 / 720;
        layoutParams2.leftMargin = paramMuseumAdapter.themeHelper.scaleDesignWidth(36);
        collectFrame = (FrameLayout) paramView.findViewById(R.id.frm_collect);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) collectFrame.getLayoutParams();
        layoutParams3.leftMargin = paramMuseumAdapter.themeHelper.scaleDesignWidth(26);
        layoutParams3.topMargin = GameUtils.refHeight * 24 / 720;
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) ((LinearLayout) paramView.findViewById(R.id.collect_bg)).getLayoutParams();
        layoutParams4.width = paramMuseumAdapter.themeHelper.scaleDesignWidth(180);
        layoutParams4.height = GameUtils.refHeight * 148 / 720;
        TextView textView = (TextView) paramView.findViewById(R.id.txt_reward);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams5.topMargin = GameUtils.refHeight * 16 / 720;
        textView.setTextSize(0, GameUtils.scaleHeight(30f));
        textView.setTypeface(FontLoader.gameFont);
        collectButtonFrame = (FrameLayout) paramView.findViewById(R.id.frm_collect_btn);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) collectButtonFrame.getLayoutParams();
        // The negative top margin pulls the collect button up over the bottom of the reward text
        // above it in the LinearLayout.
        layoutParams6.topMargin = GameUtils.refHeight * -20 / 720;
        collectButtonFrame.setPadding(0, 0, 0, GameUtils.refHeight * 4 / 720);
        FrameLayout.LayoutParams layoutParams7 = (FrameLayout.LayoutParams) ((ImageView) paramView.findViewById(R.id.collect_glow)).getLayoutParams();
        layoutParams7.width = paramMuseumAdapter.themeHelper.scaleDesignWidth(180);
        layoutParams7.height = GameUtils.refHeight * 84 / 720;
        claimDisabled = (LinearLayout) paramView.findViewById(R.id.ll_claim_btn_disable);
        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) claimDisabled.getLayoutParams();
        layoutParams8.width = paramMuseumAdapter.themeHelper.scaleDesignWidth(130);
        layoutParams8.height = GameUtils.refHeight * 44 / 720;
        claimEnabled = (LinearLayout) paramView.findViewById(R.id.ll_claim_btn_enable);
        FrameLayout.LayoutParams layoutParams9 = (FrameLayout.LayoutParams) claimEnabled.getLayoutParams();
        layoutParams9.width = paramMuseumAdapter.themeHelper.scaleDesignWidth(136);
        layoutParams9.height = GameUtils.refHeight * 50 / 720;
        collectTransition = (ImageView) paramView.findViewById(R.id.img_collect_trans);
        FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) collectTransition.getLayoutParams();
        layoutParams10.topMargin = GameUtils.refHeight * 8 / 720;
        layoutParams10.width = paramMuseumAdapter.themeHelper.scaleDesignWidth(164);
        layoutParams10.height = GameUtils.refHeight * 103 / 720;
        // The middle (third) shoe is drawn larger than the others.
        for (int i = 0; i < shoeFrames.length; i++) {
            // Slot i looks up ids suffixed i + 1, so the loop's five iterations map to frm_shoes_1
            // through frm_shoes_5 and the matching img_shoes_, img_base_ and txtcounter_ ids. The
            // arrays used here are non-null because field initializers run after super() and
            // before the rest of the constructor body.
            Context context = paramMuseumAdapter.context;
            Resources resources = context.getResources();
            shoeFrames[i] = (LinearLayout) ViewUtils.findViewByName(context, resources, "frm_shoes_" + (i + 1), "id", paramView);
            LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) shoeFrames[i].getLayoutParams();
            layoutParams11.leftMargin = layoutParams11.rightMargin = paramMuseumAdapter.themeHelper.scaleDesignWidth(3);
            shoeImages[i] = (ImageView) ViewUtils.findViewByName(context, context.getResources(), StringUtils.concat("img_shoes_", i + 1), "id", paramView);
            LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) shoeImages[i].getLayoutParams();
            // Index 2 is the third slot: 112 by 100 design units against 92 by 80 for the rest.
            layoutParams12.width = paramMuseumAdapter.themeHelper.scaleDesignWidth(i == 2 ? 112 : 92);
            layoutParams12.height = GameUtils.refHeight * (i == 2 ? 100 : 80) / 720;
            shoeBases[i] = (ImageView) ViewUtils.findViewByName(context, context.getResources(), StringUtils.concat("img_base_", i + 1), "id", paramView);
            FrameLayout.LayoutParams layoutParams13 = (FrameLayout.LayoutParams) shoeBases[i].getLayoutParams();
            layoutParams13.width = paramMuseumAdapter.themeHelper.scaleDesignWidth(i == 2 ? 106 : 96);
            layoutParams13.height = GameUtils.refHeight * (i == 2 ? 62 : 52) / 720;
            shoeCounters[i] = (TextView) ViewUtils.findViewByName(context, context.getResources(), StringUtils.concat("txtcounter_", i + 1), "id", paramView);
            FrameLayout.LayoutParams layoutParams14 = (FrameLayout.LayoutParams) shoeCounters[i].getLayoutParams();
            layoutParams14.topMargin = GameUtils.refHeight * 8 / 720;
            // The middle counter's text is 40 instead of 32 to match its larger shoe.
            shoeCounters[i].setTextSize(0, GameUtils.scaleHeight((i == 2 ? 40f : 32f)));
            shoeCounters[i].setTypeface(FontLoader.gameFont);
            // The guard limits note lookups to indices 0 and 1, the only indices in the length-2
            // note arrays, so only the first two slots have a note icon and label.
            if (i < 2) {
                noteIcons[i] = (ImageView) ViewUtils.findViewByName(context, context.getResources(), StringUtils.concat("img_note_", i + 1), "id", paramView);
                LinearLayout.LayoutParams layoutParams15 = (LinearLayout.LayoutParams) noteIcons[i].getLayoutParams();
                layoutParams15.width = paramMuseumAdapter.themeHelper.scaleDesignWidth(35);
                layoutParams15.height = GameUtils.refHeight * 28 / 720;
                noteLabels[i] = (TextView) ViewUtils.findViewByName(context, context.getResources(), StringUtils.concat("txt_note_", i + 1), "id", paramView);
                LinearLayout.LayoutParams layoutParams16 = (LinearLayout.LayoutParams) noteLabels[i].getLayoutParams();
                layoutParams16.leftMargin = paramMuseumAdapter.themeHelper.scaleDesignWidth(10);
                noteLabels[i].setTextSize(0, GameUtils.scaleHeight(26f));
                noteLabels[i].setTypeface(FontLoader.gameFont);
            }
        }
    }

    /**
     * All five-element arrays are filled in the constructor loop; their length sets how many slots
     * the loop visits.
     */
    public final LinearLayout[] shoeFrames = new LinearLayout[5];
    public final ImageView[] shoeImages = new ImageView[5];
    public final ImageView[] shoeBases = new ImageView[5];
    public final TextView[] shoeCounters = new TextView[5];
    public final ImageView[] noteIcons = new ImageView[2];
    public final TextView[] noteLabels = new TextView[2];
    /**
     * Assigned once in the constructor and exposed for the adapter to bind text and visibility.
     */
    public final TextView title;
    public final FrameLayout collectFrame;
    public final FrameLayout collectButtonFrame;
    public final LinearLayout claimDisabled;
    public final LinearLayout claimEnabled;
    public final ImageView collectTransition;
}
