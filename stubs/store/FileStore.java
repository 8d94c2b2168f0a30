// Stand-in for the Alipay security SDK's unserved store.FileStore: reads the store file
// .SystemConfig/<name> on external storage (the path a_2 names).
package store;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileStore {
    // null when storage is not mounted or the file is absent.
    public static String read(String name) throws Exception {
        if (!StorageUtils.isExternalStorageAvailable()) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + name);
        if (!file.isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
