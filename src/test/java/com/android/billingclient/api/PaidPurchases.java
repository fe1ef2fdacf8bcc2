package com.android.billingclient.api;

/** Test code's switch of the billing stand-in: purchase flows report the purchase made. */
public final class PaidPurchases {
    private PaidPurchases() {
    }

    public static void set(boolean paid) {
        BillingClient.testPurchasesPaid = paid;
    }
}
