package com.drarirel.beloteonline.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

/**
 * The Handler.Callback of the screens: kind picks the screen, activity is that screen, and each
 * arm handles the "what" codes the router (ActiveBoosterDialog.dispatchEvent) sends it.
 * Kind 15 is LogIn and kind 19 is SplashScreen.
 */
public final class ActivityMessageHandler implements Handler.Callback {
    public final Object activity;
    public final int kind;

    public ActivityMessageHandler(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 15: {
                LogIn logIn = (LogIn) activity;
                // 1001: the SP answer (the player's data). It is kept, and the lobby opens with it
                // now, or in onResume when the screen is not in front.
                if (message.what == 1001) {
                    logIn.pendingSpData = (String) message.obj;
                    logIn.loadingHelper.dismiss();
                    if (PrefrenceManager.isAppInForeground) {
                        logIn.openDashboard();
                    }
                }
                return false;
            }
            case 19: {
                SplashScreen splashScreen = (SplashScreen) activity;
                // 1001: the SP answer to a stored login. The lobby opens with it and the splash
                // ends.
                if (message.what == 1001) {
                    Intent intent = new Intent(splashScreen, Dashboard.class);
                    intent.putExtra("SPDATA", (String) message.obj);
                    splashScreen.startActivity(intent);
                    splashScreen.overridePendingTransition(R.anim.transition_in, R.anim.none);
                    splashScreen.finish();
                }
                return false;
            }
            default:
                return false;
        }
    }
}
