package com.iab.omid.library.jungroup.walking;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.iab.omid.library.jungroup.adsession.AdSessionImpl;
import com.iab.omid.library.jungroup.b.AdSessionRegistry;
import com.iab.omid.library.jungroup.b.SessionBridge;
import com.iab.omid.library.jungroup.d.DisplayInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The walker: while sessions run, it measures each active session's ad view every 200 ms and
 * publishes the view's state to the session's page when it has changed.
 */
public final class AdViewWalker {
    /**
     * The one walker the timer posts its walks for.
     */
    public static final AdViewWalker INSTANCE = new AdViewWalker();
    /**
     * The handler the walks run on.
     */
    public static final Handler walkHandler = new Handler(Looper.getMainLooper());
    /**
     * The timer's handler; null while the walker is stopped.
     */
    public static Handler timerHandler;
    /**
     * The timer: posts a walk and schedules itself again while the walker runs.
     */
    public static final Runnable timer = new Runnable() {
        @Override
        public void run() {
            // The walk is posted as its own task rather than run inline. Both handlers use the
            // main looper, so walks run on the main thread after this tick returns.
            walkHandler.post(new WalkTask(INSTANCE));
            // Setting timerHandler to null stops the loop. A tick already queued still posts one
            // last walk but does not schedule again.
            if (timerHandler != null) {
                timerHandler.postDelayed(this, 200);
            }
        }
    };
    /**
     * The ad views measured in the last walk.
     */
    public final ArrayList<View> lastWalkViews = new ArrayList<>();

    /**
     * Starts the timer unless it already runs.
     */
    public void start() {
        if (timerHandler == null) {
            timerHandler = new Handler(Looper.getMainLooper());
            // The first walk comes 200 ms after start, not at once.
            timerHandler.postDelayed(timer, 200);
        }
    }

    /**
     * One walk over the active sessions.
     */
    public void walk() {
        // Cleared on every walk, so views of sessions that ended, or whose view was collected, are
        // no longer held.
        lastWalkViews.clear();
        // Walks a copy, so sessions added or removed during the walk cannot break the iteration.
        for (AdSessionImpl session : new ArrayList<>(AdSessionRegistry.INSTANCE.activeAdSessions)) {
            View view = session.adViewRef.get();
            // A session with a collected view or no publisher is skipped, and its view is not
            // kept.
            if (view == null || session.publisher == null) {
                continue;
            }
            lastWalkViews.add(view);
            JSONObject state = viewState(view, session.friendlyObstructions.size());
            // Compares the JSON text with the last published text, so the page is called only when
            // some value changed. A null lastViewState never matches, so such a session always
            // publishes.
            if (!state.toString().equals(session.publisher.lastViewState)) {
                session.publisher.lastViewState = state.toString();
                SessionBridge.call(session.publisher.getWebView(), "setNativeViewState", state);
            }
        }
    }

    /**
     * The view's position and size on screen in density-independent pixels, whether it is shown,
     * and the number of friendly obstructions, as JSON.
     */
    static JSONObject viewState(View view, int obstructions) {
        // Example: at density 2.0, a screen x of 301 gives (int) 150.5 = 150. The casts truncate
        // toward zero.
        float density = DisplayInfo.density;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        try {
            return new JSONObject()
                    .put("x", (int) (location[0] / density))
                    .put("y", (int) (location[1] / density))
                    .put("width", (int) (view.getWidth() / density))
                    .put("height", (int) (view.getHeight() / density))
                    .put("isShown", view.isShown())
                    .put("friendlyObstructions", obstructions);
        } catch (JSONException e) {
            // The keys are fixed and the values are ints and a boolean, so put is not expected to
            // throw. The checked exception is turned unchecked.
            throw new IllegalStateException(e);
        }
    }
}
