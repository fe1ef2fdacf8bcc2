/*
 * Routes one InviteModelToken result according to kind. Kind 0 passes the token to the
 * ResponseSink held in target, or a new -3 token when the result is null. Any other kind treats
 * target as a String key. It removes that key's callback list from TypefaceLoader.pendingCallbacks
 * while holding TypefaceLoader.lock, then calls every callback with the same token.
 */
package app.ui.task;

import callback.ResultCallback;

import collection.KeyedMap;

import java.util.ArrayList;

import response.ResponseSink;

public final class ResultDispatcher
        implements ResultCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void onResult(Object inviteModelToken) {
        this.dispatchResult((InviteModelToken) inviteModelToken);
    }

    public final void dispatchResult(InviteModelToken inviteModelToken) {
        switch (this.kind) {
            case 0: {
                InviteModelToken resultToSend = inviteModelToken == null ? new InviteModelToken(-3) : inviteModelToken;
                ((ResponseSink) this.target).deliver(resultToSend);
                return;
            }
            default: {
                ArrayList<ResultCallback> arrayList;
                int n;
                synchronized (TypefaceLoader.lock) {
                    KeyedMap pending = TypefaceLoader.pendingCallbacks;
                    arrayList = (ArrayList<ResultCallback>) pending.getOrDefault((String) this.target, null);
                    if (arrayList == null) {
                        return;
                    }
                    // The list is removed under the lock, so only one dispatch for a key can claim
                    // its callbacks; a second dispatch finds nothing and returns.
                    pending.remove((String) this.target);
                    n = 0;
                }
                // The callbacks run after the lock is released, so a callback can register new
                // callbacks without blocking on this dispatcher.
                while (n < arrayList.size()) {
                    ResultCallback resultCallback = arrayList.get(n);
                    resultCallback.onResult(inviteModelToken);
                    ++n;
                }
                return;
            }
        }
    }

    public ResultDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }
}
