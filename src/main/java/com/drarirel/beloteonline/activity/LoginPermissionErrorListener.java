package com.drarirel.beloteonline.activity;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Dexter's error listener for LogIn's permission requests (mode 0 from API 33, 1 before): an
 * error (such as a request made while another is running) is only logged; the login buttons
 * ask again.
 */
public final class LoginPermissionErrorListener implements PermissionRequestErrorListener {
    public final int mode;

    public LoginPermissionErrorListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("LOGIN", "permission request: " + error);
    }
}
