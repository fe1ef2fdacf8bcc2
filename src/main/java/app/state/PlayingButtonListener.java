/*
 * Handles a button tap on an AlertPopup shown over the Playing screen. Type 0 closes the popup and
 * its parent dialog with a click sound. Any other type does the same, then reopens the screen's
 * loader with loader_msg and calls SocketEvents.sendEnterGame.
 */
package app.state;

import android.os.Handler;
import android.view.View;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.ClickDispatcher;
import com.drarirel.beloteonline.activity.Playing;

import app.challenge.SocketEvents;

public final class PlayingButtonListener implements View.OnClickListener {
    /**
     * 0 selects the close-only branch; every other value also re-enters the game.
     */
    public final int actionType;
    public final AlertPopup dialogHolder;

    @Override
    public final void onClick(View v) {
        int type = actionType;
        AlertPopup holder = dialogHolder;
        switch (type) {
            case 0:
                // The popup is dismissed before the sound plays and before its parent dialog
                // closes.
                holder.dismiss();
                ((Playing) holder.dispatcher.owner).gameSounds.playClickSound();
                holder.parentDialog.dismiss();
                break;
            default:
                holder.dismiss();
                ClickDispatcher dispatcher = holder.dispatcher;
                ((Playing) dispatcher.owner).gameSounds.playClickSound();
                holder.parentDialog.dismiss();
                // The dispatcher's owner must be a Playing activity, or this cast throws
                // ClassCastException.
                Playing owningActivity = (Playing) dispatcher.owner;
                // The loader is dismissed first so that show starts it again with the loader
                // message.
                owningActivity.gameEvents.dismiss();
                owningActivity.gameEvents.show(owningActivity.getString(R.string.loader_msg));
                Handler handler = Playing.uiHandler;
                SocketEvents.sendEnterGame();
                break;
        }
    }

    public PlayingButtonListener(AlertPopup dialog, int type) {
        actionType = type;
        dialogHolder = dialog;
    }
}
