/*
 * Completion listener for LogIn Google tasks: mode 0 re-enables the third buy button and then
 * revokes Google access, chaining a mode 1 listener that does nothing on completion.
 */
package com.drarirel.beloteonline.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LogInSignOutListener implements OnCompleteListener {
    public final LogIn logIn;
    public final int mode;
    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0: {
                logIn.buyButtons[2].setEnabled(true);
                logIn.mGoogleSignInClient.revokeAccess().addOnCompleteListener(logIn, new LogInSignOutListener(logIn, 1));
                break;
            }
        }
    }

    public LogInSignOutListener(final LogIn logIn, final int mode) {
        this.mode = mode;
        this.logIn = logIn;
    }
}
