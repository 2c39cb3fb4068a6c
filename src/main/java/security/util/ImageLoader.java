/*
 * Offers blank checks on strings, UTF-8 text to Base64, a test for mounted external storage, and a
 * settings lookup. The lookup reads a system property first and falls back to a file under
 * external storage.
 */
package security.util;

import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * 安全组件用到的字符串与存储工具
 */
public class ImageLoader {

    /**
     * Trimming first means a string of only spaces counts as blank, just like null or "".
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isValid(String str) {
        return isNotBlank(str);
    }

    /**
     * 上报内容按 UTF-8 转 Base64
     */
    public static String encode(String str) {
        // NO_WRAP keeps the encoded text on one line, with no newline characters inside it.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 先读同名系统属性，没有时读外部存储 .SystemConfig/fileName；都没有返回 null
     */
    public static String readValue(String fileName) {
        String value = System.getProperty(fileName);
        // A non-blank property wins; with no mounted storage the property comes back as it is,
        // which may be null or blank.
        if (isNotBlank(value) || !isExternalStorageAvailable()) {
            return value;
        }
        // For example, readValue("x") reads <external storage root>/.SystemConfig/x.
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + fileName);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            // Math.max keeps a -1 from read from reaching the String constructor as a length; an
            // empty file gives "".
            return new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
