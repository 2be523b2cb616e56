package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the views of an activity that match its rules, off the main thread, and hands them to its
 * listener (on the main thread when its config says so).
 */
public final class ViewCollector {
    /**
     * getCollectedViews hands out this very list, so callers share and change it.
     */
    private final List<View> collectedViews = new ArrayList<>();
    private final ViewFilter viewFilter;
    private final CollectorConfig config;
    private final ViewsListener listener;

    public ViewCollector(ViewFilter viewFilter, CollectorConfig config, ViewsListener listener) {
        this.viewFilter = viewFilter;
        this.config = config;
        this.listener = listener;
    }

    static List<View> getCollectedViews(ViewCollector collector) {
        return collector.collectedViews;
    }

    static ViewFilter getViewFilter(ViewCollector collector) {
        return collector.viewFilter;
    }

    static CollectorConfig getConfig(ViewCollector collector) {
        return collector.config;
    }

    /**
     * Calls the listener directly on the calling thread.
     */
    static void reportViews(ViewCollector collector, List<View> views) {
        collector.listener.onViewsCollected(views);
    }

    /** Adds to {@code out} the descendants of {@code root} that match: its children only, or its whole tree. */
    static void collectViews(Activity activity, View root, ViewFilter filter, int mode, List<Class<?>> rules, int options, List<View> out) {
        // A plain view has no descendants, and the root itself is never added.
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A child that fails the match is still searched in tree mode, so matching views below
            // it are found.
            if (ActivityResolver.canResolve(child, filter, activity, rules, options)) {
                out.add(child);
            }
            // Any mode other than COLLECT_TREE stops at direct children; views come depth-first,
            // each before its descendants.
            if (mode == CollectorConfig.COLLECT_TREE) {
                collectViews(activity, child, filter, mode, rules, options, out);
            }
        }
    }

    /** Tells whether a view is wanted, beside the config's rules. */
    public interface ViewFilter {
        boolean accept(View view);
    }

    /** Hears the views collected. */
    public interface ViewsListener {
        void onViewsCollected(List<View> views);
    }

    /** What to collect: how deep, which view types (all when none), with which options, and where to report. */
    public static final class CollectorConfig {
        public static final int COLLECT_CHILDREN = 0;
        public static final int COLLECT_TREE = 1;
        /** Option: only views that are shown. */
        public static final int SHOWN_ONLY = 1;

        private final int collectMode;
        private final List<Class<?>> matchRules;
        /**
         * Options such as SHOWN_ONLY, passed unchanged to ActivityResolver together with the
         * rules.
         */
        private final int matchOptions;
        private final boolean mainThread;

        public CollectorConfig(int collectMode, List<Class<?>> matchRules, int matchOptions, boolean mainThread) {
            this.collectMode = collectMode;
            // Kept as given, so later changes to the caller's list change what matches.
            this.matchRules = matchRules;
            this.matchOptions = matchOptions;
            this.mainThread = mainThread;
        }

        static int getCollectMode(CollectorConfig config) {
            return config.collectMode;
        }

        static List<Class<?>> getMatchRules(CollectorConfig config) {
            return config.matchRules;
        }

        static int getMatchOptions(CollectorConfig config) {
            return config.matchOptions;
        }

        static boolean runsOnMainThread(CollectorConfig config) {
            return config.mainThread;
        }
    }
}
