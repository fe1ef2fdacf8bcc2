/*
 * Receives Play Billing product details for EventKnockOut and routes them by mode. Modes 0, 1 and
 * 2 pass the list to the UI thread in an EventKnockOutUpdater2, mapping this mode to the updater's
 * mode as 0 to 2, 1 to 0 and 2 to 1. Any other mode stores the first product's details in
 * billingClientSecondary. An empty list leaves that field unchanged.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public final class EventDataCallback implements ProductDetailsResponseListener {
    public final int mode;
    public final EventKnockOut event;

    public EventDataCallback(EventKnockOut eventKnockOut, int i) {
        this.mode = i;
        this.event = eventKnockOut;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List arrayList) {
        int i = this.mode;
        EventKnockOut eventKnockOut = this.event;
        switch (i) {
            case 0:
                Handler handler = EventKnockOut.uiHandler;
                eventKnockOut.getClass();
                // runOnUiThread runs the updater on the main thread, where the activity's views
                // can be touched.
                eventKnockOut.runOnUiThread(new EventKnockOutUpdater2(eventKnockOut, arrayList, 2));
                return;
            case 1:
                Handler handler2 = EventKnockOut.uiHandler;
                eventKnockOut.getClass();
                eventKnockOut.runOnUiThread(new EventKnockOutUpdater2(eventKnockOut, arrayList, 0));
                return;
            case 2:
                Handler handler3 = EventKnockOut.uiHandler;
                eventKnockOut.getClass();
                eventKnockOut.runOnUiThread(new EventKnockOutUpdater2(eventKnockOut, arrayList, 1));
                return;
            default:
                Handler handler4 = EventKnockOut.uiHandler;
                eventKnockOut.getClass();
                if (arrayList.size() != 0) {
                    // This branch stores the first product's details directly on whichever thread
                    // the callback arrives on, without posting to the main thread.
                    eventKnockOut.billingClientSecondary = (ProductDetails) arrayList.get(0);
                    return;
                }
                return;
        }
    }
}
