package app.crash;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.R;

import app.challenge.InsertErrorListener;
import app.challenge.InsertSuccessListener;
import app.state.GameUtils;

import arch.EntryIterator;
import async.AsyncResult;
import controllers.ListenerEntry;
import font.TypefaceListener;
import futures.BaseFuture;
import futures.CancelledState;
import futures.SettableResult;
import room.InvalidationClient;
import room.ObserverEntry;
import room.TableObserver;
import room.TableTracker;
import runner.WorkerRunner;
import tracking.Broadcaster;
import utils.ForegroundTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several deferred actions chosen by kind. Target and arg are cast to whatever that
 * kind expects, so a mismatched pair fails with ClassCastException only when run, not when built.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * The check of flag e and the completion of f both happen while holding d. If e is set, f gets
     * a fresh result and innerFuture is ignored; otherwise f follows innerFuture.
     */
    private final void completeInnerFuture() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        AsyncResult innerFuture = (AsyncResult) this.arg;
        synchronized (worker.d) {
            if (worker.e) {
                SettableResult future = worker.f;
                future.set(new androidx.work.k_2());
            } else {
                worker.f.setFuture(innerFuture);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    SerialExecutor executor = (SerialExecutor) this.target;
                    Runnable command = (Runnable) this.arg;
                    // The finally block advances the executor even when the command throws.
                    // Without it the queue would stay marked active and no later task would run.
                    try {
                        command.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            case 1:
                ((TypefaceListener) this.target).onFontRetrieved((Typeface) this.arg);
                return;
            case 2:
                {
                    InvalidationClient client = (InvalidationClient) this.target;
                    String[] tables = (String[]) this.arg;
                    TableTracker tracker = client.tracker;
                    String[] tableNames = Arrays.copyOf(tables, tables.length);
                    // Iterates the registered observers under the map lock.
                    synchronized (tracker.observers) {
                        Iterator iterator = tracker.observers.iterator();
                        while (true) {
                            EntryIterator entryIterator = (EntryIterator) iterator;
                            if (!entryIterator.hasNext()) {
                                return;
                            }
                            Map.Entry entry = (Map.Entry) entryIterator.next();
                            TableObserver observer = (TableObserver) entry.getKey();
                            ObserverEntry wrapper = (ObserverEntry) entry.getValue();
                        }
                    }
                }
            case 3:
                {
                    Runnable command = (Runnable) this.arg;
                    SerialExecutor executor = (SerialExecutor) this.target;
                    try {
                        command.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            case 4:
                {
                    WorkerRunner runner = (WorkerRunner) this.target;
                    AsyncResult future = (AsyncResult) this.arg;
                    // Passes cancellation of the runner's result future on to the inner future.
                    if (runner.resultFuture.value instanceof CancelledState) {
                        ((BaseFuture) future).cancel(true);
                    }
                    return;
                }
            case 5:
                {
                    List listeners = (List) this.target;
                    Broadcaster broadcaster = (Broadcaster) this.arg;
                    for (ListenerEntry listenerEntry : (List<ListenerEntry>) listeners) {
                        // Each entry stores the broadcaster's current value before its callback
                        // receives it.
                        Object value = listenerEntry.value = broadcaster.value;
                        listenerEntry.dispatch(listenerEntry.callback, value);
                    }
                    return;
                }
            case 6:
                {
                    ForegroundTask task = (ForegroundTask) this.target;
                    SettableResult future = (SettableResult) this.arg;
                    // Only asks the worker for foreground info while the task's future is still
                    // live. Otherwise the caller's future is cancelled rather than left pending.
                    if (!(task.future.value instanceof CancelledState)) {
                        future.setFuture(task.worker.getForegroundInfoAsync());
                    } else {
                        future.cancel(true);
                    }
                    return;
                }
            case 7:
                completeInnerFuture();
                return;
            // Kinds 8 to 25 only unpack target and arg into the argument types their callee takes.
            case 8:
                AccessTokenManager.a((AccessTokenManager) this.target, (AccessToken.AccessTokenRefreshCallback) this.arg);
                return;
            case 9:
                FacebookSdk.f((Context) this.target, (String) this.arg);
                return;
            case 10:
                GraphRequest.Companion.b((ArrayList) this.target, (GraphRequestBatch) this.arg);
                return;
            case 11:
                ProgressOutputStream.m((GraphRequestBatch.Callback) this.target, (ProgressOutputStream) this.arg);
                return;
            case 12:
                AppEventQueue.f((AccessTokenAppIdPair) this.target, (SessionEventsState) this.arg);
                return;
            case 13:
                AppEventQueue.c((AccessTokenAppIdPair) this.target, (AppEvent) this.arg);
                return;
            case 14:
                AppEventsLoggerImpl.Companion.b((Context) this.target, (AppEventsLoggerImpl) this.arg);
                return;
            case 15:
                MetadataViewObserver.a((View) this.target, (MetadataViewObserver) this.arg);
                return;
            case 16:
                {
                    String eventName = (String) this.target;
                    CodelessLoggingEventListener.a((Bundle) this.arg, eventName);
                    return;
                }
            case 17:
                ViewIndexer.b((ViewIndexer) this.target, (TimerTask) this.arg);
                return;
            case 18:
                ViewIndexer.a((String) this.target, (ViewIndexer) this.arg);
                return;
            case 19:
                InAppPurchaseBillingClientWrapper.a((InAppPurchaseBillingClientWrapper) this.target, (Runnable) this.arg);
                return;
            case 20:
                OnDeviceProcessingManager.b((String) this.target, (AppEvent) this.arg);
                return;
            case 21:
                Task.Companion.a((ScheduledFuture) this.target, (TaskCompletionSource) this.arg);
                return;
            case 22:
                LoginButton.d((LoginButton) this.target, (FetchedAppSettings) this.arg);
                return;
            case 23:
                LoginButton.b((String) this.target, (LoginButton) this.arg);
                return;
            case 24:
                {
                    JobService service = (JobInfoSchedulerService) this.target;
                    JobParameters params = (JobParameters) this.arg;
                    // False means the job is finished and no reschedule is asked for.
                    service.jobFinished(params, false);
                    return;
                }
            case 25:
                DeviceCacheManager.a((DeviceCacheManager) this.target, (Context) this.arg);
                return;
            case 26:
                {
                    Context context = (Context) this.target;
                    JSONObject payload = (JSONObject) this.arg;
                    // Posts the payload together with device and app details to the backend.
                    try {
                        RequestQueue queue = Volley.newRequestQueue(context);
                        String url = GameUtils.serverBaseUrl + "EXEInsert";
                        JSONObject object = new JSONObject();
                        // A failed put is only logged, and the request is still sent with whatever
                        // fields were already added.
                        try {
                            object.put("obj", payload);
                            object.put("model", Build.MODEL);
                            object.put("version", GameUtils.appVersion);
                            object.put("appname", context.getString(R.string.app_name));
                            object.put("UID", PrefrenceManager.getUserId());
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        // Method 1 is a POST in Volley. The outcome goes only to the insert
                        // listeners, and nothing is returned to the caller.
                        queue.add(new JsonObjectRequest(1, url, object, new InsertSuccessListener(), new InsertErrorListener()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }
            case 27:
                {
                    Dashboard dashboard = (Dashboard) this.target;
                    ScaleAnimation animation = (ScaleAnimation) this.arg;
                    // Shows and animates the layout for the last item. itemLayouts must hold at
                    // least itemList.size() entries, and an empty itemList gives index -1.
                    int index = dashboard.itemList.size() - 1;
                    LinearLayout[] itemLayouts = dashboard.itemLayouts;
                    itemLayouts[index].setVisibility(0);
                    itemLayouts[dashboard.itemList.size() - 1].startAnimation(animation);
                    return;
                }
            case 28:
                {
                    Dashboard dashboard = (Dashboard) this.target;
                    // A one-element array keeps the slider position alive between successive posts
                    // of this task.
                    int[] position = (int[]) this.arg;
                    // Advances the slider and wraps back to the first item.
                    if (!dashboard.sliderPaused) {
                        if (position[0] < dashboard.sliderAdapter.getItemCount()) {
                            dashboard.sliderView.smoothScrollToPosition(position[0]);
                        }
                        // With 3 items the runs show 0, 1 and 2, then one run shows nothing and
                        // resets to 0. With no items the position is left unchanged.
                        if (dashboard.sliderAdapter.getItemCount() > 0) {
                            if (position[0] < dashboard.sliderAdapter.getItemCount()) {
                                position[0]++;
                            } else {
                                position[0] = 0;
                            }
                        }
                    }
                    return;
                }
            // Every other kind ends up here, including negative ones.
            default:
                {
                    Dashboard dashboard = (Dashboard) this.target;
                    String text = (String) this.arg;
                    // The text is dropped when no Playing handler is registered. Message 1003
                    // carries the text as obj.
                    if (Playing.uiHandler != null) {
                        Message message = new Message();
                        message.what = 1003;
                        message.obj = text;
                        Playing.uiHandler.sendMessage(message);
                    }
                    return;
                }
        }
    }

    /**
     * Always builds a kind 3 task, which runs the command and then lets the executor start its
     * next task.
     */
    public TaskRunnable(SerialExecutor executor, Runnable command) {
        this.kind = 3;
        this.arg = command;
        this.target = executor;
    }
}
