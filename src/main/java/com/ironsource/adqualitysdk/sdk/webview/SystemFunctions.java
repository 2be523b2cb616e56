/*
 * Exposes a few platform operations as static functions for calling from script code. Each
 * function takes its inputs as a positional argument list and reads them with getArg by index and
 * expected type.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.io.UnsupportedEncodingException;
import java.util.List;

public final class SystemFunctions extends BaseFunction {
    public static Object getAppContext(List<Object> list) throws UnsupportedEncodingException {
        return ReceiverReflection.invokeWithContext(getArg(list, 0, Context.class));
    }

    /**
     * The arguments are context, receiver and filter at positions 0, 1 and 2. The context first
     * goes through ReceiverReflection.invokeWithContext, and the function returns null.
     */
    public static Object registerReceiver(List<Object> list) throws UnsupportedEncodingException {
        Context context = getArg(list, 0, Context.class);
        BroadcastReceiver broadcastReceiver = getArg(list, 1, BroadcastReceiver.class);
        IntentFilter intentFilter = getArg(list, 2, IntentFilter.class);
        ReceiverReflection.registerReceiver(ReceiverReflection.invokeWithContext(context), broadcastReceiver, intentFilter);
        return null;
    }

    public static Object unregisterReceiver(List<Object> list) throws UnsupportedEncodingException {
        Context context = getArg(list, 0, Context.class);
        BroadcastReceiver broadcastReceiver = getArg(list, 1, BroadcastReceiver.class);
        ReceiverReflection.unregisterReceiver(ReceiverReflection.invokeWithContext(context), broadcastReceiver);
        return null;
    }

    /**
     * Position 0 must hold a Pair; getFirst and getSecond return its first and second fields as
     * they are.
     */
    public static Object getFirst(List<Object> list) {
        return getArg(list, 0, Pair.class).first;
    }

    public static Object getSecond(List<Object> list) {
        return getArg(list, 0, Pair.class).second;
    }

    public static Object getVideoViewInfo(List<Object> list) {
        return TouchBinder.bind(getArg(list, 0, VideoView.class));
    }

    /**
     * Unlike the other functions, this one takes no argument list and just returns
     * JsonTimestamp.now().
     */
    public static long getElapsedTime() {
        return JsonTimestamp.now();
    }
}
