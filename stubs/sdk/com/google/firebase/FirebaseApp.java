// Stand-in for Firebase's FirebaseApp (host service, not rebuilt): initialization does nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
