/*
 * Click listener for a dialog on the profile screen. Every press cancels the dialog. With type 0
 * it also opens the system app-details settings page for this app's own package and requests
 * result code 101, which the profile screen can match in onActivityResult.
 */
package com.drarirel.beloteonline.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    public final ProfileScreen activity;
    public final int type;

    public AppSettingsDialogListener(ProfileScreen activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any non-zero type only closes the dialog; only type 0 goes on to open settings.
        if (this.type != 0) {
            dialogInterface.cancel();
            return;
        }
        dialogInterface.cancel();
        Handler handler = ProfileScreen.profileHandler;
        ProfileScreen profileScreen = this.activity;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts with the "package" scheme builds the data the app-details settings action
        // needs to pick which app to show.
        intent.setData(Uri.fromParts("package", profileScreen.getPackageName(), null));
        profileScreen.startActivityForResult(intent, 101);
    }
}
