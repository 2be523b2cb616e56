package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceStringProvider implements ProbeSpec {

    private static int stepParity;
    private static char gridSize = '\u0005';
    private static int stepCounter = 1;
    private static char[] chars = {};

    @Override
    public final String getTag() {
        int step = stepCounter + 59;
        stepParity = step % 128;
        int length;
        int shift;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            length = 94 >>> (cpuTime < 1L ? -1 : cpuTime == 1L ? 0 : 1);
            long laterCpuTime = android.os.Process.getElapsedCpuTime();
            shift = (laterCpuTime < 0L ? -1 : laterCpuTime == 0L ? 0 : 1) + 37;
        } else {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 37;
            long laterCpuTime = android.os.Process.getElapsedCpuTime();
            shift = (laterCpuTime < 0L ? -1 : laterCpuTime == 0L ? 0 : 1) + 20;
        }
        String label = decode(length, (byte) shift, "").intern();
        int next = stepParity + 73;
        stepCounter = next % 128;
        int parity = next % 2;
        return label;
    }

    @Override
    public final Class getAdsClass() {
        int step = stepCounter + 25;
        stepParity = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((IronSourceStringProvider) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return IronSource.class;
    }

    @Override
    public final ProbeData.NamePair getPair() {
        ProbeData.NamePair namePair = new ProbeData.NamePair(decode(Color.alpha(0) + 21,
                (byte) (42 - (android.os.Process.myPid() >> 22)), "").intern(),
                decode(3 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (byte) (View.combineMeasuredStates(0, 0) + 120), "").intern());
        int step = stepCounter + 83;
        stepParity = step % 128;
        if ((step % 2 != 0 ? 37 : 25) != 25) {
            try {
                int trap = 81 / 0;
                return namePair;
            } catch (Throwable e) {
                throw e;
            }
        }
        return namePair;
    }

    @Override
    public final ScriptBridge getTagHolder() {
        ScriptBridge scriptBridge = new MediationBridge(decode(10 - View.MeasureSpec.getMode(0),
                (byte) (View.resolveSizeAndState(0, 0, 0) + 84), "").intern());
        int step = stepParity + 5;
        stepCounter = step % 128;
        if ((step % 2 == 0 ? 50 : 58) != 58) {
            try {
                int trap = 15 / 0;
                return scriptBridge;
            } catch (Throwable e) {
                throw e;
            }
        }
        return scriptBridge;
    }

    @Override
    public final String getLabel() {
        int step = stepParity + 61;
        stepCounter = step % 128;
        int parity = step % 2;
        String label = decode(ExpandableListView.getPackedPositionChild(0L) + 11,
                (byte) (84 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern();
        int next = stepParity + 47;
        stepCounter = next % 128;
        if ((next % 2 == 0 ? 37 : 63) != 37) {
            return label;
        }
        try {
            int length = ((Object[]) null).length;
            return label;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes character pairs against a square table of gridSize columns.
    private static String decode(int length, byte shift, String source) {
        char[] encoded = source != null ? source.toCharArray() : null;
        synchronized (CipherLock.lock) {
            char[] table = chars;
            char size = gridSize;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (encoded[length] - shift);
            }
            if (length > 1) {
                CipherLock.index = 0;
                while (CipherLock.index < length) {
                    CipherLock.material1 = encoded[CipherLock.index];
                    CipherLock.material2 = encoded[CipherLock.index + 1];
                    if (CipherLock.material1 == CipherLock.material2) {
                        result[CipherLock.index] = (char) (CipherLock.material1 - shift);
                        result[CipherLock.index + 1] = (char) (CipherLock.material2 - shift);
                    } else {
                        CipherLock.partner = CipherLock.material1 / size;
                        CipherLock.inputA = CipherLock.material1 % size;
                        CipherLock.inputB = CipherLock.material2 / size;
                        CipherLock.material3 = CipherLock.material2 % size;
                        if (CipherLock.inputA == CipherLock.material3) {
                            CipherLock.partner = (CipherLock.partner + size - 1) % size;
                            CipherLock.inputB = (CipherLock.inputB + size - 1) % size;
                            int first = CipherLock.partner * size + CipherLock.inputA;
                            int second = CipherLock.inputB * size + CipherLock.material3;
                            result[CipherLock.index] = table[first];
                            result[CipherLock.index + 1] = table[second];
                        } else if (CipherLock.partner == CipherLock.inputB) {
                            CipherLock.inputA = (CipherLock.inputA + size - 1) % size;
                            CipherLock.material3 = (CipherLock.material3 + size - 1) % size;
                            int first = CipherLock.partner * size + CipherLock.inputA;
                            int second = CipherLock.inputB * size + CipherLock.material3;
                            result[CipherLock.index] = table[first];
                            result[CipherLock.index + 1] = table[second];
                        } else {
                            int first = CipherLock.partner * size + CipherLock.material3;
                            int second = CipherLock.inputB * size + CipherLock.inputA;
                            result[CipherLock.index] = table[first];
                            result[CipherLock.index + 1] = table[second];
                        }
                    }
                    CipherLock.index += 2;
                }
            }
            String decoded = new String(result);
            return decoded;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
