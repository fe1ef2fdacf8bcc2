/*
 * Saves one Dashboard settings switch to shared preferences whenever it is toggled, playing a
 * click sound first. Mode picks the key: 0 SOUND, 1 VIBRATE, 2 NOTIFICATION, and any other value
 * DOUBLECLICK.
 */
package com.drarirel.beloteonline.activity;

import android.widget.CompoundButton;

import com.drarirel.beloteonline.util.PrefrenceManager;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Dashboard dashboard;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0: // SOUND
                dashboard.soundPlayer.playClickSound();
                // commit writes synchronously on the calling thread, so the new value is stored
                // before the listener returns; the editor is a static shared through
                // PrefrenceManager.
                PrefrenceManager.editor.putBoolean("SOUND", z).commit();
                break;
            case 1: // VIBRATE
                dashboard.soundPlayer.playClickSound();
                PrefrenceManager.editor.putBoolean("VIBRATE", z).commit();
                break;
            case 2: // NOTIFICATION
                dashboard.soundPlayer.playClickSound();
                PrefrenceManager.editor.putBoolean("NOTIFICATION", z).commit();
                break;
            default: // DOUBLECLICK
                dashboard.soundPlayer.playClickSound();
                PrefrenceManager.editor.putBoolean("DOUBLECLICK", z).commit();
                break;
        }
    }

    public SettingsCheckedListener(Dashboard dashboard, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
    }
}
