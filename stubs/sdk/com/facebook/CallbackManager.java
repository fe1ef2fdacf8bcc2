// Stand-in for the Facebook SDK's CallbackManager (host service, not rebuilt): the stand-in login and share
// answer their callbacks directly, so no activity result is meant for it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {

        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
