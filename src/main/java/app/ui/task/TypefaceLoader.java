/*
 * Resolves a Typeface for a font family name and returns it in an InviteModelToken, or returns a
 * status code. A hit in the 16-entry cache keyed by name returns at once. Otherwise the fonts are
 * fetched through com.bumptech.glide.d_2.i and their status codes are folded into one. The
 * Typeface is built only when every entry reports 0. The class also holds a single-thread
 * executor, and a lock-guarded map of pending callbacks that ResultDispatcher drains by key.
 */
package app.ui.task;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import collection.BoundedCache;
import collection.KeyedMap;

import fonts.FontFamilyResult;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import typeface.TypefaceFactory;

public abstract class TypefaceLoader {

    public static final BoundedCache fontCache = new BoundedCache(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final KeyedMap pendingCallbacks;

    static {
        InviteViewHolder threadFactory = new InviteViewHolder();
        // Core size 0, maximum 1, and an unbounded deque: at most one worker thread runs, and
        // tasks queue behind it. The worker exits after 10 s of idle time.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;

        lock = new Object();
        pendingCallbacks = new KeyedMap();
    }

    public static InviteModelToken loadTypeface(String fontFamilyName, Context context, CardLongClickListener listener, int style) {
        BoundedCache cache = fontCache;
        Typeface cached = (Typeface) cache.get(fontFamilyName);

        if (cached != null) {
            return new InviteModelToken(cached);
        }

        FontFamilyResult result;
        try {
            // A NameNotFoundException from the lookup becomes a -1 token and is not cached.
            result = com.bumptech.glide.d_2.i(context, listener);
        } catch (PackageManager.NameNotFoundException e) {
            return new InviteModelToken(-1);
        }

        // Status 0 means every font entry was found; any other value is returned as the failure.
        int resultCode = result.statusCode;
        int status = -3;

        // The lookup's status 1 maps to -2, and any other non-zero status to -3.
        if (resultCode != 0) {
            if (resultCode == 1) {
                status = -2;
            }
        } else {
            HandlerCallback[] callbacks = (HandlerCallback[]) result.entries;

            // A null or empty entry array gives status 1. Otherwise the first entry with a
            // non-zero code decides: a negative code becomes -3 and a positive one is kept, so
            // codes {0, 2, 0} give 2.
            status = 1;
            if (callbacks != null) {
                if (callbacks.length != 0) {
                    status = 0;
                    for (HandlerCallback cb : callbacks) {
                        int code = cb.resultCode;
                        if (code != 0) {
                            if (code < 0) {
                                status = -3;
                            } else {
                                status = code;
                            }
                            break;
                        }
                    }
                }
            }
        }

        if (status != 0) {
            return new InviteModelToken(status);
        }

        // This is reached only when every entry reported 0.
        Typeface fallback = TypefaceFactory.impl.create(context, (HandlerCallback[]) result.entries, style);

        if (fallback != null) {
            // Only a Typeface that was built is cached. A null result gives -3 and leaves the
            // cache untouched, so the next call tries again.
            cache.put(fontFamilyName, fallback);
            return new InviteModelToken(fallback);
        }

        return new InviteModelToken(-3);
    }
}
