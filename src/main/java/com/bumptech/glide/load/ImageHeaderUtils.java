/*
 * Asks Glide ImageHeaderParser instances, in list order, for an image's orientation or type, and
 * returns the first answer that is not the unknown value (-1 or ImageType.UNKNOWN). The stream is
 * marked once and reset after each parser, so every parser starts reading at the same position. A
 * stream without mark support is first wrapped in a RecyclableBufferedInputStream backed by the
 * array pool. A null stream or an empty parser list yields the unknown value.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderUtils {
    public static int getOrientation(@NonNull List<ImageHeaderParser> registeredImageHeaderParsers,
                                     @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            // The mark limit caps how many bytes a parser may consume while reset can still rewind
            // to this point.
            is.mark(5242880);
            int size = registeredImageHeaderParsers.size();

            for(int i = 0; i < size; ++i) {
                ImageHeaderParser parser = registeredImageHeaderParsers.get(i);

                int orientation;
                try {
                    orientation = parser.getOrientation(is, byteArrayPool);
                } finally {
                    // Reset runs in finally, so the stream is rewound even when a parser throws,
                    // before the exception propagates.
                    is.reset();
                }

                if (orientation != -1) {
                    return orientation;
                }
            }

            return -1;
        }
    }

    @NonNull
    public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> registeredImageHeaderParsers,
                                                           @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            is.mark(5242880);
            int size = registeredImageHeaderParsers.size();

            for(int i = 0; i < size; ++i) {
                ImageHeaderParser parser = registeredImageHeaderParsers.get(i);

                ImageHeaderParser.ImageType type;
                try {
                    type = parser.getType(is);
                } finally {
                    is.reset();
                }

                // A parser that recognises nothing returns UNKNOWN, which passes the stream on to
                // the next parser.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }
}
