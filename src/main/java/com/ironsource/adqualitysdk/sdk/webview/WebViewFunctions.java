/*
 * Exposes script-callable functions that take a list of script arguments and bridge them to
 * Android views, media players, WebViews, a task scheduler and Java interface proxies. Each
 * `create*` method reads an `ActionHandler` and a list of extra arguments and wraps them in a
 * listener whose callback invokes the handler. The handler receives the listener itself and the
 * event values first, followed by the stored extra arguments. Each `set*` method installs such a
 * listener through `TouchBinder`, wrapping it in a `Background*` variant unless a trailing Boolean
 * flag is true. Most methods also update the shared static `counter` and `phase` fields. The three
 * private decode helpers hold shared cipher state under their classes' locks while building log
 * messages and labels.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WebViewFunctions extends BaseFunction {

    /**
     * `counter` and `phase` are shared by all the static and instance methods. Each update stores
     * a sum modulo 128, so both stay in 0..127, and several methods choose argument positions from
     * the parity of these sums.
     */
    static int counter = 0;
    static int phase = 1;
    /**
     * Mixed into every character that `decodeString` produces after its four-character seed.
     */
    private static long xorKey = 4781997948379992310L;

    /**
     * Read together with `cipherKey` by `decodeChars`, which indexes this table from a
     * caller-given start offset.
     */
    private static char[] cipherTable = {};
    private static long cipherKey = 489124179947375434L;

    /**
     * Delegates to `concatArgs`, so the returned list holds the elements of `os` first and then
     * the items of `list`.
     */
    static List joinArgs(List list, Object[] os) {
        int next = counter + 85;
        phase = next % 128;
        int parity = next % 2 == 0 ? 0 : 1;
        List<Object> joined = concatArgs(list, os);
        if (parity == 0) {
            int length = ((Object[]) null).length;
        }
        return joined;
    }

    /**
     * Builds a `ScheduledScriptTask` from the handler at index 0 and a copied argument list, for
     * later use with `scheduleTask` or `cancelTask`. The copy is made only when more than one
     * argument is given. An odd `phase + 91` copies the list at index 0, and an even one copies
     * the list at index 1; for example, with `phase` = 1 the sum is 92, so index 1 is read.
     */
    public final ScheduledTask createTask(ScriptContext context, List<Object> args, ScopedMap scope) {
        ActionHandler handler = getArg(args, 0, ActionHandler.class);
        List callArgs = new ArrayList<>();
        if ((args.size() > 1 ? 60 : 8) == 60) {
            int next = phase + 91;
            counter = next % 128;
            callArgs.addAll((next % 2 != 0 ? 0 : 1) != 1 ? getArg(args, 0, List.class) : getArg(args, 1, List.class));
        }
        // Without a handler no task is built, and the caller receives null instead of a task.
        if (handler != null) {
            return new ScheduledScriptTask(callArgs, handler, scope, context);
        }
        int next = counter + 37;
        phase = next % 128;
        int parity = next % 2;
        return null;
    }

    /**
     * Passes the task at index 0 to the `TaskScheduler` singleton and returns null, so the script
     * gets no value back.
     */
    public static Object scheduleTask(List<Object> args) {
        int next = counter + 105;
        phase = next % 128;
        ScheduledTask task = getArg(args, 0, ScheduledTask.class);
        TaskScheduler.getInstance().schedule(task);
        return null;
    }

    /**
     * Mirrors `scheduleTask`: it removes the task at index 0 through the same singleton scheduler
     * and returns null.
     */
    public static Object cancelTask(List<Object> args) {
        int next = phase + 13;
        counter = next % 128;
        int parity = next % 2;
        ScheduledTask task = getArg(args, 0, ScheduledTask.class);
        TaskScheduler.getInstance().cancel(task);
        int after = phase + 19;
        counter = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Builds a click callback around the handler at index 0 and the extra-argument list at index
     * 1; pass the result to `setOnClickListener` to install it. Any exception while reading the
     * arguments or building the callback is logged under the script context's name, and the method
     * then returns null.
     */
    public final Object createViewClickListener(final ScriptContext context, List<Object> args, final ScopedMap scope) {
        ClickListenerWrapper.ClickCallback result;
        try {
            final ActionHandler handler = getArg(args, 0, ActionHandler.class);
            final List<Object> callArgs = getListArg(args, 1);
            result = new ClickListenerWrapper.ClickCallback() {
                @Override
                public final void onClicked(ClickListenerWrapper wrapper, View view) {
                    // Because `concatArgs` puts its values first, the handler sees this callback,
                    // the wrapper and the view before the stored extra arguments.
                    handler.invoke(scope, context, concatArgs(callArgs, new Object[]{this, wrapper, view}));
                }
            };
        } catch (Exception e) {
            ScriptLogger.error(context.getName(),
                    decodeString("",
                    TextUtils.getTrimmedLength("")).intern(), e);
            return null;
        }
        int next = counter + 1;
        phase = next % 128;
        if ((next % 2 == 0 ? 42 : 57) != 42) {
            return result;
        }
        int quotient = 74 / 0;
        return result;
    }

    /**
     * Installs a click callback on a view. The argument positions depend on the parity of `counter
     * + 81`: an odd sum reads the view at 0, the callback at 1 and the flag at 2, while an even
     * sum reads them at 1, 0 and 4. `hasArgAt` yields false for a missing flag, so leaving the
     * flag out installs the wrapped form.
     */
    public final Object setOnClickListener(List<Object> args) {
        int next = counter + 81;
        phase = next % 128;
        int parity = next % 2;

        View view;
        ClickListenerWrapper.ClickCallback callback;
        boolean direct;
        if (parity == 0) {
            view = getArg(args, 1, View.class);
            callback = getArg(args, 0, ClickListenerWrapper.ClickCallback.class);
            direct = hasArgAt(args, 4);
        } else {
            view = getArg(args, 0, View.class);
            callback = getArg(args, 1, ClickListenerWrapper.ClickCallback.class);
            direct = hasArgAt(args, 2);
        }

        // A true flag installs the script callback as given, while false or absent wraps it in
        // `BackgroundClickCallback`.
        if (direct) {
            int inner = counter + 105;
            phase = inner % 128;
            TouchBinder.setClickCallback(view, callback);
            if ((inner % 2 == 0 ? 98 : 72) != 72) {
                int length = ((Object[]) null).length;
            }
        } else {
            TouchBinder.setClickCallback(view, new BackgroundClickCallback(callback));
        }
        int last = counter + 95;
        phase = last % 128;
        if (last % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    /**
     * Returns the click listener that `TouchBinder` holds for a view. When `phase + 43` is odd the
     * view is read from index 1, and when it is even from index 0.
     */
    public static View.OnClickListener getOnClickListener(List<Object> args) {
        int next = phase + 43;
        counter = next % 128;
        return TouchBinder.getClickListener(getArg(args, (next % 2 != 0 ? 25 : 61) != 61 ? 1 : 0, View.class));
    }

    /**
     * Builds a touch listener that invokes the handler at index 0. The handler's result, converted
     * with `toBoolean`, becomes the value that `onTouch` returns. Failures while reading the
     * arguments are logged and yield null.
     */
    public final Object createOnTouchListener(final ScriptContext context, List<Object> args, final ScopedMap scope) {
        TouchDispatcher.TouchEventListener result;
        try {
            final ActionHandler handler = getArg(args, 0, ActionHandler.class);
            final List<Object> callArgs = getListArg(args, 1);
            result = new TouchDispatcher.TouchEventListener() {
                @Override
                public final boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event) {
                    return handler.invoke(scope, context, concatArgs(callArgs, new Object[]{this, dispatcher, view, event})).toBoolean();
                }
            };
        } catch (Exception e) {
            ScriptLogger.error(context.getName(),
                    decodeString("",
                    Gravity.getAbsoluteGravity(0, 0)).intern(), e);
            return null;
        }
        int next = counter + 103;
        phase = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Reads the view at index 0 and the listener at index 1. A true flag at index 2 gives a test
     * of 24 != 64, which installs the listener directly; a false or missing flag installs it
     * inside `BackgroundTouchListener`.
     */
    public final Object setOnTouchListener(List<Object> args) {
        View view = getArg(args, 0, View.class);
        TouchDispatcher.TouchEventListener defaultResult = getArg(args, 1, TouchDispatcher.TouchEventListener.class);
        if ((hasArgAt(args, 2) ? 24 : 64) != 64) {
            int next = counter + 7;
            phase = next % 128;
            int parity = next % 2;
            TouchBinder.setTouchCallback(view, defaultResult);
            int after = phase + 103;
            counter = after % 128;
            int afterParity = after % 2;
        } else {
            TouchBinder.setTouchCallback(view, new BackgroundTouchListener(defaultResult));
        }
        return null;
    }

    /**
     * Looks up the touch listener that `TouchBinder` holds for a view. An even `counter + 113`
     * selects index 1, because 89 != 89 is false; an odd sum selects index 0.
     */
    public static View.OnTouchListener getOnTouchListener(List<Object> args) {
        int next = counter + 113;
        phase = next % 128;
        View.OnTouchListener result = TouchBinder.getTouchListener(getArg(args, (next % 2 == 0 ? 89 : 29) != 89 ? 0 : 1, View.class));
        int after = phase + 5;
        counter = after % 128;
        int parity = after % 2;
        return result;
    }

    /**
     * Builds a prepared listener that calls the handler with itself, the event and the
     * `MediaPlayer`, followed by the extra arguments. Use it with `setOnPreparedListener`.
     */
    public final Object createPreparedListener(final ScriptContext context, List<Object> args, final ScopedMap scope) {
        PrepareEvent.PreparedListener result;
        try {
            final ActionHandler handler = getArg(args, 0, ActionHandler.class);
            final List<Object> callArgs = getListArg(args, 1);
            result = new PrepareEvent.PreparedListener() {
                @Override
                public final void onPrepared(PrepareEvent event, MediaPlayer player) {
                    handler.invoke(scope, context, concatArgs(callArgs, new Object[]{this, event, player}));
                }
            };
        } catch (Exception e) {
            // On failure the error is logged under the context name, and null is returned instead
            // of a listener.
            String name = context.getName();
            float maxVolume = AudioTrack.getMaxVolume();
            ScriptLogger.error(name,
                    decodeString("",
                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), e);
            return null;
        }
        int next = counter + 65;
        phase = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Builds an error listener whose handler receives itself, the event, the player and both `int`
     * values, followed by the extra arguments. The handler's result, converted with `toBoolean`,
     * becomes the return value of `onError`.
     */
    public final Object createErrorListener(final ScriptContext context, List<Object> args, final ScopedMap scope) {
        ErrorEvent.ErrorListener result;
        try {
            final ActionHandler handler = getArg(args, 0, ActionHandler.class);
            final List<Object> callArgs = getListArg(args, 1);
            result = new ErrorEvent.ErrorListener() {
                @Override
                public final boolean onError(ErrorEvent event, MediaPlayer player, int extra, int extra2) {
                    return handler.invoke(scope, context, concatArgs(callArgs, new Object[]{this, event, player, extra, extra2})).toBoolean();
                }
            };
        } catch (Exception e) {
            ScriptLogger.error(context.getName(),
                    decodeString("",
                    TextUtils.indexOf("", "", 0, 0)).intern(), e);
            return null;
        }
        int next = counter + 121;
        phase = next % 128;
        if ((next % 2 == 0 ? 84 : 18) != 18) {
            ((WebViewFunctions) null).superHashCode();
        }
        return result;
    }

    /**
     * Builds a completion listener that invokes the handler with itself, the event and the player,
     * followed by the extra arguments. Exceptions while reading the arguments are logged and
     * produce null.
     */
    public final Object createCompletionListener(final ScriptContext context, List<Object> args, final ScopedMap scope) {
        CompletionEvent.CompletionListener result;
        try {
            final ActionHandler handler = getArg(args, 0, ActionHandler.class);
            final List<Object> callArgs = getListArg(args, 1);
            result = new CompletionEvent.CompletionListener() {
                @Override
                public final void onCompletion(CompletionEvent event, MediaPlayer player) {
                    handler.invoke(scope, context, concatArgs(callArgs, new Object[]{this, event, player}));
                }
            };
        } catch (Exception e) {
            ScriptLogger.error(context.getName(),
                    decodeString("",
                    ViewConfiguration.getPressedStateDuration() >> 16).intern(), e);
            return null;
        }
        int next = counter + 71;
        phase = next % 128;
        if ((next % 2 == 0 ? 75 : 90) != 75) {
            return result;
        }
        int quotient = 78 / 0;
        return result;
    }

    /**
     * Builds a `SeekCompleteCallback`, not an info listener type; it passes itself, the wrapper
     * and the player to the handler. `setOnInfoListener` installs this kind of callback.
     */
    public final Object createInfoListener(final ScriptContext context, List<Object> args, final ScopedMap scope) {
        SeekCompleteWrapper.SeekCompleteCallback result;
        try {
            final ActionHandler handler = getArg(args, 0, ActionHandler.class);
            final List<Object> callArgs = getListArg(args, 1);
            result = new SeekCompleteWrapper.SeekCompleteCallback() {
                @Override
                public final void onSeekCompleted(SeekCompleteWrapper wrapper, MediaPlayer player) {
                    handler.invoke(scope, context, concatArgs(callArgs, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            String name = context.getName();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ScriptLogger.error(name,
                    decodeChars((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 31452),
                    48 - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", "")).intern(), e);
            return null;
        }
        int next = phase + 5;
        counter = next % 128;
        if ((next % 2 != 0 ? 84 : 30) != 84) {
            return result;
        }
        int quotient = 99 / 0;
        return result;
    }

    /**
     * Returns a `ScriptLayoutChangeListener` built from this instance, the extra arguments at
     * index 1, the Boolean at index 2 (false if absent), the handler at index 0, the scope and the
     * context.
     */
    public final Object createReceiver(ScriptContext context, List<Object> args, ScopedMap scope) {
        ScriptLayoutChangeListener result;
        try {
            ActionHandler handler = getArg(args, 0, ActionHandler.class);
            List<Object> callArgs = getListArg(args, 1);
            boolean onHandledResult = hasArgAt(args, 2);
            result = new ScriptLayoutChangeListener(this, callArgs, onHandledResult, handler, scope, context);
        } catch (Exception e) {
            ScriptLogger.error(context.getName(),
                    decodeChars((char) Color.argb(0, 0, 0, 0), 37 - TextUtils.getOffsetAfter("", 0), Color.alpha(0) + 48)
                    .intern(), e);
            return null;
        }
        int next = counter + 63;
        phase = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            ((WebViewFunctions) null).superHashCode();
        }
        return result;
    }

    /**
     * Like `createReceiver`, but it takes two handlers at indexes 0 and 1, the extra-argument list
     * at index 2 and the flag at index 3, and builds a `ScriptAttachStateListener` from them.
     */
    public final Object createPairListener(ScriptContext context, List<Object> args, ScopedMap scope) {
        ScriptAttachStateListener result;
        try {
            ActionHandler countFn = getArg(args, 0, ActionHandler.class);
            ActionHandler eachFn = getArg(args, 1, ActionHandler.class);
            List<Object> callArgs = getListArg(args, 2);
            boolean onHandledResult = hasArgAt(args, 3);
            result = new ScriptAttachStateListener(this, countFn, eachFn, callArgs, onHandledResult, scope, context);
        } catch (Exception e) {
            ScriptLogger.error(context.getName(),
                    decodeChars((char) (ViewConfiguration.getTapTimeout() >> 16),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 42, TextUtils.indexOf("", '0', 0, 0) + 86)
                    .intern(), e);
            return null;
        }
        int next = phase + 113;
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return result;
        }
        ((WebViewFunctions) null).superHashCode();
        return result;
    }

    /**
     * Installs a seek-complete callback on the `MediaPlayer` at index 0. A flag at index 2 that is
     * not true turns the test into 0 != 1, so the callback is wrapped in
     * `BackgroundSeekCompleteCallback`; a true flag installs it unchanged.
     */
    public final Object setOnInfoListener(List<Object> args) {
        int next = counter + 15;
        phase = next % 128;
        int parity = next % 2;
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        SeekCompleteWrapper.SeekCompleteCallback listener = getArg(args, 1, SeekCompleteWrapper.SeekCompleteCallback.class);
        if ((hasArgAt(args, 2) ? 1 : 0) != 1) {
            TouchBinder.setSeekCompleteCallback(player, new BackgroundSeekCompleteCallback(listener));
            int after = phase + 17;
            counter = after % 128;
            int afterParity = after % 2;
        } else {
            int after = phase + 33;
            counter = after % 128;
            boolean odd = after % 2 != 0;
            TouchBinder.setSeekCompleteCallback(player, listener);
            if (odd) {
                ((WebViewFunctions) null).superHashCode();
            }
        }
        return null;
    }

    /**
     * Follows the same flag rule as `setOnInfoListener`. A missing or false flag at index 2 wraps
     * the listener in `BackgroundPreparedListener` before `TouchBinder` stores it for the player.
     */
    public final Object setOnPreparedListener(List<Object> args) {
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        PrepareEvent.PreparedListener listener = getArg(args, 1, PrepareEvent.PreparedListener.class);
        if ((hasArgAt(args, 2) ? 1 : 0) != 1) {
            TouchBinder.setPreparedListener(player, new BackgroundPreparedListener(listener));
        } else {
            int next = counter + 41;
            phase = next % 128;
            boolean even = next % 2 == 0;
            TouchBinder.setPreparedListener(player, listener);
            if (even) {
                int quotient = 58 / 0;
            }
        }
        int next = phase + 59;
        counter = next % 128;
        if (next % 2 != 0) {
            ((WebViewFunctions) null).superHashCode();
        }
        return null;
    }

    /**
     * With a true flag the test reads 92 != 92, which is false, so the listener is installed
     * directly; a missing or false flag installs the `BackgroundErrorListener` wrapper.
     */
    public final Object setOnErrorListener(List<Object> args) {
        int next = counter + 75;
        phase = next % 128;
        int parity = next % 2;
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        ErrorEvent.ErrorListener listener = getArg(args, 1, ErrorEvent.ErrorListener.class);
        if ((hasArgAt(args, 2) ? 92 : 21) != 92) {
            TouchBinder.setErrorListener(player, new BackgroundErrorListener(listener));
        } else {
            TouchBinder.setErrorListener(player, listener);
            int after = phase + 57;
            counter = after % 128;
            int afterParity = after % 2;
        }
        return null;
    }

    /**
     * The test is inverted here with `!hasArgAt`, but the outcome matches the other setters:
     * without a true flag the listener is wrapped in `BackgroundCompletionListener`.
     */
    public final Object setOnCompletionListener(List<Object> args) {
        int next = phase + 117;
        counter = next % 128;
        int parity = next % 2;
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        CompletionEvent.CompletionListener listener = getArg(args, 1, CompletionEvent.CompletionListener.class);
        if ((!hasArgAt(args, 2) ? 1 : 0) != 0) {
            TouchBinder.setCompletionListener(player, new BackgroundCompletionListener(listener));
            int after = counter + 95;
            phase = after % 128;
            int afterParity = after % 2;
        } else {
            int after = phase + 101;
            counter = after % 128;
            int afterParity = after % 2;
            TouchBinder.setCompletionListener(player, listener);
        }
        return null;
    }

    /**
     * Returns the value held by the `BridgeObject` at index 0, or null when that argument is null.
     */
    public static Object getPlayerStateValue(List<Object> args) {
        BridgeObject bridgeObject = getArg(args, 0, BridgeObject.class);
        if ((bridgeObject == null ? 1 : 0) != 0) {
            int next = counter + 89;
            phase = next % 128;
            int parity = next % 2;
            return null;
        }
        int next = counter + 83;
        phase = next % 128;
        int parity = next % 2;
        return bridgeObject.getValue();
    }

    /**
     * Builds a `ScriptBroadcastReceiver` from this instance, the Boolean at index 2 (false when
     * absent), the handler at index 0, the scope, the context and the extra arguments at index 1.
     */
    public final Object createStartListener(ScriptContext context, List<Object> args, ScopedMap scope) {
        ScriptBroadcastReceiver result;
        try {
            ActionHandler handler = getArg(args, 0, ActionHandler.class);
            List<Object> callArgs = getListArg(args, 1);
            boolean refreshOnStart = hasArgAt(args, 2);
            result = new ScriptBroadcastReceiver(this, refreshOnStart, handler, scope, context, callArgs);
        } catch (Exception e) {
            String name = context.getName();
            float length = PointF.length(0.0F, 0.0F);
            ScriptLogger.error(name,
                    decodeString("",
                    length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern(), e);
            return null;
        }
        int next = counter + 61;
        phase = next % 128;
        if ((next % 2 == 0 ? 71 : 20) != 71) {
            return result;
        }
        ((WebViewFunctions) null).superHashCode();
        return result;
    }

    /**
     * Creates an object through `ProxyFactory` for the class at index 0 and the object at index 1.
     * Each call to a method of the proxy is sent to the script context's dispatcher under an id
     * made of the name, a decoded string and the method name. Index 2 is an optional Boolean that
     * turns on limited mode. Index 3 is an optional name, which defaults to the class's simple
     * name.
     */
    public final Object createJsProxy(final ScriptContext context, List<Object> args) {
        int next = counter + 11;
        phase = next % 128;
        int parity = next % 2;
        boolean limited = false;
        Class jsInterface = getArg(args, 0, Class.class);
        Object callerObj = getArg(args, 1, Object.class);
        // Limited mode is read only when more than two arguments are given; otherwise it stays
        // false.
        if ((args.size() > 2 ? 8 : 12) != 12) {
            int step = phase + 37;
            counter = step % 128;
            int stepParity = step % 2;
            limited = getArg(args, 2, Boolean.class).booleanValue();
        }
        String name;
        if (args.size() > 3) {
            int step = counter + 37;
            phase = step % 128;
            int stepParity = step % 2;
            name = getArg(args, 3, String.class);
        } else {
            name = jsInterface.getSimpleName();
        }
        // Effectively-final copies, so the anonymous handler can capture the name and the mode.
        final String name2 = name;
        final boolean limited2 = limited;
        Object result = ProxyFactory.create(jsInterface, callerObj, new ProxyFactory.MethodInvocationHandler() {
            // These are the handler's own static state: two values updated modulo 128, like the
            // outer class's fields, and the key schedule that `decodeText` copies for each call.
            private static int innerCounter;
            private static int innerPhase = 1;
            private static int[] keySchedule = {};

            @Override
            public final void invoke(Object proxy, Method method, Object[] methodArgs) {
                // A call that arrives with a null `Method` is ignored, and nothing is dispatched.
                if (method != null) {
                    try {
                        String methodId = new StringBuilder().append(name2)
                                .append(decodeText(new int[]{},
                                1 - TextUtils.getOffsetBefore("", 0)).intern()).append(method.getName())
                                .toString();
                        // The cast sits inside the try, so a proxy that is not a `BridgeObject` is
                        // logged by the catch block and nothing is thrown to the caller.
                        BridgeObject caller = (BridgeObject) proxy;
                        List<Object> argsList;
                        // Null method arguments become an empty list, so the dispatched list then
                        // holds only the caller.
                        if ((methodArgs != null ? 90 : 16) != 90) {
                            argsList = new ArrayList<>();
                        } else {
                            int next = innerCounter + 79;
                            innerPhase = next % 128;
                            argsList = Arrays.asList(methodArgs);
                            if (next % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                        }
                        // `concatArgs` puts its values first, so the dispatched list starts with
                        // the caller, followed by the method's arguments.
                        List<Object> callArgs = concatArgs(argsList, new Object[]{caller});
                        List<Object> wrapped = new ArrayList<>();
                        // in limited mode the whole argument list is passed as a single argument
                        if ((limited2 ? 64 : 58) != 58) {
                            int next = innerPhase + 81;
                            innerCounter = next % 128;
                            wrapped.add(callArgs);
                            if (next % 2 != 0) {
                                int quotient = 75 / 0;
                            }
                            callArgs = wrapped;
                        }
                        // The dispatch return value is not used, and the proxy's `invoke` returns
                        // nothing.
                        context.getDispatcher().dispatch(methodId, callArgs);
                        int next = innerCounter + 23;
                        innerPhase = next % 128;
                        int parity = next % 2;
                    } catch (Exception e) {
                        // The log message combines decoded text, the method name and the proxy
                        // name. The exception is swallowed after logging.
                        ScriptLogger.error(context.getName(),
                                new StringBuilder()
                                .append(decodeText(new int[]{}, 14 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())
                                .append(method.getName())
                                .append(decodeText(new int[]{},
                                11 - Color.alpha(0)).intern()).append(name2)
                                .append(decodeText(new int[]{},
                                9 - TextUtils.getTrimmedLength("")).intern()).toString(), e);
                    }
                }
            }

            // Deciphers pairs of `int`s with a 16-round Feistel network that uses 18 subkeys from
            // a copy of `keySchedule`. Each pair gives 4 output chars, so `data` needs an even
            // length, and `length` must not exceed twice the data length, because the `String`
            // constructor throws otherwise.
            private static String decodeText(int[] data, int length) {
                String text;
                // The loop index and both halves live in static fields of `BlockCipher`, so
                // holding its lock stops concurrent calls from corrupting one another.
                synchronized (BlockCipher.lock) {
                    char[] block = new char[4];
                    char[] output = new char[data.length << 1];
                    // Cloning means that `permuteKeys` changes only this call's copy, so every
                    // call starts from the same schedule.
                    int[] keys = keySchedule.clone();
                    BlockCipher.index = 0;
                    while (BlockCipher.index < data.length) {
                        block[0] = (char) (data[BlockCipher.index] >> 16);
                        block[1] = (char) data[BlockCipher.index];
                        block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                        block[3] = (char) data[BlockCipher.index + 1];
                        BlockCipher.left = (block[0] << 16) + block[1];
                        BlockCipher.right = (block[2] << 16) + block[3];
                        // The copied keys are permuted before each block and again after it.
                        BlockCipher.permuteKeys(keys);
                        for (int i = 0; i < 16; i++) {
                            // Each round XORs the left half with subkey `i`, mixes `round(left)`
                            // into the right half and then swaps the halves.
                            BlockCipher.right = BlockCipher.round(BlockCipher.left ^= keys[i]) ^ BlockCipher.right;
                            int swap = BlockCipher.left;
                            BlockCipher.left = BlockCipher.right;
                            BlockCipher.right = swap;
                        }
                        // Undoing the last swap leaves `swap` holding the final left half. Subkey
                        // 16 then whitens the new right half and subkey 17 the new left half.
                        int swap = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = swap;
                        BlockCipher.right = swap ^ keys[16];
                        BlockCipher.left ^= keys[17];
                        int leftCopy = BlockCipher.left;
                        int rightCopy = BlockCipher.right;
                        // The two 32-bit halves are split back into four chars, high half first.
                        block[0] = (char) (BlockCipher.left >>> 16);
                        block[1] = (char) BlockCipher.left;
                        block[2] = (char) (BlockCipher.right >>> 16);
                        block[3] = (char) BlockCipher.right;
                        BlockCipher.permuteKeys(keys);
                        output[BlockCipher.index << 1] = block[0];
                        output[(BlockCipher.index << 1) + 1] = block[1];
                        output[(BlockCipher.index << 1) + 2] = block[2];
                        output[(BlockCipher.index << 1) + 3] = block[3];
                        BlockCipher.index += 2;
                    }
                    text = new String(output, 0, length);
                }
                return text;
            }
        });
        int step = phase + 67;
        counter = step % 128;
        if ((step % 2 != 0 ? 85 : 33) != 33) {
            ((WebViewFunctions) null).superHashCode();
        }
        return result;
    }

    /**
     * Reports whether the object at index 0 was made by `ProxyFactory`, which `createJsProxy`
     * uses.
     */
    public static boolean isProxy(List<Object> args) {
        int next = counter + 39;
        phase = next % 128;
        int parity = next % 2;
        boolean result = ProxyFactory.isProxy(getArg(args, 0, Object.class));
        int after = phase + 53;
        counter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Wraps the `WebView` at index 0 in a `WebViewHolder`, passing a decoded label and `false` to
     * `WebViewHolder.create`.
     */
    public static WebViewHolder createWebViewHolder(List<Object> args) {
        int next = phase + 119;
        counter = next % 128;
        int parity = next % 2;
        WebViewHolder result = WebViewHolder.create(getArg(args, 0, WebView.class),
                decodeString("",
                (byte) KeyEvent.getModifierMetaStateMask() + 1).intern(), false);
        int after = phase + 87;
        counter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Calls `destroy` on the holder at index 0 and returns null; `reloadWebView` does the same
     * with `reload`.
     */
    public static Object destroyWebView(List<Object> args) {
        int next = phase + 37;
        counter = next % 128;
        getArg(args, 0, WebViewHolder.class).destroy();
        return null;
    }

    public static Object reloadWebView(List<Object> args) {
        int next = counter + 3;
        phase = next % 128;
        int parity = next % 2;
        getArg(args, 0, WebViewHolder.class).reload();
        int after = counter + 75;
        phase = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Asks `WebViewClients` for the `WebViewClient` of the `WebView` at index 0;
     * `getWebChromeClient` does the same for the chrome client.
     */
    public static WebViewClient getWebViewClient(List<Object> args) {
        int next = counter + 105;
        phase = next % 128;
        int parity = next % 2;
        WebViewClient result = WebViewClients.resolveWebViewClient(getArg(args, 0, WebView.class));
        int after = phase + 89;
        counter = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            ((WebViewFunctions) null).superHashCode();
        }
        return result;
    }

    public static WebChromeClient getWebChromeClient(List<Object> args) {
        int next = phase + 23;
        counter = next % 128;
        int parity = next % 2;
        WebChromeClient result = WebViewClients.resolveWebChromeClient(getArg(args, 0, WebView.class));
        int after = phase + 107;
        counter = after % 128;
        if ((after % 2 != 0 ? 43 : 74) != 74) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    // Returns a new list holding the given values first, followed by the items of list.
    private static List<Object> concatArgs(List<Object> list, Object... values) {
        // The result is a fresh list, so adding to it leaves the varargs array and the source list
        // untouched. A null `list` gives just the values.
        List<Object> joined = new ArrayList<>(Arrays.asList(values));
        if ((list != null ? 1 : 0) != 0) {
            int next = phase + 87;
            counter = next % 128;
            int marker = next % 2 != 0 ? 94 : 61;
            joined.addAll(list);
            if (marker != 61) {
                int quotient = 30 / 0;
            }
        }
        int after = phase + 11;
        counter = after % 128;
        int parity = after % 2;
        return joined;
    }

    // Reads the Boolean at index; false when the list is too short.
    private static boolean hasArgAt(List<Object> list, int index) {
        int next = counter + 25;
        phase = next % 128;
        if ((next % 2 == 0 ? 76 : 34) != 34) {
            int size = list.size();
            int length = ((Object[]) null).length;
            if (size <= index) {
                return false;
            }
        } else if ((list.size() > index ? 1 : 0) == 0) {
            return false;
        }
        int after = phase + 105;
        counter = after % 128;
        int parity = after % 2;
        // This returns the Boolean's value, not whether the argument is present. A false flag
        // therefore behaves like a missing one, and the `set*` methods both read as "wrap".
        return (getArg(list, index, Boolean.class).booleanValue() ? 57 : 85) != 85;
    }

    /**
     * `StreamCipher.prepare` builds a working buffer from the key, the input chars and `length`.
     * Its first four chars act as a seed: each later char at position p is XORed with `seed[p %
     * 4]` and the low 16 bits of `(p - 4) * xorKey`. The seed is dropped from the result.
     */
    private static String decodeString(String s, int length) {
        char[] input = (char[]) (s != null ? s.toCharArray() : s);
        String text;
        // The position and offset are static fields of `StreamCipher`, so the lock serializes
        // callers that share them.
        synchronized (StreamCipher.lock) {
            char[] output = StreamCipher.prepare(xorKey, input, length);
            StreamCipher.position = 4;
            while (StreamCipher.position < output.length) {
                StreamCipher.offset = StreamCipher.position - 4;
                output[StreamCipher.position] = (char) (int) (output[StreamCipher.position] ^ output[StreamCipher.position % 4] ^ StreamCipher.offset * xorKey);
                StreamCipher.position++;
            }
            text = new String(output, 4, output.length - 4);
        }
        return text;
    }

    /**
     * Produces `length` chars, where char i is `cipherTable[start + i]` XOR `i * cipherKey` XOR
     * `seed`, cut to 16 bits. `start + length` must stay within the table, or the indexing throws.
     */
    private static String decodeChars(char seed, int length, int start) {
        String text;
        synchronized (CharCipher.lock) {
            char[] output = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                output[CharCipher.index] = (char) (int) (cipherTable[CharCipher.index + start] ^ CharCipher.index * cipherKey ^ seed);
                CharCipher.index++;
            }
            text = new String(output);
        }
        return text;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
