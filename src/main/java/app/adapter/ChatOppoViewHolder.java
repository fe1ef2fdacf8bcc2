/*
 * Builds the row for an opponent's chat message, mirroring the player's own row: the avatar column
 * is padded on its left instead of its right, and the message text is larger with uneven padding.
 * Sizes are taken from the shared GameUtils scale through the adapter, with vertical values
 * computed as refHeight * n / 720.
 */
package app.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.MagicTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatOppoViewHolder extends RecyclerView.ViewHolder {
    public final MagicTextView message;
    public final MagicTextView userName;
    public final CircleImageView userImage;
    public ChatOppoViewHolder(ChatAdapter chatAdapter, View itemView) {
        super(itemView);


        message = (MagicTextView) itemView.findViewById(R.id.msg);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) message.getLayoutParams();
        params.topMargin = chatAdapter.sizer.refHeight * 18 / 720;
        // Left padding is 20 design units and right padding 10, while top and bottom are each 10
        // on the 720-high reference.
        message.setPadding(chatAdapter.sizer.scaleDesignWidth(20), chatAdapter.sizer.refHeight * 10 / 720, chatAdapter.sizer.scaleDesignWidth(10), chatAdapter.sizer.refHeight * 10 / 720);
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        message.setTypeface(FontLoader.getTypeface(chatAdapter.context));

        View imgbgLl = itemView.findViewById(R.id.img_linear);
        imgbgLl.setPadding(chatAdapter.sizer.scaleDesignWidth(6), 0, 0, 0);

        userImage = (CircleImageView) itemView.findViewById(R.id.user_img);
        LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) userImage.getLayoutParams();
        // One value sets both sides, so the avatar is square: refHeight 1440 gives 136 px each
        // way.
        lparams.width =  lparams.height = chatAdapter.sizer.refHeight * 68 / 720;


        userName = (MagicTextView) itemView.findViewById(R.id.user_name);

        params = (LinearLayout.LayoutParams) userName.getLayoutParams();
        params.topMargin = chatAdapter.sizer.refHeight * 8 / 720;
        userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        userName.setTypeface(FontLoader.getTypeface(chatAdapter.context));

    }
}
