/*
 * Handles the weekly-winner share button. It plays a click and closes the winner dialog. When the
 * share SDK can present link content, it shares a store link for this app's package with a quote
 * stating the chips won.
 */
package com.drarirel.beloteonline.activity;

import android.net.Uri;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class ShareClickListener
        implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Dashboard activity = this.dashboard;
        activity.soundPlayer.playClickSound();
        PrefrenceManager.dismissDialog(activity.weeklyWinnerDialog);
        // When link sharing is unavailable, the dialog is still closed but nothing is shared.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            String appUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            ShareLinkContent shareContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(appUrl))
                    .setQuote("Join The Amazing Belote Online card Game With Belote and Coinche Mode And Win More Chips Every Week.I Am Won " + this.chips + " chips")
                    .build();
            activity.shareDialog.show(shareContent);
        }
    }

    public final Dashboard dashboard;

    public final long chips;

    public ShareClickListener(Dashboard activity, long chips) {
        this.dashboard = activity;
        this.chips = chips;
    }
}
