/*
 * Writes every entry of a map into the named private preferences file through one editor batch.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 向指定 SharedPreferences 文件写入多个字符串
 */
public class PreferenceUtils {

    public static void putStrings(Context context, String prefName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply makes the values visible in memory at once but writes them to disk asynchronously,
        // so the file may not be updated yet when the method returns.
        editor.apply();
    }
}
