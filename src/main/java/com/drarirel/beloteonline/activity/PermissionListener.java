/*
 * Handles Dexter's result for a multi-permission request from ProfileScreen. When all permissions
 * are granted it opens the profile picture dialog, and any permanent denial opens the permission
 * dialog. A rationale prompt simply lets the request continue. Both values of kind lead to the
 * same steps.
 */
package com.drarirel.beloteonline.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionListener implements MultiplePermissionsListener {
    public final ProfileScreen screen;
    public final int kind;

    public PermissionListener(ProfileScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (this.kind) {

            case 0:
                // The denial check runs after the grant check, not instead of it, so each report
                // is tested for both outcomes.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ProfileScreen.showProfilePicDialog(this.screen);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ProfileScreen.showPermissionDialog(this.screen);
                    return;
                }
                return;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ProfileScreen.showProfilePicDialog(this.screen);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ProfileScreen.showPermissionDialog(this.screen);
                }
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        switch (this.kind) {
            case 0:
                // No rationale UI is shown; continuing tells Dexter to go on to the system
                // permission prompt.
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
        }
    }
}
