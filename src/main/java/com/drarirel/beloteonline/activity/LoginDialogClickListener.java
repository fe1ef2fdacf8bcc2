/*
 * Dialog button handler for LogIn: mode 0 closes the dialog and opens this app's system settings
 * page, and any other mode only closes it.
 */
package com.drarirel.beloteonline.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final LogIn login;
    public final int mode;

    public LoginDialogClickListener(LogIn login, int mode) {
        this.mode = mode;
        this.login = login;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        LogIn login = this.login;
        switch (mode) {
            case 0:
                dialogInterface.cancel();
                Handler handler = LogIn.uiHandler;
                login.getClass();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", login.getPackageName(), null));
                // Request code 101 tags the result, so the activity-result callback can tell the
                // return from the settings screen apart from other results.
                login.startActivityForResult(intent, 101);
                return;
            default:
                dialogInterface.cancel();
        }
    }
}
