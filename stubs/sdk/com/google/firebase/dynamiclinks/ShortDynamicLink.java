// Stand-in for Firebase Dynamic Links' ShortDynamicLink (host service, not rebuilt).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
