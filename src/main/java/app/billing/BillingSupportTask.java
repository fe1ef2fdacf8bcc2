/*
 * Runs one of two jobs, chosen by taskType, and casts target to match, so the constructor must
 * pair a BillingRequest with type 0 and a BillingConnection with any other type. Type 0 asks the
 * billing service, from level 20 down to 3, for the highest API level that supports subscriptions
 * and in-app products. It stores the capability flags and connection state on the client, logs the
 * outcome and delivers an ok or error result to the request. Other types lock the connection and
 * trim it, rebuilding it and zeroing its pending count when it needs a rebuild.
 */
package app.billing;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;

import billinghelper.BillingResultFactory;
import billinghelper.ResponseSink;
import connection.BillingConnection;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Both paths of call return null, so callers use it only for its side effects.
 */
public final class BillingSupportTask implements Callable {
    public BillingSupportTask(Object obj , int taskType) {
        this.taskType = taskType;
        this.target = obj;
    }

    /**
     * Holds the connection's monitor so that trim, rebuild and the counter reset happen as one
     * step for code that also locks on it; nothing happens while writer is null.
     */
    private void resetPendingState() throws IOException {
        synchronized (this.target) {
            if (((BillingConnection) this.target).writer != null) {
                ((BillingConnection) this.target).trim();
                // The pending count is cleared only after a rebuild, so a trim alone keeps the
                // count.
                if (((BillingConnection) this.target).needsRebuild()) {
                    ((BillingConnection) this.target).rebuild();
                    ((BillingConnection) this.target).pendingOperationCount = 0;
                }
            }
        }
    }

    @Override
    public final Object call() throws IOException {
        switch (taskType) {
            case 0:
                // Starts nonzero so that an exception thrown before any probe, such as in
                // getPackageName, still takes the failure path below.
                int responseCode = 3;
                BillingRequest request = (BillingRequest) this.target;
                synchronized (request.lock) {
                }
                Bundle bundle = null;
                // isEmpty(null) is true, so bundle stays null and every probe goes through zzq.
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                }
                int errorCode;
                try {
                    String packageName = request.client.context.getPackageName();
                    // Find the highest API level that supports subscriptions
                    int subsLevel;
                    // The first level that answers 0 wins; if every level fails, the loop leaves
                    // subsLevel at 2. For example, if levels 20 to 8 fail and 7 answers 0,
                    // subsLevel is 7.
                    for (subsLevel = 20; subsLevel >= 3; subsLevel--) {
                        if (bundle == null) {
                            responseCode = request.client.service.zzq(subsLevel, packageName, "subs");
                        } else {
                            responseCode = request.client.service.zzc(subsLevel, packageName, "subs", bundle);
                        }
                        if (responseCode == 0) {
                            zzb.zzi("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                            break;
                        }
                    }
                    BillingClient billingClient = request.client;
                    billingClient.subscriptionsSupported = subsLevel >= 3;
                    if (subsLevel < 3) {
                        zzb.zzi("BillingClient", "In-app billing API does not support subscription on this device.");
                        // Error code 9 marks missing subscription support; 1 is the default when
                        // only the in-app check fails later.
                        errorCode = 9;
                    } else {
                        errorCode = 1;
                    }
                    // Find the highest API level that supports in-app products
                    for (int inAppLevel = 20; inAppLevel >= 3; inAppLevel--) {
                        if (bundle == null) {
                            responseCode = request.client.service.zzq(inAppLevel, packageName, "inapp");
                        } else {
                            responseCode = request.client.service.zzc(inAppLevel, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            request.client.inAppApiLevel = inAppLevel;
                            zzb.zzi("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                            break;
                        }
                    }
                    BillingClient billingClient2 = request.client;
                    // Each flag is a threshold on the same level; for example, level 17 sets the
                    // flags for 17, 16, 15, 14, 9 and 6 and clears those for 19 and 20.
                    int level = billingClient2.inAppApiLevel;
                    billingClient2.apiLevel20Supported = level >= 20;
                    billingClient2.apiLevel19Supported = level >= 19;
                    billingClient2.apiLevel17Supported = level >= 17;
                    billingClient2.apiLevel16Supported = level >= 16;
                    billingClient2.apiLevel15Supported = level >= 15;
                    billingClient2.apiLevel14Supported = level >= 14;
                    billingClient2.apiLevel9Supported = level >= 9;
                    billingClient2.apiLevel6Supported = level >= 6;
                    // Overrides any earlier error code with 36.
                    if (level < 3) {
                        zzb.zzj("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        errorCode = 36;
                    }
                    if (responseCode == 0) {
                        // State 2 records a usable service; otherwise the state goes to 0 and
                        // service is dropped, so later calls must reconnect.
                        request.client.connectionState = 2;
                    } else {
                        request.client.connectionState = 0;
                        request.client.service = null;
                    }
                } catch (Exception e) {
                    // Any failure while probing resets the connection like a failed probe and
                    // reports error code 42.
                    zzb.zzk("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    request.client.connectionState = 0;
                    request.client.service = null;
                    errorCode = 42;
                }
                if (responseCode == 0) {
                    ResponseSink sink = request.client.logger;
                    zzfe builder = zzff.zzv();
                    // Both the success and failure records carry 6 so the log ties them to this
                    // check.
                    builder.zzj(6);
                    sink.logSuccess((zzff) builder.zzc());
                    request.deliverResult(BillingResults.okResult);
                } else {
                    ResponseSink sink2 = request.client.logger;
                    CardHandAdapter objectBillingResult = BillingResults.errorResult;
                    sink2.logFailure(BillingResultFactory.createFailure(errorCode, 6, objectBillingResult));
                    request.deliverResult(objectBillingResult);
                }
                return null;
            default:
                resetPendingState();
        }
        return null;
    }
    /**
     * Selects the branch in call.
     */
    public final int taskType;
    /**
     * Cast to BillingRequest for type 0, otherwise to BillingConnection.
     */
    public final Object target;

}
