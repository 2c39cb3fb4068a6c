package app.text2;

import android.text.TextUtils;

/**
 * 文本工具类
 */
public final class TextUtil {

    /**
     * 替换后的文本是否为空
     *
     * @param target    目标文本
     * @param oldString 被替换的字符串
     * @param newString 新的字符串
     */
    public static boolean isEmptyAfterReplace(String target, String oldString, String newString) {
        // Trims before replacing, so whitespace-only text counts as empty; a null target throws.
        return TextUtils.isEmpty(target.trim().replace(oldString, newString));
    }
}
