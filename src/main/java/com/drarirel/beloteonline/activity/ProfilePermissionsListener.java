package com.drarirel.beloteonline.activity;

import android.util.Log;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter's answer to the profile picture's permission request (mode 0 from API 33, 1 before):
 * with every permission granted the picture picker opens; a permanent denial offers the app
 * settings; a request error is only logged.
 */
public final class ProfilePermissionsListener implements MultiplePermissionsListener, PermissionRequestErrorListener {
    public final ProfileScreen screen;
    public final int mode;

    public ProfilePermissionsListener(ProfileScreen screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.isAnyPermissionPermanentlyDenied()) {
            ProfileScreen.showPermissionDialog(screen);
        } else if (report.areAllPermissionsGranted()) {
            ProfileScreen.showProfilePicDialog(screen);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        token.continuePermissionRequest();
    }

    @Override
    public void onError(DexterError error) {
        Log.e(screen.logTag, "permission request: " + error);
    }
}
