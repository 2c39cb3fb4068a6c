/*
 * Joins any values into one string in argument order.
 */
package paths;

/**
 * 按顺序拼接各段
 */
public class PathUtils {

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // Each part goes through StringBuilder.append(Object), so concat("a", 1, null) yields
        // "a1null".
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
