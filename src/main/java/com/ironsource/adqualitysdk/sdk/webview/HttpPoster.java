/*
 * Sends JSON to a URL with POST, or fetches a URL with GET, over HttpURLConnection. It returns a
 * Payload holding the response text, status code, status message and elapsed time, or null when
 * anything throws. For POST, openPostConnection configures the request, buildBody signs and
 * possibly gzips the JSON, writeBody connects and sends it, and readResponse reads the reply
 * before the status is queried. Header names, method names and log texts come from decode and
 * xorDecode, which keep shared static working state behind locks. Static counters are stepped mod
 * 128 in many methods.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpPoster {
    // Control-flow counters updated throughout the class.
    private static int guard;
    private static int index = 1;
    // Key material for decode(int[], int) and xorDecode(String, int).
    private static int[] cipherKey = {};
    /**
     * Only the low 16 bits of this value affect output, because xorDecode narrows each result to a
     * char.
     */
    private static long xorKey = -462195936788533776L;

    /**
     * Returns null rather than throwing on any failure, including runtime exceptions from gzip, so
     * callers must handle a null Payload.
     */
    public static Payload post(JSONObject json, String url) {
        int i = guard + 109;
        index = i % 128;
        int i2 = i % 2;
        try {
            HttpURLConnection connection = openPostConnection(url);
            // The body is built before writeBody connects because buildBody may set a request
            // property, and HttpURLConnection refuses new request properties once connected.
            final byte[] body = buildBody(connection, json);
            // Timing starts after signing and compression, so the elapsed value covers connecting,
            // sending and reading only.
            long reqTs = JsonTimestamp.now();
            writeBody(connection, body);
            // readResponse returns null instead of throwing, for example when getInputStream fails
            // on a 4xx or 5xx status, so the code and message below are still captured.
            String content = readResponse(connection);
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();
            if (code >= 400) {
                int i3 = guard + 41;
                index = i3 % 128;
                int i4 = i3 % 2;
                if (i4 == 0) {
                    connection.disconnect();
                    int i5 = 75 / 0;
                } else {
                    connection.disconnect();
                }
            }
            // Elapsed time is the difference of two JsonTimestamp.now() readings taken around the
            // network work.
            return new Payload(content, code, message, JsonTimestamp.now() - reqTs);
        } catch (Throwable th) {
            // The throwable's localized message is appended to a decoded prefix and logged with
            // the throwable itself.
            float minVolume = AudioTrack.getMinVolume();
            Logger.logErrorAlwaysWithThrowable(
                    decode(new int[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8).intern(),
                    new StringBuilder()
                            .append(xorDecode("", 13367 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())
                            .append(th.getLocalizedMessage())
                            .toString(), th);
            return null;
        }
    }

    /**
     * Same contract as post, but with no body; content may be null when the server answers with an
     * error status.
     */
    public static Payload get(String url) {
        int i = guard + 47;
        index = i % 128;
        int i2 = i % 2;
        Payload payload;
        try {
            HttpURLConnection connection = openGetConnection(url);
            // getInputStream inside readResponse connects implicitly, so this interval includes
            // connection setup as well as reading.
            long reqTs = JsonTimestamp.now();
            String content = readResponse(connection);
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();
            if (i2 == 0) {
                if (code >= 6876) {
                    connection.disconnect();
                }
            } else {
                if (code >= 400) {
                    connection.disconnect();
                }
            }
            payload = new Payload(content, code, message, JsonTimestamp.now() - reqTs);
        } catch (Throwable th) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Logger.logErrorAlwaysWithThrowable(
                    decode(new int[]{}, 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                    new StringBuilder()
                            .append(xorDecode("", 50539 - View.combineMeasuredStates(0, 0)).intern())
                            .append(th.getLocalizedMessage())
                            .toString(), th);
            return null;
        }
        int i3 = guard + 65;
        index = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object[]) null).hashCode();
        }
        return payload;
    }

    /**
     * Must run after every request property has been set, since connect() fixes the request
     * headers.
     */
    private static void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
        connection.connect();
        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        out.write(body);
        out.flush();
        // Only the output stream is closed; the connection stays open so the response can still be
        // read.
        closeQuietly(out);
        int i = guard + 95;
        index = i % 128;
        if (i % 2 == 0) {
            int i2 = 6 / 0;
        }
    }

    /**
     * Produces the exact bytes sent. It signs the JSON text, encodes it with a decoded charset
     * name, and compresses it when the text is long.
     */
    private static byte[] buildBody(HttpURLConnection connection, JSONObject json) throws JSONException, UnsupportedEncodingException {
        int i = index + 107;
        guard = i % 128;
        int i2 = i % 2;
        String ts = signJson(json);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte[] data = ts.getBytes(decode(new int[]{},
                5 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern());
        // The length check uses the character count of the signed text, not the byte count after
        // encoding.
        if (isLongString(ts)) {
            int i3 = guard + 75;
            index = i3 % 128;
            int i4 = i3 % 2;
            float minVolume = AudioTrack.getMinVolume();
            connection.setRequestProperty(
                    decode(new int[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16).intern(),
                    xorDecode("", 61261 - (android.os.Process.myTid() >> 22)).intern());
            // The uncompressed bytes are replaced, and the request property set just above goes
            // out with them.
            data = gzip(data);
        }
        int i5 = index + 75;
        guard = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object[]) null).hashCode();
        }
        return data;
    }

    /**
     * Sets the method, one request header, disables caching, and enables both input and output so
     * a body can be written.
     */
    private static HttpURLConnection openPostConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(decode(new int[]{}, 52 - AndroidCharacter.getMirror('0')).intern());
        connection.setRequestProperty(
                decode(new int[]{}, 12 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                decode(new int[]{}, 31 - KeyEvent.normalizeMetaState(0)).intern());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        // Connect and read each wait up to 60000 ms, that is one minute, before timing out.
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        int i = guard + 99;
        index = i % 128;
        int i2 = i % 2;
        return connection;
    }

    /**
     * Only the request method is set; no timeouts are configured here, so the connection's
     * defaults apply.
     */
    private static HttpURLConnection openGetConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        connection.setRequestMethod(decode(new int[]{323275157, -857015428},
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2).intern());
        int i = index + 57;
        guard = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return connection;
    }

    /**
     * Returns the body with a separator placed between lines, or null after logging if reading
     * fails. Both streams are closed on either path.
     */
    private static String readResponse(HttpURLConnection http) {
        InputStream in = null;
        BufferedReader d = null;
        try {
            in = http.getInputStream();
            d = new BufferedReader(new InputStreamReader(in));
            StringBuffer sb = new StringBuffer();
            while (true) {
                // readLine strips line terminators, so the original line endings are not kept in
                // the result.
                String s = d.readLine();
                if (s == null) {
                    String result = sb.toString();
                    closeQuietly(in);
                    closeQuietly(d);
                    int i4 = index + 125;
                    guard = i4 % 128;
                    int i5 = i4 % 2;
                    return result;
                }
                // A separator is added only when text already exists, so the result never starts
                // with one. For lines "a" and "b", the result is "a", a separator, then "b".
                if (sb.length() > 0) {
                    int i = guard + 23;
                    index = i % 128;
                    if (i % 2 == 0) {
                        sb.append('Y');
                    } else {
                        sb.append('\r');
                    }
                }
                sb.append(s);
                int i2 = index + 61;
                guard = i2 % 128;
                int i3 = i2 % 2;
            }
        } catch (Throwable ex) {
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Logger.logErrorAlwaysWithThrowable(
                        decode(new int[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7).intern(),
                        xorDecode("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4327).intern(), ex);
            } finally {
                closeQuietly(in);
                closeQuietly(d);
            }
            return null;
        }
    }

    /**
     * Accepts null and swallows any exception from close(), so cleanup never hides the original
     * outcome.
     */
    private static void closeQuietly(Closeable c) {
        int i = index + 57;
        guard = i % 128;
        int i2 = i % 2;
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
                return;
            }
            int i3 = index + 53;
            guard = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = guard + 99;
        index = i5 % 128;
        int i6 = i5 % 2;
    }

    private static boolean isLongString(String value) {
        int i = guard + 123;
        index = i % 128;
        int i2 = i % 2;
        // The limit is strict: a 256-character string is not long, while a 257-character string
        // is.
        if (value.length() > 256) {
            int i3 = guard + 63;
            index = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return true;
        }
        return false;
    }

    /**
     * Compresses the whole input in memory. IO failures are rethrown unchecked, and post's catch
     * turns them into a null result.
     */
    private static byte[] gzip(byte[] input) {
        GZIPOutputStream gzip = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bytes);
            gzip.write(input);
            gzip.flush();
            // close() writes the gzip trailer; reading the bytes before closing would give an
            // incomplete stream.
            gzip.close();
            return bytes.toByteArray();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            // Closing again matters only when write or flush threw, so that the compressor's
            // resources are still released.
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    // Inserts the signature of the JSON text before its closing brace.
    private static String signJson(JSONObject json) {
        String jsonString = json.toString();
        // The signature covers the unsigned JSON text, before anything is inserted.
        String signature = HmacSigner.sign(jsonString);
        // JSONObject text ends with its outer '}', so this cuts it off. For {"a":1} this gives
        // {"a":1, and the result is that prefix, a decoded fragment, the signature, and a second
        // decoded fragment that stands in place of the removed brace.
        String unclosedJson = jsonString.substring(0, jsonString.lastIndexOf('}'));
        String signed = new StringBuilder().append(unclosedJson)
                .append(xorDecode("", 18329 - (android.os.Process.myTid() >> 22)).intern())
                .append(signature)
                .append(xorDecode("", View.MeasureSpec.getMode(0) + 24907).intern())
                .toString();
        int i = index + 73;
        guard = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return signed;
    }

    /**
     * Null-safe accessor: a failed post or get yields null here instead of an exception.
     */
    public static String bodyOf(Payload payload) {
        int i = index;
        int i2 = i + 109;
        guard = i2 % 128;
        int i3 = i2 % 2;
        if (payload != null) {
            return payload.getData();
        }
        i += 89;
        guard = i % 128;
        int i4 = i % 2;
        return null;
    }

    /**
     * Decrypts pairs of ints as one 64-bit block and yields two chars per int. The result is cut
     * to the requested length.
     */
    private static String decode(int[] data, int length) {
        String s;
        // Block halves and position live in shared static fields, so the lock keeps concurrent
        // calls from corrupting one another.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // A copy is used because permuteKeys changes the key array, and cipherKey must stay
            // unchanged for later calls.
            int[] key = (int[]) cipherKey.clone();
            CipherState.position = 0;
            // Each step reads data[position] and data[position + 1], so the input length must be
            // even.
            while (CipherState.position < data.length) {
                block[0] = (char) (data[CipherState.position] >> 16);
                block[1] = (char) data[CipherState.position];
                block[2] = (char) (data[CipherState.position + 1] >> 16);
                block[3] = (char) data[CipherState.position + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.permuteKeys(key);
                // Sixteen rounds use key[0] to key[15]. Each round mixes the left half into the
                // right through feistel and then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= key[round]) ^ CipherState.right;
                    int tmp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = tmp;
                }
                // The last round's swap is undone, and key[16] and key[17] are XORed into the
                // halves before they are split back into chars.
                int tmp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = tmp;
                CipherState.right = tmp ^ key[16];
                CipherState.left ^= key[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.permuteKeys(key);
                out[CipherState.position << 1] = block[0];
                out[(CipherState.position << 1) + 1] = block[1];
                out[(CipherState.position << 1) + 2] = block[2];
                out[(CipherState.position << 1) + 3] = block[3];
                CipherState.position += 2;
            }
            // The length argument drops trailing padding chars from the final block.
            s = new String(out, 0, length);
        }
        return s;
    }

    /**
     * Every char is XORed with its position times key and with xorKey. Position 0 is therefore
     * affected only by xorKey.
     */
    private static String xorDecode(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // The key and position are kept in shared static fields, so the whole loop runs under the
        // lock.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] out = new char[chars.length];
            XorState.position = 0;
            while (XorState.position < chars.length) {
                out[XorState.position] = (char) (int) (chars[XorState.position] ^ XorState.position * XorState.key ^ xorKey);
                XorState.position++;
            }
            result = new String(out);
        }
        return result;
    }
}
