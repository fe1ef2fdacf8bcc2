package com.drarirel.beloteonline.util;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.drarirel.beloteonline.R;

/**
 * Plays the event music in a loop while an event screen (knock-out, league) is open; the screen
 * starts it in onResume and stops it when it leaves or when its search overlay shows.
 */
public class EventBackgroundMusic extends Service {
    public MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (player == null && PrefrenceManager.isSoundEnabled()) {
            player = MediaPlayer.create(this, R.raw.event_music);
            if (player != null) {
                player.setLooping(true);
                player.start();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
