package app.challenge;

import android.os.Message;

import com.drarirel.beloteonline.activity.Playing;

/**
 * Delivers a routed message to the game screen later, once that screen has set its handler.
 */
public final class PlayingMessageTask implements Runnable {
    public final Message message;

    public PlayingMessageTask(Message message) {
        this.message = message;
    }

    @Override
    public void run() {
        if (Playing.uiHandler != null) {
            Playing.uiHandler.sendMessage(message);
        }
    }
}
