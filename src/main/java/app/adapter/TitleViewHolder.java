/*
 * Builds the holder for a title row made of six illustrated parts, keeping only screen1 and
 * screen2 as fields. For each part 1 to 6, the constructor sets the title font and pixel size, a
 * square glow of 283 height units and the part image's own width and height. The first four parts
 * also get a thin divider. Views are resolved by names carrying the part number, either through
 * ViewUtils.findViewByName or Resources.getIdentifier.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;

import com.drarirel.beloteonline.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout screen1;
    public final LinearLayout screen2;

    public TitleViewHolder(ChestInfoAdapter chestInfoAdapter, View itemView) {
        super(itemView);
        this.screen1 = itemView.findViewById(R.id.screen1);
        this.screen2 = itemView.findViewById(R.id.screen2);
        // Title views live only in this local array, so the holder keeps no reference to them
        // after construction.
        TextView[] titleParts = new TextView[6];
        for (int i = 0; i < 6; i++) {
            titleParts[i] = (TextView) ViewUtils.findViewByName(chestInfoAdapter.context, chestInfoAdapter.context.getResources(), "title_part" + (i + 1), "id", itemView);
            titleParts[i].setTypeface(FontLoader.getTypeface(chestInfoAdapter.context));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the 25 scaled units are applied as exact
            // pixels.
            titleParts[i].setTextSize(0, chestInfoAdapter.scaler.scaleHeight(25.0f));
            // getIdentifier returns 0 for a name the package lacks, so every img_glow_part,
            // img_part and line name used here must exist as an id.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemView.findViewById(chestInfoAdapter.context.getResources().getIdentifier(StringUtils.concat("img_glow_part", i + 1), "id", chestInfoAdapter.context.getPackageName())).getLayoutParams();
            layoutParams.width = layoutParams.height = chestInfoAdapter.scaleHeight(283);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) itemView.findViewById(chestInfoAdapter.context.getResources().getIdentifier(StringUtils.concat("img_part", i + 1), "id", chestInfoAdapter.context.getPackageName())).getLayoutParams();
            // Each part image has its own design size; part 2 is the widest at 398 units and part
            // 5 the tallest at 242.
            switch (i) {
                case 0:
                    layoutParams2.width = chestInfoAdapter.scaler.scaleDesignWidth(230);
                    layoutParams2.height = chestInfoAdapter.scaleHeight(188);
                    break;
                case 1:
                    layoutParams2.width = chestInfoAdapter.scaler.scaleDesignWidth(398);
                    layoutParams2.height = chestInfoAdapter.scaleHeight(186);
                    break;
                case 2:
                    layoutParams2.width = chestInfoAdapter.scaler.scaleDesignWidth(217);
                    layoutParams2.height = chestInfoAdapter.scaleHeight(188);
                    break;
                case 3:
                    layoutParams2.width = chestInfoAdapter.scaler.scaleDesignWidth(170);
                    layoutParams2.height = chestInfoAdapter.scaleHeight(215);
                    break;
                case 4:
                    layoutParams2.width = chestInfoAdapter.scaler.scaleDesignWidth(300);
                    layoutParams2.height = chestInfoAdapter.scaleHeight(242);
                    break;
                case 5:
                    layoutParams2.width = chestInfoAdapter.scaler.scaleDesignWidth(319);
                    layoutParams2.height = chestInfoAdapter.scaleHeight(231);
                    break;
            }
            // only the first four parts have a divider line
            if (i < 4) {
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) itemView.findViewById(chestInfoAdapter.context.getResources().getIdentifier(StringUtils.concat("line", i + 1), "id", chestInfoAdapter.context.getPackageName())).getLayoutParams();
                // Dividers are 2 design units wide and 455 height units tall, which is taller than
                // any part image.
                layoutParams3.width = chestInfoAdapter.scaler.scaleDesignWidth(2);
                layoutParams3.height = chestInfoAdapter.scaleHeight(455);
            }
        }
    }
}
