package text;

/**
 * 两段字符串拼接，null 按 "null" 拼入
 */
public class UrlUtils {

    public static String concat(String first, Object second) {
        return first + second;
    }
}
