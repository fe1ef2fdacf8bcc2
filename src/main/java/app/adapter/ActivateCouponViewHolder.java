/*
 * Builds the holder for a coupon-activation row. The constructor looks up the label, coupon image,
 * check icon, tray and count badge in the inflated row, then resizes each from design units.
 * Widths come from the adapter's scale.scaleDesignWidth and heights from its scaleHeight, all
 * before the row is first laid out.
 */
package app.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;

import com.drarirel.beloteonline.R;

public final class ActivateCouponViewHolder extends RecyclerView.ViewHolder {
    public final ImageView activateLabel;
    public final ImageView couponImage;
    public final ImageView checkIcon;
    /**
     * Only these four views are kept as fields; the row container, card frame and tray are resized
     * once and not retained.
     */
    public final TextView couponCount;

    public ActivateCouponViewHolder(CardAndMiniGameAdapter cardAndMiniGameAdapter, View itemView) {
        super(itemView);
        ((LinearLayout.LayoutParams) itemView.findViewById(R.id.lin).getLayoutParams()).bottomMargin = cardAndMiniGameAdapter.scaleHeight(10);
        this.activateLabel = itemView.findViewById(R.id.activate_lbl);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activateLabel.getLayoutParams();
        layoutParams.width = cardAndMiniGameAdapter.scale.scaleDesignWidth(28);
        layoutParams.height = cardAndMiniGameAdapter.scaleHeight(56);
        ((FrameLayout.LayoutParams) itemView.findViewById(R.id.card_frm).getLayoutParams()).bottomMargin = cardAndMiniGameAdapter.scaleHeight(-4);
        this.couponImage = itemView.findViewById(R.id.coupon_img);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.couponImage.getLayoutParams();
        layoutParams2.width = cardAndMiniGameAdapter.scale.scaleDesignWidth(54);
        layoutParams2.height = cardAndMiniGameAdapter.scaleHeight(74);
        this.checkIcon = itemView.findViewById(R.id.check);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) this.checkIcon.getLayoutParams();
        // The check icon is square because both sides take the height scale, so its width never
        // diverges from its height on wide screens.
        layoutParams3.width = layoutParams3.height = cardAndMiniGameAdapter.scaleHeight(20);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.tray).getLayoutParams();
        layoutParams4.width = cardAndMiniGameAdapter.scale.scaleDesignWidth(110);
        layoutParams4.height = cardAndMiniGameAdapter.scaleHeight(19);
        this.couponCount = itemView.findViewById(R.id.coupon_cnt);
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) this.couponCount.getLayoutParams();
        // The count badge is also a height-scaled square; its negative top and right margins shift
        // it outward past its frame's top and right edges.
        layoutParams5.width = layoutParams5.height = cardAndMiniGameAdapter.scaleHeight(25);
        layoutParams5.topMargin = cardAndMiniGameAdapter.scaleHeight(-5);
        layoutParams5.rightMargin = cardAndMiniGameAdapter.scale.scaleDesignWidth(-10);
        // COMPLEX_UNIT_PX makes the scaled value the exact pixel size, so the platform applies no
        // extra density or font-scale factor on top of it.
        this.couponCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(18.0f));
        this.couponCount.setTypeface(FontLoader.getTypeface(cardAndMiniGameAdapter.context));
    }
}
