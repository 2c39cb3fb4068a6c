package app.format;

/**
 * Builds short labels: a prefix followed by a number, e.g. ("0", 5) gives "05".
 */
public class LabelFormatter {
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
