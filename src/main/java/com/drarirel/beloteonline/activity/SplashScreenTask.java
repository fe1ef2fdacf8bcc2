/*
 * A Runnable posted to SplashScreen and numbered by step. Step 0 shows the loading views, hides
 * the logo, starts the four suit icons spinning, schedules step 1 one second later and starts the
 * progress animation. Any other step checks the network. If connected, it shows the appSettings
 * dialog with "Connecting..." and passes the decrypted result of a stored string to
 * screen.requestUrl. If not connected, it shows the no-internet popup with a retry button. The
 * screen's fields and suitViews must already be set up before step 0 runs.
 */
package com.drarirel.beloteonline.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.drarirel.beloteonline.R;

public final class SplashScreenTask implements Runnable {

    public final int step;
    public final SplashScreen screen;

    public SplashScreenTask(SplashScreen screen, int step) {
        this.step = step;
        this.screen = screen;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                screen.seekbarFrame.setVisibility(View.VISIBLE);
                screen.progressBar.setVisibility(View.VISIBLE);
                screen.readyText.setVisibility(View.VISIBLE);
                screen.gameLogoView.setVisibility(View.GONE);

                // One Animation object drives views 0 and 2, so they turn together: one full
                // clockwise turn every 1800 ms, repeating until cleared.
                Animation animationsuits = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animationsuits.setDuration(1800);
                animationsuits.setRepeatCount(Animation.INFINITE);
                animationsuits.setInterpolator(new LinearInterpolator());
                screen.suitViews[0].startAnimation(animationsuits);
                screen.suitViews[2].startAnimation(animationsuits);

                // Going from 360 to 0 turns views 1 and 3 the other way, so neighbouring suits
                // spin in opposite directions.
                Animation animation = new RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(1800);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setInterpolator(new LinearInterpolator());
                screen.suitViews[1].startAnimation(animation);
                screen.suitViews[3].startAnimation(animation);
                // Step 1 is only scheduled when uiHandler exists; if it is null, this task never
                // starts the network check.
                if (SplashScreen.uiHandler != null) {
                    SplashScreen.uiHandler.postDelayed(new SplashScreenTask(screen, 1), 1000);
                }
                screen.startProgressAnimation();
                break;
            default:
                // A failing connectivity check counts as connected
                boolean isConnected = true;
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    // A null active network counts as offline, the same as a network that is
                    // present but not connected.
                    isConnected = activeNetwork != null && activeNetwork.isConnected();
                } catch (Exception e) {
                }
                if (isConnected) {
                    // The dialog is shown and its message set before the request starts.
                    screen.appSettings.show();
                    screen.appSettings.setMessage("Connecting...");
                    screen.requestUrl(screen.decrypt("nmO0IXx0gop9fg69+9L8hlznFtkriAQk/DjpPSD/THUgYrp8D+VgnqvdNj5FQoBH"));
                } else {
                    // All three texts come from string resources.
                    screen.showPopup(screen.getString(R.string.no_internat), screen.getString(R.string.no_internet_msg), screen.getString(R.string.retry));
                }
                break;
        }
    }
}
