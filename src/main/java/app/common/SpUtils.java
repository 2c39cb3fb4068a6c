/*
 * Wraps the "spUtils" preferences file. Static helpers build a fresh instance from the current
 * Application on each call, while instance methods use the context they were given. Writes use
 * apply, except remove(key, true), which commits.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * SharedPreferences 工具类，数据存在 "spUtils" 文件中（LocaleUtils 直接读同一个文件）
 */
public class SpUtils {
    public final SharedPreferences sharedPreferences;
    /**
     * Refers to the same object as sharedPreferences.
     */
    public final SharedPreferences preferences;

    public SpUtils(Context context) {
        sharedPreferences = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
    }

    /**
     * Built on each call from the current Application, whose SharedPreferences keeps the values.
     */
    public static SpUtils getInstance() {
        return new SpUtils(Utils.getApp());
    }

    /**
     * 没有保存过时返回空字符串
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        // When the key is absent, defaultValue is returned.
        return getInstance().sharedPreferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        getInstance().sharedPreferences.edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        // Same as putString.
        putString(key, value);
    }

    public static void putLong(String key, long value) {
        getInstance().sharedPreferences.edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        getInstance().sharedPreferences.edit().remove(key).apply();
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * isCommit 为 true 时同步写入
     */
    public void remove(String key, boolean isCommit) {
        if (isCommit) {
            // commit blocks until the file is written. Its success result is ignored.
            sharedPreferences.edit().remove(key).commit();
        } else {
            sharedPreferences.edit().remove(key).apply();
        }
    }
}
