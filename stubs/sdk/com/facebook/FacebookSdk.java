// Stand-in for the Facebook SDK's FacebookSdk (host service, not rebuilt): initialization does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
