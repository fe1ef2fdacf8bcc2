/*
 * Holds the emoji image of a reused message-row layout, hiding the row's text part and sizing the
 * image as a square with margins, all scaled to the screen.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;

import com.drarirel.beloteonline.R;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public final ImageView emojiView;

    public EmojiViewHolder(EmojiAdapter adapter, View itemView) {
        super(itemView);
        itemView.findViewById(R.id.single_msg_lin).setVisibility(View.GONE);

        ImageView emoji = (ImageView) itemView.findViewById(R.id.Emoji);
        this.emojiView = emoji;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) emoji.getLayoutParams();
        int refH = GameUtils.refHeight;
        // With a refHeight of 1080, each side is 1080 * 128 / 720 = 192 px.
        lp.width = (refH * 128) / 720;
        lp.height = (refH * 128) / 720;
        int hm = adapter.scaler.scaleDesignWidth(15);
        lp.leftMargin = hm;
        lp.rightMargin = hm;
        int vm = (GameUtils.refHeight * 20) / 720;
        lp.topMargin = vm;
        lp.bottomMargin = vm;
    }
}
