/*
 * Looks up a gift cell's image and price text once, when the holder is created. It also resizes
 * the card, image and chip icon for the screen, so binding only fills in content.
 */
package app.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.MagicTextView;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;

public final class GiftViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only the image and value text are kept, because onBindViewHolder sets them for each gift;
     * the other views are only sized here.
     */
    public final ImageView image;
    public final MagicTextView valueText;

    public GiftViewHolder(GiftAdapter adp, View itemView) {
        
        super(itemView);
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) itemView.findViewById(R.id.item_back).getLayoutParams();
        // Widths go through the sizer, while heights scale design pixels against a 720 reference.
        // Multiplying before dividing keeps precision: refHeight 1000 gives 196*1000/720 = 272
        // rather than 196.
        flp.width = adp.sizer.scaleDesignWidth(170);
        flp.height = (196 * GameUtils.refHeight) / 720;
        flp.leftMargin = adp.sizer.scaleDesignWidth(20);
        flp.topMargin = (GameUtils.refHeight * 20) / 720;

        image = itemView.findViewById(R.id.img);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) image.getLayoutParams();
        llp.width = (120 * GameUtils.refHeight) / 720;
        llp.height = (130 * GameUtils.refHeight) / 720;
        llp.topMargin = (GameUtils.refHeight * 10) / 720;

        llp = (LinearLayout.LayoutParams) itemView.findViewById(R.id.chips_linear).getLayoutParams();
        llp.topMargin = (GameUtils.refHeight * 10) / 720;

        llp = (LinearLayout.LayoutParams) itemView.findViewById(R.id.chips).getLayoutParams();
        llp.width = adp.sizer.scaleDesignWidth(32);
        llp.height = (35 * GameUtils.refHeight) / 720;
        llp.topMargin = (2 * GameUtils.refHeight) / 720;

        valueText = itemView.findViewById(R.id.value);
        llp = (LinearLayout.LayoutParams) valueText.getLayoutParams();
        llp.leftMargin = adp.sizer.scaleDesignWidth(5);
        llp.topMargin = (2 * GameUtils.refHeight) / 720;
        valueText.setPadding(0, 0, 0, (5 * GameUtils.refHeight) / 720);
        // Text size is set in raw pixels from the same height scaling, so it tracks the scaled
        // card.
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0f));
        valueText.setTypeface(FontLoader.getTypeface(adp.context));
    }
}
