/*
 * Sizes one note-pack list item for the screen and keeps its pack image, chip count and buy-now
 * label as fields so they can be bound outside the constructor. Widths and left margins go through
 * the owning adapter's sizer via scaleDesignWidth. Heights and vertical margins are computed
 * directly as refHeight times a design value over 720, so each view keeps its share of a 720-unit
 * design height. Text sizes are given in pixels from GameUtils.scaleHeight and use the shared game
 * font.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.R;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;

public final class NotePackViewHolder extends RecyclerView.ViewHolder {
    public final TextView buyNowText;
    public final TextView chipsText;
    public final ImageView packImage;

    public NotePackViewHolder(PlayingNotesAdapter playingNotesAdapter, View view) {
        super(view);
        // Each cast must match the parent layout type in the item layout; if note1 is moved out of
        // a FrameLayout, this line throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.findViewById(R.id.note1).getLayoutParams();
        GameUtils gameUtils = playingNotesAdapter.sizer;
        layoutParams.width = gameUtils.scaleDesignWidth(106);
        layoutParams.height = (GameUtils.refHeight * 148) / 720;
        layoutParams.leftMargin = gameUtils.scaleDesignWidth(5);
        layoutParams.topMargin = (GameUtils.refHeight * 10) / 720;
        ImageView imageView = (ImageView) view.findViewById(R.id.note_pack1);
        this.packImage = imageView;
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        GameUtils gameUtils2 = playingNotesAdapter.sizer;
        layoutParams2.width = gameUtils2.scaleDesignWidth(110);
        layoutParams2.height = (GameUtils.refHeight * 77) / 720;
        // Integer division truncates toward zero, so with a refHeight of 1000 the image is lifted
        // by -5000/720 = -6 pixels, not -7.
        layoutParams2.topMargin = (GameUtils.refHeight * -5) / 720;
        ((RelativeLayout.LayoutParams) view.findViewById(R.id.chips_linear1).getLayoutParams()).bottomMargin = (GameUtils.refHeight * 6) / 720;
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) view.findViewById(R.id.chip_icon1).getLayoutParams();
        GameUtils gameUtils3 = playingNotesAdapter.sizer;
        layoutParams3.width = gameUtils3.scaleDesignWidth(23);
        layoutParams3.height = (GameUtils.refHeight * 18) / 720;
        TextView textView = (TextView) view.findViewById(R.id.chips1);
        this.chipsText = textView;
        ((LinearLayout.LayoutParams) textView.getLayoutParams()).leftMargin = gameUtils3.scaleDesignWidth(6);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is used as raw pixels and is
        // not scaled again as sp.
        textView.setTextSize(0, GameUtils.scaleHeight(14.0f));
        textView.setTypeface(FontLoader.gameFont);
        TextView textView2 = (TextView) view.findViewById(R.id.buy_now1);
        this.buyNowText = textView2;
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) textView2.getLayoutParams();
        GameUtils gameUtils4 = playingNotesAdapter.sizer;
        layoutParams4.width = gameUtils4.scaleDesignWidth(100);
        layoutParams4.height = (GameUtils.refHeight * 45) / 720;
        layoutParams4.bottomMargin = (GameUtils.refHeight * 6) / 720;
        textView2.setTextSize(0, GameUtils.scaleHeight(18.0f));
        textView2.setTypeface(FontLoader.gameFont);
    }
}
