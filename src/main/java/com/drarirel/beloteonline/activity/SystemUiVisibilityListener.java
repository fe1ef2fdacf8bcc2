/*
 * Keeps a screen in sticky immersive fullscreen by re-applying the hide flags to the stored view
 * whenever the system bars come back. mode selects the branch (0, 1 or any other value), but all
 * three branches test the same bit and apply the same six flags.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final int mode;
    public final View view;

    public SystemUiVisibilityListener(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {

        switch (mode) {

            case 0:
                // EmojiSoundFeature
                Handler handler0 = EmojiSoundFeature.handler;
                // Only the FULLSCREEN bit is tested. A value without it (bars shown) re-hides the
                // bars, while a value with it set does nothing, so the listener's own change does
                // not trigger another reset.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
                    // The LAYOUT flags keep content laid out as if the bars were absent.
                    view.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                break;

            case 1:
                // GameFeature
                Handler handler1 = GameFeature.mainHandler;
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    view.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                break;

            default:
                // ThemeStore
                LinearLayout layout = ThemeStore.previewFrame;
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    view.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                break;
        }
    }
}
