/*
 * View holder for a theme row that, in its constructor, sizes the row, its vertical type label and
 * its arrow to the screen. Widths come from ThemeStore's screenScaler and heights from a 720-high
 * design. It then keeps the label, the nested item list and the arrow for binding.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.VerticalTextView;

// View holder for a theme row
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final VerticalTextView themeType;
    public final RecyclerView themeItems;
    public final ImageView themeArrow;

    public ThemeViewHolder(MixedItemAdapter adapter, View itemView) {
        super(itemView);
        
        View layout = itemView.findViewById(R.id.main_linear);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // The adapter's activity must be a ThemeStore, or this cast fails.
        ThemeStore store = (ThemeStore) adapter.activity;
        layoutParams.leftMargin = layoutParams.rightMargin = store.screenScaler.scaleDesignWidth(10);
        // Heights scale by refHeight/720 with integer division, e.g. refHeight 1080 gives a top
        // margin of 1080*12/720 = 18 and a row height of 378 px.
        layoutParams.topMargin = GameUtils.refHeight * 12 / 720;
        layoutParams.width = store.screenScaler.scaleDesignWidth(1101);
        layoutParams.height = GameUtils.refHeight * 252 / 720;
        // Padding is cleared so the content gets the whole scaled size.
        layout.setPadding(0, 0, 0, 0);
        

        themeType = itemView.findViewById(R.id.theme_type);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) themeType.getLayoutParams();
        params.width = store.screenScaler.scaleDesignWidth(70);
        params.height = GameUtils.refHeight * 250 / 720;
        themeType.setPadding(0, GameUtils.refHeight * 8 / 720, 0, 0);
        themeType.setTypeface(FontLoader.getTypeface(store.getApplicationContext()));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled height is taken as pixels, not sp.
        themeType.setTextSize(0, store.screenScaler.scaleHeight(42));

        // Nested RecyclerView for the row's items; no sizing is applied to it here.
        themeItems = itemView.findViewById(R.id.theme_item_recycle);
        
        themeArrow = itemView.findViewById(R.id.theme_arrow);
        RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) themeArrow.getLayoutParams();
        arrowParams.width = store.screenScaler.scaleDesignWidth(61);
        arrowParams.height = GameUtils.refHeight * 154 / 720;
    }
}
