/*
 * Sizes the views of one promotional card when it is created. The card back and background share a
 * height of 240 units over the 720-unit reference, the image takes 165 of those, and the button
 * sits below with a small bottom margin. Only the image and button are kept in fields, since
 * binding changes just those two.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;

import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.ViewUtils;

import com.drarirel.beloteonline.util.FontLoader;

public final class SpadesMasterViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView playButton;

    public SpadesMasterViewHolder(SpadesMasterAdapter spadesMasterAdapter, View view) {
        super(view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.back).getLayoutParams();
        // For example, refHeight 1080 gives 360 pixels for both the back and the background.
        layoutParams.height = (GameUtils.refHeight * 240) / 720;
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.findViewById(R.id.background).getLayoutParams();
        layoutParams2.width = spadesMasterAdapter.scaler.scaleDesignWidth(520);
        layoutParams2.height =  (GameUtils.refHeight * 240) / 720;
        image = (ImageView) view.findViewById(R.id.info_img);
        RelativeLayout.LayoutParams layoutParams3 =  (RelativeLayout.LayoutParams) image.getLayoutParams();
        // A width of 506 against the 520-wide background leaves 14 design units of edge.
        layoutParams3.width = spadesMasterAdapter.scaler.scaleDesignWidth(506);
        layoutParams3.height =  (GameUtils.refHeight * 165) / 720;
        playButton = (TextView) view.findViewById(R.id.play_btn);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) playButton.getLayoutParams();
        layoutParams4.width = spadesMasterAdapter.scaler.scaleDesignWidth(150);
        layoutParams4.height =  (GameUtils.refHeight * 54) / 720;
        layoutParams4.bottomMargin =  (GameUtils.refHeight * 6) / 720;
        ViewUtils.setScaledPadding(GameUtils.refHeight, 4, 720, playButton, 0, 0, 0);
        playButton.setTypeface( FontLoader.getTypeface(spadesMasterAdapter.context));
        // Unit 0 is pixels, so the 22-unit text size is not scaled again by the system font
        // setting.
        playButton.setTextSize(0, GameUtils.scaleHeight((float) 22.0));
    }
}
