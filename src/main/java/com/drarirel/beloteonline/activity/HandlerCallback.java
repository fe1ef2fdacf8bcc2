package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.os.Message;

/**
 * The Handler.Callback of LiveTable (kind 14), Maintenance (kind 16) and VipLevel (kind 21).
 * Maintenance is sent nothing: its handler only tells that the screen is up.
 */
public final class HandlerCallback implements Handler.Callback {
    public final Object activity;
    public final int kind;

    public HandlerCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 16:
            default:
                return false;
        }
    }
}
