/*
 * Checks that HIInternalPropertyList keeps string key-value pairs in a non-empty file under the
 * app's files directory. A repeated upsert replaces the value, and an unknown key gives null. An
 * upsert after the file has been cut short leaves earlier values readable.
 */
package io.huq.hsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.io.File;
import java.io.FileWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HIInternalPropertyListTest {

    @Test
    public void keepsStringSettingsInTheAppsFiles() {
        Context context = RuntimeEnvironment.getApplication();
        HIInternalPropertyList store = HIInternalPropertyList.getInstance();

        store.upsertKeyValueInFile(context, "deviceId", "abc-123");
        store.upsertKeyValueInFile(context, "consent", "false");
        // The second upsert of the same key replaces "false".
        store.upsertKeyValueInFile(context, "consent", "true");

        assertEquals("abc-123", store.fetchValueFromFile(context, "deviceId"));
        assertEquals("true", store.fetchValueFromFile(context, "consent"));
        assertNull(store.fetchValueFromFile(context, "userId"));
        assertTrue(new File(context.getFilesDir(), "huq-handset/huq-preferences").length() > 0);
    }

    @Test
    public void anUpsertThatCannotParseTheStoreKeepsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HIInternalPropertyList store = HIInternalPropertyList.getInstance();
        store.upsertKeyValueInFile(context, "deviceId", "abc-123");
        File file = new File(context.getFilesDir(), "huq-handset/huq-preferences");
        // Opening with append set to true adds a partial, unclosed element after the valid
        // content, which leaves the store unparseable.
        try (FileWriter cutShort = new FileWriter(file, true)) {
            cutShort.write("<userId>ab");
        }

        store.upsertKeyValueInFile(context, "consent", "true");

        // The failed upsert must not have wiped the existing entry.
        assertEquals("abc-123", store.fetchValueFromFile(context, "deviceId"));
    }
}
