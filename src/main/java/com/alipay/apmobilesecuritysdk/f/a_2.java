/*
 * Keeps small string values, encrypted with CryptoUtils, under a key inside a named store, using
 * two backends. The first is a JSON object read through FileStore and written as a file under
 * .SystemConfig on external storage; the second is SecureStore, used by the Context overloads. The
 * file-backed reader and writer both lock the a_2 class object, so a read-modify-write cannot
 * interleave with another file call, while the Context pair takes no lock. Failures are swallowed,
 * leaving a null result or no write.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import crypto.CryptoUtils;
import store.FileStore;
import store.SecureStore;
import store.StorageUtils;
import text.StringUtils;

public class a_2 {

    /**
     * Returns the decrypted value, or null when either name is empty, no JSON is stored, the key
     * is missing (getString throws and the catch swallows it), the stored value is empty, or
     * decryption throws.
     */
    public static String a(String folderName, String key) {
        String ret = null;
        synchronized (a_2.class) {
            if (StringUtils.isEmpty(folderName) || StringUtils.isEmpty(key)) {
                return ret;
            }
            try {
                String json = FileStore.read(folderName);
                if (!StringUtils.isEmpty(json)) {
                    JSONObject jo = new JSONObject(json);
                    String value = jo.getString(key);
                    if (StringUtils.isEmpty(value)) {
                        return ret;
                    }

                    ret = CryptoUtils.decrypt(CryptoUtils.getKey(), value);
                }
            } catch (Throwable e) {
            }
        }
        return ret;
    }

    // Adds the encrypted entry to the JSON, clears the system property and writes the JSON to the
    // external storage file that the reader reads
    public static void a(String folderName, String key, String value) {
        synchronized (a_2.class) {
            if (StringUtils.isEmpty(folderName) || StringUtils.isEmpty(key)) {
                return;
            }
            try {
                String json = FileStore.read(folderName);
                // Starts from the stored JSON so other keys survive; content that does not parse
                // is replaced by an empty object, which drops every earlier key once the file is
                // written.
                JSONObject jo = new JSONObject();
                if (StringUtils.isNotEmpty(json)) {
                    try {
                        jo = new JSONObject(json);
                    } catch (Exception ex) {
                        jo = new JSONObject();
                    }
                }

                String encrypted = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                // put replaces any previous value for the same key, so writing a key twice keeps
                // only the latest ciphertext.
                jo.put(key, encrypted);
                String content = jo.toString();

                try {
                    System.clearProperty(folderName);
                } catch (Throwable ignore) {
                }

                // With no external storage, the new content is built but written nowhere, and the
                // call returns silently.
                if (StorageUtils.isExternalStorageAvailable()) {
                    String path = ".SystemConfig" + File.separator + folderName;

                    try {
                        if (StorageUtils.isExternalStorageAvailable()) {
                            File file = new File(Environment.getExternalStorageDirectory(), path);
                            // Creates the .SystemConfig folder on first use; FileOutputStream
                            // truncates, so the file then holds just this JSON.
                            file.getParentFile().mkdirs();
                            FileOutputStream out = new FileOutputStream(file);
                            out.write(content.getBytes(StandardCharsets.UTF_8));
                            out.close();
                        }
                    } catch (Exception e) {
                    }

                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Wraps the one encrypted entry in a single-element map for SecureStore.write; unlike the file
     * writer, a null context also aborts here, and there is no class-level lock.
     */
    public static void a(Context context, String folderName, String key, String value) {
        if (StringUtils.isEmpty(folderName) || StringUtils.isEmpty(key)) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            String encrypted = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
            Map<String, String> ensureFileDataMap = new HashMap<String, String>();
            ensureFileDataMap.put(key, encrypted);
            SecureStore.write(context, folderName, ensureFileDataMap);
        } catch (Throwable e) {
        }
    }

    public static String a(Context context, String folderName, String key) {
        String ret = null;
        if (context == null) {
            return ret;
        }
        if (StringUtils.isEmpty(folderName) || StringUtils.isEmpty(key)) {
            return ret;
        }
        try {
            // A missing key comes back as the empty-string default, which the next check turns
            // into a null result, the same outcome as a failed decryption.
            String value = SecureStore.read(context, folderName, key, "");
            if (StringUtils.isEmpty(value)) {
                return ret;
            }

            ret = CryptoUtils.decrypt(CryptoUtils.getKey(), value);
        } catch (Throwable e) {
        }
        return ret;
    }
}
