/*
 * Shows a billing product's price on the PrivateTable buy button. Mode 0 re-posts a mode 1 copy
 * through runOnUiThread. Mode 1 shows the one-time purchase price of the first ProductDetails, or
 * dismisses the helper when the list is null or empty.
 */
package com.drarirel.beloteonline.activity;

import java.util.List;

import com.android.billingclient.api.ProductDetails;

public final class TableUpdateTask implements Runnable {
    public final PrivateTable table;
    public final List items;
    public final int mode;

    public TableUpdateTask(PrivateTable table, List items, int mode) {
        this.mode = mode;
        this.table = table;
        this.items = items;
    }

    public final void run() {
        switch(mode) {
            case 0:
                // Hand the product list over to the UI thread
                table.runOnUiThread(new TableUpdateTask(this.table, this.items, 1));
                break;
            case 1:
                if(items == null) {
                    table.helper.dismiss();
                    break;
                }

                // Only the first product is used. With an empty list, control skips to the dismiss
                // call below.
                if(items.size() != 0) {
                    items.toString();
                    if(items.size() != 0) {
                        table.productDetails = (ProductDetails)items.get(0);
                        table.buyButton.setText(table.productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                        break;
                    }
                }

                table.helper.dismiss();
        }

    }
}
