/*
 * Thread whose run posts a runnable built with 17 to the dashboard's static UI handler after 5000
 * ms, if that handler exists.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;

public final class DelayedPostThread extends Thread {
    public static final int kind = 0;

    @Override
    public void run() {
        Handler handler = Dashboard.uiHandler;
        if(handler != null) {
            handler.postDelayed(new com.facebook.appevents.a_2(17), 5000);
        }
    }
    
}
