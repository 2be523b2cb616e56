/*
 * Checks that each method a page can call on the bridge is passed to the handler given to the
 * constructor, as a name and a payload, in the order the calls were made.
 */
package com.draratix.android.sdk.jsinterface;

import static org.junit.Assert.assertEquals;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class JsBridgeTest {

    /** Each call from the page reaches the handler as postMessage(name, payload). */
    @Test
    public void forwardsEveryCallToHandler() {
        List<String> messages = new ArrayList<>();
        // The handler joins name and payload with "=", so each call leaves exactly one string, and
        // string concatenation writes a null payload as the text null.
        JsBridge bridge = new JsBridge((name, data) -> messages.add(name + "=" + data));

        bridge.abort("timeout");
        bridge.adDidComplete();
        bridge.audioEvent("mute");
        bridge.closeAd();
        bridge.presentDialog("{\"title\":\"t\"}");
        bridge.endOMSession();
        bridge.setClosable(true);
        bridge.setClosable(false);
        bridge.setRecoveryPostParameters("a=1");
        bridge.startOMSession("{\"forVideo\":false}");
        bridge.startWebtraffic("{\"urls\":[]}");
        bridge.payoutComplete();
        bridge.pageReady();
        bridge.setTrampoline("tr");

        // Methods without an argument must arrive as name=null, and the two setClosable calls as
        // true then false, so both booleans come through and neither replaces the other.
        assertEquals(Arrays.asList("abort=timeout", "adDidComplete=null", "audioEvent=mute", "closeAd=null",
                "presentDialog={\"title\":\"t\"}", "endOMSession=null", "setClosable=true", "setClosable=false",
                "setRecoveryPostParameters=a=1", "startOMSession={\"forVideo\":false}",
                "startWebtraffic={\"urls\":[]}", "payoutComplete=null", "pageReady=null", "setTrampoline=tr"),
                messages);
    }
}
