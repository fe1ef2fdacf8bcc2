package com.drarirel.beloteonline.activity;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import java.util.List;

/**
 * A screen's answer to an asynchronous result, chosen by kind: 21 keeps the private table's
 * unlock product from the store, 22 shows the review flow once the store has prepared it.
 */
public final class ActivityTaskListener implements OnCompleteListener, ProductDetailsResponseListener {
    public final Activity activity;
    public final int kind;

    public ActivityTaskListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        if (list != null && !list.isEmpty()) {
            ((PrivateTable) activity).productDetails = list.get(0);
        }
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Dashboard.reviewClient.launchReviewFlow(activity, (ReviewInfo) task.getResult());
        }
    }
}
