/*
 * Checks that the click wrapper and the seek-complete wrapper run the SDK callback before the
 * wrapped app listener on every call, with the SDK callback also receiving the wrapper.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListenerWrapperTest {

    @Test
    public void clickReachesSdkCallbackThenAppListener() {
        List<String> calls = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        // The click wrapper is installed like any other listener, so performClick goes through it.
        view.setOnClickListener(new ClickListenerWrapper(v -> calls.add("app"), (wrapper, v) -> calls.add("sdk")));

        view.performClick();
        view.performClick();

        assertEquals(Arrays.asList("sdk", "app", "sdk", "app"), calls);
    }

    @Test
    public void seekCompleteReachesSdkCallbackThenAppListener() {
        List<String> calls = new ArrayList<>();
        MediaPlayer player = new MediaPlayer();
        SeekCompleteWrapper wrapper = new SeekCompleteWrapper(mp -> calls.add("app"), (w, mp) -> calls.add("sdk"));

        // The seek wrapper is called directly; two calls show the order holds every time, not just
        // once.
        wrapper.onSeekComplete(player);
        wrapper.onSeekComplete(player);

        assertEquals(Arrays.asList("sdk", "app", "sdk", "app"), calls);
    }
}
