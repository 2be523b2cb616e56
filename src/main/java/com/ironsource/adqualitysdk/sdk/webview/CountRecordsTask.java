/*
 * Background task that asks the loader's record store how many entries exist under a tagged name.
 * It then posts that count back to the main thread in a follow-up task built with this task, whose
 * counter field is package-visible.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class CountRecordsTask extends Task {
    private static int lastIndex;
    private static int index = 1;
    private static long seed = 3392674234464307695L;
    private RecordLoader loader;
    final RecordLoader.Counter counter;

    CountRecordsTask(RecordLoader loaderParam, RecordLoader.Counter counterParam) {
        super();
        loader = loaderParam;
        counter = counterParam;
    }

    @Override
    public final void execute() {
        // The name given to count is a decoded string, interned and then tagged by the loader
        // before the store sees it.
        int found = RecordLoader.getStore(loader)
                .count(RecordLoader.getTaggedName(loader,
                        decodeString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern()));
        // Counting runs off the main thread here, and only the delivery of the result moves to the
        // main thread.
        ThreadDispatcher.runOnMainThread(new RecordsCountedTask(this, found));
        int next = lastIndex + 5;
        index = next % 128;
        int i = next % 2;
    }

    // Decrypts an embedded string; the first four chars are a key prefix.
    private static String decodeString(String s, int length) {
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        synchronized (CryptoTable.lock) {
            char[] out = CryptoTable.buildTable(seed, chars, length);
            CryptoTable.index = 4;
            while (CryptoTable.index < out.length) {
                CryptoTable.offset = CryptoTable.index - 4;
                out[CryptoTable.index] = (char) (int) (out[CryptoTable.index] ^ out[CryptoTable.index % 4] ^ CryptoTable.offset * seed);
                CryptoTable.index++;
            }
            result = new String(out, 4, out.length - 4);
        }
        return result;
    }
}
