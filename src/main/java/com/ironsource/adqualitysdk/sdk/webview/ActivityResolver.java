package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

/** Finds the activity a view is shown in. */
public final class ActivityResolver {

    /**
     * The activity in the view's context chain, else the current activity when the view is in its
     * window (a window decor's context is not the activity), else null.
     */
    public static Activity getActivity(ViewGroup view) {
        // Walks down wrapper contexts, such as a theme wrapper around the activity, and stops at
        // the first Activity. A context that is not a ContextWrapper ends the walk.
        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        Window window = current == null ? null : current.getWindow();
        View root = view.getRootView();
        // Matches by identity against peekDecorView, which does not create a decor. A window with
        // no decor yet never matches and gives null.
        return window != null && root != null && root == window.peekDecorView() ? current : null;
    }

    /**
     * Whether the view is one {@link ViewCollector} wants: of one of the rule types (any when there are
     * none), shown when the options ask so, accepted by the filter, and in {@code activity} when one is given.
     */
    public static boolean canResolve(View view, ViewCollector.ViewFilter filter, Activity activity, List<Class<?>> rules, int options) {
        // Null or empty rules accept every type. Otherwise one matching class is enough, and the
        // loop stops at the first.
        boolean typeMatches = rules == null || rules.isEmpty();
        for (int i = 0; !typeMatches && i < rules.size(); i++) {
            typeMatches = rules.get(i).isInstance(view);
        }
        // With SHOWN_ONLY clear, hidden views pass. When the root is not a ViewGroup, the activity
        // test is skipped. A view whose activity cannot be found fails when an activity is given.
        return typeMatches
                && ((options & ViewCollector.CollectorConfig.SHOWN_ONLY) == 0 || view.isShown())
                && (filter == null || filter.accept(view))
                && (activity == null || !(view.getRootView() instanceof ViewGroup) || getActivity((ViewGroup) view.getRootView()) == activity);
    }
}
