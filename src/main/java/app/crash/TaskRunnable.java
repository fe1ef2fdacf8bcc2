/*
 * Runs one of several small jobs chosen by kind, with a target and argument cast to the types that
 * job expects. Kind 0 is SerialExecutor's task wrapper. 26 sends a JSON report through a shared
 * Volley queue. 27 and 28 animate and advance Dashboard views. Any other kind forwards a text to
 * Playing's UI handler.
 */
package app.crash;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.R;

import app.challenge.ErrorListener;
import app.challenge.ResponseListener;
import app.state.GameUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    /**
     * Created on first use and then shared by all instances, so every report goes through one
     * Volley queue.
     */
    private static RequestQueue requestQueue;

    public TaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Synchronized so two threads reporting at once cannot each build a queue; the application
     * context keeps the queue from holding an Activity.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    SerialExecutor executor = (SerialExecutor) this.target;
                    Runnable command = (Runnable) this.arg;
                    try {
                        command.run();
                    } finally {
                        // In finally so the serial queue still advances when the command throws;
                        // otherwise active would stay set and later tasks would never start.
                        executor.scheduleNext();
                    }
                    return;
                }
            case 26:
                {
                    Context context = (Context) this.target;
                    JSONObject payload = (JSONObject) this.arg;
                    // Posts the payload together with device and app details to the backend.
                    try {
                        RequestQueue queue = getQueue(context);
                        String url = GameUtils.serverBaseUrl + "EXEInsert";
                        JSONObject object = new JSONObject();
                        try {
                            object.put("obj", payload);
                            object.put("model", Build.MODEL);
                            object.put("version", GameUtils.appVersion);
                            object.put("appname", context.getString(R.string.app_name));
                            object.put("UID", PrefrenceManager.getUserId());
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        // Method 1 is Volley's POST, so the wrapped object goes out as the request
                        // body.
                        queue.add(new JsonObjectRequest(1, url, object, new ResponseListener(), new ErrorListener()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }
            case 27:
                {
                    Dashboard dashboard = (Dashboard) this.target;
                    ScaleAnimation animation = (ScaleAnimation) this.arg;
                    // Shows and animates the layout for the last list item; this needs a non-empty
                    // itemList and an itemLayouts array at least that long.
                    int index = dashboard.itemList.size() - 1;
                    LinearLayout[] itemLayouts = dashboard.itemLayouts;
                    itemLayouts[index].setVisibility(View.VISIBLE);
                    itemLayouts[dashboard.itemList.size() - 1].startAnimation(animation);
                    return;
                }
            case 28:
                {
                    Dashboard dashboard = (Dashboard) this.target;
                    // A one-element array used as a shared counter that persists between runs of
                    // this task.
                    int[] position = (int[]) this.arg;
                    // Advances the slider and wraps back to the first item.
                    if (!dashboard.sliderPaused) {
                        // Scrolling only while the index is within range; with 3 items the counter
                        // goes 0, 1, 2, then 3 scrolls nowhere and resets to 0, so one run each
                        // cycle does not move.
                        if (position[0] < dashboard.sliderAdapter.getItemCount()) {
                            dashboard.sliderView.smoothScrollToPosition(position[0]);
                        }
                        // An empty adapter leaves the counter untouched.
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
            default:
                {
                    Dashboard dashboard = (Dashboard) this.target;
                    String text = (String) this.arg;
                    // With no handler set, the text is dropped; the Dashboard target is not used
                    // here.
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

}
