package app.challenge;

import android.view.View;
import android.widget.ImageView;

import com.drarirel.beloteonline.activity.EmojiAnimationListener;

/**
 * Posted by EmojiAnimationListener three seconds after a still emoji appeared: hides it again.
 */
public final class EmojiDelayTask implements Runnable {
    public final ImageView emojiView;

    public EmojiDelayTask(EmojiAnimationListener listener, int position, ImageView seatView, ImageView emojiView, String soundIndex) {
        this.emojiView = emojiView;
    }

    @Override
    public void run() {
        emojiView.setVisibility(View.GONE);
    }
}
