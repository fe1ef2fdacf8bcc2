/*
 * On a successful pending dynamic link lookup, copies the link's invitedby and unicode query
 * parameters into GameUtils.pendingInviteId and GameUtils.avatarUrl.
 */
package com.drarirel.beloteonline.activity;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import app.state.GameUtils;

public final
class SplashDynamicLinkListener
        implements OnSuccessListener<PendingDynamicLinkData> {
    public final SplashScreen splashScreen;

    public SplashDynamicLinkListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
        // Null data means no link was pending, so both fields keep their old values; a link
        // without a parameter sets that field to null.
        if (pendingDynamicLinkData != null) {
            Uri parse = pendingDynamicLinkData.getLink();
            GameUtils.pendingInviteId = parse.getQueryParameter("invitedby");
            GameUtils.avatarUrl = parse.getQueryParameter("unicode");
            String tag = this.splashScreen.logPrefix;
            parse.toString();
        }
    }
}
