package app.state;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

//This listener is responsible for detecting in calls
public final class CallStateListener extends PhoneStateListener {
    /**
     * Both ringing and off-hook mute sound, and only idle allows it again. inCall is a shared
     * static read by SoundPlayer.isAppInForeground.
     */
    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {

        if (state == TelephonyManager.CALL_STATE_RINGING) {
            // Phone is ringing => block sound
            SoundPlayer.inCall = true;
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            // Call ended => allow sound again
            SoundPlayer.inCall = false;
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            // Call is active => block sound
            SoundPlayer.inCall = true;
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
