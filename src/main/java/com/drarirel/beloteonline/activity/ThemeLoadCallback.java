package com.drarirel.beloteonline.activity;

import android.widget.LinearLayout;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import app.challenge.SocketEvents;
import app.dialogs.InteractionCallback;
import app.state.GameUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ThemeStore callback. Product lists go to the UI thread, and an interaction closes the loading
 * dialog.
 */
public final class ThemeLoadCallback implements InteractionCallback, ProductDetailsResponseListener {
    public final ThemeStore store;

    public ThemeLoadCallback(ThemeStore themeStore) {
        this.store = themeStore;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List arrayList) {
        LinearLayout linearLayout = ThemeStore.previewFrame;
        ThemeStore themeStore = this.store;
        themeStore.getClass();
        // The list is handed to the UI thread because the runnable works on ThemeStore's views.
        themeStore.runOnUiThread(new ListEndRunnable(15, themeStore, arrayList));
    }

    @Override
    public final void onInteraction() {
        this.store.loadingDialog.dismiss();
        SocketEvents.sendPreviewTheme(GameUtils.selectedTheme, -1);
    }
}
