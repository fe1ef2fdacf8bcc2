/*
 * Keeps a view in sticky immersive fullscreen. Whenever the system UI visibility changes and the
 * fullscreen bit is clear, it reapplies the flags for stable layout, hidden navigation and
 * fullscreen. The mode field chooses a branch, but both branches apply the same flags under the
 * same test.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    public final int mode;

    public ImmersiveModeListener(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        // Re-enter immersive mode once the fullscreen flag has been cleared
        if (mode == 0) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                      | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                      | View.SYSTEM_UI_FLAG_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // Bit 4 is View.SYSTEM_UI_FLAG_FULLSCREEN. When the system reports it cleared, for
            // example after the bars were revealed, the full flag set is applied again. When the
            // bit is still set, nothing happens.
            if ((i & 4) == 0) {
                view.setSystemUiVisibility(flags);
                return;
            }
            return;
        }

        // Non-zero modes build the same flag combination, so they behave exactly like mode 0.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if ((i & 4) == 0) {
            view.setSystemUiVisibility(flags);
        }
    }
}
