package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ClassFilterConfig extends BaseTracker {
    private Class targetClass;
    private int limit;
    private boolean enabled;
    private List<Class> includedClasses = new ArrayList<>();
    private List<Class> excludedClasses;
    private int mode;
    
    public ClassFilterConfig() {
        reset();
    }
    
    @Override
    protected final void reset() {
        super.reset();
        targetClass = null;
        limit = 0;
        enabled = true;
        includedClasses.clear();
        excludedClasses = null;
        mode = -1;
    }
    
    public final Class getTargetClass() {
        return targetClass;
    }
    
    public final int getLimit() {
        return limit;
    }
    
    public final boolean isEnabled() {
        return enabled;
    }
    
    public final List<Class> getIncludedClasses() {
        return includedClasses;
    }
    
    public final List<Class> getExcludedClasses() {
        return excludedClasses;
    }
    
    public final int getMode() {
        return mode;
    }
    
    public final static class Builder extends BaseTracker.Builder implements Bridge {

        // Counters stepped on every builder call; their parity decides which branch runs
        private static int primaryCounter = 1;
        private static int secondaryCounter;
        
        private ClassFilterConfig config = new ClassFilterConfig();
        
        private Builder withTargetClass(Class targetClass) {
            int step = primaryCounter + 105;
            secondaryCounter = step % 128;
            int parity = step % 2;
            config.targetClass = targetClass;
            int nextStep = primaryCounter + 117;
            secondaryCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int trap = 37 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }
        
        private Builder withLimit(int limit) {
            int step = secondaryCounter + 19;
            primaryCounter = step % 128;
            int parity = step % 2;
            config.limit = limit;
            int nextStep = primaryCounter + 15;
            secondaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }
        
        private Builder withEnabled(boolean enabled) {
            int step = primaryCounter + 53;
            secondaryCounter = step % 128;
            if ((step % 2 != 0 ? 30 : 6) != 30) {
                config.enabled = enabled;
            } else {
                config.enabled = enabled;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = primaryCounter + 3;
            secondaryCounter = nextStep % 128;
            int parity = nextStep % 2;
            return this;
        }
        
        private Builder withFlags(int flags) {
            int step = secondaryCounter + 81;
            primaryCounter = step % 128;
            int parity = step % 2;
            config.count |= flags;
            int nextStep = primaryCounter + 115;
            secondaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }
        
        private Builder withOtherFlags(int flags) {
            int step = secondaryCounter + 19;
            primaryCounter = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                config.capacity = config.capacity | flags;
            } else {
                config.capacity = config.capacity ^ flags;
            }
            int nextStep = primaryCounter + 31;
            secondaryCounter = nextStep % 128;
            int parity = nextStep % 2;
            return this;
        }
        
        private Builder withAuxiliary(boolean active, int index) {
            int step = secondaryCounter + 43;
            primaryCounter = step % 128;
            if ((step % 2 == 0 ? 12 : 20) != 12) {
                config.active = active;
                config.index = index;
            } else {
                config.active = active;
                config.index = index;
                try {
                    int trap = 82 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }
        
        private Builder addIncludedClass(Class includedClass) {
            int step = primaryCounter + 55;
            secondaryCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                config.includedClasses.add(includedClass);
                try {
                    ((Builder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                config.includedClasses.add(includedClass);
            }
            int nextStep = secondaryCounter + 1;
            primaryCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 3 : 56) != 56) {
                try {
                    int length = ((Object[]) null).length;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }
        
        private Builder withExcludedClasses(List<Class> excludedClasses) {
            int step = primaryCounter + 21;
            secondaryCounter = step % 128;
            if ((step % 2 != 0 ? 52 : 69) != 52) {
                config.excludedClasses = excludedClasses;
            } else {
                config.excludedClasses = excludedClasses;
                try {
                    ((Builder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = secondaryCounter + 47;
            primaryCounter = nextStep % 128;
            int parity = nextStep % 2;
            return this;
        }
        
        private Builder withMode(int mode) {
            int step = primaryCounter + 65;
            secondaryCounter = step % 128;
            int parity = step % 2;
            config.mode = mode;
            int nextStep = secondaryCounter + 71;
            primaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }
        
        private Builder resetConfig() {
            int step = secondaryCounter + 105;
            primaryCounter = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                config.reset();
            } else {
                config.reset();
                try {
                    ((Builder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }
        
        private ClassFilterConfig build() {
            int current = primaryCounter;
            int step = current + 31;
            secondaryCounter = step % 128;
            ClassFilterConfig result;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                result = this.config;
            } else {
                result = this.config;
                try {
                    int trap = 73 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            current += 19;
            secondaryCounter = current % 128;
            int parity = current % 2;
            return result;
        }
        
        // Dispatches a bridged call by its decoded method name
        @Override
        public final Object invoke(String identifier, List<Object> args, CallContext context) {
            while (true) {
                int hashCode = identifier.hashCode();
                int action = 4;
                int defaultIndex = -1;
                switch (hashCode) {
                    case -2020212392:
                        if ((identifier.equals(decryptName(null, null, 126 - TextUtils.lastIndexOf("", '0'),
                                "")
                                .intern()) ? 43 : 52) != 52) {
                            action = 8;
                            break;
                        }
                        action = -1;
                        break;
                    case -600792781: {
                        if ((identifier.equals(decryptName(null, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127,
                                "").intern()) ? 53
                                : 80) != 80) {
                            int step = primaryCounter + 81;
                            secondaryCounter = step % 128;
                            if ((step % 2 != 0 ? 31 : 15) != 15) {
                                break;
                            }
                            action = 3;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 94094958: {
                        if (identifier.equals(decryptName(null, null, Drawable.resolveOpacity(0, 0) + 127,
                                "").intern())) {
                            action = 10;
                            int step = secondaryCounter + 65;
                            primaryCounter = step % 128;
                            int parity = step % 2;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 108404047:
                        if ((identifier.equals(decryptText("",
                                1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()) ? 0 : 1) != 0) {
                            action = -1;
                            break;
                        }
                        action = 9;
                        break;
                    case 132643084: {
                        if ((identifier.equals(decryptName(null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                "")
                                .intern()) ? 65 : 20) != 65) {
                            action = -1;
                            break;
                        }
                        int step = primaryCounter + 15;
                        secondaryCounter = step % 128;
                        int parity = step % 2;
                        action = 2;
                        break;
                    }
                    case 200590504:
                        if ((identifier.equals(decryptText("",
                                1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()) ? 70 : 89) != 70) {
                            action = -1;
                        }
                        break;
                    case 387034026:
                        if (identifier.equals(decryptText("",
                                -MotionEvent.axisFromString("")).intern())) {
                            action = 7;
                            break;
                        }
                        action = -1;
                        break;
                    case 391966482: {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if ((identifier.equals(decryptName(null, null,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126,
                                "")
                                .intern()) ? 8 : 69) != 8) {
                            action = -1;
                            break;
                        }
                        int step = secondaryCounter + 35;
                        primaryCounter = step % 128;
                        int parity = step % 2;
                        action = 5;
                        break;
                    }
                    case 393987200: {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (identifier.equals(decryptName(null, null,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126,
                                "")
                                .intern())) {
                            int step = primaryCounter + 79;
                            secondaryCounter = step % 128;
                            int parity = step % 2;
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1423210564:
                        if ((identifier.equals(decryptName(null, null, TextUtils.indexOf("", '0', 0, 0) + 128,
                                "")
                                .intern()) ? 0 : 1) != 0) {
                            action = -1;
                            break;
                        }
                        action = 6;
                        break;
                    case 1773646829: {
                        if ((identifier.equals(decryptName(null, null, android.os.Process.getGidForName("") + 128,
                                "")
                                .intern()) ? 18 : 95) != 18) {
                            action = -1;
                            break;
                        }
                        int step = secondaryCounter + 109;
                        primaryCounter = step % 128;
                        int parity = step % 2;
                        action = 1;
                        break;
                    }
                    default:
                        action = -1;
                        break;
                }
                switch (action) {
                    case 0:
                        return withTargetClass(getArg(args, 0, Class.class));
                    case 1:
                        return withExcludedClasses(getArg(args, 0, List.class));
                    case 2:
                        return withMode(getArg(args, 0, Integer.class));
                    case 3:
                        return withLimit(getArg(args, 0, Integer.class));
                    case 4:
                        return withEnabled(getArg(args, 0, Boolean.class));
                    case 5:
                        return withFlags(getArg(args, 0, Integer.class));
                    case 6: {
                        Builder builder = withOtherFlags(getArg(args, 0, Integer.class));
                        int step = secondaryCounter + 25;
                        primaryCounter = step % 128;
                        int parity = step % 2;
                        return builder;
                    }
                    case 7:
                        return withAuxiliary(getArg(args, 0, Boolean.class), args.size() > 1 ? getArg(args, 1, Integer.class) : defaultIndex);
                    case 8:
                        return addIncludedClass(getArg(args, 0, Class.class));
                    case 9:
                        return resetConfig();
                    case 10:
                        return build();
                    default:
                        continue;
                }
            }
        }

        private static long keyLong = -3361540645433890637L;
        private static char[] charTable = {};
        private static boolean useChars = true;
        private static boolean useBytes = true;
        private static int xorKey = 78;

        private static String decryptName(String charSource, int[] indices, int offset, String byteSource) {
            byte[] byteSymbols = null;
            char[] charSymbols = null;
            try {
                byteSymbols = byteSource != null ? byteSource.getBytes("") : null;
                charSymbols = charSource != null ? charSource.toCharArray() : null;
                synchronized (DecodeState.lock) {
                    char[] table = charTable;
                    int key = xorKey;
                    if (useBytes) {
                        char[] decoded = new char[DecodeState.length = byteSymbols.length];
                        for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                            int byteIndex = byteSymbols[DecodeState.length - 1 - DecodeState.index];
                            decoded[DecodeState.index] = (char) (table[byteIndex + offset] - key);
                        }
                        return new String(decoded);
                    } else if (useChars) {
                        char[] decoded = new char[DecodeState.length = charSymbols.length];
                        for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                            int charIndex = charSymbols[DecodeState.length - 1 - DecodeState.index];
                            decoded[DecodeState.index] = (char) (table[charIndex - offset] - key);
                        }
                        return new String(decoded);
                    } else {
                        char[] decoded = new char[DecodeState.length = indices.length];
                        for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                            int numIndex = indices[DecodeState.length - 1 - DecodeState.index];
                            decoded[DecodeState.index] = (char) (table[numIndex - offset] - key);
                        }
                        return new String(decoded);
                    }
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        private static String decryptText(String source, int offset) {
            char[] symbols = source != null ? source.toCharArray() : null;
            synchronized (XorCipher.lock) {
                char[] chars = XorCipher.transform(keyLong, symbols, offset);
                for (XorCipher.index = 4; XorCipher.index < chars.length;) {
                    XorCipher.temp = XorCipher.index - 4;
                    char c = (char) (chars[XorCipher.index] ^ chars[XorCipher.index % 4] ^ XorCipher.temp * keyLong);
                    chars[XorCipher.index] = c;
                    XorCipher.index = XorCipher.index + 1;
                }
                return new java.lang.String(chars, 4, chars.length - 4);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
