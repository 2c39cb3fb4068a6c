/*
 * Wraps the given start string in a new StringBuilder so more can be appended.
 */
package text;

/**
 * 字符串拼接
 */
public class StringBuilderUtils {

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
