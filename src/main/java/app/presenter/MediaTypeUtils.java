/*
 * Parses a media type with the given charset text appended exactly as passed.
 */
package app.presenter;

import okhttp3.MediaType;

public final class MediaTypeUtils {
    public static MediaType appendCharset(MediaType contentType, String charset) {
        return MediaType.parse(contentType + charset);
    }
}
