/*
 * Looks up and styles the three views of one chat row when RecyclerView creates it, so binding
 * only has to set text and the image. Heights and margins are design values over a 720-unit
 * reference height; widths go through the adapter's scaler or GameUtils.
 */
package app.adapter;

import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;

import com.drarirel.beloteonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.drarirel.beloteonline.util.FontLoader;

public final class ChatOppoViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView message;
    public final CircleImageView userImage;
    public final TextView userName;

    public ChatOppoViewHolder2(ChatOppoAdapter chatOppoAdapter, View view) {
        super(view);
        this.message = (TextView) view.findViewById(R.id.msg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.message.getLayoutParams();
        // The margin is 10 units of a 720-high design scaled to the screen. For example, refHeight
        // 1080 gives 1080*10/720 = 15 pixels; integer division drops any fraction.
        layoutParams.topMargin = (GameUtils.refHeight * 10) / 720;
        this.message.setBackgroundResource(R.drawable.global_msg_tooltip);
        this.message.setTextColor(Color.parseColor("#ff000000"));
        // Horizontal padding goes through the adapter's scaler (20 left, 10 right), while vertical
        // padding uses GameUtils.scaleWidth; all four are design units.
        this.message.setPadding(chatOppoAdapter.scaler.scaleDesignWidth(20), GameUtils.scaleWidth(10), chatOppoAdapter.scaler.scaleDesignWidth(10), GameUtils.scaleWidth(10));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is applied as raw pixels and
        // not as sp.
        this.message.setTextSize(0, GameUtils.scaleHeight((float) 28.0));
        this.message.setTypeface(FontLoader.gameFont);
        // setEms(10) fixes the text width at ten ems of the current text size, so long messages
        // wrap inside the bubble.
        this.message.setEms(10);
        view.findViewById(R.id.img_linear).setPadding(chatOppoAdapter.scaler.scaleDesignWidth(6), 0, 0, 0);
        this.userImage = view.findViewById(R.id.user_img);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.userImage.getLayoutParams();
        // Width and height both scale design value 68, but through different helpers, so the image
        // is square only where both give the same pixels.
        layoutParams2.width = chatOppoAdapter.scaler.scaleDesignWidth(68);
        layoutParams2.height = GameUtils.scaleWidth(68);
        this.userName = view.findViewById(R.id.user_name);
        this.userName.setTextSize(0, GameUtils.scaleHeight((float) 24.0));
        this.userName.setTypeface(FontLoader.gameFont);
        // A TextView applies its filters to setText as well, so names longer than seven characters
        // are cut when bound.
        this.userName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
    }
}
