/*
 * Finds and sizes every view of a quest row once, when RecyclerView creates the row, so
 * PlayingQuestAdapter's binding only sets content and visibility. Widths go through the adapter's
 * scaler from design units, and heights and vertical margins are design values over a 720-unit
 * reference height. Text sizes are pixel values from GameUtils.scaleHeight. The collect frame
 * starts hidden.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;

import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.FontLoader;

public final class PlayingQuestViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is the row container; its height is set here to 64 units and set again on every bind.
     */
    public final RelativeLayout background;
    public final ImageView questIcon;
    public final TextView title;
    public final LinearLayout progressLayout;
    public final TextView completeText;
    public final SeekBar seekBar;
    public final FrameLayout collectFrame;
    /**
     * This is the clickable area of the collect button; the adapter enables it for claim 1 and
     * disables it for claim -1.
     */
    public final RelativeLayout collectBack;
    public final TextView collectText;
    public final TextView gemsText;

    public PlayingQuestViewHolder(final PlayingQuestAdapter playingQuestAdapter, View view) {
        super(view);
        background = view.findViewById(R.id.bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) background.getLayoutParams();
        layoutParams.width = playingQuestAdapter.scaler.scaleDesignWidth(236);
        // For example, refHeight 720 gives 64 pixels and 1080 gives 96.
        layoutParams.height = (GameUtils.refHeight * 64) / 720;
        layoutParams.bottomMargin = (GameUtils.refHeight * 3) / 720;
        // Top and bottom margins of 3 units each put 6 units between neighbouring rows.
        layoutParams.topMargin = (GameUtils.refHeight * 3) / 720;

        questIcon = view.findViewById(R.id.quest_icon);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) questIcon.getLayoutParams();
        layoutParams1.width = playingQuestAdapter.scaler.scaleDesignWidth(61);
        layoutParams1.height =  (GameUtils.refHeight * 51) / 720;
        layoutParams1.leftMargin = playingQuestAdapter.scaler.scaleDesignWidth(4);

        title = view.findViewById(R.id.title);
        title.setTypeface(FontLoader.getTypeface(playingQuestAdapter.context));
        // Size unit 0 means pixels, so the scaled value is not multiplied again by the font scale.
        title.setTextSize(0, GameUtils.scaleHeight((float) 12.0));

        progressLayout = view.findViewById(R.id.progress_lin);
        ((RelativeLayout.LayoutParams) progressLayout.getLayoutParams()).bottomMargin = (GameUtils.refHeight * 10) / 720;

        completeText = view.findViewById(R.id.complete_txt);
        completeText.setTextSize(0, GameUtils.scaleHeight((float) 12.0));
        completeText.setTypeface(FontLoader.getTypeface(playingQuestAdapter.context));

        seekBar = view.findViewById(R.id.seekBar);
        // The cast means the seek bar's parent must be a LinearLayout; any other parent in the
        // layout throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
        layoutParams2.width = playingQuestAdapter.scaler.scaleDesignWidth(102);
        layoutParams2.height = (GameUtils.refHeight * 9) / 720;

        collectFrame = view.findViewById(R.id.collect_frm);
        collectBack = view.findViewById(R.id.collect_back);
        // collectBack's parent must be a FrameLayout, as the cast requires.
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) collectBack.getLayoutParams();

        layoutParams3.width = playingQuestAdapter.scaler.scaleDesignWidth(94);
        layoutParams3.height = (GameUtils.refHeight * 50) / 720;

        collectText = view.findViewById(R.id.collect_txt);
        collectText.setTextSize(0, GameUtils.scaleHeight((float) 12.0));
        collectText.setTypeface(FontLoader.getTypeface(playingQuestAdapter.context));

        // The gems container and icon are only sized here and kept in no field, since binding
        // never changes them.
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) view.findViewById(R.id.gems_rel).getLayoutParams();
        layoutParams4.width = playingQuestAdapter.scaler.scaleDesignWidth(51);
        layoutParams4.height = (GameUtils.refHeight * 14) / 720;
        layoutParams4.bottomMargin = (GameUtils.refHeight * 10) / 720;

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) view.findViewById(R.id.gems_icon).getLayoutParams();
        layoutParams5.width = playingQuestAdapter.scaler.scaleDesignWidth(17);
        layoutParams5.height = (GameUtils.refHeight * 13) / 720;

        gemsText = view.findViewById(R.id.gems_txt);
        ((RelativeLayout.LayoutParams) gemsText.getLayoutParams()).leftMargin = playingQuestAdapter.scaler.scaleDesignWidth(6);
        gemsText.setTextSize(0, GameUtils.scaleHeight((float) 12.0));
        gemsText.setTypeface(FontLoader.getTypeface(playingQuestAdapter.context));
        // The frame starts hidden; the adapter shows it only for claim 1.
        collectFrame.setVisibility(View.GONE);
    }
}
