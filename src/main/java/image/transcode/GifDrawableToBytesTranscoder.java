package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.load.Options;
import image.load.engine.Resource;
import image.load.resource.bytes.SimpleResource;
import image.load.resource.gif.GifDrawable;
import image.util.ByteBufferUtil;

import java.nio.Buffer;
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
        ByteBuffer byteBuffer = gifData.state.frameLoader.decoder.getData().asReadOnlyBuffer();
        ByteBufferUtil.ArraySlice slice;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            byte[] array = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            int limit = byteBuffer.limit();
            slice = new ByteBufferUtil.ArraySlice(array, arrayOffset, limit);
        } else {
            slice = null;
        }
        byte[] bytes;
        // Reuse the backing array when it covers the whole buffer, otherwise copy the contents
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            bytes = byteBuffer.array();
        } else {
            ByteBuffer toCopy = byteBuffer.asReadOnlyBuffer();
            // The copy spans index 0 to limit whatever the position was: a limit of 1000 yields
            // 1000 bytes. The Buffer cast avoids the covariant ByteBuffer.position of newer Java
            // versions.
            bytes = new byte[toCopy.limit()];
            ((Buffer) toCopy).position(0);
            toCopy.get(bytes);
        }
        return new SimpleResource(bytes);
    }
}
