/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute wraps
 * each command in a TaskRunnable of kind 0 and queues it, and starts one only when nothing is
 * active. When that wrapper finishes, it calls scheduleNext, which polls the next task and hands
 * it to the delegate. All queue and active-task changes happen under one lock object.
 */
package app.crash;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    /**
     * The wrapper now handed to the delegate, or null when the queue drained; null is what lets
     * execute start the next task directly.
     */
    public Runnable active;
    public final int kind;
    public final Object lock;
    public final ArrayDeque tasks;
    public final Executor delegate;

    public SerialExecutor(Executor delegate) {
        this.kind = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque<>();
        this.delegate = delegate;
    }

    private void enqueue(Runnable command) {
        synchronized (this.lock) {
            this.tasks.offer(new TaskRunnable(0, this, command));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    private final void runNext() {
        synchronized (this.lock) {
            Object next = this.tasks.poll();
            Runnable runnable = this.active = (Runnable) next;
            if (next != null) {
                this.delegate.execute(runnable);
            }
        }
    }

    public final void scheduleNext() {
        switch (this.kind) {
            case 0:
                // Polling and setting active happen together under the lock, so execute cannot see
                // a stale non-null active and leave a task stranded.
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                    return;
                }
            default:
                runNext();
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    // Wrapping the command ties its completion to scheduleNext, which keeps the
                    // chain moving.
                    this.tasks.add(new TaskRunnable(0, this, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                    return;
                }
            default:
                enqueue(runnable);
                return;
        }
    }
}
