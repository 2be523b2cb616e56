/*
 * Checks two helpers. One reads an HTTP response payload: its body, its status code and message,
 * and its body parsed as JSON. The other reads package facts (permission grants and the version
 * name) from the app's package manager under Robolectric.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpPosterTest {

    /** A response's body, code and message come back as given; no response has no body. */
    @Test
    public void readsTheResponse() throws Exception {
        // None of these checks read the fourth constructor value.
        Payload payload = new Payload("{\"ok\":true}", 200, "OK", 12L);

        assertEquals("{\"ok\":true}", HttpPoster.bodyOf(payload));
        assertTrue(payload.toJson().getBoolean("ok"));
        assertEquals(200, payload.getInfo().getCode());
        assertEquals("OK", payload.getInfo().getMessage());
        // An empty body parses to an empty JSON object rather than failing.
        assertEquals(0, new Payload("", 204, "No Content", 1L).toJson().length());
        assertNull(HttpPoster.bodyOf(null));
    }

    /** Permissions are checked against the app's grants; the version is the package's. */
    @Test
    public void readsThePackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow grants only this permission, so CAMERA stays denied.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);

        assertTrue(PackageUtils.hasPermission(app, Manifest.permission.ACCESS_NETWORK_STATE));
        assertFalse(PackageUtils.hasPermission(app, Manifest.permission.CAMERA));
        // The expected value comes straight from the package manager, so the check doesn't depend
        // on the test app's declared version.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                PackageUtils.getAppVersion(app));
    }
}
