/*
 * Gathers facts about the running app from the Android package manager: whether a permission is
 * granted, the package name, installer, version code and version name and label written into a
 * JSON object, the version name alone, and which of several classes can be loaded. JSON keys, log
 * tags and log texts come from two private decoders, decodeChars and decodeIndexed, which build
 * strings from char tables while holding a lock. Each public method first updates the shared
 * static counters flowCounter and flowState and uses the parity of the sum to pick a branch, so
 * results depend on how many calls came before.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageUtils {
    /**
     * Shared by every method; each update stores a sum modulo 128, keeping values in 0..127, e.g.
     * flowState 120 plus 103 is 223, and 223 % 128 stores 95.
     */
    private static int flowCounter = 1;
    private static int flowState;

    /**
     * Method for checking permission.
     *
     * @param context    The context used to check the permission
     * @param permission The permission which needs to be checked
     * @return True if the permission check succeeded, false otherwise.
     */
    public static boolean hasPermission(Context context, String permission) {
        int i = flowState + 103;
        flowCounter = i % 128;
        int i1 = i % 2;
        // PackageManager.PERMISSION_GRANTED is 0, returned when the caller or this process holds
        // the permission.
        int checkCallingOrSelfPermission = context.checkCallingOrSelfPermission(permission);
        int i2 = 1;
        if (checkCallingOrSelfPermission == 0) {
            int i3 = flowState + 15;
            flowCounter = i3 % 128;
            // A granted permission yields true only when i3 is odd, e.g. flowState 4 gives 19 and
            // true, while flowState 3 gives 18 and false.
            return (i3 % 2 == 0 ? 0 : 1) == 1;
        }
        // On the denied path, an odd sum takes the branch below and an even sum returns false
        // directly.
        int i3 = flowCounter + 11;
        flowState = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : i2) != 0) {
            // Dereferences null on purpose and throws a NullPointerException
            ((PackageUtils) null).superHashCode();
            return false;
        }
        return false;
    }

    /**
     * Method for getting some app data.
     *
     * @param context The context used to read the package data
     * @param appData The JSON object where app data should be stored.
     */
    public static void addAppInfo(Context context, JSONObject appData) {
        int i = flowCounter + 71;
        flowState = i % 128;
        int i1 = i % 2;
        // Every log line in this method uses this tag; for any thread id below 4194304 the shift
        // term is 0, so the shift is 127.
        String tag = decodeIndexed(null, null, (Process.myTid() >> 22) + 127, "").intern();
        String packageName = context.getPackageName();
        // Each put has its own try, so a JSONException on one key is logged and the later keys are
        // still attempted.
        try {
            appData.put(decodeChars("", false, new int[]{}).intern(), packageName);
        } catch (JSONException e) {
            Logger.logErrorAlwaysWithThrowable(tag, decodeChars("", true, new int[]{}).intern(), e);
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // The installer name may be null, and org.json's put with a null value removes the key
            // instead of storing it.
            appData.put(decodeChars("", false, new int[]{}).intern(),
                    packageManager.getInstallerPackageName(packageName));
        } catch (JSONException e) {
            Logger.logDebugAlways(tag, decodeChars("", false, new int[]{}).intern() + e.getLocalizedMessage());
        }
        try {
            // Flags 0 request no extra package details; the numeric versionCode is stored as a
            // decimal string.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // View.resolveSize with measure spec 0 (unspecified) returns the size 0, so the shift
            // is 127.
            appData.put(decodeIndexed(null, null, 127 - View.resolveSize(0, 0), "").intern(),
                    Integer.toString(packageInfo.versionCode));
            // The length of (0, 0) is 0, so the sign expression below yields 0 and the shift again
            // becomes 127.
            float length = PointF.length(0.0F, 0.0F);
            appData.put(decodeIndexed(null, null, 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "").intern(),
                    packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logDebugAlways(tag, decodeChars("", false, new int[]{}).intern() + packageName
                    + decodeChars("", false, new int[]{}).intern() + e.getLocalizedMessage());
        } catch (JSONException e) {
            Logger.logDebugAlways(tag, decodeIndexed(null, null, 127 - TextUtils.getOffsetAfter("", 0), "").intern()
                    + e.getLocalizedMessage());
        }
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            appData.put(decodeIndexed(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, "").intern(),
                    packageManager.getApplicationLabel(applicationInfo).toString());
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logDebugAlways(tag, decodeChars("", false, new int[]{}).intern() + packageName
                    + decodeChars("", false, new int[]{}).intern() + e.getLocalizedMessage());
            // Unlike the earlier blocks, a failure here returns at once and skips the counter
            // update at the end.
            return;
        } catch (JSONException e) {
            Logger.logDebugAlways(tag, decodeIndexed(null, null, 127 - TextUtils.getCapsMode("", 0, 0), "").intern()
                    + e.getLocalizedMessage());
            return;
        }
        // After the label is stored, an even sum returns and an odd sum reaches the line below.
        int i2 = flowCounter + 75;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        // Dereferences null on purpose and throws a NullPointerException
        ((PackageUtils) null).superHashCode();
    }

    /**
     * Method for getting app version.
     *
     * @param context The context used to read the package data
     * @return The app version, obtained from {@link PackageInfo#versionName}, or null if the package was not found
     */
    public static String getAppVersion(Context context) {
        int i = flowCounter + 25;
        flowState = i % 128;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo;
            // An odd sum asks for flag 1 (GET_ACTIVITIES) and an even sum for 0; only versionName
            // is read in both cases.
            if (i % 2 != 0) {
                packageInfo = packageManager.getPackageInfo(packageName, 1);
            } else {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }
            String versionName = packageInfo.versionName;
            int i1 = flowCounter + 113;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logDebugAlways(decodeIndexed(null, null, 127 - KeyEvent.keyCodeFromString(""), "").intern(),
                    decodeChars("", false, new int[]{}).intern() + packageName
                            + decodeChars("", false, new int[]{}).intern() + e.getLocalizedMessage());
            // Callers must handle null, which is returned when the package manager cannot find
            // this app's own package.
            return null;
        }
    }

    /**
     * Method for finding class name.
     *
     * @return The name of the first class that could be loaded, or a fallback value
     */
    public static String findClassName() {
        int i;

        String str;

        // The parity only chooses which of two candidate class names is tried first; 68 and 32
        // serve purely as selectors.
        int flag = flowCounter + 29;
        flowState = flag % 128;
        if (flag % 2 != 0) {
            i = 68;
        } else {
            i = 32;
        }

        // The Class.forName result is discarded; only whether loading succeeds matters, and the
        // returned name is decoded again from the same arguments.
        try {
            String name;
            if (i != 32) {
                Class.forName(decodeChars("", false, new int[]{}).intern());
                name = decodeChars("", false, new int[]{});
            } else {
                Class.forName(decodeChars("", true, new int[]{}).intern());
                name = decodeChars("", true, new int[]{});
            }
            str = name.intern();
        } catch (ClassNotFoundException e) {

            // When the first candidate is missing, a second class is tried, and if that fails too
            // a last decoded value is returned without any load check.
            try {
                Class.forName(decodeIndexed(null, null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern());

                return decodeIndexed(null, null, 126 - TextUtils.lastIndexOf("", '0', 0), "").intern();
            } catch (ClassNotFoundException ex) {
                return decodeChars("", true, new int[]{}).intern();
            }
        }

        int check = flowCounter + 57;
        flowState = check % 128;
        if (check % 2 != 0) {

            try {
                int i1 = 75 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }

        return str;

    }

    /**
     * Source characters for decodeChars; order[0] and order[1] select the slice that is decoded.
     */
    private static char[] charTable = {};

    /**
     * Decodes a string from {@link #charTable}, using the range, rotation and shift given in order.
     */
    private static String decodeChars(String stringIn,
                                      boolean hexRepresented,
                                      int[] order
    ) {
        try {
            byte[] decoded = stringIn != null ? stringIn.getBytes("") : null;
            String target;
            // The lock serialises use of the shared DecodeState.index, which every loop below uses
            // as its counter.
            synchronized (DecodeState.lock) {
                int sourceOffset = order[0];
                int sourceLength = order[1];
                int offset = order[2];
                int factor = order[3];
                char[] arrayToProcess = new char[sourceLength];
                // The slice is copied so the later steps never modify charTable itself.
                System.arraycopy(charTable, sourceOffset, arrayToProcess, 0, sourceLength);
                // Each output char is twice the table char, plus 1 when the matching byte equals
                // 1, minus the previous output, e.g. 65 with bit 1 and previous 0 gives 131, then
                // 70 with bit 0 gives 140 minus 131, which is 9; stringIn needs at least
                // sourceLength bytes.
                if (decoded != null) {
                    char[] decodedInput = new char[sourceLength];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < sourceLength) {
                        if (decoded[DecodeState.index] == 1) {
                            decodedInput[DecodeState.index]
                                    = (char)
                                    ((arrayToProcess[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decodedInput[DecodeState.index]
                                    = (char)
                                    ((arrayToProcess[DecodeState.index] << 1) - previous);
                        }

                        previous = decodedInput[DecodeState.index];
                        DecodeState.index++;
                    }
                    arrayToProcess = decodedInput;
                }
                // Rotates left by factor, which must not exceed sourceLength, e.g. "abcde" with
                // factor 2 becomes "cdeab".
                if (factor > 0) {
                    char[] decodedInput = new char[sourceLength];
                    System.arraycopy(arrayToProcess, 0, decodedInput, 0, sourceLength);
                    System.arraycopy(decodedInput, 0, arrayToProcess, sourceLength
                            - factor, factor);
                    System.arraycopy(decodedInput, factor, arrayToProcess, 0,
                            sourceLength - factor);
                }
                // When the flag is set, the characters are put in reverse order.
                if (hexRepresented) {
                    char[] reversed = new char[sourceLength];
                    DecodeState.index = 0;
                    while (DecodeState.index < sourceLength) {
                        reversed[DecodeState.index] =
                                arrayToProcess[sourceLength
                                        - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    arrayToProcess = reversed;
                }
                // Subtracts order[2] from every char, e.g. 'd' (100) with 3 becomes 'a'.
                if (offset > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < sourceLength) {
                        arrayToProcess[DecodeState.index] = (char) (arrayToProcess[DecodeState.index]
                                - order[2]);
                        DecodeState.index++;
                    }
                }
                target = new String(arrayToProcess);
            }
            return target;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * useByteIndices is checked first, then useCharIndices; when both are false, intIndices
     * supplies the indices.
     */
    private static boolean useCharIndices = true;
    /**
     * Subtracted from every char looked up in indexedCharTable.
     */
    private static int indexedCharOffset = 12;
    private static boolean useByteIndices = true;
    private static char[] indexedCharTable = {};

    /**
     * Decodes a string by looking up {@link #indexedCharTable} with indices taken, in reverse order,
     * from the bytes of stringIn, the chars of charIndices or intIndices.
     */
    private static String decodeIndexed(String charIndices,
                                        int[] intIndices,
                                        int shift,
                                        String
                                                stringIn) {
        try {
            byte[] decoded = stringIn != null ? stringIn.getBytes("") : null;
            char[] indices = charIndices != null ? charIndices.toCharArray() : null;
            String target;

            // The lock guards ReversedTableState.length and index, which all three loops share.
            synchronized (ReversedTableState.lock) {
                char[] workingArray = indexedCharTable;
                int offset = indexedCharOffset;

                // Output char i is table[byte[len - 1 - i] + shift] minus offset, e.g. bytes {2,
                // 5} with shift 127 read table[132] and then table[129]; this mode adds the shift
                // while the other two subtract it.
                if (useByteIndices) {
                    ReversedTableState.length = decoded.length;

                    char[] newWorkingArray = new char[ReversedTableState.length];
                    ReversedTableState.index = 0;
                    while (ReversedTableState.index < ReversedTableState.length) {
                        newWorkingArray[ReversedTableState.index] = (char) (workingArray[decoded[ReversedTableState.length - 1 - ReversedTableState.index] + shift] - offset);

                        ReversedTableState.index++;
                    }
                    // Returns while still inside the lock; target is assigned only in the int
                    // mode.
                    return new String(newWorkingArray);

                }
                // Same reversed lookup as the byte mode, but with char values and the shift
                // subtracted.
                if (useCharIndices) {

                    ReversedTableState.length = indices.length;
                    char[] newWorkingArray = new char[ReversedTableState.length];
                    ReversedTableState.index = 0;
                    while (ReversedTableState.index < ReversedTableState.length) {
                        newWorkingArray[ReversedTableState.index] = (char) (workingArray[indices[ReversedTableState.length - 1 - ReversedTableState.index] - shift] - offset);

                        ReversedTableState.index++;
                    }
                    return new String(newWorkingArray);

                }

                // Same lookup using the int array, with the shift subtracted.
                ReversedTableState.length = intIndices.length;
                char[] newWorkingArray = new char[ReversedTableState.length];
                ReversedTableState.index = 0;
                while (ReversedTableState.index < ReversedTableState.length) {
                    newWorkingArray[ReversedTableState.index] = (char) (workingArray[intIndices[ReversedTableState.length - 1 - ReversedTableState.index] - shift] - offset);

                    ReversedTableState.index++;
                }
                target = new String(newWorkingArray);
            }
            return target;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception is thrown without being declared, and
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Returns the identity hash from Object; calls made through a null reference throw before this
     * body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
