/*
 * Re-runs ViewWatcher.attachListener for a stored ViewGroup whenever a view it listens on changes
 * layout, and passes itself back so it can be registered again. Nothing happens while SdkSettings
 * reports view watching disabled. Any Throwable from attaching is caught and logged with a tag and
 * message built by decodeString.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Local listener class which listens on layout change of the parent view and re-attaches touch listener to proper
 * views
 */

final class LayoutListener implements View.OnLayoutChangeListener{

    
    /**
     * The group handed back to attachListener on every layout change; it is fixed at construction,
     * even when this listener is also registered on nested groups.
     */
    private ViewGroup vg;
    private ViewWatcher watcher;

    LayoutListener(ViewWatcher watcher, ViewGroup vg){
        
        this.watcher = watcher;
        this.vg = vg;
        
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        
        // Checked on each layout pass, so a later settings change stops re-attachment without
        // unregistering the listener.
        if (!SdkSettings.getInstance().isViewWatchingDisabled()) {
            
            try {
                
                // Passing this lets the touch path remove and re-add the same listener, so
                // repeated layout passes keep one registration per group.
                watcher.attachListener(vg, this);
                
            } catch (Throwable e) {
                
                String tag = decodeString(true, (ViewConfiguration.getMaximumDrawingCacheSize()>>24)+26, "",21-MotionEvent.axisFromString(""), (Process.myPid()>>22)+195).intern();
                
                String msg = decodeString(true, Process.getGidForName("")+24, "",(ViewConfiguration.getScrollBarFadeDuration()>>16)+18, 189-TextUtils.indexOf("", '0', 0, 0)).intern();
                
                // The throwable is caught here so a failure while attaching never escapes the
                // framework's layout callback.
                Logger.logErrorConditionalThrowable(tag, msg, e, false);
                
            }
            
        }

    }
    // Decodes an obfuscated string literal: s is the length, k the offset, i the rotation and r the reversal flag.
    private static String decodeString(boolean r, int s, String c, int i, int k){

        char cS[];
        String m = "";

        cS = (c != null) ? c.toCharArray() : null;

        // The loop index and temporaries live in static DecodeState fields, so the whole transform
        // runs under its lock.
        synchronized (DecodeState.lock) {

            char[] output = new char[s];

            for (DecodeState.index = 0; DecodeState.index < s; DecodeState.index++) {

                DecodeState.temp = cS[DecodeState.index];
                output[DecodeState.index] = (char) (DecodeState.temp + k);
                output[DecodeState.index] -= key;
            }

            // Rotates left by i: for s = 5, i = 2 and chars abcde, last[2..4] lands in
            // output[0..2] and last[0..1] in output[3..4], giving cdeab.
            if (i > 0) {

                DecodeState.shift = i;
                char[] last = new char[s];
                System.arraycopy(output, 0, last, 0, s);
                System.arraycopy(last, 0, output, s-DecodeState.shift, DecodeState.shift);
                System.arraycopy(last, DecodeState.shift, output, 0, s-DecodeState.shift);
            }

            if (r) {

                char[] output2 = new char[s];

                for (DecodeState.index = 0; DecodeState.index < s; DecodeState.index++) {

                    output2[DecodeState.index] = output[s - DecodeState.index - 1];

                }
                m = new String(output2);
            } else {

                m = new String(output);
            }
            return m;
        }
    }
    private static int key =
            93;


}
