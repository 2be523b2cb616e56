/*
 * Wraps a media player seek-complete listener so that a callback is told of each completed seek
 * before the wrapped listener is. A failure in the callback is caught and sent to Logger with two
 * decoded messages, after which the wrapped listener, when set, is still called. The messages are
 * decoded from static tables while holding CharDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class SeekCompleteWrapper extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private static int flag = 1;
    private static int id;
    private static byte[] byteTable = {};
    /**
     * tick, tickB and timeTick are offsets read by decodeString: tick adjusts the length, tickB
     * the first character and timeTick the table position.
     */
    private static int tick = 33;
    private static int tickB = 1003268188;
    private static short[] tables;
    private static int timeTick = -1605149363;
    /**
     * Told of each completed seek before the wrapped listener; anything it throws is logged, not
     * rethrown.
     */
    private SeekCompleteCallback handler;

    public interface SeekCompleteCallback {
        void onSeekCompleted(SeekCompleteWrapper seekCompleteWrapper, MediaPlayer mediaPlayer);
    }

    public SeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCompleteCallback seekCompleteCallback) {
        super(listener);
        this.handler = seekCompleteCallback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        try {
            this.handler.onSeekCompleted(this, mp);
            int i2 = id + 29;
            flag = i2 % 128;
        } catch (Throwable th) {
            int indexOf = TextUtils.indexOf("", '0') - 1003268108;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger.logErrorConditionalThrowable(decodeString(indexOf, (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                    1605149363 - View.resolveSize(0, 0), (byte) (82 - (ViewConfiguration.getTouchSlop() >> 8)),
                    -34 - Color.blue(0)).intern(),
                    decodeString(-1003268119 - (ViewConfiguration.getTapTimeout() >> 16),
                    (short) (ExpandableListView.getPackedPositionChild(0L) + 1),
                    android.os.Process.getGidForName("") + 1605149395,
                    (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 46),
                    -34 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), th, false);
        }
        if (getListener() != null) {
            int i5 = id + 103;
            flag = i5 % 128;
            if (i5 % 2 == 0) {
                getListener().onSeekComplete(mp);
                int length = ((Object[]) null).length;
            } else {
                getListener().onSeekComplete(mp);
            }
        }
    }

    // Decodes a string as a running sum of table entries, read backwards from the given offset.
    private static String decodeString(int c, short b, int len, byte offset, int size) {
        String result;
        synchronized (CharDecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int base = tick;
            int total = size + base;
            // A total of exactly -1 means the length is read from the table at timeTick + len,
            // from byteTable when it is set and from tables otherwise.
            boolean byteStream = total == -1;
            if (byteStream) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    total = (byte) (bytes[timeTick + len] + base);
                } else {
                    total = (short) (tables[timeTick + len] + base);
                }
            }
            // A zero or negative length gives an empty string.
            if (total > 0) {
                // Reading starts near the end and moves backwards, starting one position further
                // when the length itself came from the table.
                CharDecodeState.index = len + total - 2 + timeTick + (byteStream ? 1 : 0);
                CharDecodeState.key = offset;
                // The first character is c plus tickB alone; no table entry is read for it.
                CharDecodeState.current = (char) (c + tickB);
                sb.append(CharDecodeState.current);
                CharDecodeState.previous = CharDecodeState.current;
                CharDecodeState.counter = 1;
                while (CharDecodeState.counter < total) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte b1 = bytes[CharDecodeState.index--];
                        // Each next character is the previous one plus ((entry + b) ^ key). With
                        // previous 65, entry 3, b 0 and key 1, this adds 2 and gives 67.
                        CharDecodeState.current = (char) (CharDecodeState.previous + ((byte) (b1 + b) ^ CharDecodeState.key));
                    } else {
                        // The short table works the same way but keeps 16-bit entries before the
                        // XOR.
                        short s2 = tables[CharDecodeState.index--];
                        CharDecodeState.current = (char) (CharDecodeState.previous + ((short) (s2 + b) ^ CharDecodeState.key));
                    }
                    sb.append(CharDecodeState.current);
                    CharDecodeState.previous = CharDecodeState.current;
                    CharDecodeState.counter++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
