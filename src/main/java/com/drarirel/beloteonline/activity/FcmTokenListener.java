package com.drarirel.beloteonline.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.drarirel.beloteonline.util.PrefrenceManager;

/**
 * Keeps the messaging token Firebase hands back at start-up; the login (SP) sends it as fcm_token.
 */
public final class FcmTokenListener implements OnCompleteListener<String> {

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            PrefrenceManager.editor.putString("Firebase_Token", task.getResult()).commit();
        }
    }
}
