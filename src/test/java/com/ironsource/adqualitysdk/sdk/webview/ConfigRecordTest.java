/*
 * Checks that two config records built from separate sources, each with the id "id-1" and an empty
 * JSON object, count as one in a hash set, and that a third such record is found in it. Record
 * equality and hashing therefore follow the source's content rather than object identity.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigRecordTest {

    @Test
    public void recordsOfOneSourceAreOneInASet() {
        ConfigRecord first = new ConfigRecord(new RecordSource(new JSONObject(), "id-1"));
        ConfigRecord second = new ConfigRecord(new RecordSource(new JSONObject(), "id-1"));
        Set<ConfigRecord> records = new HashSet<>();
        records.add(first);
        records.add(second);

        assertEquals(1, records.size());
        assertTrue(records.contains(new ConfigRecord(new RecordSource(new JSONObject(), "id-1"))));
    }
}
