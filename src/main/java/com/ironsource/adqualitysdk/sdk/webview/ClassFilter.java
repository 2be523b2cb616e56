/*
 * Describes a class-matching filter made of a target class, a depth, an enabled flag and a list of
 * classes, plus the inherited count, capacity, active and index values. ClassFilterBuilder owns
 * one ClassFilter and each step writes straight into it. build returns that same instance rather
 * than a copy, so later builder calls still change a filter that was already built. invoke lets a
 * caller drive the builder by method name and argument list: the name is matched first by hash
 * code, then by equality with a decoded name, and the matching step runs with arguments taken from
 * the list.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassFilter extends BaseTracker {
    /**
     * Created once and only ever cleared by reset, never replaced, so the list returned by
     * getClasses stays the live list.
     */
    private List<Class> classes;
    /**
     * True after construction and after every reset.
     */
    private boolean enabled;
    private int depth;
    private Class targetClass;

    /**
     * The list must exist before the clear at the end runs; the remaining steps match the
     * overriding reset, so a new filter starts in the same state as a reset one.
     */
    public ClassFilter() {
        this.classes = new ArrayList<>();
        super.reset();
        this.targetClass = null;
        this.depth = 0;
        this.enabled = true;
        this.classes.clear();
    }

    /**
     * Restores the base values, then clears the target class, depth and list and turns enabled
     * back on; the list object itself is kept.
     */
    @Override
    protected final void reset() {
        super.reset();
        this.targetClass = null;
        this.depth = 0;
        this.enabled = true;
        this.classes.clear();
    }

    public final void setTargetClass(Class cls) {
        this.targetClass = cls;
    }

    public final Class getTargetClass() {
        return this.targetClass;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List<Class> getClasses() {
        return this.classes;
    }

    /**
     * Each step returns the builder so calls can be chained; the steps reached only through invoke
     * are private.
     */
    public static final class ClassFilterBuilder extends Builder implements Bridge {
        /**
         * tick and tickB are rewritten by most steps as a sum modulo 128, so they stay in 0..127,
         * and their parity picks a branch in several steps.
         */
        private static int tick = 1;
        private static int tickB;
        /**
         * Used by decodeString both to set up the buffer and in each character's position term.
         */
        private static long xorKey = 4239187470419851747L;
        private ClassFilter classFilter;

        public ClassFilterBuilder() {
            this.classFilter = new ClassFilter();
        }

        public final ClassFilterBuilder targetClass(Class targetClass) {
            int i = tickB + 3;
            tick = i % 128;
            this.classFilter.targetClass = targetClass;
            int i2 = tick + 125;
            tickB = i2 % 128;
            return this;
        }

        private ClassFilterBuilder setDepth(int depth) {
            int i = tick + 29;
            tickB = i % 128;
            this.classFilter.depth = depth;
            int i2 = tick + 111;
            tickB = i2 % 128;
            if (i2 % 2 != 0) {
                ((ClassFilterBuilder) null).superHashCode();
                return this;
            }
            return this;
        }

        private ClassFilterBuilder setEnabled(boolean enabled) {
            int i = tick + 73;
            tickB = i % 128;
            this.classFilter.enabled = enabled;
            int i2 = tick + 97;
            tickB = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
                return this;
            }
            return this;
        }

        public final ClassFilterBuilder addFlags(int flags) {
            int i = tick + 35;
            tickB = i % 128;
            BaseTracker baseTracker = this.classFilter;
            // Flags accumulate with OR: from a reset count of 0, addFlags(4) then addFlags(1)
            // leaves count at 5, and adding 4 again changes nothing.
            baseTracker.count = flags | baseTracker.count;
            int i2 = tick + 119;
            tickB = i2 % 128;
            return this;
        }

        public final ClassFilterBuilder setCapacity(int capacity) {
            int i = tickB + 91;
            tick = i % 128;
            BaseTracker baseTracker = this.classFilter;
            // The parity of tickB + 91 decides whether the value is XOR-ed or OR-ed into capacity.
            // From a reset capacity of 0 both give the argument itself, but a later call with 3 on
            // a capacity of 5 gives 7 with OR and 6 with XOR, so repeated calls depend on the
            // counter state.
            if (i % 2 == 0) {
                baseTracker.capacity = capacity ^ baseTracker.capacity;
            } else {
                baseTracker.capacity = capacity | baseTracker.capacity;
            }
            return this;
        }

        /**
         * Sets active and index together; when reached through invoke without a second argument,
         * index is -1.
         */
        private ClassFilterBuilder setActive(boolean active, int index) {
            int i = tickB + 111;
            tick = i % 128;
            this.classFilter.active = active;
            this.classFilter.index = index;
            int i2 = tickB + 107;
            tick = i2 % 128;
            if (i2 % 2 == 0) {
                ((ClassFilterBuilder) null).superHashCode();
                return this;
            }
            return this;
        }

        /**
         * Appends without a duplicate check, so the same class can appear more than once.
         */
        private ClassFilterBuilder addClass(Class c) {
            int i = tickB + 91;
            tick = i % 128;
            if (i % 2 == 0) {
                this.classFilter.classes.add(c);
                int length = ((Object[]) null).length;
            } else {
                this.classFilter.classes.add(c);
            }
            return this;
        }

        /**
         * Delegates to ClassFilter.reset, which keeps the same list object, so a list obtained
         * earlier through getClasses is emptied too.
         */
        private ClassFilterBuilder reset() {
            int i = tick + 79;
            tickB = i % 128;
            this.classFilter.reset();
            int i2 = tickB + 77;
            tick = i2 % 128;
            return this;
        }

        /**
         * Returns the builder's own filter; building twice yields the same object.
         */
        public final ClassFilter build() {
            int i = tickB + 23;
            tick = i % 128;
            if (i % 2 == 0) {
                ClassFilter classFilter2 = this.classFilter;
                int i2 = 76 / 0;
                return classFilter2;
            } else {
                return this.classFilter;
            }
        }

        // Dispatches a scripted call by method name to the matching builder step.
        @Override
        public final Object invoke(String methodName, List<Object> args, CallContext ctx) {
            int i = tickB + 35;
            tick = i % 128;
            int action = -1;
            int i3 = -1;
            // The hash code only narrows the candidates. Each case still checks equality with a
            // decoded, interned name, so a different name that shares a hash code leaves action at
            // -1.
            int hashCode = methodName.hashCode();
            if (i % 2 == 0) {
                int i5 = 31 / 0;
            }
            switch (hashCode) {
                case -1347544616: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (methodName.equals(decodeString("", -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        action = 2;
                    }
                    break;
                }
                case -923635536:
                    if (methodName.equals(decodeString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern())) {
                        action = 0;
                    }
                    break;
                case -216533736: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (methodName.equals(decodeString("", currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern())) {
                        int i4 = tickB + 105;
                        tick = i4 % 128;
                        action = 1;
                    }
                    break;
                }
                case 94094958:
                    if (methodName.equals(decodeString("", 1 - TextUtils.indexOf("", "", 0)).intern())) {
                        action = 8;
                    }
                    break;
                case 108404047:
                    if (methodName.equals(decodeString("", Color.green(0) + 1).intern())) {
                        int i4 = tick + 29;
                        tickB = i4 % 128;
                        action = 7;
                    }
                    break;
                case 387034026: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    if (methodName.equals(decodeString("", 1 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern())) {
                        action = 5;
                    }
                    break;
                }
                case 391966482:
                    if (methodName.equals(decodeString("", 1 - View.resolveSize(0, 0)).intern())) {
                        int i5 = tickB + 69;
                        tick = i5 % 128;
                        action = 3;
                    }
                    break;
                case 1067445448:
                    if (methodName.equals(decodeString("", Gravity.getAbsoluteGravity(0, 0) + 1).intern())) {
                        action = 6;
                    }
                    break;
                case 1423210564:
                    if (methodName.equals(decodeString("", -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        action = 4;
                    }
                    break;
            }
            // Actions 0 to 8 run targetClass, setDepth, setEnabled, addFlags, setCapacity,
            // setActive, addClass, reset and build; every step returns the builder except build,
            // which returns the filter.
            switch (action) {
                case 0:
                    return targetClass(getArg(args, 0, Class.class));
                case 1:
                    return setDepth(getArg(args, 0, Integer.class).intValue());
                case 2:
                    return setEnabled(getArg(args, 0, Boolean.class).booleanValue());
                case 3:
                    return addFlags(getArg(args, 0, Integer.class).intValue());
                case 4:
                    return setCapacity(getArg(args, 0, Integer.class).intValue());
                case 5:
                    boolean booleanValue = getArg(args, 0, Boolean.class).booleanValue();
                    // The second argument is optional: with a one-element list, index stays at -1.
                    if (args.size() > 1) {
                        i3 = getArg(args, 1, Integer.class).intValue();
                    }
                    return setActive(booleanValue, i3);
                case 6:
                    return addClass(getArg(args, 0, Class.class));
                case 7:
                    return reset();
                case 8:
                    return build();
                // An unknown name returns null rather than throwing.
                default:
                    return null;
            }
        }

        // Decodes a string by XOR-ing each character with a four-char header and a position-based key.
        private static String decodeString(String s, int key) {
            // A null input passes a null array on to createBuffer.
            char[] chars = s != null ? s.toCharArray() : null;
            String result;
            // XorCipher.index and XorCipher.temp are shared static fields, so the whole decode
            // holds XorCipher.lock to keep concurrent calls from overwriting each other's loop
            // state.
            synchronized (XorCipher.lock) {
                char[] decoded = XorCipher.createBuffer(xorKey, chars, key);
                // The first four characters of the buffer act as a repeating header and are never
                // changed; decoding starts at position 4.
                XorCipher.index = 4;
                while (XorCipher.index < decoded.length) {
                    XorCipher.temp = XorCipher.index - 4;
                    // For position p, the character is XOR-ed with header character p % 4 and with
                    // (p - 4) * xorKey, and the char cast keeps only the low 16 bits. At p = 4 the
                    // position term is 0, so only the header character applies.
                    decoded[XorCipher.index] = (char) (int) (decoded[XorCipher.index] ^ decoded[XorCipher.index % 4] ^ XorCipher.temp * xorKey);
                    XorCipher.index++;
                }
                // The header is dropped, leaving decoded.length - 4 characters.
                result = new String(decoded, 4, decoded.length - 4);
            }
            return result;
        }

        /**
         * Returns the hashCode inherited from Builder.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
