/*
 * Holds and sizes the views of one emoji-pack card for EmojiSoundAdapter, which later fills them
 * per position. The constructor reads the adapter's compact flag and the shared GameUtils scale.
 * It gives widths through scaleDesignWidth and heights as refHeight * n / 720, and finds the
 * numbered buy controls by resource name. Only the adapter sets and cancels the timer field, and
 * it toggles priceLayout, timerLayout and emojiTransLayout on each bind.
 */
package app.adapter;

import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.R;

public final class EmojiSoundViewHolder extends RecyclerView.ViewHolder {

    /**
     * Countdown started by the adapter only when an hour or less remains; it stays in place across
     * recycling until the next bind cancels it.
     */
    public CountDownTimer timer;
    /**
     * Two buy buttons; the other arrays are sized 4, but the loop below runs
     * buyEmojiLayouts.length times, so only their first two slots are filled.
     */
    public final RelativeLayout[] buyEmojiLayouts = new RelativeLayout[2];
    public final TextView[] buyPriceViews = new TextView[4];
    public final TextView[] useEmojiViews = new TextView[4];
    public final ImageView[] buyIconViews = new ImageView[4];

    public final ImageView emojiImage;
    public final RelativeLayout priceLayout;
    public final LinearLayout timerLayout;
    public final ImageView purchasedImage;
    public final TextView timerText;
    public final LinearLayout emojiTransLayout;
    public EmojiSoundViewHolder(EmojiSoundAdapter emojiSoundAdapter,View itemView){
        super(itemView);

        RelativeLayout emojiBgLL = (RelativeLayout) itemView.findViewById(R.id.main_bg);
        FrameLayout.LayoutParams bgparams = (FrameLayout.LayoutParams) emojiBgLL.getLayoutParams();
        // Full-size card: 356 design units wide and 506 units of the 720-high reference tall,
        // which is 759 px at refHeight 1080.
        bgparams.width = emojiSoundAdapter.sizer.scaleDesignWidth(emojiSoundAdapter.compact ? 240 : 356);
        bgparams.height = (emojiSoundAdapter.compact ? 342 : 506) * emojiSoundAdapter.sizer.refHeight / 720;
        // Top and bottom margins share one value: 15 units at full size, 0 when compact.
        bgparams.topMargin = bgparams.bottomMargin = emojiSoundAdapter.sizer.refHeight * (emojiSoundAdapter.compact ? 0 : 15) / 720;
        bgparams.rightMargin =bgparams.leftMargin= emojiSoundAdapter.sizer.scaleDesignWidth(emojiSoundAdapter.compact ? 5 : 15);
        emojiBgLL.setBackgroundResource(emojiSoundAdapter.compact ?  R.drawable.bg_emoji_base : R.drawable.bg_emoji_sound);

        emojiImage = (ImageView) itemView.findViewById(R.id.emoji_img);
        RelativeLayout.LayoutParams emojiImageparams = (RelativeLayout.LayoutParams) emojiImage.getLayoutParams();
        // The emoji image sits inside the card: 330 of the card's 356 units wide at full size, 360
        // tall and 20 below the top.
        emojiImageparams.width = emojiSoundAdapter.sizer.scaleDesignWidth(emojiSoundAdapter.compact ? 214 : 330);
        emojiImageparams.height = (emojiSoundAdapter.compact ? 235 : 360) * emojiSoundAdapter.sizer.refHeight / 720;
        emojiImageparams.topMargin = emojiSoundAdapter.sizer.refHeight * (emojiSoundAdapter.compact ? 10 : 20) / 720;


        purchasedImage = (ImageView) itemView.findViewById(R.id.emoji_purchased);
        RelativeLayout.LayoutParams purchaseParams = (RelativeLayout.LayoutParams) purchasedImage.getLayoutParams();
        purchaseParams.width = emojiSoundAdapter.sizer.scaleDesignWidth(emojiSoundAdapter.compact ? 230 : 330);
        purchaseParams.height = (emojiSoundAdapter.compact ? 250 : 360) * emojiSoundAdapter.sizer.refHeight / 720;
        purchaseParams.topMargin = emojiSoundAdapter.sizer.refHeight * (emojiSoundAdapter.compact ? 10 : 20) / 720;
        // The purchased badge swaps drawables with compact; the adapter shows it only while
        // lefttime is positive.
        purchasedImage.setBackgroundResource(emojiSoundAdapter.compact ? R.drawable.lbl_purchase_emoji : R.drawable.lbl_purchase_emoi);

        for (int i = 0; i < buyEmojiLayouts.length; i++) {
            // Ids are looked up by name, so layout ids must be buy_emoji1, buy_emoji2 and so on; i
            // 0 maps to suffix 1.
            buyEmojiLayouts[i] = (RelativeLayout) itemView.findViewById(emojiSoundAdapter.activity.getResources().getIdentifier("buy_emoji" + (i + 1), "id",
                    emojiSoundAdapter.activity.getPackageName()));
            RelativeLayout.LayoutParams buyEmojiParams = (RelativeLayout.LayoutParams) buyEmojiLayouts[i].getLayoutParams();
            buyEmojiParams.width = emojiSoundAdapter.sizer.scaleDesignWidth(emojiSoundAdapter.compact ? 100 : 160);
            buyEmojiParams.height = (emojiSoundAdapter.compact ? 40 : 57) * emojiSoundAdapter.sizer.refHeight / 720;
            buyEmojiParams.topMargin = emojiSoundAdapter.sizer.refHeight * (emojiSoundAdapter.compact ? 40 : 20) / 720;
            // Only the second button gets a left margin and side padding, spacing it from the
            // first.
            buyEmojiParams.leftMargin = emojiSoundAdapter.sizer.scaleDesignWidth(i == 0 ? 0 : 8);
            buyEmojiLayouts[i].setPadding(emojiSoundAdapter.sizer.scaleDesignWidth(i == 0 ? 0 : emojiSoundAdapter.compact ? 5 : 10), 0, emojiSoundAdapter.sizer.scaleDesignWidth(i == 0 ? 0 : emojiSoundAdapter.compact ? 5 : 10), 0);


            buyIconViews[i] = (ImageView) itemView.findViewById(emojiSoundAdapter.activity.getResources().getIdentifier(StringUtils.concat("buy_icon", (i + 1)), "id",
                    emojiSoundAdapter.activity.getPackageName()));
            RelativeLayout.LayoutParams buyIconParams = (RelativeLayout.LayoutParams) buyIconViews[i].getLayoutParams();
            // The initial icon size assumes the first option is a video and the second a paid
            // unlock; onBindViewHolder resizes each icon again from its isvideo value.
            buyIconParams.width = (i == 0 ? (emojiSoundAdapter.compact ? 36 : 56) : (emojiSoundAdapter.compact ? 26 : 42)) * emojiSoundAdapter.sizer.refHeight / 720;
            buyIconParams.height = (i == 0 ? (emojiSoundAdapter.compact ? 35 : 55) : (emojiSoundAdapter.compact ? 21 : 31)) * emojiSoundAdapter.sizer.refHeight / 720;
            buyIconParams.rightMargin = emojiSoundAdapter.sizer.scaleDesignWidth(i == 0 ? 0 :  emojiSoundAdapter.compact ? 5 : 10);


            buyPriceViews[i] = (TextView) itemView.findViewById(emojiSoundAdapter.activity.getResources().getIdentifier(StringUtils.concat("buy_price", (i + 1)), "id",
                    emojiSoundAdapter.activity.getPackageName()));
            buyPriceViews[i].setTypeface(FontLoader.gameFont);
            // Pixel units, so the size follows GameUtils.scaleHeight rather than the user's font
            // scale.
            buyPriceViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,GameUtils.scaleHeight(emojiSoundAdapter.compact ? (i == 0 ? 18 : 15) : 22));


            useEmojiViews[i]= (TextView) itemView.findViewById(emojiSoundAdapter.activity.getResources().getIdentifier(StringUtils.concat("use_emoji", (i + 1)), "id",
                    emojiSoundAdapter.activity.getPackageName()));
            // Full size gives a top padding of -3 design units, which is -4 px at refHeight 1080
            // because -3240 / 720 truncates toward zero.
            useEmojiViews[i].setPadding(0,GameUtils.refHeight * (emojiSoundAdapter.compact ? 0 : -3) / 720,0,0);
            useEmojiViews[i].setTypeface(FontLoader.gameFont);
            useEmojiViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,GameUtils.scaleHeight(emojiSoundAdapter.compact ? 10 : 13));

        }

        // The adapter alternates these two layouts: priceLayout while unpurchased, timerLayout
        // while time remains.
        priceLayout = (RelativeLayout) itemView.findViewById(R.id.price_lin);
        timerLayout = (LinearLayout) itemView.findViewById(R.id.tracker_timer);
        RelativeLayout.LayoutParams timerLLParams = (RelativeLayout.LayoutParams) timerLayout.getLayoutParams();
        timerLLParams.width = emojiSoundAdapter.sizer.scaleDesignWidth(emojiSoundAdapter.compact ? 150 : 200);
        timerLLParams.height = (emojiSoundAdapter.compact ? 40 : 54) * emojiSoundAdapter.sizer.refHeight / 720;
        timerLLParams.topMargin =  emojiSoundAdapter.sizer.refHeight * (emojiSoundAdapter.compact ? 40 : 20) / 720;
        timerLayout.setBackgroundResource(emojiSoundAdapter.compact ?  R.drawable.bg_timer_emoji : R.drawable.bg_timer_tracker);


        View iv= itemView.findViewById(R.id.time_icon);
        LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // At full size the clock icon is 45 by 38 units of the 720-high reference.
        lparams.width = (emojiSoundAdapter.compact ? 30 : 45)*  emojiSoundAdapter.sizer.refHeight/ 720;
        lparams.height = (emojiSoundAdapter.compact ? 28 : 38)*  emojiSoundAdapter.sizer.refHeight/ 720;

        timerText= (TextView)itemView.findViewById(R.id.txt_timer);
        LinearLayout.LayoutParams paramstt = (LinearLayout.LayoutParams) timerText.getLayoutParams();
        // The left margin spaces the timer text from the clock icon.
        paramstt.leftMargin =  (emojiSoundAdapter.compact ? 5 : 10)* GameUtils.refHeight / 720;
        timerText.setTypeface(FontLoader.gameFont);
        timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(GameUtils.scaleHeight(emojiSoundAdapter.compact ? 20 : 28)));



       
        // Lock overlay that the adapter hides on each bind and gives a ButtonClickListener(0).
        emojiTransLayout = (LinearLayout) itemView.findViewById(R.id.emoji_trans);
        View ivLock= itemView.findViewById(R.id.ic_lock);
        LinearLayout.LayoutParams ivparams = (LinearLayout.LayoutParams) ivLock.getLayoutParams();
        ivparams.width = emojiSoundAdapter.sizer.scaleDesignWidth(emojiSoundAdapter.compact ? 40 : 56);
        ivparams.height = (emojiSoundAdapter.compact ? 50 : 70) * emojiSoundAdapter.sizer.refHeight / 720;

        TextView tvLock= (TextView)itemView.findViewById(R.id.ic_lock_txt);
        LinearLayout.LayoutParams tvparams = (LinearLayout.LayoutParams) tvLock.getLayoutParams();
        tvparams.topMargin = GameUtils.refHeight * 10 / 720;
        // The lock label's font and size are set through ViewUtils.setTextStyle with the game
        // font, rather than by direct calls as above.
        ViewUtils.setTextStyle(tvLock, FontLoader.gameFont, 26f, 0);



    }
}
