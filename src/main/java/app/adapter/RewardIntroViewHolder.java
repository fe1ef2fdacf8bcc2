/*
 * Builds one page of the reward intro for RewardIntroAdapter. It finds five alternative panels and
 * hides them all so that binding can reveal one, then sizes every image, label and margin in the
 * layout and fills in the chip figures. Widths and horizontal margins pass through the adapter's
 * scaler.scaleDesignWidth, heights and vertical margins are refHeight times a design value over
 * 720, and text sizes come in pixels from GameUtils.scaleHeight with the shared game font. Five
 * content blocks repeat this pattern, and each one shows the same figures from the adapter: the
 * won total, the reward, and the reward rescaled to a 6000 base. The adapter's miniGame flag
 * chooses the icon and glow drawables of the first block.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.ViewUtils;

public final class RewardIntroViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled with rel1 to rel5 in order, so index i is the panel the adapter reveals for position
     * i.
     */
    public final RelativeLayout[] miniGames;
    /**
     * Kept so the adapter can set the play-now text, visibility and click listener each time it
     * binds this holder.
     */
    public final TextView playNowText;

    public RewardIntroViewHolder(RewardIntroAdapter rewardIntroAdapter, View view) {
        super(view);
        // Five slots, one per panel name rel1 to rel5; the adapter's item count never exceeds
        // five.
        this.miniGames = new RelativeLayout[5];
        // The outer card is 552 design units wide and 260/720 of the reference height tall. The
        // cast needs back's parent to be a FrameLayout, otherwise it throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.findViewById(R.id.back).getLayoutParams();
        layoutParams.width = rewardIntroAdapter.scaler.scaleDesignWidth(552);
        layoutParams.height = (GameUtils.refHeight * 260) / 720;
        // The loop runs once per panel. On the pass after the fifth panel, the else branch does
        // all the remaining setup and returns, so that setup runs exactly once and only after
        // every panel reference has been filled.
        int i = 0;
        while (true) {
            RelativeLayout[] relativeLayoutArr = this.miniGames;
            if (i < relativeLayoutArr.length) {
                // Panels are looked up by resource name (rel1..rel5) and stay hidden until bound
                Context context = rewardIntroAdapter.context;
                // The id is resolved from its name at run time, so renaming rel1 to rel5 in the
                // layout is not caught at compile time; the cast also requires each panel to be a
                // RelativeLayout.
                relativeLayoutArr[i] = (RelativeLayout) ViewUtils.findViewByName(context, context.getResources(), "rel" + (i + 1), "id", view);
                this.miniGames[i].setVisibility(View.GONE);
                i++;
            } else {
                // First content block: the mini game image and its title label.
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) view.findViewById(R.id.mini_game_img).getLayoutParams();
                GameUtils gameUtils = rewardIntroAdapter.scaler;
                layoutParams2.width = gameUtils.scaleDesignWidth(137);
                layoutParams2.height = (GameUtils.refHeight * 103) / 720;
                TextView textView = (TextView) view.findViewById(R.id.mini_game_txt);
                GameUtils gameUtils2 = rewardIntroAdapter.scaler;
                ((LinearLayout.LayoutParams) textView.getLayoutParams()).width = gameUtils2.scaleDesignWidth(80);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value from scaleHeight is taken as
                // raw pixels; every label in this constructor is sized this way at 24 design
                // units, except the play-now label.
                textView.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) view.findViewById(R.id.mini_icon2).getLayoutParams();
                GameUtils gameUtils3 = rewardIntroAdapter.scaler;
                layoutParams3.width = gameUtils3.scaleDesignWidth(142);
                layoutParams3.height = (GameUtils.refHeight * 206) / 720;
                TextView textView2 = (TextView) view.findViewById(R.id.mini_txt2);
                // The text of the labels mini_txt2 to mini_txt5 is set further down, after all of
                // the first block's views have been sized.
                textView2.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView2.setTypeface(FontLoader.gameFont);
                ImageView imageView = (ImageView) view.findViewById(R.id.event_icon);
                boolean miniGame = rewardIntroAdapter.miniGame;
                // The miniGame flag swaps between the mini game icon and the gold icon; the same
                // choice is made again for event_icon1 and for the mini_game_icon glow.
                imageView.setBackgroundResource(miniGame ? R.drawable.ic_free_minigame : R.drawable.ic_free_gold);
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                GameUtils gameUtils4 = rewardIntroAdapter.scaler;
                // Both dimensions of the icon start from the height scale; for example, a
                // refHeight of 720 gives 30 pixels. For a mini game the icon stays square, and
                // otherwise only its height is replaced by a width-scaled 22 units.
                int iconSize = (GameUtils.refHeight * 30) / 720;
                layoutParams4.width = iconSize;
                if (miniGame) {
                    layoutParams4.height = iconSize;
                } else {
                    // In this branch the width comes from the height scale and the height from the
                    // width scale, so the gold icon's proportions depend on both screen scales.
                    layoutParams4.height = gameUtils4.scaleDesignWidth(22);
                }
                TextView textView3 = (TextView) view.findViewById(R.id.mini_txt3);
                textView3.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView3.setTypeface(FontLoader.gameFont);
                RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) view.findViewById(R.id.mini_game_icon).getLayoutParams();
                GameUtils gameUtils5 = rewardIntroAdapter.scaler;
                // Negative design values are passed straight to scaleDesignWidth, which shifts the
                // glow image to the left of its laid-out position.
                layoutParams5.leftMargin = gameUtils5.scaleDesignWidth(-80);
                // Every block's glow image gets the same top margin of 40/720 of the reference
                // height, for example 60 pixels at a refHeight of 1080.
                layoutParams5.topMargin = (GameUtils.refHeight * 40) / 720;
                layoutParams5.width = gameUtils5.scaleDesignWidth(144);
                layoutParams5.height = (GameUtils.refHeight * 107) / 720;
                view.findViewById(R.id.mini_game_icon).setBackgroundResource(miniGame ? R.drawable.info_glow_mini : R.drawable.info_glow_free_gold);
                ((RelativeLayout.LayoutParams) view.findViewById(R.id.lin3).getLayoutParams()).leftMargin = rewardIntroAdapter.scaler.scaleDesignWidth(-20);
                TextView textView4 = (TextView) view.findViewById(R.id.mini_txt4);
                textView4.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView4.setTypeface(FontLoader.gameFont);
                ImageView imageView2 = (ImageView) view.findViewById(R.id.event_icon1);
                imageView2.setBackgroundResource(miniGame ? R.drawable.ic_free_minigame : R.drawable.ic_free_gold);
                LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
                GameUtils gameUtils6 = rewardIntroAdapter.scaler;
                int iconSize2 = (GameUtils.refHeight * 30) / 720;
                layoutParams6.width = iconSize2;
                if (miniGame) {
                    layoutParams6.height = iconSize2;
                } else {
                    // Uses the same sizing rule as event_icon, so the two icons on the equation
                    // row match in both modes.
                    layoutParams6.height = gameUtils6.scaleDesignWidth(22);
                }
                TextView textView5 = (TextView) view.findViewById(R.id.mini_txt5);
                textView5.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView5.setTypeface(FontLoader.gameFont);
                // won_chips is a format string that takes the formatted total as its single
                // argument.
                textView2.setText(rewardIntroAdapter.context.getString(R.string.won_chips, new Object[]{PrefrenceManager.formatNumber(rewardIntroAdapter.totalChips)}));
                textView3.setText(" " + PrefrenceManager.formatNumber(rewardIntroAdapter.rewardChips));
                // The equation row reads as the formatted 6000, then " = ", then the reward
                // rescaled to that base.
                textView4.setText(PrefrenceManager.formatNumber(6000L) + " = ");
                long reward = rewardIntroAdapter.rewardChips;
                long total = rewardIntroAdapter.totalChips;
                // Long arithmetic rescales the reward to a 6000 base and multiplies before
                // dividing to keep precision. rewardChips 500 and totalChips 2000 give
                // 500*6000/2000 = 1500, while 1 and 7 give 6000/7 = 857 with the remainder
                // dropped. A totalChips of zero makes this division throw ArithmeticException.
                textView5.setText(" " + PrefrenceManager.formatNumber((reward * 6000L) / total));
                // Second content block. It is laid out like the first, but its icons come from the
                // layout rather than being chosen by miniGame.
                LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) view.findViewById(R.id.hollywood_img).getLayoutParams();
                GameUtils gameUtils7 = rewardIntroAdapter.scaler;
                layoutParams7.width = gameUtils7.scaleDesignWidth(117);
                layoutParams7.height = (GameUtils.refHeight * 108) / 720;
                TextView textView6 = (TextView) view.findViewById(R.id.hollywood_txt);
                GameUtils gameUtils8 = rewardIntroAdapter.scaler;
                ((LinearLayout.LayoutParams) textView6.getLayoutParams()).width = gameUtils8.scaleDesignWidth(80);
                textView6.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView6.setTypeface(FontLoader.gameFont);
                ((RelativeLayout.LayoutParams) view.findViewById(R.id.hollywood_lin2).getLayoutParams()).leftMargin = rewardIntroAdapter.scaler.scaleDesignWidth(16);
                LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) view.findViewById(R.id.hollywood_icon2).getLayoutParams();
                GameUtils gameUtils9 = rewardIntroAdapter.scaler;
                layoutParams8.width = gameUtils9.scaleDesignWidth(221);
                layoutParams8.height = (GameUtils.refHeight * 191) / 720;
                TextView textView7 = (TextView) view.findViewById(R.id.holly_txt2);
                textView7.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView7.setTypeface(FontLoader.gameFont);
                // The small event icons from here on are a width-scaled 30 by a height-scaled 22,
                // unlike the first block's icon, which is 30 height-scaled pixels on each side in
                // mini game mode.
                LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) ((ImageView) view.findViewById(R.id.holly_event_icon1)).getLayoutParams();
                GameUtils gameUtils10 = rewardIntroAdapter.scaler;
                layoutParams9.width = gameUtils10.scaleDesignWidth(30);
                layoutParams9.height = (GameUtils.refHeight * 22) / 720;
                TextView textView8 = (TextView) view.findViewById(R.id.holly_txt3);
                textView8.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView8.setTypeface(FontLoader.gameFont);
                RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) view.findViewById(R.id.holly_icon).getLayoutParams();
                GameUtils gameUtils11 = rewardIntroAdapter.scaler;
                layoutParams10.width = gameUtils11.scaleDesignWidth(167);
                layoutParams10.height = (GameUtils.refHeight * 109) / 720;
                // This glow image is pulled further left than in the first block: -160 design
                // units instead of -80.
                layoutParams10.leftMargin = gameUtils11.scaleDesignWidth(-160);
                layoutParams10.topMargin = (GameUtils.refHeight * 40) / 720;
                TextView textView9 = (TextView) view.findViewById(R.id.holly_txt4);
                textView9.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView9.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) ((ImageView) view.findViewById(R.id.holly_event_icon2)).getLayoutParams();
                GameUtils gameUtils12 = rewardIntroAdapter.scaler;
                layoutParams11.width = gameUtils12.scaleDesignWidth(30);
                layoutParams11.height = (GameUtils.refHeight * 22) / 720;
                TextView textView10 = (TextView) view.findViewById(R.id.holly_txt5);
                textView10.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView10.setTypeface(FontLoader.gameFont);
                // Shows the same three figures as the first block; passing the format argument as
                // varargs is equivalent to the explicit array used there.
                textView7.setText(rewardIntroAdapter.context.getString(R.string.won_chips, PrefrenceManager.formatNumber(rewardIntroAdapter.totalChips)));
                textView8.setText(" " + PrefrenceManager.formatNumber(rewardIntroAdapter.rewardChips));
                textView9.setText(PrefrenceManager.formatNumber(6000L) + " = ");
                long reward2 = rewardIntroAdapter.rewardChips;
                long total2 = rewardIntroAdapter.totalChips;
                // Unlike the first block, no space is prefixed to the rescaled result.
                textView10.setText(PrefrenceManager.formatNumber((reward2 * 6000L) / total2));
                // Third content block, following the same pattern as the second.
                LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) view.findViewById(R.id.slot_img).getLayoutParams();
                GameUtils gameUtils13 = rewardIntroAdapter.scaler;
                layoutParams12.width = gameUtils13.scaleDesignWidth(104);
                layoutParams12.height = (GameUtils.refHeight * 77) / 720;
                TextView textView11 = (TextView) view.findViewById(R.id.slot_txt);
                GameUtils gameUtils14 = rewardIntroAdapter.scaler;
                ((LinearLayout.LayoutParams) textView11.getLayoutParams()).width = gameUtils14.scaleDesignWidth(80);
                textView11.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView11.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) view.findViewById(R.id.slot_icon2).getLayoutParams();
                GameUtils gameUtils15 = rewardIntroAdapter.scaler;
                layoutParams13.width = gameUtils15.scaleDesignWidth(264);
                layoutParams13.height = (GameUtils.refHeight * 159) / 720;
                TextView textView12 = (TextView) view.findViewById(R.id.slot_txt2);
                textView12.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView12.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) ((ImageView) view.findViewById(R.id.slot_event_icon1)).getLayoutParams();
                GameUtils gameUtils16 = rewardIntroAdapter.scaler;
                layoutParams14.width = gameUtils16.scaleDesignWidth(30);
                layoutParams14.height = (GameUtils.refHeight * 22) / 720;
                TextView textView13 = (TextView) view.findViewById(R.id.slot_txt3);
                textView13.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView13.setTypeface(FontLoader.gameFont);
                RelativeLayout.LayoutParams layoutParams15 = (RelativeLayout.LayoutParams) view.findViewById(R.id.slot_icon).getLayoutParams();
                GameUtils gameUtils17 = rewardIntroAdapter.scaler;
                layoutParams15.width = gameUtils17.scaleDesignWidth(161);
                layoutParams15.height = (GameUtils.refHeight * 118) / 720;
                layoutParams15.leftMargin = gameUtils17.scaleDesignWidth(-80);
                layoutParams15.topMargin = (GameUtils.refHeight * 40) / 720;
                ((RelativeLayout.LayoutParams) view.findViewById(R.id.slot_lin3).getLayoutParams()).topMargin = (GameUtils.refHeight * 100) / 720;
                TextView textView14 = (TextView) view.findViewById(R.id.slot_txt4);
                textView14.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView14.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams16 = (LinearLayout.LayoutParams) ((ImageView) view.findViewById(R.id.slot_event_icon2)).getLayoutParams();
                GameUtils gameUtils18 = rewardIntroAdapter.scaler;
                layoutParams16.width = gameUtils18.scaleDesignWidth(30);
                layoutParams16.height = (GameUtils.refHeight * 22) / 720;
                TextView textView15 = (TextView) view.findViewById(R.id.slot_txt5);
                textView15.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView15.setTypeface(FontLoader.gameFont);
                textView12.setText(rewardIntroAdapter.context.getString(R.string.won_chips, PrefrenceManager.formatNumber(rewardIntroAdapter.totalChips)));
                textView13.setText(" " + PrefrenceManager.formatNumber(rewardIntroAdapter.rewardChips));
                // As in the second block, neither the equation label nor the result gets a leading
                // space.
                textView14.setText(PrefrenceManager.formatNumber(6000L) + " = ");
                long reward3 = rewardIntroAdapter.rewardChips;
                long total3 = rewardIntroAdapter.totalChips;
                textView15.setText(PrefrenceManager.formatNumber((reward3 * 6000L) / total3));
                // Fourth content block; unlike the third, its equation row is both pulled left and
                // pushed down.
                LinearLayout.LayoutParams layoutParams17 = (LinearLayout.LayoutParams) view.findViewById(R.id.convert_img).getLayoutParams();
                GameUtils gameUtils19 = rewardIntroAdapter.scaler;
                layoutParams17.width = gameUtils19.scaleDesignWidth(104);
                layoutParams17.height = (GameUtils.refHeight * 77) / 720;
                TextView textView16 = (TextView) view.findViewById(R.id.convert_txt);
                GameUtils gameUtils20 = rewardIntroAdapter.scaler;
                ((LinearLayout.LayoutParams) textView16.getLayoutParams()).width = gameUtils20.scaleDesignWidth(80);
                textView16.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView16.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams18 = (LinearLayout.LayoutParams) view.findViewById(R.id.convert_icon2).getLayoutParams();
                GameUtils gameUtils21 = rewardIntroAdapter.scaler;
                layoutParams18.width = gameUtils21.scaleDesignWidth(165);
                layoutParams18.height = (GameUtils.refHeight * 188) / 720;
                TextView textView17 = (TextView) view.findViewById(R.id.convert_txt2);
                textView17.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView17.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams19 = (LinearLayout.LayoutParams) ((ImageView) view.findViewById(R.id.convert_event_icon1)).getLayoutParams();
                GameUtils gameUtils22 = rewardIntroAdapter.scaler;
                layoutParams19.width = gameUtils22.scaleDesignWidth(30);
                layoutParams19.height = (GameUtils.refHeight * 22) / 720;
                TextView textView18 = (TextView) view.findViewById(R.id.convert_txt3);
                textView18.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView18.setTypeface(FontLoader.gameFont);
                RelativeLayout.LayoutParams layoutParams20 = (RelativeLayout.LayoutParams) view.findViewById(R.id.convert_icon).getLayoutParams();
                GameUtils gameUtils23 = rewardIntroAdapter.scaler;
                layoutParams20.width = gameUtils23.scaleDesignWidth(176);
                layoutParams20.height = (GameUtils.refHeight * 91) / 720;
                // The glow image is pulled left by 160 design units, matching the second block.
                layoutParams20.leftMargin = gameUtils23.scaleDesignWidth(-160);
                layoutParams20.topMargin = (GameUtils.refHeight * 40) / 720;
                RelativeLayout.LayoutParams layoutParams21 = (RelativeLayout.LayoutParams) view.findViewById(R.id.convert_lin3).getLayoutParams();
                GameUtils gameUtils24 = rewardIntroAdapter.scaler;
                layoutParams21.leftMargin = gameUtils24.scaleDesignWidth(-40);
                layoutParams21.topMargin = (GameUtils.refHeight * 100) / 720;
                TextView textView19 = (TextView) view.findViewById(R.id.convert_txt4);
                textView19.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView19.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams22 = (LinearLayout.LayoutParams) ((ImageView) view.findViewById(R.id.convert_event_icon2)).getLayoutParams();
                GameUtils gameUtils25 = rewardIntroAdapter.scaler;
                layoutParams22.width = gameUtils25.scaleDesignWidth(30);
                layoutParams22.height = (GameUtils.refHeight * 22) / 720;
                TextView textView20 = (TextView) view.findViewById(R.id.convert_txt5);
                textView20.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView20.setTypeface(FontLoader.gameFont);
                textView17.setText(rewardIntroAdapter.context.getString(R.string.won_chips, PrefrenceManager.formatNumber(rewardIntroAdapter.totalChips)));
                textView18.setText(" " + PrefrenceManager.formatNumber(rewardIntroAdapter.rewardChips));
                // This block and the last one prefix a space to both the equation label and its
                // result, unlike the second and third blocks.
                textView19.setText(" " + PrefrenceManager.formatNumber(6000L) + " = ");
                long reward4 = rewardIntroAdapter.rewardChips;
                long total4 = rewardIntroAdapter.totalChips;
                textView20.setText(" " + PrefrenceManager.formatNumber((reward4 * 6000L) / total4));
                // Fifth content block, sized like the fourth except that its glow image is pulled
                // left by 80 design units instead of 160.
                LinearLayout.LayoutParams layoutParams23 = (LinearLayout.LayoutParams) view.findViewById(R.id.lotto_img).getLayoutParams();
                GameUtils gameUtils26 = rewardIntroAdapter.scaler;
                layoutParams23.width = gameUtils26.scaleDesignWidth(102);
                layoutParams23.height = (GameUtils.refHeight * 106) / 720;
                TextView textView21 = (TextView) view.findViewById(R.id.lotto_txt);
                GameUtils gameUtils27 = rewardIntroAdapter.scaler;
                ((LinearLayout.LayoutParams) textView21.getLayoutParams()).width = gameUtils27.scaleDesignWidth(80);
                textView21.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView21.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams24 = (LinearLayout.LayoutParams) view.findViewById(R.id.lotto_icon2).getLayoutParams();
                GameUtils gameUtils28 = rewardIntroAdapter.scaler;
                layoutParams24.width = gameUtils28.scaleDesignWidth(165);
                layoutParams24.height = (GameUtils.refHeight * 188) / 720;
                TextView textView22 = (TextView) view.findViewById(R.id.lotto_txt2);
                textView22.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView22.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams25 = (LinearLayout.LayoutParams) ((ImageView) view.findViewById(R.id.lotto_event_icon1)).getLayoutParams();
                GameUtils gameUtils29 = rewardIntroAdapter.scaler;
                layoutParams25.width = gameUtils29.scaleDesignWidth(30);
                layoutParams25.height = (GameUtils.refHeight * 22) / 720;
                TextView textView23 = (TextView) view.findViewById(R.id.lotto_txt3);
                textView23.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView23.setTypeface(FontLoader.gameFont);
                RelativeLayout.LayoutParams layoutParams26 = (RelativeLayout.LayoutParams) view.findViewById(R.id.lotto_icon).getLayoutParams();
                GameUtils gameUtils30 = rewardIntroAdapter.scaler;
                layoutParams26.width = gameUtils30.scaleDesignWidth(176);
                layoutParams26.height = (GameUtils.refHeight * 91) / 720;
                layoutParams26.leftMargin = gameUtils30.scaleDesignWidth(-80);
                layoutParams26.topMargin = (GameUtils.refHeight * 40) / 720;
                RelativeLayout.LayoutParams layoutParams27 = (RelativeLayout.LayoutParams) view.findViewById(R.id.lotto_lin3).getLayoutParams();
                GameUtils gameUtils31 = rewardIntroAdapter.scaler;
                layoutParams27.leftMargin = gameUtils31.scaleDesignWidth(-40);
                layoutParams27.topMargin = (GameUtils.refHeight * 100) / 720;
                TextView textView24 = (TextView) view.findViewById(R.id.lotto_txt4);
                textView24.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView24.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams28 = (LinearLayout.LayoutParams) ((ImageView) view.findViewById(R.id.lotto_event_icon2)).getLayoutParams();
                GameUtils gameUtils32 = rewardIntroAdapter.scaler;
                layoutParams28.width = gameUtils32.scaleDesignWidth(30);
                layoutParams28.height = (GameUtils.refHeight * 22) / 720;
                TextView textView25 = (TextView) view.findViewById(R.id.lotto_txt5);
                textView25.setTextSize(0, GameUtils.scaleHeight(24.0f));
                textView25.setTypeface(FontLoader.gameFont);
                textView22.setText(rewardIntroAdapter.context.getString(R.string.won_chips, PrefrenceManager.formatNumber(rewardIntroAdapter.totalChips)));
                textView23.setText(" " + PrefrenceManager.formatNumber(rewardIntroAdapter.rewardChips));
                textView24.setText(" " + PrefrenceManager.formatNumber(6000L) + " = ");
                long reward5 = rewardIntroAdapter.rewardChips;
                long total5 = rewardIntroAdapter.totalChips;
                textView25.setText(" " + PrefrenceManager.formatNumber((reward5 * 6000L) / total5));
                // Play-now button frame, 180 design units by 88/720 of the reference height, with
                // a negative right margin of 19 design units.
                FrameLayout.LayoutParams layoutParams29 = (FrameLayout.LayoutParams) view.findViewById(R.id.frm_playnow).getLayoutParams();
                GameUtils gameUtils33 = rewardIntroAdapter.scaler;
                layoutParams29.width = gameUtils33.scaleDesignWidth(180);
                layoutParams29.height = (GameUtils.refHeight * 88) / 720;
                layoutParams29.rightMargin = gameUtils33.scaleDesignWidth(-19);
                TextView textView26 = (TextView) view.findViewById(R.id.txt_playnow);
                // Assigned on the only path that leaves the constructor, so the final field is
                // always set before the holder is used.
                this.playNowText = textView26;
                FrameLayout.LayoutParams layoutParams30 = (FrameLayout.LayoutParams) textView26.getLayoutParams();
                GameUtils gameUtils34 = rewardIntroAdapter.scaler;
                layoutParams30.width = gameUtils34.scaleDesignWidth(139);
                layoutParams30.height = (GameUtils.refHeight * 54) / 720;
                // Raised 6/720 of the reference height from the bottom of its frame, for example 9
                // pixels at a refHeight of 1080.
                layoutParams30.bottomMargin = (GameUtils.refHeight * 6) / 720;
                // Unlike the other labels, this one's size and typeface are applied through
                // ViewUtils.setTextStyle rather than set directly.
                ViewUtils.setTextStyle(textView26, FontLoader.gameFont, 22.0f, 0);
                // Leaves the constructor; without this return the while(true) loop would never
                // end.
                return;
            }
        }
    }
}
