/*
 * Holds one promo row's image and play button and, at construction, resizes four of its views from
 * fixed design sizes. Heights go through the adapter's scale and widths through
 * GameUtils.scaleDesignWidth, so the row follows the screen size.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.ViewUtils;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView playButton;

    public ThemeViewHolder(PromoAdapter promoAdapter, View view) {
        super(view);
        GameUtils gameUtils = promoAdapter.display;

        int viewId = R.id.back;
        View viewById = view.findViewById(viewId);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewById.getLayoutParams();
        // The outer back view gets only a height.
        layoutParams.height = promoAdapter.scale(240);

        viewById = view.findViewById(R.id.background);
        layoutParams = (RelativeLayout.LayoutParams) viewById.getLayoutParams();
        // Background and image share the same 520 by 240 design size, so the image exactly covers
        // the background.
        layoutParams.width = gameUtils.scaleDesignWidth(520);
        layoutParams.height = promoAdapter.scale(240);

        viewId = R.id.info_img;
        viewById = view.findViewById(viewId);
        this.image = (ImageView) viewById;
        layoutParams = (RelativeLayout.LayoutParams) viewById.getLayoutParams();
        layoutParams.width = gameUtils.scaleDesignWidth(520);
        layoutParams.height = promoAdapter.scale(240);

        viewId = R.id.play_btn;
        viewById = view.findViewById(viewId);
        this.playButton = (TextView) viewById;
        layoutParams = (RelativeLayout.LayoutParams) viewById.getLayoutParams();
        // The play button is sized to 150 by 54 with a bottom margin of 6, all in design units.
        layoutParams.width = gameUtils.scaleDesignWidth(150);
        layoutParams.height = promoAdapter.scale(54);
        layoutParams.bottomMargin = promoAdapter.scale(6);
        // The button text is drawn in the game font at size 22.
        ViewUtils.setTextStyle(this.playButton, FontLoader.gameFont, 22.0f, 0);
    }
}
