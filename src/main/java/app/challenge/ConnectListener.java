package app.challenge;

import android.content.Intent;

import com.drarirel.beloteonline.activity.LogIn;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;
import io.socket.emitter.Emitter;

/**
 * "connect" listener of connectSocket. With a stored login the player profile (SP) is sent at once;
 * without one the login screen is shown, whose buttons send SP.
 */
public final class ConnectListener implements Emitter.Listener {
    @Override
    public void call(Object... args) {
        // Connected: the disconnect teardown (ReconnectTask2) clears it again.
        ActiveBoosterDialog.challengeActive = true;
        if (!PrefrenceManager.getUserId().equals("")) {
            // The first SP answer after a connect sets isRewardedReady again.
            GameUtils.isRewardedReady = false;
            SocketEvents.sendPlayerProfile(0, PrefrenceManager.getUserId());
        } else {
            ActiveBoosterDialog.gameActivity.startActivity(new Intent(ActiveBoosterDialog.gameActivity, LogIn.class));
        }
    }
}
