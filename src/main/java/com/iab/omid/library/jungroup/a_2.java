package com.iab.omid.library.jungroup;

import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import com.iab.omid.library.jungroup.a.a;
import com.iab.omid.library.jungroup.b.b;
import com.iab.omid.library.jungroup.b.g;
import com.iab.omid.library.jungroup.d.d;

public final class a_2 {
    /**
     * Shared state; its flag makes the setup below run only once.
     */
    public static final c_2 a = new c_2();

    /**
     * Initializes the library on first call using the application context; later calls do nothing.
     */
    public static void a(Context context) {
        c_2 state = a;
        Context applicationContext = context.getApplicationContext();
        // Fails fast when the context gives no application context.
        d.a("Application Context cannot be null", applicationContext);
        if (!state.a) {
            state.a = true;
            g manager = g.a();
            a volumeHelper = new a();
            Handler handler = new Handler();
            manager.d = new com.iab.omid.library.jungroup.a.d(handler, applicationContext, volumeHelper, manager);
            b.d.a(applicationContext);
            // The previous window manager is read into a local before being replaced.
            WindowManager windowManager = com.iab.omid.library.jungroup.d.b.a;
            // Display density is cached here for later measurements.
            com.iab.omid.library.jungroup.d.b.c_3 = applicationContext.getResources().getDisplayMetrics().density;
            com.iab.omid.library.jungroup.d.b.a = (WindowManager) applicationContext.getSystemService("window");
            com.iab.omid.library.jungroup.b.d.b.a = applicationContext.getApplicationContext();
        }
    }
}
