/*
 * Lays out one chat message row for MessageListAdapter, with two looks chosen by the adapter's
 * variant. Variant 1 gets a 380-wide bubble with the bg_voicetxt background and a visible speaker
 * icon. Any other value gets a 236-wide bubble with bg_chat, and the speaker icon is removed. The
 * emoji view is always hidden.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;

import com.drarirel.beloteonline.R;

public final class MessageViewHolder2 extends RecyclerView.ViewHolder {
   public final LinearLayout bubble;
   public final TextView messageText;

   public MessageViewHolder2(MessageListAdapter adapter, View view) {
      super(view);
      view.findViewById(R.id.Emoji).setVisibility(View.GONE);
      this.bubble = (LinearLayout)view.findViewById(R.id.single_msg_lin);
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)this.bubble.getLayoutParams();
      GameUtils scaler = adapter.scaler;
      int variant = adapter.variant;
      lp.width = scaler.scaleDesignWidth(variant == 1 ? 380 : 236);
      lp.rightMargin = lp.leftMargin = scaler.scaleDesignWidth(5);
      // Vertical margins use the static GameUtils.scaleWidth, while horizontal ones use the
      // adapter's scaler.
      lp.bottomMargin = lp.topMargin = GameUtils.scaleWidth(8);

      this.messageText = (TextView)view.findViewById(R.id.single_msg);
      view.findViewById(R.id.single_msg_lin).setBackgroundResource(variant == 1 ? R.drawable.bg_voicetxt : R.drawable.bg_chat);

      LinearLayout.LayoutParams speakerLp = (LinearLayout.LayoutParams)view.findViewById(R.id.img_speaker).getLayoutParams();
      speakerLp.width = GameUtils.scaleWidth(24);
      speakerLp.height = GameUtils.scaleWidth(28);
      speakerLp.leftMargin = speakerLp.rightMargin = scaler.scaleDesignWidth(10);
      // 0 and 8 are the platform's VISIBLE and GONE, so in the non-voice look no space is kept for
      // the icon.
      view.findViewById(R.id.img_speaker).setVisibility(variant == 1 ? 0 : 8);

      this.messageText.setPadding(scaler.scaleDesignWidth(5), GameUtils.scaleWidth(5), scaler.scaleDesignWidth(5), GameUtils.scaleWidth(5));
      // Unit 0 means raw pixels, since scaleHeight already returns a scaled size.
      this.messageText.setTextSize(0, GameUtils.scaleHeight(24.0F));
      this.messageText.setTypeface(FontLoader.gameFont);
   }
}
