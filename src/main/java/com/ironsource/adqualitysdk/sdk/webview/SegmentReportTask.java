/*
 * Reports an ad-quality segment to the controller held by SdkSettings when the task runs. execute
 * first checks that the controller is ready; if it is not, it logs a decoded error and returns.
 * Otherwise it calls reportSegment when the controller is non-null. decryptString reverses 16
 * rounds over char pairs, keyed by the four static char fields and guarded by the TeaCipherState
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

final class SegmentReportTask extends Task {
    /**
     * These four key chars enter every decryption round: one pair updates the second char of a
     * block, the other pair updates the first.
     */
    private static char rightKeyFirst = 60057;
    private static int opaqueCounter = 1;
    private static int opaqueState = 0;
    private static char leftKeyFirst = 49657;
    private static char rightKeySecond = 2858;
    private static char leftKeySecond = 13602;
    private SdkSettings sdkSettings;
    private ISAdQualitySegment segment;

    /**
     * Only stores both references; no work happens until execute runs.
     */
    SegmentReportTask(SdkSettings sdkSettings, ISAdQualitySegment iSAdQualitySegment) {
        this.sdkSettings = sdkSettings;
        this.segment = iSAdQualitySegment;
    }

    @Override
    public final void execute() {
        // Readiness is checked before the controller is touched; when it is not ready, the segment
        // is dropped after logging.
        if (!SdkSettings.isControllerReady(this.sdkSettings)) {
            int i = opaqueCounter + 55;
            opaqueState = i % 128;
            String str;
            int i2;
            // Counter parity picks the branch; decryptString's second argument is the number of
            // chars kept from the decoded text.
            if (i % 2 != 0) {
                str = decryptString("", 116 / Color.argb(0, 0, 0, 0)).intern();
                i2 = 119 / (ViewConfiguration.getKeyRepeatTimeout() % 39);
            } else {
                str = decryptString("", 12 - Color.argb(0, 0, 0, 0)).intern();
                i2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 55;
            }
            Logger.logError(str, decryptString("", i2).intern());
            int i3 = opaqueCounter + 33;
            opaqueState = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        // Even when the controller is ready, a null controller means nothing is reported and no
        // error is logged.
        if ((SdkSettings.getController(this.sdkSettings) != null ? 14 : 82) != 82) {
            int i5 = opaqueCounter + 93;
            opaqueState = i5 % 128;
            if ((i5 % 2 != 0 ? 61 : 15) != 15) {
                SdkSettings.getController(this.sdkSettings).reportSegment(this.segment);
                try {
                    ((SegmentReportTask) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                SdkSettings.getController(this.sdkSettings).reportSegment(this.segment);
            }
            int i7 = opaqueState + 91;
            opaqueCounter = i7 % 128;
            int i8 = i7 % 2;
        }
    }

    // Decodes an obfuscated string with a 16-round block cipher over char pairs.
    private static String decryptString(String str, int i) {
        // Each pass takes two chars; for example, 4 input chars give two pairs, at index 0 and 2.
        // The round value starts at 58224 and drops by 40503 per round, held as an int.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : null);
        synchronized (TeaCipherState.lock) {
            int length = charArray.length;
            char[] cArr = new char[length];
            TeaCipherState.index = 0;
            char[] cArr2 = new char[2];
            while (TeaCipherState.index < length) {
                cArr2[0] = charArray[TeaCipherState.index];
                cArr2[1] = charArray[TeaCipherState.index + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] = (char) (cArr2[1] - (((cArr2[0] + i2) ^ ((cArr2[0] << 4) + leftKeyFirst)) ^ ((cArr2[0] >>> 5) + rightKeyFirst)));
                    cArr2[0] = (char) (cArr2[0] - (((cArr2[1] + i2) ^ ((cArr2[1] << 4) + leftKeySecond)) ^ ((cArr2[1] >>> 5) + rightKeySecond)));
                    i2 -= 40503;
                }
                cArr[TeaCipherState.index] = cArr2[0];
                cArr[TeaCipherState.index + 1] = cArr2[1];
                TeaCipherState.index += 2;
            }
            // Only the first i chars of the decoded array are returned.
            str = new String(cArr, 0, i);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
