/*
 * An if statement node. handle resolves the condition once and runs thenBranch or elseBranch.
 * toString rebuilds the source text by placing text fragments from decrypt between the child
 * nodes, and it picks each fragment by whether the branch is a Marker. equals and hashCode both
 * use condition, thenBranch and elseBranch, treating null as a value, so the two stay consistent.
 * decrypt reads the static tables and keeps its cursor in CharDecodeState while holding that
 * class's lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class IfNode extends StatementNode {
    private static int counter = 1;
    private static int stateIndex = 0;
    /**
     * Added to the first argument of decrypt to form the first output char.
     */
    private static int keyOffset = -575228325;
    /**
     * Added to every table index that decrypt computes.
     */
    private static int saltOffset = 636263728;
    /**
     * decrypt prefers byteTable and falls back to shortTable only when byteTable is null.
     */
    private static byte[] byteTable = new byte[0];
    /**
     * Added to the requested length in decrypt, and added to a length read from a table.
     */
    private static int seedDelta = 36;
    private static short[] shortTable = null;

    /**
     * May be null, meaning the statement has no else part; handle, toString, equals and hashCode
     * all check for this.
     */
    private StatementNode elseBranch;
    private ExpressionNode condition;
    private StatementNode thenBranch;

    /**
     * Stores the children as given; pass null for elseBranch when there is no else.
     */
    public IfNode(ExpressionNode condition, StatementNode thenBranch, StatementNode elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.StatementNode
    public final Value handle(ScopedMap scopedMap, ScriptContext context2) {
        // The condition is evaluated exactly once, before either branch runs, and its Value is
        // reduced with toBoolean.
        boolean z = this.condition.resolve(scopedMap, context2).toBoolean();
        if (z) {
            int i = counter + 51;
            stateIndex = i % 128;
            // The branch result is returned unchanged, so any mark set by the branch reaches the
            // caller.
            Value value = this.thenBranch.handle(scopedMap, context2);
            if (i % 2 != 0) {
                ((IfNode) null).superHashCode();
            }
            return value;
        }
        StatementNode elseBranch = this.elseBranch;
        if (elseBranch == null) {
            // A false condition with no else still gives a non-null Value holding Boolean.FALSE.
            return new Value(Boolean.FALSE);
        }
        int i3 = counter + 19;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return elseBranch.handle(scopedMap, context2);
    }

    @Override
    public final String toString() {
        // Output order: opening fragment, condition, separator, a then-fragment chosen by branch
        // kind, thenBranch, and then the else section if there is one.
        StringBuilder sb = new StringBuilder();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Each decrypt call takes a first-char code, an additive short, a table index, an xor key
        // and a length, all computed with arithmetic on platform calls with fixed inputs.
        sb.append(decrypt(View.MeasureSpec.makeMeasureSpec(0, 0) + 575228430, (short) (ViewConfiguration.getKeyRepeatDelay() >> 16), -636263728 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 91), -37 - Drawable.resolveOpacity(0, 0)).intern());
        sb.append(this.condition);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        sb.append(decrypt(575228366 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (short) View.MeasureSpec.getMode(0), (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 636263725, (byte) (-62 - KeyEvent.normalizeMetaState(0)), View.getDefaultSize(0, 0) - 37).intern());
        // A Marker branch gets a different fragment from other statements, so the rendered text
        // depends on the branch's kind.
        if (this.thenBranch instanceof Marker) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            sb.append(decrypt(575228357 - (ViewConfiguration.getScrollBarSize() >> 8), (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), -636263723 - Color.argb(0, 0, 0, 0), (byte) (TextUtils.indexOf("", "") - 124), (ViewConfiguration.getFadingEdgeLength() >> 16) - 37).intern());
        } else {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            sb.append(decrypt(575228336 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (short) KeyEvent.normalizeMetaState(0), (KeyEvent.getMaxKeyCode() >> 16) - 636263722, (byte) (TextUtils.indexOf("", "") + 30), TextUtils.indexOf("", '0') - 36).intern());
        }
        sb.append(this.thenBranch);
        boolean z = true;
        if (!(this.elseBranch != null)) {
            z = false;
        }
        // The else section is written only when elseBranch is non-null; with no else, the text
        // ends after thenBranch.
        if (z) {
            int i = counter + 115;
            stateIndex = i % 128;
            int i2 = i % 2;
            if (this.elseBranch instanceof Marker) {
                sb.append(decrypt(TextUtils.lastIndexOf("", '0', 0, 0) + 575228358, (short) (ViewConfiguration.getScrollDefaultDelay() >> 16), KeyEvent.normalizeMetaState(0) - 636263723, (byte) (-124 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), -37 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
            } else {
                long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                sb.append(decrypt((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 575228334, (short) (android.os.Process.myPid() >> 22), View.combineMeasuredStates(0, 0) - 636263722, (byte) (30 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), android.os.Process.getGidForName("") - 36).intern());
            }
            float length = PointF.length(0.0f, 0.0f);
            long uptimeMillis = SystemClock.uptimeMillis();
            // This fragment always goes between the opening else fragment and the closing
            // fragment, whatever kind the else branch is.
            sb.append(decrypt((length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 575228426, (short) (-1 - TextUtils.indexOf("", '0')), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 636263722, (byte) (-16777172 - Color.rgb(0, 0, 0)), -37 - KeyEvent.getDeadChar(0, 0)).intern());
            if (this.elseBranch instanceof Marker) {
                float minVolume = AudioTrack.getMinVolume();
                float length1 = PointF.length(0.0f, 0.0f);
                sb.append(decrypt((minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 575228357, (short) TextUtils.indexOf("", ""), -636263723 - (length1 > 0.0f ? 1 : length1 == 0.0f ? 0 : -1), (byte) ((ViewConfiguration.getTapTimeout() >> 16) - 124), (ViewConfiguration.getWindowTouchSlop() >> 8) - 37).intern());
                int i4 = stateIndex + 21;
                counter = i4 % 128;
                int i5 = i4 % 2;
            } else {
                float minVolume = AudioTrack.getMinVolume();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                sb.append(decrypt((minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 575228335, (short) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1), (ViewConfiguration.getTouchSlop() >> 8) - 636263722, (byte) (30 - Color.alpha(0)), ExpandableListView.getPackedPositionGroup(0L) - 37).intern());
            }
            sb.append(this.elseBranch);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        int i = stateIndex + 35;
        int i1 = i % 128;
        counter = i1;
        boolean z2;
        if (i % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                z2 = this == obj;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            z2 = this == obj;
        }
        if (z2) {
            return true;
        }
        if (obj != null) {
            i1 += 15;
            stateIndex = i1 % 128;
            if (i1 % 2 != 0) {
                Class thisClass = getClass();
                Class otherClass = obj.getClass();
                ((IfNode) null).superHashCode();
                if (thisClass != otherClass) {
                    return false;
                }
            } else if (getClass() != obj.getClass()) {
                return false;
            }
            IfNode other = (IfNode) obj;
            // Null-safe: a null condition matches only a null condition in other.
            if (this.condition != null ? !this.condition.equals(other.condition) : other.condition != null) {
                return false;
            }
            StatementNode thenBranch = this.thenBranch;
            if (thenBranch != null) {
                int i2 = counter + 117;
                stateIndex = i2 % 128;
                if (i2 % 2 != 0) {
                    boolean equals = thenBranch.equals(other.thenBranch);
                    int i3 = 54 / 0;
                    if (!equals) {
                        return false;
                    }
                } else if (!thenBranch.equals(other.thenBranch)) {
                    return false;
                }
            } else if (other.thenBranch != null) {
                return false;
            }
            StatementNode elseBranch = this.elseBranch;
            // elseBranch is compared last, so the result of its equals is the answer.
            if (elseBranch != null) {
                int i4 = counter + 71;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                boolean equals = elseBranch.equals(other.elseBranch);
                if (i5 != 0) {
                    ((IfNode) null).superHashCode();
                }
                return equals;
            }
            // Both else branches are null, and the earlier fields already matched.
            if (other.elseBranch == null) {
                int i6 = counter + 55;
                stateIndex = i6 % 128;
                return true;
            }
        }
        // Reached when obj is null, or when only other has an else branch.
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        ExpressionNode condition = this.condition;
        int i2 = 0;
        if ((condition != null ? '%' : '\"') != '\"') {
            i = condition.hashCode();
            int i3 = stateIndex + 105;
            counter = i3 % 128;
            int i4 = i3 % 2;
        } else {
            i = 0;
        }
        int i5 = i * 31;
        StatementNode thenBranch = this.thenBranch;
        int thenHash;
        if (thenBranch != null) {
            int i6 = counter + 85;
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
            thenHash = thenBranch.hashCode();
            int i8 = stateIndex + 17;
            counter = i8 % 128;
            int i9 = i8 % 2;
        } else {
            thenHash = 0;
        }
        int hashCode = (i5 + thenHash) * 31;
        StatementNode elseBranch = this.elseBranch;
        return hashCode + (elseBranch != null ? elseBranch.hashCode() : i2);
    }

    /**
     * The output length is i3 + seedDelta. If that sum is -1, the length is read instead from the
     * table at saltOffset + i2, plus seedDelta. The first char is i + keyOffset. Each later char
     * is the previous char plus ((entry + s) xor b), where entries are read backwards from
     * position i2 + length - 2 + saltOffset, one higher when the length came from the table. For
     * example, a length of 3 reads two entries. A length of zero or less gives an empty string.
     */
    private static String decrypt(int i, short s, int i2, byte b, int i3) {
        String sb;
        // The cursor, key and previous char are static fields of CharDecodeState, so the whole
        // decode holds its lock.
        synchronized (CharDecodeState.lock) {
            StringBuilder sb2 = new StringBuilder();
            int i4 = i3 + seedDelta;
            int i5 = 0;
            int i6 = i4 == -1 ? 1 : 0;
            if (i6 != 0) {
                byte[] bArr = byteTable;
                if (bArr != null) {
                    i4 = (byte) (bArr[saltOffset + i2] + seedDelta);
                } else {
                    i4 = (short) (shortTable[saltOffset + i2] + seedDelta);
                }
            }
            // A non-positive length skips the loop, leaving the builder empty.
            if (i4 > 0) {
                CharDecodeState.position = i2 + i4 - 2 + saltOffset + (i6 != 0 ? 1 : i5);
                CharDecodeState.key = b;
                CharDecodeState.current = (char) (i + keyOffset);
                sb2.append(CharDecodeState.current);
                CharDecodeState.previous = CharDecodeState.current;
                CharDecodeState.count = 1;
                while (CharDecodeState.count < i4) {
                    byte[] bArr = byteTable;
                    if (bArr != null) {
                        // Post-decrement moves the cursor down one entry for each char after the
                        // first.
                        byte b1 = bArr[CharDecodeState.position--];
                        CharDecodeState.current = (char) (CharDecodeState.previous + ((byte) (b1 + s) ^ CharDecodeState.key));
                    } else {
                        short s2 = shortTable[CharDecodeState.position--];
                        CharDecodeState.current = (char) (CharDecodeState.previous + ((short) (s2 + s) ^ CharDecodeState.key));
                    }
                    sb2.append(CharDecodeState.current);
                    CharDecodeState.previous = CharDecodeState.current;
                    CharDecodeState.count++;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }

    // Target of deliberate calls through a null reference.
    private int superHashCode() {
        return super.hashCode();
    }
}
