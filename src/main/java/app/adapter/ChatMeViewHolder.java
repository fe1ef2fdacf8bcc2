/*
 * Builds the row for the player's own chat message: it looks up the bubble, text, avatar and name
 * views and resizes them from the shared GameUtils scale, so the layout keeps its proportions on
 * any screen. Layout params are edited in place on the freshly inflated view, so they apply at its
 * first layout.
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

public final class ChatMeViewHolder extends RecyclerView.ViewHolder {
    public final MagicTextView message;
    public final MagicTextView userName;
    public final CircleImageView userImage;
    public ChatMeViewHolder(ChatAdapter chatAdapter,View itemView){
        super(itemView);


        View mainLin = itemView.findViewById(R.id.main_linear);
        // Values written as refHeight * n / 720 treat n as units of a 720-high design; with
        // refHeight 1080, 10 gives 15 px, and integer division drops any fraction.
        int m = chatAdapter.sizer.refHeight * 10 / 720;
        mainLin.setPadding(0, m, 0, m);


        View tooltipLl = itemView.findViewById(R.id.tool_tip_linear);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tooltipLl.getLayoutParams();
        params.width = chatAdapter.sizer.scaleDesignWidth(600);



        message = (MagicTextView) itemView.findViewById(R.id.msg);
        params = (LinearLayout.LayoutParams) message.getLayoutParams();
        params.topMargin = chatAdapter.sizer.refHeight * 18 / 720;
        message.setPadding(chatAdapter.sizer.scaleDesignWidth(15), GameUtils.scaleWidth(10), chatAdapter.sizer.scaleDesignWidth(15), GameUtils.scaleWidth(10));
        // COMPLEX_UNIT_PX makes the size raw pixels, so it follows the screen scale rather than
        // the user's font setting.
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        message.setTypeface(FontLoader.getTypeface(chatAdapter.context));


        View imgbgLl = itemView.findViewById(R.id.img_linear);
        imgbgLl.setPadding(0, 0, chatAdapter.sizer.scaleDesignWidth(6), 0);

        userImage = (CircleImageView) itemView.findViewById(R.id.user_img);
        LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) userImage.getLayoutParams();
        // Width and height come from different helpers, scaleDesignWidth and GameUtils.scaleWidth,
        // both given 68.
        lparams.width = chatAdapter.sizer.scaleDesignWidth(68);
        lparams.height = GameUtils.scaleWidth(68);


        userName = (MagicTextView) itemView.findViewById(R.id.user_name);

        params = (LinearLayout.LayoutParams) userName.getLayoutParams();
        params.topMargin = GameUtils.scaleWidth(16);
        userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        userName.setTypeface(FontLoader.getTypeface(chatAdapter.context));

    }
}
