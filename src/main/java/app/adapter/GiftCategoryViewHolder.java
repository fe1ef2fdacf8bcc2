/*
 * Sizes and styles the single text tab of a gift category row once, when the row is created. Width
 * comes from the adapter's scaler and height and margin from the 720-unit reference height. French
 * labels get a smaller text size.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import com.drarirel.beloteonline.util.StringUtils;

import com.drarirel.beloteonline.util.FontLoader;

public final class GiftCategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView item;

    public GiftCategoryViewHolder(GiftCategoryAdapter giftCategoryAdapter, View item) {
        super(item);
        this.item = item.findViewById(R.id.item);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.item.getLayoutParams();
        layoutParams.width = giftCategoryAdapter.scaler.scaleDesignWidth(165);
        // For example, refHeight 720 gives a 44-pixel height and 1440 gives 88.
        layoutParams.height = (GameUtils.refHeight * 44) / 720;
        layoutParams.bottomMargin = (GameUtils.refHeight * 15) / 720;
        // French labels use 22 design units instead of 25. The value is applied through
        // StringUtils with the adapter's scaler.
        float f = (float) (PrefrenceManager.getLanguage().equals("fr") ? 22 : 25);
        StringUtils.setScaledTextSize(giftCategoryAdapter.scaler, f, this.item, 0);
        this.item.setTypeface(FontLoader.getTypeface(giftCategoryAdapter.context));
    }
}
