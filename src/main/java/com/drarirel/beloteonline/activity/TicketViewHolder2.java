/*
 * Sizes one ticket cell of the mixed item list to LottoLand's screen scale when the holder is
 * built, giving the button text a scaled width, height, margins, text size and font. The adapter's
 * activity must be a LottoLand, because every size goes through that cast.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;

public final class TicketViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView ticketText;

    public TicketViewHolder2(MixedItemAdapter mixedItemAdapter, View view) {
        super(view);
        FrameLayout.LayoutParams cellParams;
        this.ticketText = (TextView) view.findViewById(R.id.btn_ticket);
        // The existing params are edited in place and apply when the cell is laid out.
        cellParams = (FrameLayout.LayoutParams) this.ticketText.getLayoutParams();
        cellParams.width = ((LottoLand) mixedItemAdapter.activity).screenConfig.scaleDesignWidth(74);
        cellParams.height = LottoLand.scaleWithLand((LottoLand) mixedItemAdapter.activity, 44);
        // Top and bottom margins share the same scaled 4 units.
        cellParams.bottomMargin = LottoLand.scaleWithLand((LottoLand) mixedItemAdapter.activity, 4);
        cellParams.topMargin = cellParams.bottomMargin;
        cellParams.leftMargin = ((LottoLand) mixedItemAdapter.activity).screenConfig.scaleDesignWidth(8);
        cellParams.rightMargin = ((LottoLand) mixedItemAdapter.activity).screenConfig.scaleDesignWidth(8);
        ((LottoLand) mixedItemAdapter.activity).screenConfig.getClass();
        // Unit 0 is raw pixels, so the scaled height value is used as it is.
        this.ticketText.setTextSize(0, GameUtils.scaleHeight(30.0f));
        this.ticketText.setTypeface(FontLoader.getTypeface(((LottoLand) mixedItemAdapter.activity).getApplicationContext()));
    }
}
