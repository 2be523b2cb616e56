/*
 * A background task bound to a SessionListener that does nothing while the reporter's sent flag is
 * clear. When the flag is set, it logs one of two strings through the reporter's logger and writes
 * the flag again, true on one parity of its own counters and false on the other. decryptString
 * recovers the logged text by running each pair of chars through 16 rounds mixed with four char
 * keys.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;

final class SendTask extends Task {
    /**
     * Gives access to the reporter whose sent flag and logger this task uses.
     */
    private SessionListener owner;

    SendTask(SessionListener sessionListener) {
        this.owner = sessionListener;
    }

    @Override
    public final void execute() throws Exception {
        // These counters are the class's own, separate from MediationRevenueReporter's, and stay
        // in 0..127.
        int i = sIndex + 69;
        sSeed = i % 128;
        if (i % 2 == 0) {
            boolean sent = MediationRevenueReporter.isRevenueSent(this.owner.reporter);
            int unused = 97 / 0;
            if (!sent) {
                return;
            }
        } else if (!MediationRevenueReporter.isRevenueSent(this.owner.reporter)) {
            return;
        }
        // The counter's parity picks both which string is logged and whether the flag is set back
        // to true or cleared.
        int i2 = sSeed + 31;
        sIndex = i2 % 128;
        if (i2 % 2 != 0) {
            MediationRevenueReporter.getLogger(this.owner.reporter)
                    .logEvent(decryptString("", 33 >>> ViewConfiguration.getJumpTapTimeout() % 115).intern());
            MediationRevenueReporter.setRevenueSent(this.owner.reporter, true);
        } else {
            MediationRevenueReporter.getLogger(this.owner.reporter)
                    .logEvent(decryptString("", 24 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
            MediationRevenueReporter.setRevenueSent(this.owner.reporter, false);
        }
    }

    private static int sSeed = 1;
    private static int sIndex;

    /**
     * Works on chars two at a time, so the input length must be even or the second read runs past
     * the array. The output is cut to the first i chars, so i must not exceed the input length.
     */
    private static String decryptString(String str, int i) {
        char[] cArr = str == null ? null : str.toCharArray();
        // TeaCipherState.position is a shared static cursor, so the lock keeps concurrent
        // decryptions from interfering.
        synchronized (TeaCipherState.lock) {
            char[] cArr2 = new char[cArr.length];
            TeaCipherState.position = 0;
            char[] cArr3 = new char[2];
            while (TeaCipherState.position < cArr.length) {
                cArr3[0] = cArr[TeaCipherState.position];
                cArr3[1] = cArr[TeaCipherState.position + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    // Each round undoes one mixing step, first on the second char and then on the
                    // first, with the running sum moving down by a fixed step between rounds.
                    cArr3[1] = (char) (cArr3[1] - (((keyTwo + (cArr3[0] >>> 5)) ^ (cArr3[0] + i2)) ^ ((cArr3[0] << 4) + keyFour)));
                    cArr3[0] = (char) (cArr3[0] - (((keyThree + (cArr3[1] >>> 5)) ^ (i2 + cArr3[1])) ^ ((cArr3[1] << 4) + keyOne)));
                    i2 -= 40503;
                }
                cArr2[TeaCipherState.position] = cArr3[0];
                cArr2[TeaCipherState.position + 1] = cArr3[1];
                TeaCipherState.position += 2;
            }
            return new String(cArr2, 0, i);
        }
    }

    /**
     * The four char keys used in every round of decryptString.
     */
    private static char keyTwo = 26470;
    private static char keyOne = 650;
    private static char keyFour = 31267;
    private static char keyThree = 2817;
}
