/*
 * Picks how each submitted Runnable runs from the kind given at construction: 0 starts a new
 * thread, 2 hands it to AppSingleton's component executor, 4 posts it to the MainThread handler,
 * and 3 and any other value run it on the caller's thread.
 */
package app.crash;

import java.util.concurrent.Executor;

import core.AppSingleton;
import threading.MainThread;

public final class DispatchExecutor implements Executor {
    public final int kind;

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                new Thread(runnable).start();
                return;
            case 2:
                AppSingleton.getInstance().component.executor.execute(runnable);
                return;
            case 3:
                runnable.run();
                return;
            case 4:
                {
                    MainThread.getHandler().post(runnable);
                    return;
                }
            // Unknown kinds run inline, so a task is never dropped.
            default:
                runnable.run();
                return;
        }
    }

    public DispatchExecutor(int kind) {
        this.kind = kind;
    }
}
