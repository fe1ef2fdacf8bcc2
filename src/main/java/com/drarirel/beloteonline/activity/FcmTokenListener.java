package com.drarirel.beloteonline.activity;

import com.drarirel.beloteonline.util.PrefrenceManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The messaging token fetched at start (ListEndRunnable 14): it is kept in Firebase_Token, which
 * the player profile (SP) sends as fcm_token. A failed fetch keeps the stored one.
 */
public final class FcmTokenListener implements OnCompleteListener<String> {
    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            PrefrenceManager.editor.putString("Firebase_Token", task.getResult()).commit();
        }
    }
}
