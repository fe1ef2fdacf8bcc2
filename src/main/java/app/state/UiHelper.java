/*
 * Builds the lobby tip as a horizontal row with the image on the left and white text in the app's
 * font on the right. The bobbing animation is made separately, and the caller starts it on the
 * view.
 */
package app.state;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.util.FontLoader;

/**
 * The lobby intros' tip: the guide character beside the message, bobbing gently.
 */
public final class UiHelper {
    /**
     * Only static helpers, so no instances.
     */
    private UiHelper() {
    }

    public static LinearLayout createTipView(Context context, int imageRes, String message) {
        LinearLayout tip = new LinearLayout(context);
        tip.setOrientation(LinearLayout.HORIZONTAL);
        tip.setGravity(Gravity.CENTER_VERTICAL);
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        tip.addView(image);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTypeface(FontLoader.getTypeface(context));
        tip.addView(text);
        return tip;
    }

    public static Animation createTipAnimation() {
        // Moves the view 12 pixels down and back. With REVERSE and INFINITE, each pass takes 600
        // ms each way and never stops on its own.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, 12f);
        animation.setDuration(600L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
