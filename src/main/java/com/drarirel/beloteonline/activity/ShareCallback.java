/*
 * Callback for a Facebook share launched from the dashboard. Success and cancel need no handling,
 * and on error the exception's localized message is read into a local variable.
 */
package com.drarirel.beloteonline.activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

public final class ShareCallback implements FacebookCallback<Sharer.Result> {
    public final Dashboard dashboard;

    public ShareCallback(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onSuccess(Sharer.Result result) {
        // share successful - no action needed
    }

    @Override
    public final void onCancel() {
        // share cancelled by user - no action needed
    }

    @Override
    public final void onError(FacebookException error) {
        String message = error.getLocalizedMessage();
    }
}
