/*
 * Keeps a single shared list of receiver and filter pairs for this process and delivers matching
 * intents to them later on the main looper. sendBroadcast checks every filter while holding the
 * list's lock, copies the matching receivers and posts one runnable. That runnable calls each
 * receiver in turn and skips any receiver that was unregistered after the broadcast was sent. Each
 * access to the list holds its lock, so receivers can be registered and unregistered from any
 * thread.
 */
package com.zalvetra.classroom.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts intents to receivers registered in this process only (push messages for open
 * screens); receivers run on the main thread after sendBroadcast returns.
 */
public class LocalBroadcastManager {
    /**
     * Guards the lazy creation of sInstance, so concurrent first calls still share one instance.
     */
    private static final Object LOCK = new Object();
    private static LocalBroadcastManager sInstance;

    private final Context mAppContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> mRegistrations = new ArrayList<>();

    private static class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                // The application context is stored, so the singleton never holds on to an
                // activity or service.
                sInstance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    private LocalBroadcastManager(Context appContext) {
        mAppContext = appContext;
    }

    /** The receiver gets every later broadcast that matches the filter. */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mRegistrations) {
            // Duplicates are kept: a receiver registered twice with filters that both match
            // appears twice in the targets and is called twice.
            mRegistrations.add(new Registration(receiver, filter));
        }
    }

    /** Drops every registration of this receiver. */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mRegistrations) {
            // Walks backwards so that a removal never shifts an entry that has not been checked
            // yet.
            for (int i = mRegistrations.size() - 1; i >= 0; i--) {
                if (mRegistrations.get(i).receiver == receiver) {
                    mRegistrations.remove(i);
                }
            }
        }
    }

    /**
     * Queues the intent for every registered receiver whose filter matches it. Returns whether any
     * receiver matched.
     */
    public boolean sendBroadcast(final Intent intent) {
        // A snapshot taken under the lock, so the posted delivery does not iterate the shared
        // list.
        final List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (mRegistrations) {
            for (Registration r : mRegistrations) {
                int match = r.filter.match(intent.getAction(), intent.resolveTypeIfNeeded(mAppContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager");
                // IntentFilter.match returns a negative code for every kind of mismatch.
                if (match >= 0) {
                    targets.add(r.receiver);
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        // Posting makes delivery asynchronous, so sendBroadcast returns true before any receiver
        // runs.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : targets) {
                    synchronized (mRegistrations) {
                        // Checked again at delivery time, so a receiver unregistered after the
                        // send is not called.
                        if (!isRegistered(receiver)) {
                            continue;
                        }
                    }
                    receiver.onReceive(mAppContext, intent);
                }
            }
        });
        return true;
    }

    /**
     * Callers must hold the mRegistrations lock.
     */
    private boolean isRegistered(BroadcastReceiver receiver) {
        for (Registration r : mRegistrations) {
            if (r.receiver == receiver) {
                return true;
            }
        }
        return false;
    }
}
