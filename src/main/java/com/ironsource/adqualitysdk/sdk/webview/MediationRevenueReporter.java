/*
 * Validates custom mediation revenue records and schedules accepted ones for delayed background
 * reporting, and gives other classes in the package static access to a per-instance sent flag and
 * event logger. The constructor registers a SessionListener with the ActivityTracker singleton, so
 * the listener is in place before any revenue is reported. reportRevenue runs each record through
 * isValidRevenue, which checks for a non-null record, the revenue's sign, a network that maps to a
 * non-empty name, and a supported ad type, logging an error on the last three rejections. Accepted
 * records go into a RevenueReportTask posted after the delay from the SDK settings, and toJson
 * turns a record into an EventPayload's JSON. The static counters sIndex and sSeed are shared by
 * all instances and updated on most calls.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

public final class MediationRevenueReporter {
    /**
     * Every update of sIndex and sSeed takes the sum modulo 128, so from a non-negative start both
     * stay in 0..127; their parity picks branches in several methods.
     */
    static int sIndex;
    /**
     * Lookup tables read by decodeChars; sByteTable is used whenever it is non-null, otherwise
     * sShortTable.
     */
    private static short[] sShortTable;
    static int sSeed = 1;
    private static char[] sCharTable = {};
    /**
     * Added to every table index in decodeChars; sLengthBias is added to the requested length, and
     * sCharBias to the first character.
     */
    private static int sTableOffset = 151103831;
    private static int sLengthBias = 86;
    private static int sCharBias = -325908645;
    private static byte[] sByteTable = {};
    /**
     * Written only through setRevenueSent and read only through isRevenueSent in the shown code;
     * both are static so SendTask can reach it.
     */
    boolean revenueSent;
    final EventLogger logger;

    /**
     * Returns the value it stored.
     */
    static boolean setRevenueSent(MediationRevenueReporter reporter, boolean sent) {
        int seed = sSeed;
        int next = seed + 15;
        sIndex = next % 128;
        reporter.revenueSent = sent;
        int after = seed + 117;
        sIndex = after % 128;
        return sent;
    }

    /**
     * Static accessor for the logger, so tasks holding only a reporter reference can log events.
     */
    static EventLogger getLogger(MediationRevenueReporter reporter) {
        int next = sIndex + 103;
        int seed = sSeed = next % 128;
        EventLogger eventLogger = reporter.logger;
        int after = seed + 49;
        sIndex = after % 128;
        if (after % 2 == 0) {
            return eventLogger;
        }
        int length = ((Object[]) null).length;
        return eventLogger;
    }

    static boolean isRevenueSent(MediationRevenueReporter reporter) {
        int seed = sSeed;
        int next = seed + 77;
        sIndex = next % 128;
        boolean sent = reporter.revenueSent;
        int after = seed + 107;
        sIndex = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
            return sent;
        }
        return sent;
    }

    /**
     * Package-visible bridge to the private single-argument toJson; the reporter argument is not
     * read.
     */
    static JSONObject toJson(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        int next = sIndex + 19;
        sSeed = next % 128;
        JSONObject json = toJson(revenue);
        int after = sSeed + 113;
        sIndex = after % 128;
        return json;
    }

    /**
     * The new SessionListener is given this reporter, and SendTask later reaches the flag and
     * logger through it.
     */
    public MediationRevenueReporter(EventLogger eventLogger) {
        this.logger = eventLogger;
        ActivityTracker.getInstance().addListener(new SessionListener(this));
    }

    /**
     * Invalid records are dropped without any signal to the caller beyond the logged error; the
     * delay is read from AdQuality.getSettings() again on each call.
     */
    public final void reportRevenue(ISAdQualityCustomMediationRevenue revenue) {
        int next = sIndex + 57;
        sSeed = next % 128;
        if (isValidRevenue(revenue)) {
            // Nothing is sent on the calling thread; the task runs on a background thread once the
            // delay has passed.
            ThreadDispatcher.postToBackgroundDelayed(
                    new RevenueReportTask(this, revenue),
                    AdQuality.getSettings().getReportDelay());
        }
        int after = sSeed + 51;
        sIndex = after % 128;
        if (after % 2 != 0) {
            int unused = 68 / 0;
        }
    }

    /**
     * Checks run in a fixed order and the first failure ends the check: null record, revenue sign,
     * network, ad type. A null record returns false without logging.
     */
    private boolean isValidRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            // The comparison is strict, so a revenue of 0.0 passes while -0.01 takes this branch.
            if (revenue.getRevenue() < 0.0) {
                int next = sSeed + 25;
                sIndex = next % 128;
                if (next % 2 != 0) {
                    Logger.logError(decodeString("", false, new int[]{}).intern(),
                            decodeString("", true, new int[]{}).intern());
                    return true;
                }
                Logger.logError(decodeString("", true, new int[]{}).intern(),
                        decodeString("", true, new int[]{}).intern());
                return false;
            }
            // hasNetwork also rejects a network constant that networkName does not match, because
            // the empty string it gets back counts as missing.
            if (!hasNetwork(revenue.getMediationNetwork())) {
                int next = sSeed + 51;
                sIndex = next % 128;
                Logger.logError(decodeString("", true, new int[]{}).intern(),
                        decodeChars(325908712 - View.combineMeasuredStates(0, 0),
                                (short) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                -151103831 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (byte) (View.resolveSize(0, 0) + 127),
                                (byte) KeyEvent.getModifierMetaStateMask() - 23).intern());
                return false;
            }
            if (!isSupportedAdType(revenue.getAdType())) {
                String tag = decodeString("", true, new int[]{}).intern();
                // The platform calls here only supply integer arguments for decodeChars; the
                // message itself comes from the tables.
                int charBase = 325908712 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                short delta = (short) View.resolveSizeAndState(0, 0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float maxVolume = AudioTrack.getMaxVolume();
                Logger.logError(tag, decodeChars(charBase, delta,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 151103771,
                        (byte) (12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        22 - (ViewConfiguration.getEdgeSlop() >> 16)).intern());
                return false;
            }
            int next = sSeed + 117;
            sIndex = next % 128;
            if (next % 2 != 0) {
                ((MediationRevenueReporter) null).superHashCode();
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * The null check comes first, so networkName is only asked about a real constant; even so,
     * networkName returns an empty string for null, since no identity comparison matches.
     */
    private static boolean hasNetwork(ISAdQualityMediationNetwork mediationNetwork) {
        int next = sIndex + 91;
        int seed = next % 128;
        sSeed = seed;
        if (mediationNetwork != null) {
            seed += 49;
            sIndex = seed % 128;
            if (!TextUtils.isEmpty(networkName(mediationNetwork))) {
                return true;
            }
        }
        int after = sSeed + 51;
        sIndex = after % 128;
        return false;
    }

    /**
     * Accepts exactly INTERSTITIAL, VIDEO, REWARDED_VIDEO and REWARDED; any other constant, and
     * null, ends at one of the false returns.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        int next = sIndex + 31;
        sSeed = next % 128;
        if (next % 2 == 0) {
            ISAdQualityAdType interstitial = ISAdQualityAdType.INTERSTITIAL;
            int length = ((Object[]) null).length;
            if (adType == interstitial) {
                return true;
            }
        } else if (adType == ISAdQualityAdType.INTERSTITIAL) {
            return true;
        }
        // VIDEO skips this block and reaches the final return true.
        if (adType != ISAdQualityAdType.VIDEO) {
            int after = sIndex + 59;
            sSeed = after % 128;
            if (after % 2 != 0) {
                if (adType == ISAdQualityAdType.REWARDED_VIDEO) {
                    return true;
                }
            } else {
                ISAdQualityAdType rewardedVideo = ISAdQualityAdType.REWARDED_VIDEO;
                ((MediationRevenueReporter) null).superHashCode();
                if (adType == rewardedVideo) {
                    return true;
                }
            }
            // Only REWARDED gets past this test to the final return true.
            if (adType != ISAdQualityAdType.REWARDED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The record must be non-null, since it is dereferenced at once. The payload is always
     * enabled; its value is the boxed revenue, its name is the network name and its client key is
     * the placement.
     */
    private static JSONObject toJson(ISAdQualityCustomMediationRevenue mediationRevenue) {
        EventPayload payload = new EventPayload();
        payload.setEnabled(true);
        payload.setValue(Double.valueOf(mediationRevenue.getRevenue()));
        payload.setName(networkName(mediationRevenue.getMediationNetwork()));
        payload.setClientKey(mediationRevenue.getPlacement());
        JSONObject json = payload.toJson();
        int next = sIndex + 69;
        sSeed = next % 128;
        return json;
    }

    /**
     * Maps each known network constant to its name by identity comparison; an unmatched constant
     * or null yields the empty string, which hasNetwork treats as no network.
     */
    private static String networkName(ISAdQualityMediationNetwork mediationNetwork) {
        if (mediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
            return decodeString("", true, new int[]{}).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            return decodeString("", true, new int[]{}).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.HELIUM) {
            return decodeString("", true, new int[]{}).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            int next = sSeed + 15;
            sIndex = next % 128;
            if (next % 2 != 0) {
                return decodeString("", true, new int[]{}).intern();
            }
            return decodeString("", true, new int[]{}).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.MAX) {
            int next = sIndex + 1;
            sSeed = next % 128;
            return decodeChars(325908742 - View.combineMeasuredStates(0, 0),
                    (short) (ViewConfiguration.getFadingEdgeLength() >> 16),
                    -151103663 - View.MeasureSpec.getMode(0),
                    (byte) (58 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                    (android.os.Process.myPid() >> 22) - 78).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.UNITY) {
            int next = sIndex + 17;
            sSeed = next % 128;
            return decodeString("", false, new int[]{}).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            int charBase = 325908760 - ExpandableListView.getPackedPositionGroup(0L);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            return decodeChars(charBase,
                    (short) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                    View.MeasureSpec.getSize(0) - 151103656,
                    (byte) (-101 - View.getDefaultSize(0, 0)),
                    -74 - View.resolveSize(0, 0)).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.OTHER) {
            int next = sSeed + 89;
            sIndex = next % 128;
            if (next % 2 != 0) {
                return decodeString("", true, new int[]{}).intern();
            }
            return decodeString("", true, new int[]{}).intern();
        }
        return "";
    }

    // Rebuilds a string from the char table: bit flags, rotation, optional reversal and a shift.
    private static String decodeString(String encoded, boolean reverse, int[] params) {
        // Steps run in a fixed order: copy from sCharTable, optional flag pass, rotation, optional
        // reversal, then the shift.
        try {
            // getBytes with a charset name can throw a checked exception; the catch at the end
            // passes it on unchanged.
            byte[] flags = encoded != null ? encoded.getBytes("") : null;
            String result;
            // BitFlagCipherState.position is a static shared cursor, so the lock keeps concurrent
            // callers from moving each other's index.
            synchronized (BitFlagCipherState.lock) {
                // params must hold at least four ints (offset, length, shift, rotation), and
                // offset plus length must lie within sCharTable, or arraycopy throws.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(sCharTable, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    BitFlagCipherState.position = 0;
                    char previous = '\0';
                    while (BitFlagCipherState.position < length) {
                        // Each output char is twice the table char, plus one when its flag byte is
                        // 1, minus the previous output char; with table value 3, flag 1 and
                        // previous 2 this gives 5.
                        if (flags[BitFlagCipherState.position] == 1) {
                            decoded[BitFlagCipherState.position] = (char) ((chars[BitFlagCipherState.position] << 1) + 1 - previous);
                        } else {
                            decoded[BitFlagCipherState.position] = (char) ((chars[BitFlagCipherState.position] << 1) - previous);
                        }
                        previous = decoded[BitFlagCipherState.position];
                        BitFlagCipherState.position++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation positions: with length 5 and rotation 2, "abcde"
                // becomes "cdeab". A rotation larger than the length makes rest negative and
                // arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitFlagCipherState.position = 0;
                    while (BitFlagCipherState.position < length) {
                        reversed[BitFlagCipherState.position] = chars[length - BitFlagCipherState.position - 1];
                        BitFlagCipherState.position++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char.
                if (shift > 0) {
                    BitFlagCipherState.position = 0;
                    while (BitFlagCipherState.position < length) {
                        chars[BitFlagCipherState.position] = (char) (chars[BitFlagCipherState.position] - params[2]);
                        BitFlagCipherState.position++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rebuilds a string by walking the byte or short table backwards from the given index.
    private static String decodeChars(int charBase, short delta, int tableIndex, byte key, int lengthValue) {
        String result;
        // The lock guards the static KeyedXorCipherState fields, which hold the walk's cursor and
        // running values between iterations.
        synchronized (KeyedXorCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = sLengthBias;
            // A computed length of -1 means the real length is read from the table at sTableOffset
            // plus tableIndex, and the walk then starts one entry further on.
            int length = lengthValue + bias;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = sByteTable;
                if (bytes != null) {
                    length = (byte) (bytes[sTableOffset + tableIndex] + bias);
                } else {
                    length = (short) (sShortTable[sTableOffset + tableIndex] + bias);
                }
            }
            // A zero or negative length returns an empty string.
            if (length > 0) {
                // The walk starts at the far end of the string's entries and moves backwards, one
                // entry per character after the first.
                KeyedXorCipherState.index = tableIndex + length - 2 + sTableOffset + (lengthFromTable ? 1 : 0);
                KeyedXorCipherState.key = key;
                KeyedXorCipherState.current = (char) (charBase + sCharBias);
                builder.append(KeyedXorCipherState.current);
                KeyedXorCipherState.previous = KeyedXorCipherState.current;
                KeyedXorCipherState.count = 1;
                while (KeyedXorCipherState.count < length) {
                    byte[] bytes = sByteTable;
                    if (bytes != null) {
                        byte value = bytes[KeyedXorCipherState.index--];
                        // Each char is the previous char plus the table entry offset by delta and
                        // XORed with key; with previous 10, entry 1, delta 0 and key 3 this gives
                        // 10 + 2 = 12.
                        KeyedXorCipherState.current = (char) (KeyedXorCipherState.previous + ((byte) (value + delta) ^ KeyedXorCipherState.key));
                    } else {
                        short value = sShortTable[KeyedXorCipherState.index--];
                        KeyedXorCipherState.current = (char) (KeyedXorCipherState.previous + ((short) (value + delta) ^ KeyedXorCipherState.key));
                    }
                    builder.append(KeyedXorCipherState.current);
                    KeyedXorCipherState.previous = KeyedXorCipherState.current;
                    KeyedXorCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * The cast to T is erased at runtime, so a checked throwable escapes without a throws clause;
     * the RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
