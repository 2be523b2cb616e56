package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

/**
 * The SDK's core, one per process: it holds the app's Context and listeners, the local store, the
 * script runtime, the message queue and the user state, and runs the init flow
 * ({@link InitFlowTask}) on the SDK's thread.
 */
public final class SdkController {
    /**
     * Created eagerly with the class, so getInstance never returns null. The start method fills it
     * in.
     */
    private static final SdkController INSTANCE = new SdkController();

    private Context context;
    private DataLoader store;
    private volatile ISAdQualityAdListener adListener;
    private ISAdQualityInitListener initListener;
    private EventReporter runtime;
    private MessageQueue queue;
    private AdQualityState state;
    ConfigLoader configLoader;
    private volatile boolean ready;
    private volatile ISAdQualitySegment segment;

    public static SdkController getInstance() {
        return INSTANCE;
    }

    /** Sets up the controller for the app's Context and starts the init flow on the SDK's thread. */
    public synchronized void start(Context appContext, ISAdQualityInitListener listener) {
        context = appContext;
        initListener = listener;
        // Cleared first, so isReady reports false until this start's init flow succeeds.
        ready = false;
        store = new DataLoader(appContext, SdkController.class.getName());
        runtime = new EventReporter(appContext, SdkController.class.getSimpleName());
        queue = new MessageQueue(runtime);
        state = new AdQualityState();
        configLoader = new ConfigLoader(appContext);
        // Published before the init task is posted, so code that reaches the controller through
        // SdkSettings finds it while the flow runs.
        SdkSettings.getInstance().controller = this;
        ThreadDispatcher.postToBackground(new InitFlowTask(this));
    }

    public void setAdListener(ISAdQualityAdListener listener) {
        adListener = listener;
    }

    /** Hands the app's segment on once the SDK may report it ({@link SegmentReportTask}). */
    public void setSegment(ISAdQualitySegment segment) {
        // The segment is not stored here. The posted task decides when reportSegment runs, so
        // getSegment may still return null or an older segment right after this call.
        ThreadDispatcher.postToBackground(new SegmentReportTask(SdkSettings.getInstance(), segment));
    }

    void reportSegment(ISAdQualitySegment segment) {
        this.segment = segment;
    }

    /** The app's segment, once reported. */
    public ISAdQualitySegment getSegment() {
        return segment;
    }

    /** The SDK's settings. */
    public SdkSettings getSettings() {
        return SdkSettings.getInstance();
    }

    /** Whether the init flow has succeeded. */
    public boolean isReady() {
        return ready;
    }

    private void onInitSuccess() {
        // Set before the listener is told, so the listener already sees isReady as true.
        ready = true;
        // Read once into a local, so the null check and the call use the same listener.
        ISAdQualityInitListener listener = initListener;
        if (listener != null) {
            listener.adQualitySdkInitSuccess();
        }
    }

    /**
     * A failure leaves ready false.
     */
    private void onInitFailed(ISAdQualityInitError error, String message) {
        ISAdQualityInitListener listener = initListener;
        if (listener != null) {
            listener.adQualitySdkInitFailed(error, message);
        }
    }

    static DataLoader getStore(SdkController controller) {
        return controller.store;
    }

    static ISAdQualityAdListener getAdListener(SdkController controller) {
        return controller.adListener;
    }

    static ScriptContext getRuntime(SdkController controller) {
        return controller.runtime;
    }

    static MessageQueue getQueue(SdkController controller) {
        return controller.queue;
    }

    static void notifyInitSuccess(SdkController controller) {
        controller.onInitSuccess();
    }

    static Context getContext(SdkController controller) {
        return controller.context;
    }

    static void notifyInitFailed(SdkController controller, ISAdQualityInitError error, String message) {
        controller.onInitFailed(error, message);
    }

    /** The store is open: send the start message to the scripts. */
    static void sendStartMessage(SdkController controller) {
        // Posted as its own background task rather than run on the caller's thread.
        ThreadDispatcher.postToBackground(new StartMessageTask(controller, false, null, true));
    }

    static AdQualityState getState(SdkController controller) {
        return controller.state;
    }
}
