/*
 * Robolectric tests of the a_2 read and write calls, both those taking a Context and those without
 * one. Each test writes under a key, asserts the value read back and expects null for a key that
 * was never written.
 */
package com.alipay.apmobilesecuritysdk.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Environment;

import crypto.CryptoUtils;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void secureStoreWritesThenReadsTheValue() {
        // The test expects a value written through the Context calls to read back under the same
        // store and key.
        a_2.a(context, "ap_store", "tid", "value-1");
        assertEquals("value-1", a_2.a(context, "ap_store", "tid"));
        assertNull(a_2.a(context, "ap_store", "other"));
    }

    @Test
    public void fileStoreReadsAnEncryptedEntry() throws Exception {
        // The test puts its file under external storage, so it first marks that storage as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig/ap_file");
        file.getParentFile().mkdirs();
        // The entry is stored encrypted with CryptoUtils, and the test expects the plain value
        // back.
        JSONObject jo = new JSONObject().put("tid", CryptoUtils.encrypt(CryptoUtils.getKey(), "value-2"));
        Files.write(file.toPath(), jo.toString().getBytes());
        assertEquals("value-2", a_2.a("ap_file", "tid"));
        assertNull(a_2.a("ap_file", "missing"));

        a_2.a("ap_file", "uid", "value-3"); // the file writer keeps what the file held
        assertEquals("value-3", a_2.a("ap_file", "uid"));
        // Writing uid must leave the tid entry from the prepared file in place.
        assertEquals("value-2", a_2.a("ap_file", "tid"));
    }
}
