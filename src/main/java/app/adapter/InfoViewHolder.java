/*
 * Sizes the views of one mode-1 info slide built by PromoAdapter: widths go through the display
 * helper's scaleDesignWidth, heights and margins through the adapter's scale, and the play button
 * gets the game font at size 22.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.FontLoader;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView infoImage;
    public final TextView playButton;

    /**
     * Every a.scale call computes v * refHeight / 720 with integer division, so at a refHeight of
     * 1080 the 240-unit heights become 360 pixels and the 6-unit button margin becomes 9.
     */
    public InfoViewHolder(PromoAdapter a, View v) {
        super(v);

        ((RelativeLayout.LayoutParams) v.findViewById(R.id.back).getLayoutParams()).height = a.scale(240);

        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) v.findViewById(R.id.background).getLayoutParams();
        bgParams.width = a.display.scaleDesignWidth(520);
        bgParams.height = a.scale(240);

        infoImage = v.findViewById(R.id.info_img);
        RelativeLayout.LayoutParams pp = (RelativeLayout.LayoutParams) infoImage.getLayoutParams();
        pp.width = a.display.scaleDesignWidth(504);
        pp.height = a.scale(174);


        playButton = v.findViewById(R.id.play_btn);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playButton.getLayoutParams();
        params.width = a.display.scaleDesignWidth(150);
        params.height = a.scale(54);
        params.bottomMargin = a.scale(6);

        ViewUtils.setTextStyle(playButton, FontLoader.gameFont, 22, 0);
    }
}
