/*
 * Appends str, one separator character, then ext to the given builder.
 */
package app.text;

public final class StringAppender {

    public static void appendSeparated(StringBuilder builder, String str, char sep, String ext) {
        builder.append(str);
        builder.append(sep);
        builder.append(ext);
    }

}
