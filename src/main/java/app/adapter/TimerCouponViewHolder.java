/*
 * Builds the holder for a timed coupon row. The constructor sizes the row, the coupon's base and
 * image, the description, the timer and the end label from design units, and applies the app
 * fonts. Widths come from the adapter's display.scaleDesignWidth and heights from its scale
 * method. It keeps the coupon image, the texts, the timer icon and a slot for a CountDownTimer.
 */
package app.adapter;

import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;

import com.drarirel.beloteonline.R;

public final class TimerCouponViewHolder extends RecyclerView.ViewHolder {
    public final TextView descText;
    /**
     * A TextView, sized, padded and given the bold font in the constructor.
     */
    public final TextView endIcon;
    public final ImageView timerIcon;
    /**
     * The only non-final field; the constructor creates no timer, so it stays null until assigned.
     */
    public CountDownTimer countDownTimer;
    public final ImageView couponImage;
    public final TextView timerText;

    public TimerCouponViewHolder(PromoAdapter promoAdapter, View itemView) {
        super(itemView);
        // Row width and left margin use the design-width scale, while height and top margin use
        // scale, so horizontal and vertical values follow separate factors.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemView.findViewById(R.id.row_item).getLayoutParams();
        layoutParams.width = promoAdapter.display.scaleDesignWidth(506);
        layoutParams.height = promoAdapter.scale(103);
        layoutParams.leftMargin = promoAdapter.display.scaleDesignWidth(10);
        layoutParams.topMargin = promoAdapter.scale(14);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.bg_base).getLayoutParams();
        // The base behind the coupon is a 90-unit square, and the coupon image is 54 by 74.
        layoutParams1.width = layoutParams1.height = promoAdapter.scale(90);
        layoutParams1.leftMargin = promoAdapter.display.scaleDesignWidth(6);
        this.couponImage = itemView.findViewById(R.id.coupon);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.couponImage.getLayoutParams();
        layoutParams2.width = promoAdapter.display.scaleDesignWidth(54);
        layoutParams2.height = promoAdapter.scale(74);
        this.descText = itemView.findViewById(R.id.desc_txt);
        // Text sizes are pixel values from GameUtils.scaleHeight: 22 for the description and
        // timer, 16 for the end label.
        this.descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0f));
        this.descText.setTypeface(FontLoader.getTypeface(promoAdapter.context));
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.timer_lin).getLayoutParams();
        layoutParams3.bottomMargin = promoAdapter.scale(10);
        this.timerIcon = itemView.findViewById(R.id.timer_icon);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.timerIcon.getLayoutParams();
        layoutParams4.width = layoutParams4.height = promoAdapter.scale(33);
        this.timerText = itemView.findViewById(R.id.timer);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) this.timerText.getLayoutParams();
        layoutParams5.leftMargin = promoAdapter.display.scaleDesignWidth(6);
        this.timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0f));
        this.timerText.setTypeface(FontLoader.getTypeface(promoAdapter.context));
        this.endIcon = itemView.findViewById(R.id.end_icon);
        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) this.endIcon.getLayoutParams();
        layoutParams6.width = promoAdapter.display.scaleDesignWidth(74);
        layoutParams6.height = promoAdapter.scale(30);
        // Only bottom padding is added, reserving 4 scaled units at the bottom of the label's
        // 30-unit height.
        this.endIcon.setPadding(0, 0, 0, promoAdapter.scale(4));
        this.endIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16.0f));
        // Unlike the other texts, this uses the static bold typeface rather than
        // FontLoader.getTypeface.
        this.endIcon.setTypeface(FontLoader.boldFont);
    }
}
