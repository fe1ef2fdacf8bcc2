/*
 * Holds the name and message views of one chat row, giving both the shared game typeface and a
 * 20-unit text size scaled by GameUtils.scaleHeight.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.MagicTextView;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final MagicTextView messages;
    public final MagicTextView name;

    /**
     * Text sizes use unit 0, which is TypedValue.COMPLEX_UNIT_PX. GameUtils.scaleHeight
     * therefore has to return raw pixels.
     */
    public MessageViewHolder(MessageAdapter a, View v) {
        super(v);
        name = (MagicTextView) v.findViewById(R.id.player_name);
        name.setTypeface(FontLoader.getTypeface(a.context));
        name.setTextSize(0, GameUtils.scaleHeight(20.0F));
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) name.getLayoutParams();

        messages = (MagicTextView) v.findViewById(R.id.player_msgs);
        messages.setTypeface(FontLoader.getTypeface(a.context));
        messages.setTextSize(0, GameUtils.scaleHeight(20.0F));
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) messages.getLayoutParams();
        // Only the message view gets a fixed width, 210 design units through scaleDesignWidth; the
        // name view keeps the width its layout declares.
        layoutParams2.width = a.display.scaleDesignWidth(210);
    }
}
