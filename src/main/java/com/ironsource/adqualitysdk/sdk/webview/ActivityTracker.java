package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker {
    boolean changingConfigurations = false;
    private static ActivityTracker instance;
    private Set<ActivityCallbackBase> listeners = new HashSet<>();

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            if (Build.VERSION.SDK_INT >= 14) {
                instance = new LifecycleActivityTracker();
            } else {
                instance = new LegacyActivityTracker();
            }
        }
        return instance;
    }

    public abstract void initialize(Application application, Activity activity);

    public abstract Activity getCurrentActivity();

    public abstract boolean hasActivities();

    public final synchronized void addListener(ActivityCallbackBase listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(ActivityCallbackBase listener) {
        listeners.remove(listener);
    }

    protected final synchronized List<ActivityCallbackBase> getListeners() {
        return new ArrayList<>(listeners);
    }

    static final class LifecycleActivityTracker extends ActivityTracker implements Application.ActivityLifecycleCallbacks {
        // Round subkeys used to decode the encrypted strings (placeholder values).
        private static int[] roundKeys = new int[18];
        private WeakReference<Application> application;
        private Map<Activity, Boolean> startedActivities = new WeakHashMap<>();
        private WeakReference<Activity> currentActivity;

        @Override
        public final void initialize(Application application, Activity activity) {
            synchronized (this) {
                if (this.application == null) {
                    this.application = new WeakReference<>(application);
                    if (activity != null) {
                        setCurrentActivity(activity);
                        synchronized (this) {
                            startedActivities.put(activity, true);
                        }
                    }
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            return (currentActivity == null) ? null : currentActivity.get();
        }

        private void setCurrentActivity(Activity activity) {
            currentActivity = new WeakReference<>(activity);
            ThreadDispatcher.postToBackground(new Task() {
                @Override
                public final void execute() throws Exception {
                    DeviceDataUtils.collectFromActivity(activity);
                }
            });
        }

        @Override
        public final synchronized boolean hasActivities() {
            return startedActivities.size() > 0;
        }

        //<editor-fold desc="Application Activity Lifecycle Callbacks">
        @Override
        public final void onActivityResumed(Activity activity) {
            try {
                setCurrentActivity(activity);
                for (ActivityCallbackBase listener : getListeners()) {
                    listener.onActivityResumed(activity);
                }
            } catch (Exception e) {
                Logger.logErrorConditionalThrowable(decodeString(new int[]{1779465226, -1350199923, 527063948, 1746537937, -1600747673, -499976939, -2132296295, -2046946208, -1016384460, -1259909300, -505319287, 1317866608, -857414083, -2093831103, 1332550772, 789031960}, ExpandableListView.getPackedPositionChild(0) + 31).intern(), decodeString(new int[]{855322266, -2001465287, 1234734402, -771449400, -238517105, 985523938, 11073641, -1829574888, 1465804570, 125972953, -2101775896, -1565693822, -2119217781, 1582844633}, TextUtils.indexOf("", '0') + 27).intern(), e, false);
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            try {
                for (ActivityCallbackBase listener : getListeners()) {
                    listener.onActivityPaused(activity);
                }
            } catch (Exception e) {
                Logger.logErrorConditionalThrowable(decodeString(new int[]{1779465226, -1350199923, 527063948, 1746537937, -1600747673, -499976939, -2132296295, -2046946208, -1016384460, -1259909300, -505319287, 1317866608, -857414083, -2093831103, 1332550772, 789031960}, 0 + Drawable.resolveOpacity(0, 0) + 30).intern(), decodeString(new int[]{855322266, -2001465287, 1234734402, -771449400, -238517105, 985523938, 11073641, -1829574888, -1005390000, 1351668547, -1339212566, 1416870988, -270323544, -1807952123}, 25 - View.MeasureSpec.getMode(0)).intern(), e, false);
            }
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                synchronized (ActivityTracker.class) {
                    if (currentActivity == null) {
                        setCurrentActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }
                for (ActivityCallbackBase listener : getListeners()) {
                    listener.onActivityCreated(activity, savedInstanceState);
                }
            } catch (Exception e) {
                Logger.logErrorConditionalThrowable(decodeString(new int[]{1779465226, -1350199923, 527063948, 1746537937, -1600747673, -499976939, -2132296295, -2046946208, -1016384460, -1259909300, -505319287, 1317866608, -857414083, -2093831103, 1332550772, 789031960}, 31 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern(), decodeString(new int[]{855322266, -2001465287, 1234734402, -771449400, -238517105, 985523938, 11073641, -1829574888, -1835336488, -973481900, 579858123, 515616473, -2119217781, 1582844633}, 0 + TextUtils.getOffsetBefore("", 0) + 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                if (currentActivity == null) {
                    setCurrentActivity(activity);
                }
                synchronized (this) {
                    startedActivities.put(activity, true);
                }
                for (ActivityCallbackBase listener : getListeners()) {
                    listener.onActivityStarted(activity);
                }
                if (!activity.getLocalClassName().equals(decodeString(new int[]{-2081953490, -1597401962, -1269135091, 1642377685, -1673015055, -423596598, 361602793, 1293452842, 1639669075, -1793398994, 1352791542, -1452176688, 237843171, 614939173, -1546274457, -513929714, 1082993911, -1575352965, 11073641, -1829574888, -1599379820, 398037740}, 0 + Color.rgb(0, 0, 0) + 16777259).intern())) {
                    synchronized (this) {
                        if (startedActivities.size() == 1) {
                            if (!changingConfigurations) {
                                notifyAppForeground(activity);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logErrorConditionalThrowable(decodeString(new int[]{1779465226, -1350199923, 527063948, 1746537937, -1600747673, -499976939, -2132296295, -2046946208, -1016384460, -1259909300, -505319287, 1317866608, -857414083, -2093831103, 1332550772, 789031960}, 30 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), decodeString(new int[]{855322266, -2001465287, 1234734402, -771449400, -238517105, 985523938, 11073641, -1829574888, 1129777022, 603029915, 1999951203, 470627546, -2119217781, 1582844633}, 26 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                for (ActivityCallbackBase listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }
                changingConfigurations = activity.isChangingConfigurations();
                int stoppedActivitiesSize = -1;
                synchronized (this) {
                    if (startedActivities.containsKey(activity)) {
                        startedActivities.remove(activity);
                        if (!activity.getLocalClassName().equals(decodeString(new int[]{-2081953490, -1597401962, -1269135091, 1642377685, -1673015055, -423596598, 361602793, 1293452842, 1639669075, -1793398994, 1352791542, -1452176688, 237843171, 614939173, -1546274457, -513929714, 1082993911, -1575352965, 11073641, -1829574888, -1599379820, 398037740}, 0 + TextUtils.getOffsetAfter("", 0) + 43).intern())) {
                            stoppedActivitiesSize = startedActivities.size();
                        }
                    }
                }
                if (stoppedActivitiesSize >= 0) {
                    if (stoppedActivitiesSize == 0) {
                        if (!changingConfigurations) {
                            notifyAppBackground(activity);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logErrorConditionalThrowable(decodeString(new int[]{1779465226, -1350199923, 527063948, 1746537937, -1600747673, -499976939, -2132296295, -2046946208, -1016384460, -1259909300, -505319287, 1317866608, -857414083, -2093831103, 1332550772, 789031960}, 30 - (int) Math.signum(TypedValue.complexToFloat(0))).intern(), decodeString(new int[]{855322266, -2001465287, 1234734402, -771449400, -238517105, 985523938, 11073641, -1829574888, 1129777022, 603029915, 1203841025, -628720220, -2119217781, 1582844633}, (ViewConfiguration.getEdgeSlop() >> 16) + 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            try {
                for (ActivityCallbackBase listener : getListeners()) {
                    listener.onActivitySaveInstanceState(activity, bundle);
                }
            } catch (Exception e) {
                Logger.logErrorConditionalThrowable(decodeString(new int[]{1779465226, -1350199923, 527063948, 1746537937, -1600747673, -499976939, -2132296295, -2046946208, -1016384460, -1259909300, -505319287, 1317866608, -857414083, -2093831103, 1332550772, 789031960}, 0 + Gravity.getAbsoluteGravity(0, 0) + 30).intern(), decodeString(new int[]{855322266, -2001465287, 1234734402, -771449400, -238517105, 985523938, 11073641, -1829574888, 1129777022, 603029915, -1721929194, -1059020555, -649707475, 463179151, -1042580060, 438535189, -74718990, -898178690}, 37 - (int) Math.signum(AudioTrack.getMaxVolume())).intern(), e, false);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            try {
                for (ActivityCallbackBase listener : getListeners()) {
                    listener.onActivityDestroyed(activity);
                }
            } catch (Exception e) {
                Logger.logErrorConditionalThrowable(decodeString(new int[]{1779465226, -1350199923, 527063948, 1746537937, -1600747673, -499976939, -2132296295, -2046946208, -1016384460, -1259909300, -505319287, 1317866608, -857414083, -2093831103, 1332550772, 789031960}, 30 - (int) Math.signum(AudioTrack.getMinVolume())).intern(), decodeString(new int[]{855322266, -2001465287, 1234734402, -771449400, -238517105, 985523938, 11073641, -1829574888, 1015603705, 728359954, -1278652742, 49443416, -633300296, 173160125}, 0 + (ViewConfiguration.getKeyRepeatDelay() >> 16) + 28).intern(), e, false);
            }
        }
        //</editor-fold>

        private void notifyAppBackground(Activity activity) {
            for (ActivityCallbackBase listener : getListeners()) {
                listener.onAppBackground(activity);
            }
        }

        private void notifyAppForeground(Activity activity) {
            for (ActivityCallbackBase listener : getListeners()) {
                listener.onAppForeground(activity);
            }
        }

        // Decodes a string encrypted block-wise with a 16-round Feistel cipher.
        private static String decodeString(int[] encoded, int length) {
            String result;
            synchronized (CipherState.lock) {
                char[] block = new char[4];
                char[] output = new char[encoded.length << 1];
                int[] keys = (int[]) roundKeys.clone();
                CipherState.index = 0;
                while (CipherState.index < encoded.length) {
                    block[0] = (char) (encoded[CipherState.index] >> 16);
                    block[1] = (char) encoded[CipherState.index];
                    block[2] = (char) (encoded[CipherState.index + 1] >> 16);
                    block[3] = (char) encoded[CipherState.index + 1];
                    CipherState.left = (block[0] << 16) + block[1];
                    CipherState.right = (block[2] << 16) + block[3];
                    CipherState.reverseKeys(keys);
                    for (int round = 0; round < 16; round++) {
                        CipherState.right = CipherState.roundFunction(CipherState.left ^= keys[round]) ^ CipherState.right;
                        int swap = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = swap;
                    }
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                    CipherState.right = swap ^ keys[16];
                    CipherState.left ^= keys[17];
                    block[0] = (char) (CipherState.left >>> 16);
                    block[1] = (char) CipherState.left;
                    block[2] = (char) (CipherState.right >>> 16);
                    block[3] = (char) CipherState.right;
                    CipherState.reverseKeys(keys);
                    output[CipherState.index << 1] = block[0];
                    output[(CipherState.index << 1) + 1] = block[1];
                    output[(CipherState.index << 1) + 2] = block[2];
                    output[(CipherState.index << 1) + 3] = block[3];
                    CipherState.index += 2;
                }
                result = new String(output, 0, length);
            }
            return result;
        }
    }

    static final class LegacyActivityTracker extends ActivityTracker {
        private Context context;

        @Override
        public final synchronized void initialize(Application application, Activity activity) {
            if (application != null) {
                context = application.getApplicationContext();
            } else if (activity != null) {
                context = activity.getApplicationContext();
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        public final boolean hasActivities() {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager)
                    context.getSystemService(decodeRotated(false, 8 - Gravity.getAbsoluteGravity(0, 0), "\ufffc\t\ufffc\u0007\f\ufff4\ufff6\u0007", 5 + (ViewConfiguration.getScrollBarSize() >> 8), 121 + (ViewConfiguration.getScrollBarSize() >> 8)).intern())).getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        process.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }

        private static int phase = 12;
        private static int counter = 1;

        @SuppressWarnings("SameParameterValue")
        private static String decodeRotated(boolean reverse, int length, String input, int shift, int offset) {
            // Char array conversion.
            char[] inputArray = input != null ? input.toCharArray() : null;
            synchronized (DecodeState.lock) {
                // Decoding.
                char[] outputArray = new char[length];
                for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                    DecodeState.current = inputArray[DecodeState.index];
                    outputArray[DecodeState.index] = (char) (DecodeState.current + offset);
                    outputArray[DecodeState.index] -= phase;
                }
                // Left shift.
                if (shift > 0) {
                    DecodeState.shift = shift;
                    char[] tmp = new char[length];
                    System.arraycopy(outputArray, 0, tmp, 0, length);
                    System.arraycopy(tmp, 0, outputArray, length - DecodeState.shift, DecodeState.shift);
                    System.arraycopy(tmp, DecodeState.shift, outputArray, 0, length - DecodeState.shift);
                }
                // Reverse.
                if (reverse) {
                    char[] tmp = new char[length];
                    for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                        tmp[DecodeState.index] = outputArray[length - DecodeState.index - 1];
                    }
                    outputArray = tmp;
                }
                // Return string.
                return new String(outputArray);
            }
        }
    }
}
