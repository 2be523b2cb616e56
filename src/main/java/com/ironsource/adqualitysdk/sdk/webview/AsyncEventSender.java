package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AsyncEventSender extends DeviceInfoCollector {

    private int requestId;
    int attemptCount;
    int batchIndex;
    private String sourceName;
    private Handler workerHandler;

    public interface EventCallback {
        void onEventGenerated(JSONObject event);
    }

    static int stateCounter = 1;
    static int previousState = 0;
    private static int[] keyWords = {};
    private static long xorSeedLong = 0;
    private static int xorSeedInt = 0;
    private static char xorSeedChar = '\u26f2';

    AsyncEventSender(Context context, AdQualityState adQualityState, int requestId, String sourceName) {
        super(context, adQualityState);
        this.requestId = requestId;
        this.attemptCount = 0;
        this.batchIndex = 1;
        this.sourceName = sourceName;
        HandlerThread workerThread = new HandlerThread(decodeXtea(new int[]{}, 23 - View.getDefaultSize(0, 0)).intern());
        workerThread.start();
        this.workerHandler = new Handler(workerThread.getLooper());
    }

    private int getAttemptCount() {
        stateCounter = (previousState + 19) % 128;
        boolean odd = stateCounter % 2 != 0;
        boolean noAttempts = this.attemptCount == 0;
        if (noAttempts) {
            previousState = (stateCounter + 103) % 128;
            boolean oddAfter = previousState % 2 != 0;
            return 1;
        }
        return this.attemptCount;
    }

    public synchronized void sendEvent(String featureName, JSONObject customParams, JSONObject params, boolean isImmediate, EventCallback eventCallback) {
        this.workerHandler.post(new BuildEventTask(this, featureName, customParams, params, isImmediate, eventCallback));
        stateCounter = (previousState + 87) % 128;
        boolean odd = stateCounter % 2 != 0;
    }

    public void sendBatch(JSONArray jsonArray, boolean isImmediate, EventCallback eventCallback) {
        this.workerHandler.post(new BuildBatchTask(this, isImmediate, jsonArray, eventCallback));
        stateCounter = (previousState + 51) % 128;
        if (stateCounter % 2 == 0) {
            int trap = 68 / 0;
        }
    }

    @Override
    public JSONObject collectDeviceInfo(JSONObject jsonObject, boolean collectFlag, boolean includeSessionInfo, boolean extendedFlag) throws JSONException {
        long elapsedTime;
        long wallTime;
        synchronized (this) {
            elapsedTime = JsonTimestamp.getElapsedTime();
            wallTime = JsonTimestamp.getWallTime();
        }
        JSONObject collectDeviceInfo = super.collectDeviceInfo(jsonObject, collectFlag, includeSessionInfo, extendedFlag);
        try {
            long optLong = collectDeviceInfo.optLong(SharedStrings.timestampKey);
            collectDeviceInfo.remove(SharedStrings.timestampKey);
            if (optLong != 0) {
                // Shift the wall time by the elapsed time since the stored timestamp, keeping the originals too
                long adjustedWallTime = wallTime - (elapsedTime - optLong);
                collectDeviceInfo.put(decodeXtea(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 4).intern(), elapsedTime);
                collectDeviceInfo.put(decodeXtea(new int[]{}, 3 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), wallTime);
                elapsedTime = optLong;
                wallTime = adjustedWallTime;
            }
            collectDeviceInfo.put(decodeXor("\u0000\u0000\u0000\u0000", (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 48420), "", (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1771427084, "").intern(), elapsedTime);
            collectDeviceInfo.put(decodeXor("\u0000\u0000\u0000\u0000", (char) (64238 - View.resolveSizeAndState(0, 0, 0)), "", Drawable.resolveOpacity(0, 0), "").intern(), wallTime);
            char groupIdForName = (char) (29821 + android.os.Process.getGidForName(""));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            collectDeviceInfo.put(decodeXor("\u0000\u0000\u0000\u0000", groupIdForName, "", 1 - (globalActionKeyTimeout < 0 ? -1 : globalActionKeyTimeout == 0 ? 0 : 1), "").intern(), this.sourceName);
            collectDeviceInfo.put(decodeXtea(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 3).intern(), this.requestId);
            collectDeviceInfo.put(decodeXtea(new int[]{}, ExpandableListView.getPackedPositionType(0) + 3).intern(), getAttemptCount());
            if (AdQuality.getInstance().isReady()) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                collectDeviceInfo.put(decodeXor("\u0000\u0000\u0000\u0000", (char) ((currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1) + 6264), "", 1 - (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1), "").intern(), true);
            }
            if (includeSessionInfo) {
                addDeviceInfo(collectDeviceInfo);
            }
        } catch (JSONException e) {
            float minVolume = AudioTrack.getMinVolume();
            Logger.logErrorAlwaysWithThrowable(decodeXtea(new int[]{}, 23 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), decodeXtea(new int[]{}, 24 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), e);
        }
        return collectDeviceInfo;
    }

    private synchronized void addDeviceInfo(JSONObject event) {
        previousState = (stateCounter + 83) % 128;
        boolean odd = previousState % 2 != 0;
        TouchSession sessionInfo = ViewWatcher.getInstance().getLastState();
        JSONObject sessionJson = JsonUtils.buildSessionJson(sessionInfo.getX(), sessionInfo.getY(), sessionInfo.getDownTime(), sessionInfo.getEventTime());
        try {
            event.put(decodeXor("\u0000\u0000\u0000\u0000", (char) View.MeasureSpec.makeMeasureSpec(0, 0), "", -565801302 - (ViewConfiguration.getTapTimeout() >> 16), "").intern(), sessionJson);
        } catch (JSONException e) {
            String intern = decodeXtea(new int[]{}, 23 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Logger.logErrorAlwaysWithThrowable(intern, decodeXor("\u0000\u0000\u0000\u0000", (char) ((globalActionKeyTimeout < 0 ? -1 : globalActionKeyTimeout == 0 ? 0 : 1) + 18952), "", View.resolveSize(0, 0), "").intern(), e);
            return;
        }
        stateCounter = (previousState + 67) % 128;
        boolean oddAfter = stateCounter % 2 != 0;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher over pairs of ints
    private static String decodeXtea(int[] keyInts, int charCount) {
        String decrypted;
        synchronized (BlockCipher.lock) {
            char[] result = new char[4];
            char[] tempChars = new char[(keyInts.length << 1)];
            int[] sessionKeys = keyWords.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < keyInts.length) {
                result[0] = (char) (keyInts[BlockCipher.index] >> 16);
                result[1] = (char) keyInts[BlockCipher.index];
                result[2] = (char) (keyInts[BlockCipher.index + 1] >> 16);
                result[3] = (char) keyInts[BlockCipher.index + 1];
                BlockCipher.left = (result[0] << 16) + result[1];
                BlockCipher.right = (result[2] << 16) + result[3];
                BlockCipher.expandKey(sessionKeys);
                for (int i = 0; i < 16; i++) {
                    BlockCipher.right = BlockCipher.round(BlockCipher.left ^= sessionKeys[i]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ sessionKeys[16];
                BlockCipher.left ^= sessionKeys[17];
                int outLeft = BlockCipher.left;
                int outRight = BlockCipher.right;
                result[0] = (char) (BlockCipher.left >>> 16);
                result[1] = (char) BlockCipher.left;
                result[2] = (char) (BlockCipher.right >>> 16);
                result[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(sessionKeys);
                tempChars[BlockCipher.index << 1] = result[0];
                tempChars[(BlockCipher.index << 1) + 1] = result[1];
                tempChars[(BlockCipher.index << 1) + 2] = result[2];
                tempChars[(BlockCipher.index << 1) + 3] = result[3];
                BlockCipher.index += 2;
            }
            decrypted = new String(tempChars, 0, charCount);
        }
        return decrypted;
    }

    // Decodes an obfuscated string with a seeded linear generator and XOR
    private static String decodeXor(String ciphertext, char seed, String key, int salt, String additional) {
        char[] additionalChars;
        char[] keyChars;
        char[] ciphertextChars = null;
        if (additional != null) {
            additionalChars = additional.toCharArray();
        } else {
            additionalChars = null;
        }
        if (key != null) {
            keyChars = key.toCharArray();
        } else {
            keyChars = null;
        }
        if (ciphertext != null) {
            ciphertextChars = ciphertext.toCharArray();
        }
        String result;
        synchronized (CipherState.lock) {
            char[] keyCopy = additionalChars.clone();
            char[] saltCopy = ciphertextChars.clone();
            keyCopy[0] = (char) (keyCopy[0] ^ seed);
            saltCopy[2] = (char) (((char) salt) + saltCopy[2]);
            int length = keyChars.length;
            char[] decrypted = new char[length];
            for (CipherState.index = 0; CipherState.index < length; CipherState.index++) {
                int firstIndex = (CipherState.index + 2) % 4;
                int secondIndex = (CipherState.index + 3) % 4;
                CipherState.tmp = (char) (((keyCopy[CipherState.index % 4] * 32718) + saltCopy[firstIndex]) % 65535);
                saltCopy[secondIndex] = (char) (((keyCopy[secondIndex] * 32718) + saltCopy[firstIndex]) / 65535);
                keyCopy[secondIndex] = CipherState.tmp;
                decrypted[CipherState.index] = (char) ((keyChars[CipherState.index] ^ keyCopy[secondIndex]) ^ ((char) (xorSeedLong ^ ((long) xorSeedInt))) ^ xorSeedChar);
            }
            result = new String(decrypted);
        }
        return result;
    }
}
