/*
 * Routes transport events by kind. Kind 1 emits the first argument as "requestHeaders" on the
 * owner at once, and kind 0 hands the arguments to a DelayedAction. Kinds 2 and 3 and any other
 * value run TransportTask kinds 0, 1 and 2 through TaskExecutor, which report post errors, deliver
 * data and report poll errors.
 */
package app.net;

import listener.Dispatcher;

import tasks.DelayedAction;

import threads.TaskExecutor;

public final class TransportListener implements Dispatcher {
    public final CardHandAdapter owner;
    public final int kind;
    public TransportListener(CardHandAdapter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void call(Object... serverResponse) {
        switch (kind) {
            case 0: {
                TaskExecutor.execute(new DelayedAction(29, this, serverResponse));
                break;
            }
            case 1: {
                // Only the first argument is forwarded; a call with no arguments throws
                // ArrayIndexOutOfBoundsException.
                Object[] args1 = new Object[]{serverResponse[0]};
                owner.emit("requestHeaders", args1);
                break;
            }
            case 2: {
                TaskExecutor.execute(new TransportTask(0, this, serverResponse));
                break;
            }
            case 3: {
                TaskExecutor.execute(new TransportTask(1, this, serverResponse));
                break;
            }
            default: {
                TaskExecutor.execute(new TransportTask(2, this, serverResponse));
                break;
            }
        }
    }
}
