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
    /**
     * Shared state; its flag makes the setup below run only once.
     */
    public static final ActivationState a = new ActivationState();

    /**
     * Initializes the library on first call using the application context; later calls do nothing.
     */
    public static void a(Context context) {
        ActivationState state = a;
        Context applicationContext = context.getApplicationContext();
        // Fails fast when the context gives no application context.
        Preconditions.a("Application Context cannot be null", applicationContext);
        if (!state.a) {
            state.a = true;
            SessionLifecycleManager manager = SessionLifecycleManager.a();
            VolumeHelper volumeHelper = new VolumeHelper();
            Handler handler = new Handler();
            manager.d = new DeviceVolumeObserver(handler, applicationContext, volumeHelper, manager);
            SharedSessionState.d.a(applicationContext);
            // The previous window manager is read into a local before being replaced.
            WindowManager windowManager = DisplayInfo.a;
            // Display density is cached here for later measurements.
            DisplayInfo.c_3 = applicationContext.getResources().getDisplayMetrics().density;
            DisplayInfo.a = (WindowManager) applicationContext.getSystemService("window");
            ApplicationContextHolder.b.a = applicationContext.getApplicationContext();
        }
    }
}
