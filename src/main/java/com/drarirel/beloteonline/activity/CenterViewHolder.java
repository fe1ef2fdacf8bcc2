/*
 * Row view holder for MixedItemAdapter that, on creation, scales its padding, indicator size and
 * label text to the screen through the MiniGame activity's scaling helpers, then keeps the label
 * for binding.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;

import com.drarirel.beloteonline.R;

public final class CenterViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public CenterViewHolder(MixedItemAdapter adapter, View view) {
        super(view);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.center_linear);
        // The adapter's activity must be a MiniGame, or this cast fails.
        MiniGame activity = (MiniGame) adapter.activity;
        int paddingLR = activity.appConfig.scaleDesignWidth(20);
        // Vertical padding scales by screen height against a 720 design height, e.g. refHeight
        // 1440 gives 1440*20/720 = 40 px; integer division truncates.
        int paddingTop = GameUtils.refHeight*20/720;
        int paddingRight = activity.appConfig.scaleDesignWidth(20);
        int paddingBottom = GameUtils.refHeight*20/720;
        parent.setPadding(paddingLR, paddingTop, paddingRight, paddingBottom);


        View indicator = view.findViewById(R.id.indicator);
        LinearLayout.LayoutParams param =(LinearLayout.LayoutParams) indicator.getLayoutParams();
        // The indicator is kept square, with width and height both set to the same scaled size.
        param.width = param.height = MiniGame.scaleSize(activity, 60);

        label = (TextView) view.findViewById(R.id.txt);
        label.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
        StringUtils.setScaledTextSize(activity.appConfig,35.0f, label,0);
    }
}
