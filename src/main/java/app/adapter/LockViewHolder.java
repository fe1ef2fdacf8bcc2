/*
 * Sizes the background, lock overlay and level label of a locked mini-game tile when the holder is
 * created. Widths use the adapter's scale.scaleDesignWidth and heights use its scaleHeight. The
 * lock overlay starts hidden, so binding code has to make it visible for a locked tile.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;

public final class LockViewHolder extends RecyclerView.ViewHolder {
    public final ImageView bg;
    public final TextView levelText;
    public final LinearLayout lockLayout;

    public LockViewHolder(CardAndMiniGameAdapter adapter, View view) {
        super(view);
        bg = (ImageView) view.findViewById(R.id.imgMiniBg);
        FrameLayout.LayoutParams rBg = (FrameLayout.LayoutParams) bg.getLayoutParams();
        rBg.width = adapter.scale.scaleDesignWidth(220);
        rBg.height = adapter.scaleHeight(282);
        lockLayout = (LinearLayout) view.findViewById(R.id.lock_lin);
        FrameLayout.LayoutParams rLin = (FrameLayout.LayoutParams) lockLayout.getLayoutParams();
        // The overlay is 10 units narrower and 11 units shorter than the 220 by 282 background it
        // sits on.
        rLin.width = adapter.scale.scaleDesignWidth(210);
        rLin.height = adapter.scaleHeight(271);
        LinearLayout.LayoutParams rLock = (LinearLayout.LayoutParams) view.findViewById(R.id.lock_img).getLayoutParams();
        rLock.width = adapter.scale.scaleDesignWidth(42);
        rLock.height = adapter.scaleHeight(52);
        // levelText is the view SpecialModeClickListener shakes when the player's level is too
        // low.
        levelText = (TextView) view.findViewById(R.id.lock_level);
        ((LinearLayout.LayoutParams) levelText.getLayoutParams()).leftMargin = adapter.scale.scaleDesignWidth(8);
        levelText.setTextSize(0, GameUtils.scaleHeight(28.0f));
        // Reads the static FontLoader.gameFont, whereas the other holders call getTypeface with a
        // context.
        levelText.setTypeface(FontLoader.gameFont);
        lockLayout.setVisibility(View.GONE);
    }
}
