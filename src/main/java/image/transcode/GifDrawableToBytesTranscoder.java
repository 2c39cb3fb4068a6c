package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

/**
 * An {@link ResourceTranscoder} that converts {@link GifDrawable}s into their underlying bytes by
 * obtaining the bytes from the GIF decoder.
 */
public class GifDrawableToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Nullable
    @Override
    public Resource<byte[]> transcode(
            @NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
        GifDrawable gifData = toTranscode.get();
        // A read-only view shares the content but has its own position and limit, so reading it
        // leaves the decoder's buffer untouched.
        ByteBuffer byteBuffer = gifData.getBuffer().asReadOnlyBuffer();
        // Reuses the backing array when it covers the whole buffer, otherwise copies the contents.
        byte[] bytes = ByteBufferUtil.toBytes(byteBuffer);
        return new SimpleResource(bytes);
    }
}
