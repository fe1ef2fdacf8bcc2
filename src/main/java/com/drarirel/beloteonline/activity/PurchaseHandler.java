/*
 * Bridges Google Play Billing results to the game server. Product detail responses are handed to a
 * ListUpdateTask on the Dashboard's UI thread. Each purchase is routed by its first product id to
 * a matching SocketEvents send, then acknowledged if Play has not already recorded an
 * acknowledgement for it.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.Purchase;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import app.challenge.SocketEvents;
import app.state.GameUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseHandler implements ProductDetailsResponseListener {
    public final Dashboard dashboard;

    public PurchaseHandler(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List skuList) {
        String tag = Dashboard.TAG;
        // runOnUiThread moves the list update onto the main thread. billingResult is not read, so
        // the task gets the list whatever the response code.
        dashboard.runOnUiThread(new ListUpdateTask(dashboard, skuList, 0));
    }

    public void handlePurchases(List purchases) {
        String tag = Dashboard.TAG;
        // Each purchase is sent and acknowledged on its own; an empty list does nothing.
        for (Purchase purchase : (List<Purchase>) purchases) {
            purchase.toString();
            // Only the first product id decides the route, so a purchase holding several products
            // is handled as its first one.
            String sku = (String) purchase.getProducts().get(0);
            String signature = purchase.getOriginalJson();
            String data = purchase.getSignature();

            // Order matters here: the roundHistory membership test runs first, then an exact
            // match, then substring tests. An id contained in roundHistory is therefore sent as a
            // theme even if it also contains "gems" or "notes".
            if (GameUtils.roundHistory.contains(sku)) {
                SocketEvents.sendPayTheme(PrefrenceManager.getUserId(), sku, signature, data, purchase.getOrderId(), PrefrenceManager.preferences.getString("PurchaseTheme", ""));
            } else if (sku.equals("unlockprivatetable")) {
                SocketEvents.sendUpdatePurchaseToken(PrefrenceManager.getUserId(), sku, signature, data, purchase.getOrderId());
            } else if (sku.contains("gems")) {
                SocketEvents.sendPurchaseGems(PrefrenceManager.getUserId(), sku, signature, data, purchase.getOrderId());
            } else if (sku.contains("notes")) {
                SocketEvents.sendPurchaseNotes(PrefrenceManager.getUserId(), sku, signature, data, purchase.getOrderId());
            } else if (sku.contains("leafpack1") || sku.contains("leafpack2")) {
                SocketEvents.sendPurchaseLeaves(PrefrenceManager.getUserId(), sku, signature, data, purchase.getOrderId());
            } else {
                // Any id not matched above is treated as gold. Only this path shows the loader,
                // and only this send also passes GameUtils.pendingInviteId and selectedTableLimit.
                dashboard.loader.show();
                dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                SocketEvents.sendPurchaseGold(PrefrenceManager.getUserId(), sku, signature, data, purchase.getOrderId(), GameUtils.pendingInviteId, GameUtils.selectedTableLimit);
            }

            // The params are built for every purchase but used only when the purchase is not yet
            // acknowledged.
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            // Purchases that are already acknowledged are still reported to the server above; only
            // the acknowledgement call is skipped.
            boolean alreadyHandled = purchase.isAcknowledged();
            if (!alreadyHandled) {
                // The server already has the purchase; the acknowledgement's result needs no
                // follow-up.
                Dashboard.billingClient.acknowledgePurchase(params, billingResult -> { });
            }
        }
    }
}
