/*
 * Turns a decoded Bitmap resource into encoded bytes. The constructor fixes the format to JPEG and
 * the quality to 100. transcode compresses the bitmap into an in-memory stream, recycles the
 * source resource and wraps the bytes in a SimpleResource; the options argument is not read.
 */
package image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.ByteArrayOutputStream;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s to byte arrays,
 * compressing them as JPEG at quality 100.
 */
public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder() {
        format = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(
            @NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(format, quality, os);
        // Recycling comes after compress has finished reading the bitmap, because recycling can
        // hand the bitmap back for reuse.
        toTranscode.recycle();
        return new SimpleResource(os.toByteArray());
    }
}
