/*
 * Starts the measurement library once per process and wires up its shared singletons. activate
 * takes any Context and uses its application context. On the first call only, it marks the library
 * active, attaches a volume observer to the lifecycle manager, and stores the context, screen
 * density and window manager in shared holders. Later calls do nothing after the null check.
 */
package com.iab.omid.library.jungroup;

import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import com.iab.omid.library.jungroup.a.DeviceVolumeObserver;
import com.iab.omid.library.jungroup.a.VolumeHelper;
import com.iab.omid.library.jungroup.b.ApplicationContextHolder;
import com.iab.omid.library.jungroup.b.SessionLifecycleManager;
import com.iab.omid.library.jungroup.b.SharedSessionState;
import com.iab.omid.library.jungroup.d.DisplayInfo;
import com.iab.omid.library.jungroup.d.Preconditions;

public final class Omid {
    public static final ActivationState activationState = new ActivationState();

    public static void activate(Context context) {
        ActivationState state = activationState;
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull("Application Context cannot be null", applicationContext);
        // The flag is set before the wiring below, and later calls see it and skip all of that
        // wiring.
        if (!state.activated) {
            state.activated = true;
            SessionLifecycleManager manager = SessionLifecycleManager.getInstance();
            VolumeHelper volumeHelper = new VolumeHelper();
            // new Handler() binds to the calling thread's Looper, so activate must run on a thread
            // that has one, such as the main thread.
            Handler handler = new Handler();
            manager.volumeObserver = new DeviceVolumeObserver(handler, applicationContext, volumeHelper, manager);
            SharedSessionState.INSTANCE.setApplicationContext(applicationContext);
            DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
            DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            ApplicationContextHolder.INSTANCE.applicationContext = applicationContext.getApplicationContext();
        }
    }
}
