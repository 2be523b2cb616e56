/*
 * Checks that AdQualityState returns from each getter the value given to the matching setter. A
 * new state starts enabled and not dirty; after each setter runs once and markDirty is called,
 * every getter must return what was set.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdQualityStateTest {

    @Test
    public void holdsWhatIsSet() {
        AdQualityState state = new AdQualityState();
        assertTrue(state.isEnabled());
        assertFalse(state.isDirty());

        Map<String, String> extras = Collections.singletonMap("tier", "gold");
        state.setToken("user-7");
        state.setEnabled(false);
        state.setName("player");
        state.setLabel("beta");
        state.setFlagged(true);
        state.markDirty();
        state.setDeviceIdType(ISAdQualityDeviceIdType.GAID);
        // The extras map is compared with equals, so the test holds whether the state keeps this
        // map or a copy of it.
        state.setExtras(extras);

        assertEquals("user-7", state.getToken());
        assertFalse(state.isEnabled());
        assertEquals("player", state.getName());
        assertEquals("beta", state.getLabel());
        assertTrue(state.isFlagged());
        assertTrue(state.isDirty());
        assertEquals(ISAdQualityDeviceIdType.GAID, state.getDeviceIdType());
        assertEquals(extras, state.getExtras());
    }
}
