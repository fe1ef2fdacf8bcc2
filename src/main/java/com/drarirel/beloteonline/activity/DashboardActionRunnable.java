package com.drarirel.beloteonline.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.SystemClock;

import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.billing.AdHandle;
import billing.BillingBroadcastReceiver;
import billing.BillingResults;
import billing.BillingServiceConnection;
import app.billing.ResultInfo;
import billingsupport.BillingResultFactory;
import billingsupport.ProductBuilder2;
import billingsupport.ResponseSink;
import app.state.GameUtils;
import app.state.UiHelper;
import compat.ReceiverCompat;
import app.challenge.SocketEvents;
import flow.FlowItem;
import highlight.HighlightShape;
import intro.IntroSequence;

import java.util.List;

/**
 * Runs one Dashboard action picked by the action code.
 */
public final
class DashboardActionRunnable
        implements Runnable {
    public final int action;
    public final Dashboard dashboard;

    public DashboardActionRunnable(Dashboard dashboard, int i2) {
        this.action = i2;
        this.dashboard = dashboard;
    }

    @Override
    public void run() {
        int i2 = this.action;
        // Failure code for billing setup. It becomes 41, 40 or 39 on those failures, and stays 1
        // when the resolved service has no ServiceInfo.
        int i4 = 1;
        switch (i2) {
            case 0:
                this.dashboard.bonusContainer.setEnabled(true);
                return;
            case 1:
                Dashboard dashboard = this.dashboard;
                String str = Dashboard.pendingMessage;
                dashboard.getClass();
                AdHandle billingClient = Dashboard.billingClient;
                // Gets exactly one result from each branch below, except a successful bind. In
                // that case it is handed to BillingServiceConnection and is not called here.
                DashboardCallback dashboardCallback = new DashboardCallback(dashboard, 7);
                // Connects to the billing service unless it is already connected, connecting or closed.
                setup:
                {
                    // A true b() skips binding and reports the OK result at once.
                    if (billingClient.b()) {
                        zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
                        ResponseSink responseSink = billingClient.responseSink;
                        zzfe zzv = zzff.zzv();
                        zzv.zzj(6);
                        responseSink.send((zzff) zzv.zzc());
                        dashboardCallback.onSuccessResult(BillingResults.okResult);
                    } else if (billingClient.connectionState == 1) {
                        // State 1 is set below while a bind is under way, so a second call reports
                        // error 37 instead of binding twice.
                        zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
                        ResponseSink responseSink2 = billingClient.responseSink;
                        ResultInfo errorResult = BillingResults.errorResult;
                        responseSink2.sendError(BillingResultFactory.build(37, 6, errorResult));
                        dashboardCallback.onSuccessResult(errorResult);
                    } else if (billingClient.connectionState == 3) {
                        // State 3 is final: a closed client is only reported, with code 38, and
                        // never rebound here.
                        zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                        ResponseSink responseSink3 = billingClient.responseSink;
                        ResultInfo closedResult = BillingResults.closedResult;
                        responseSink3.sendError(BillingResultFactory.build(38, 6, closedResult));
                        dashboardCallback.onSuccessResult(closedResult);
                    } else {
                        // Marked connecting before any work, so a call arriving before this
                        // finishes takes the branch above.
                        billingClient.connectionState = 1;
                        ProductBuilder2 productBuilder2 = billingClient.productBuilder;
                        productBuilder2.getClass();
                        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                        BillingBroadcastReceiver billingBroadcastReceiver = (BillingBroadcastReceiver) productBuilder2.receiver;
                        Context context = (Context) productBuilder2.context;
                        // The registered flag stops the purchases receiver from being registered
                        // twice across retries.
                        if (!billingBroadcastReceiver.registered) {
                            int i5 = Build.VERSION.SDK_INT;
                            ProductBuilder2 productBuilder22 = billingBroadcastReceiver.owner;
                            // API 33 and newer register through ReceiverCompat.register, and older
                            // versions use the plain Context call.
                            if (i5 >= 33) {
                                ReceiverCompat.register(context, (BillingBroadcastReceiver) productBuilder22.receiver, intentFilter);
                            } else {
                                context.registerReceiver((BillingBroadcastReceiver) productBuilder22.receiver, intentFilter);
                            }
                            billingBroadcastReceiver.registered = true;
                        }
                        zzb.zzi("BillingClient", "Starting in-app billing setup.");
                        billingClient.serviceConnection = new BillingServiceConnection(billingClient, dashboardCallback);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        // A null or empty result, meaning no Play Store billing service resolves,
                        // ends in code 41.
                        List<ResolveInfo> queryIntentServices = billingClient.context.getPackageManager().queryIntentServices(intent, 0);
                        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String str2 = serviceInfo.packageName;
                                String str3 = serviceInfo.name;
                                // Only a service in com.android.vending that has a class name is
                                // bound. Anything else ends in code 40.
                                if (!"com.android.vending".equals(str2) || str3 == null) {
                                    zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                                    i4 = 40;
                                } else {
                                    ComponentName componentName = new ComponentName(str2, str3);
                                    Intent intent2 = new Intent(intent);
                                    intent2.setComponent(componentName);
                                    intent2.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                                    // Flag 1 is Context.BIND_AUTO_CREATE. A false return means the
                                    // bind was refused, which gives code 39.
                                    if (billingClient.context.bindService(intent2, billingClient.serviceConnection, 1)) {
                                        zzb.zzi("BillingClient", "Service was bonded successfully.");
                                        // Success leaves the state at 1 and skips the failure
                                        // reporting below.
                                        break setup;
                                    } else {
                                        zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                                        i4 = 39;
                                    }
                                }
                            }
                        } else {
                            i4 = 41;
                        }
                        // Every failure resets the state to 0, so a later call is not treated as
                        // still connecting.
                        billingClient.connectionState = 0;
                        zzb.zzi("BillingClient", "Billing service unavailable on device.");
                        ResponseSink responseSink4 = billingClient.responseSink;
                        ResultInfo unavailableResult = BillingResults.unavailableResult;
                        // Carries the failure code picked above: 1, 39, 40 or 41.
                        responseSink4.sendError(BillingResultFactory.build(i4, 6, unavailableResult));
                        dashboardCallback.onSuccessResult(unavailableResult);
                    }
                }
                // Share setup runs after the billing block whatever its outcome, even while the
                // bind is still pending.
                dashboard.callbackManager = CallbackManager.Factory.create();
                dashboard.shareDialog = new ShareDialog(dashboard);
                dashboard.shareDialog.registerCallback(dashboard.callbackManager, new ShareCallback(dashboard));
                // ShareCallback is registered before shareInviteLink runs.
                dashboard.shareInviteLink();
                return;
            case 2:
                Dashboard.pulseView2(this.dashboard.bonusGlow);
                return;
            case 3:
                // 130 is View.FOCUS_DOWN, so the view scrolls to its bottom.
                this.dashboard.rewardScroll.fullScroll(130);
                return;
            case 4:
                String str4 = Dashboard.pendingMessage;
                Dashboard dashboard2 = this.dashboard;
                dashboard2.getClass();
                // elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
                Dashboard.gameId = SystemClock.elapsedRealtime();
                dashboard2.adsHelper.dismiss();
                dashboard2.adsHelper.show(dashboard2.getString(R.string.pleasewait));
                SocketEvents.sendGetHomeLeague();
                return;
            case 5:
                this.dashboard.notesText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getNotes()));
                return;
            case 6:
                Dashboard dashboard3 = this.dashboard;
                dashboard3.slideInLayout(0, dashboard3.rewardFrames);
                return;
            case 7:
                String str5 = Dashboard.pendingMessage;
                Dashboard dashboard4 = this.dashboard;
                dashboard4.getClass();
                // One-step intro on R.id.mainFrm7. The listener is set after start() but before
                // the step is added and played.
                HighlightShape highlightShape = new HighlightShape();
                highlightShape.shape = UiHelper.defaultStyle();
                IntroSequence create = IntroSequence.create(dashboard4);
                create.start();
                create.setListener(new DashboardCallback(dashboard4, 4));
                FlowItem[] flowItemArr = new FlowItem[1];
                FlowItem flowItem = new FlowItem();
                flowItem.targetId = R.id.mainFrm7;
                flowItem.text = UiHelper.createFlowText(dashboard4, R.drawable.buk_buk_girl_right, dashboard4.getString(R.string.star_player_intro));
                flowItem.shape = highlightShape;
                flowItem.position = 0;
                flowItem.extra = UiHelper.defaultPadding();
                // The third value scales 80 by refHeight/720 with integer division: 1440 gives
                // 160, 1080 gives 120, and 1000 gives 111.
                flowItem.margins = new androidx.recyclerview.widget.o0_2(dashboard4.scaler.scaleDesignWidth(20), 0, GameUtils.refHeight * 80 / 720, 0);
                flowItemArr[0] = flowItem;
                create.addSteps(flowItemArr);
                create.play();
                return;
            case 8:
                Dashboard dashboard5 = this.dashboard;
                dashboard5.animateRewardsIntoView(dashboard5.spinImage, dashboard5.spinFrame2, Dashboard.rewardDialog, dashboard5.spinnerItems);
                return;
            case 9:
                Dashboard dashboard6 = this.dashboard;
                dashboard6.animateRewardsIntoView(dashboard6.spinImage, dashboard6.spinFrame2, Dashboard.rewardDialog, dashboard6.spinnerItems);
                return;
            case 10:
                Dashboard dashboard7 = this.dashboard;
                dashboard7.animateRewardsIntoView(dashboard7.spinImage, dashboard7.spinFrame2, Dashboard.rewardDialog, dashboard7.spinnerItems);
                return;
            // Codes 8, 9 and 10 and every unmatched code run the same reward animation.
            default:
                Dashboard dashboard8 = this.dashboard;
                dashboard8.animateRewardsIntoView(dashboard8.spinImage, dashboard8.spinFrame2, Dashboard.rewardDialog, dashboard8.spinnerItems);
                return;
        }
    }
}
