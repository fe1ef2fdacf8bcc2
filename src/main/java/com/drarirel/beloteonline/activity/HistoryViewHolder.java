/*
 * Holds one row of the chips history list and sizes its views once, when the holder is built.
 * Widths come from the ChipsHistory screen's appUtils.scaleDesignWidth, heights from
 * ChipsHistory.scale, and text sizes from GameUtils.scaleHeight applied as raw pixels. Every text
 * view also gets its font from FontLoader. The adapter's activity must be a ChipsHistory, and the
 * row layout must hold item_back, title, g1 to g3, previous, indicator, current_gold and
 * total_gold.
 */
package com.drarirel.beloteonline.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.FontLoader;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemBack;
    public final TextView title;
    public final ImageView[] indicatorViews = new ImageView[3];
    public final TextView previous;
    public final ImageView indicator;
    public final TextView currentGold;
    public final TextView totalGold;

    public HistoryViewHolder(ChipsBootListAdapter PREVIOUS, View v) {
        super(v);

        itemBack = v.findViewById(R.id.item_back);
        // item_back must sit in a FrameLayout and the other sized views in LinearLayouts, or these
        // layout-param casts throw ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) itemBack.getLayoutParams();
        lp.width = ((ChipsHistory)PREVIOUS.activity).appUtils.scaleDesignWidth(1230);
        lp.height = ChipsHistory.scale(((ChipsHistory)PREVIOUS.activity), 96);

        title = v.findViewById(R.id.title);
        ((ChipsHistory)PREVIOUS.activity).appUtils.getClass();
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        title.setTypeface(FontLoader.getTypeface(((ChipsHistory) PREVIOUS.activity).getApplicationContext()));
        title.setPadding(((ChipsHistory)PREVIOUS.activity).appUtils.scaleDesignWidth(32),0,0,0);

        // views g1..g3 are looked up by name
        for (int k = 0; k < indicatorViews.length; k++) {
            // k runs from 0 to 2, giving the names g1, g2 and g3. Each gets a width of 50 and a
            // height of 53 in design units.
            indicatorViews[k] = v.findViewById(((ChipsHistory)PREVIOUS.activity).getResources().
                    getIdentifier("g" + (k + 1), "id", ((ChipsHistory)PREVIOUS.activity).getPackageName()));
            LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) indicatorViews[k].getLayoutParams();
            lp5.width = ((ChipsHistory)PREVIOUS.activity).appUtils.scaleDesignWidth(50);
            lp5.height = ChipsHistory.scale(((ChipsHistory)PREVIOUS.activity), 53);
            // Only g2 gets a left margin here, which spaces it from g1. g1 and g3 keep whatever
            // margin the layout gives them.
            if (k == 1) lp5.leftMargin = ((ChipsHistory)PREVIOUS.activity).appUtils.scaleDesignWidth(10);
        }

        previous = v.findViewById(R.id.previous);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) previous.getLayoutParams();
        lp6.leftMargin = ((ChipsHistory)PREVIOUS.activity).appUtils.scaleDesignWidth(6);
        lp6.width = ((ChipsHistory)PREVIOUS.activity).appUtils.scaleDesignWidth(130);
        ((ChipsHistory)PREVIOUS.activity).appUtils.getClass();
        previous.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        previous.setTypeface(FontLoader.getTypeface(((ChipsHistory) PREVIOUS.activity).getApplicationContext()));

        indicator = v.findViewById(R.id.indicator);
        LinearLayout.LayoutParams lp7 = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        // Sized straight from refHeight at 36/720 and 38/720 of it, multiplying first so integer
        // division loses little. A refHeight of 1080 gives 54 by 57.
        lp7.width = (36*GameUtils.refHeight)/720;
        lp7.height = (38*GameUtils.refHeight)/720;

        currentGold = v.findViewById(R.id.current_gold);
        LinearLayout.LayoutParams lp8 = (LinearLayout.LayoutParams) currentGold.getLayoutParams();
        lp8.leftMargin = ((ChipsHistory)PREVIOUS.activity).appUtils.scaleDesignWidth(6);
        lp8.width = ((ChipsHistory)PREVIOUS.activity).appUtils.scaleDesignWidth(130);
        ((ChipsHistory)PREVIOUS.activity).appUtils.getClass();
        // Gold amounts use 30 where the title and previous value use 28.
        currentGold.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        currentGold.setTypeface(FontLoader.getTypeface(((ChipsHistory) PREVIOUS.activity).getApplicationContext()));

        totalGold = v.findViewById(R.id.total_gold);
        LinearLayout.LayoutParams lp9 = (LinearLayout.LayoutParams) totalGold.getLayoutParams();
        lp9.leftMargin = ((ChipsHistory)PREVIOUS.activity).appUtils.scaleDesignWidth(6);
        lp9.width = ((ChipsHistory)PREVIOUS.activity).appUtils.scaleDesignWidth(130);
        ((ChipsHistory)PREVIOUS.activity).appUtils.getClass();
        totalGold.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        totalGold.setTypeface(FontLoader.getTypeface(((ChipsHistory) PREVIOUS.activity).getApplicationContext()));
    }
}
