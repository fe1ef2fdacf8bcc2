/*
 * Gets the result of a multi-permission request on the login screen and, once every permission is
 * granted, starts the sign-in that action selects: 1 for Facebook, 2 for guest, 3 for Google. The
 * mode field picks between two branches with identical steps, so both modes behave the same. If
 * any permission is permanently denied, a denied-permissions dialog is shown instead. If some
 * permissions are denied but none permanently, nothing happens. Rationale requests always continue
 * without showing an explanation.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.List;

import app.challenge.SocketEvents;

public final
class LoginPermissionsListener
        implements MultiplePermissionsListener {
    /**
     * Picks one of two branches in each callback; both branches run the same steps.
     */
    public final int mode;
    public final LogIn login;
    /**
     * Sign-in route: 1 Facebook, 2 guest, 3 Google; with any other value, a granted report only
     * stamps lastClickTime.
     */
    public final int action;

    public LoginPermissionsListener(LogIn logIn, int i2, int i3) {
        this.mode = i3;
        this.login = logIn;
        this.action = i2;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (this.mode) {
            case 0:
                // Goes straight on to the system prompt instead of showing a rationale first.
                permissionToken.continuePermissionRequest();
                break;
            default:
                permissionToken.continuePermissionRequest();
                break;
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int i3 = this.mode;
        int i4 = this.action;
        LogIn logIn = this.login;
        switch (i3) {
            case 0:
                // Permanent denial is checked first, so a report with one permanently denied
                // permission and the rest granted still shows the dialog.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    multiplePermissionsReport.getDeniedPermissionResponses().toString();
                    LogIn.showPermissionDeniedDialog(logIn);
                } else if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // Stamped for every fully granted report, before the route is chosen.
                    LogIn.lastClickTime = SystemClock.elapsedRealtime();
                    if (i4 != 1) {
                        if (i4 != 2) {
                            if (i4 == 3) {
                                // Google route: all three buttons are disabled so they cannot be
                                // tapped again while the loader shows.
                                logIn.buyButtons[0].setEnabled(false);
                                logIn.buyButtons[1].setEnabled(false);
                                logIn.buyButtons[2].setEnabled(false);
                                logIn.loadingHelper.dismiss();
                                logIn.loadingHelper.show(logIn.getString(R.string.loader_msg));
                                LogIn.startGoogleSignIn(logIn);
                            }
                        } else {
                            logIn.loadingHelper.dismiss();
                            logIn.loadingHelper.show(logIn.getString(R.string.connecting));
                            // Guest route: the login type, Facebook id, GID, token, name and
                            // picture are all blanked before the guest profile request goes out.
                            PrefrenceManager.setLoginType("");
                            PrefrenceManager.setFacebookId("");
                            // GID is written through the shared editor and committed, which saves
                            // synchronously.
                            PrefrenceManager.editor.putString("GID", "").commit();
                            PrefrenceManager.setFbToken("");
                            PrefrenceManager.setUserName("");
                            PrefrenceManager.setProfilePic("");
                            SocketEvents.sendPlayerProfile(1, "guest");
                        }
                    } else {
                        // Facebook route: the loader is reset around disabling the buttons, then
                        // performClick hands off to facebookLoginButton's own login flow.
                        logIn.loadingHelper.dismiss();
                        logIn.loadingHelper.show(logIn.getString(R.string.connecting));
                        logIn.buyButtons[0].setEnabled(false);
                        logIn.buyButtons[1].setEnabled(false);
                        logIn.buyButtons[2].setEnabled(false);
                        logIn.loadingHelper.dismiss();
                        logIn.loadingHelper.show(logIn.getString(R.string.connecting));
                        logIn.facebookLoginButton.performClick();
                    }
                }
                break;
            default:
                // Same steps as mode 0.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    multiplePermissionsReport.getDeniedPermissionResponses().toString();
                    LogIn.showPermissionDeniedDialog(logIn);
                } else if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    LogIn.lastClickTime = SystemClock.elapsedRealtime();
                    if (i4 != 1) {
                        if (i4 != 2) {
                            if (i4 == 3) {
                                logIn.buyButtons[0].setEnabled(false);
                                logIn.buyButtons[1].setEnabled(false);
                                logIn.buyButtons[2].setEnabled(false);
                                logIn.loadingHelper.dismiss();
                                logIn.loadingHelper.show(logIn.getString(R.string.loader_msg));
                                LogIn.startGoogleSignIn(logIn);
                            }
                        } else {
                            logIn.loadingHelper.dismiss();
                            logIn.loadingHelper.show(logIn.getString(R.string.connecting));
                            PrefrenceManager.setLoginType("");
                            PrefrenceManager.setFacebookId("");
                            PrefrenceManager.editor.putString("GID", "").commit();
                            PrefrenceManager.setFbToken("");
                            PrefrenceManager.setUserName("");
                            PrefrenceManager.setProfilePic("");
                            SocketEvents.sendPlayerProfile(1, "guest");
                        }
                    } else {
                        logIn.loadingHelper.dismiss();
                        logIn.loadingHelper.show(logIn.getString(R.string.connecting));
                        logIn.buyButtons[0].setEnabled(false);
                        logIn.buyButtons[1].setEnabled(false);
                        logIn.buyButtons[2].setEnabled(false);
                        logIn.loadingHelper.dismiss();
                        logIn.loadingHelper.show(logIn.getString(R.string.connecting));
                        logIn.facebookLoginButton.performClick();
                    }
                }
                break;
        }
    }
}
