/*
 * Checks a named key-value store over the app context through open, load and save, each reporting
 * through a callback, and reloads through a second instance with the same name.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLoaderTest {

    /** The store opens, keeps what is saved across instances, hands it back, and tells each callback. */
    @Test
    public void keepsAndReturnsValues() throws Exception {
        List<String> seen = new ArrayList<>();
        DataLoader store = new DataLoader(RuntimeEnvironment.getApplication(), "store");
        store.open(() -> seen.add("opened"));
        store.load("marker", seen::add);
        store.save("marker", "first", () -> seen.add("saved"));

        new DataLoader(RuntimeEnvironment.getApplication(), "store").load("marker", seen::add);

        // The callbacks land in call order: the load before the save yields null at index 1, and
        // the second instance sees "first". The null is removed before comparing because List.of
        // rejects null elements.
        assertNull(seen.get(1));
        seen.remove(1);
        assertEquals(List.of("opened", "saved", "first"), seen);
    }
}
