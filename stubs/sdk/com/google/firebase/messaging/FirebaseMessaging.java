// Stand-in for Firebase Cloud Messaging (host service, not rebuilt): no messages; the token is a made-up one.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult("cStandInToken0:APA91bStandInFirebaseMessagingToken000000000000");
    }
}
