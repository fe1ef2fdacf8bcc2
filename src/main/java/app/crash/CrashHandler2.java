package app.crash;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.challenge.SocketEvents;

/**
 * Installed by each screen as the default handler: the crash is reported to the server's error
 * endpoint, then handed on to the handler the system had before.
 */
public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    public final Activity activity;
    public final Thread.UncaughtExceptionHandler systemHandler;

    public CrashHandler2(Activity activity) {
        this.activity = activity;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        this.systemHandler = current instanceof CrashHandler2 ? ((CrashHandler2) current).systemHandler : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        JSONObject report = new JSONObject();
        try {
            report.put("screen", activity.getClass().getSimpleName());
            report.put("error", Log.getStackTraceString(throwable));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SocketEvents.sendInBackground(report, activity.getApplicationContext());
        if (systemHandler != null) {
            systemHandler.uncaughtException(thread, throwable);
        }
    }
}
