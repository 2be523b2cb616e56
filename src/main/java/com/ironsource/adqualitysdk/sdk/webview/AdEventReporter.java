package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports ad events: the {@link AsyncEventSender} builds each event, the request sender posts it to
 * the settings' endpoint. Events whose request fails wait, and a refresh on the reporter's handler
 * sends them again as one batch. It also logs named events ({@link EventLogger}) and, as the process
 * crashes ({@link CrashReporter}), hands the crash on to the previous handler.
 */
public class AdEventReporter implements EventLogger {
    /** Failed events at which a refresh runs at once, without waiting for {@link #refreshDelay}. */
    static final int MAX_WAITING = 10;

    final Handler handler;
    long refreshDelay;
    Thread.UncaughtExceptionHandler defaultHandler;
    final EventCollector eventCollector = new EventCollector();
    final RequestSender requestSender;
    final RequestBuilder requestBuilder = new RequestBuilder();
    AdSettings settings;
    private final AsyncEventSender sender;
    /**
     * Failed events waiting for the refresh. Every access shown locks on this list itself, because
     * completions, refreshes and the crash path all touch it.
     */
    private final List<JSONObject> failed = new ArrayList<>();

    public AdEventReporter(Handler handler, AsyncEventSender sender, RequestManager manager,
                           AdSettings settings, long refreshDelay) {
        this.handler = handler;
        this.sender = sender;
        this.requestSender = new RequestSender(this, manager);
        this.settings = settings;
        this.refreshDelay = refreshDelay;
        // The previous default handler is read before ours replaces it. Swapping these two lines
        // would lose the handler the crash is handed on to.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));
    }

    /** Reports the event with its data. */
    public void report(String name, JSONObject data) {
        report(name, data, null);
    }

    /** Reports the event with its data and its pixel parameters. */
    public void report(String name, JSONObject data, JSONObject pixel) {
        sender.sendEvent(name, data, pixel, false, new GeneratedEventListener(this));
    }

    @Override
    public void logEvent(String name) {
        report(name, new JSONObject());
    }

    @Override
    public void logEvent(String name, List<Object> params) {
        JSONObject data = new JSONObject();
        try {
            // A null list is sent as an empty array, so the value key is present. If put throws,
            // the event goes out with no value.
            data.put(JsonKeys.VALUE, new JSONArray(params == null ? Collections.emptyList() : params));
        } catch (JSONException ignored) {
        }
        report(name, data);
    }

    /** The process is crashing: waiting events are dropped, there is no time to send them. */
    void onCrash() {
        synchronized (failed) {
            failed.clear();
        }
    }

    /** Whether the waiting events are enough to refresh at once. */
    boolean shouldRefreshImmediately(int count) {
        return count >= MAX_WAITING;
    }

    /** An ad event made of its fields; the events given are put in as they are. */
    static JSONObject buildEvent(String accessKey, String eventId, String reportId, String category,
                                 JSONObject events) {
        JSONObject event = JsonUtils.copy(events);
        try {
            // These keys are put after the copy, so they overwrite any same-named keys the given
            // events carry.
            event.put(JsonKeys.CLIENT_KEY, accessKey);
            event.put(JsonKeys.ID, eventId);
            event.put(JsonKeys.SESSION_ID, reportId);
            event.put(JsonKeys.NAME, category);
        } catch (JSONException ignored) {
        }
        return event;
    }

    static void sendEvent(AdEventReporter reporter, JSONObject event, Task done) {
        // A fresh request is built for every event from the current settings, so a settings change
        // applies from the next send on.
        reporter.requestSender.send(reporter.requestBuilder.build(reporter.settings), event, done);
    }

    /** Sends the failed events again, as one batch. */
    static void refresh(AdEventReporter reporter) {
        List<JSONObject> events;
        // The list is copied and cleared under one lock. An event that fails meanwhile stays for
        // the next refresh instead of being wiped by this clear.
        synchronized (reporter.failed) {
            events = new ArrayList<>(reporter.failed);
            reporter.failed.clear();
        }
        // Nothing waiting means no batch and no request.
        if (events.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray(events);
        reporter.sender.sendBatch(array, false, new EventBatchListener(reporter, array, events, new BatchRequest(events)));
    }

    /** The refresh threw: try again after the delay. */
    static void onRefreshFailed(AdEventReporter reporter) {
        // The failed list is not read here; the count passed is 0.
        new RefreshCallback(reporter, false).onScheduleRefresh(0);
    }

    /** A request was answered: schedule a refresh while failed events wait. */
    static void onEventSent(AdEventReporter reporter) {
        int count;
        // The count is read under the lock and used after it. Events added in between are still
        // picked up, since the refresh copies the list when it runs.
        synchronized (reporter.failed) {
            count = reporter.failed.size();
        }
        // Nothing waiting means nothing is scheduled, so a reporter with no failures stays idle.
        if (count > 0) {
            new RefreshCallback(reporter, false).onScheduleRefresh(count);
        }
    }

    /** The events built for sending, last ones kept. */
    static final class EventCollector {
        static final int CAPACITY = 50;
        private final List<JSONObject> events = new ArrayList<>();

        /**
         * Keeps at most CAPACITY events: the 51st drops the oldest, so a list of 50 stays at 50.
         */
        synchronized void collect(JSONObject event) {
            events.add(event);
            if (events.size() > CAPACITY) {
                events.remove(0);
            }
        }
    }

    /** Makes a request to the settings' endpoint. */
    static final class RequestBuilder {
        Request build(AdSettings settings) {
            // Null settings give a request with a null endpoint.
            return new Request(settings == null ? null : settings.getEndpoint());
        }
    }

    /** Posts events; an event whose request fails is kept for the refresh. */
    static final class RequestSender {
        private final AdEventReporter reporter;
        private final RequestManager manager;

        RequestSender(AdEventReporter reporter, RequestManager manager) {
            this.reporter = reporter;
            this.manager = manager;
        }

        void send(final Request request, final JSONObject event, final Task done) {
            // The completion is set before the request is made, so an answer cannot arrive before
            // it is in place.
            request.setCompletion(new Task() {
                @Override
                public void execute() {
                    Payload response = request.getResponse();
                    // No response, or a status of 400 or more, counts as failed. Anything below
                    // 400 is taken as sent.
                    if (response == null || response.getInfo().getCode() >= 400) {
                        synchronized (reporter.failed) {
                            reporter.failed.add(event);
                        }
                    }
                    // done runs on success and failure alike, after a failed event is queued, so
                    // whatever it schedules already sees that failure.
                    done.run();
                }
            });
            manager.requestJson(request.getEndpoint(), event, request);
        }
    }
}
