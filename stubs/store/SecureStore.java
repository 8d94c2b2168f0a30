// Stand-in for the Alipay security SDK's unserved store.SecureStore: one private preference file per name.
package store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SecureStore {
    public static void write(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> e : values.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.commit();
    }

    public static String read(Context context, String name, String key, String def) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, def);
    }
}
