/*
 * A lazily created singleton keeps the observer list and a weak set of decor views already
 * reported. Its lifecycle listener is registered with ActivityTracker when the first observer
 * joins, and removed, with the set cleared, when the last one leaves. Observers are called outside
 * the lock, on a copy of the list.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells its observers of the root views on the screen: the window decor of each activity that
 * {@link ActivityTracker} sees resumed (once per decor, and the current activity's at once when an
 * observer joins), and its removal when the activity is destroyed.
 */
public final class ViewObserverHub {
    private static ViewObserverHub instance;
    private final List<ViewCallback> observers = new ArrayList<>();
    /**
     * Weak keys let a decor that is no longer referenced drop out without a destroy callback; the
     * Boolean is only a marker.
     */
    private final Map<View, Boolean> shown = new WeakHashMap<>();
    private final ActivityCallbackBase lifecycle = new ActivityCallbackBase() {
        @Override
        public void onActivityResumed(Activity activity) {
            View decor = decorOf(activity);
            boolean added;
            synchronized (ViewObserverHub.this) {
                // put returns null only for a decor not yet in the set, so each resumed activity's
                // decor is reported once until it is destroyed.
                added = decor != null && shown.put(decor, true) == null;
            }
            if (added) {
                for (ViewCallback observer : observers()) {
                    observer.onViewAdded(decor);
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            View decor = decorOf(activity);
            boolean removed;
            synchronized (ViewObserverHub.this) {
                // Only a decor that was reported is reported as removed.
                removed = decor != null && shown.remove(decor) != null;
            }
            if (removed) {
                for (ViewCallback observer : observers()) {
                    observer.onViewRemoved(decor);
                }
            }
        }
    };

    private ViewObserverHub() {
    }

    public static synchronized ViewObserverHub getInstance() {
        if (instance == null) {
            instance = new ViewObserverHub();
        }
        return instance;
    }

    public void addObserver(ViewCallback observer) {
        synchronized (this) {
            if (observers.isEmpty()) {
                ActivityTracker.getInstance().addListener(lifecycle);
            }
            observers.add(observer);
        }
        // Only the joining observer hears about the current decor; adding it to shown keeps a
        // later resume of that activity from reporting it again.
        View decor = decorOf(ActivityTracker.getInstance().getCurrentActivity());
        if (decor != null) {
            synchronized (this) {
                shown.put(decor, true);
            }
            observer.onViewAdded(decor);
        }
    }

    public void removeObserver(ViewCallback observer) {
        synchronized (this) {
            if (observers.remove(observer) && observers.isEmpty()) {
                ActivityTracker.getInstance().removeListener(lifecycle);
                shown.clear();
            }
        }
    }

    /**
     * A copy lets callbacks run without the lock held.
     */
    private synchronized List<ViewCallback> observers() {
        return new ArrayList<>(observers);
    }

    private static View decorOf(Activity activity) {
        // peekDecorView does not create a decor, so an activity whose window has none yet gives
        // null and is skipped.
        Window window = activity == null ? null : activity.getWindow();
        return window == null ? null : window.peekDecorView();
    }
}
