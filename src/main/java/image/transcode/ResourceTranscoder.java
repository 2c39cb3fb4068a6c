package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for converting one type of {@link Resource} into another type.
 *
 * @param <Z> The type of {@link Resource} to transcode from.
 * @param <R> The type of {@link Resource} to transcode to.
 */
public interface ResourceTranscoder<Z, R> {

    /**
     * Converts the given {@link Resource} containing a resource of type {@link Z} into a {@link
     * Resource} containing a transcoded resource of type {@link R}.
     *
     * @param toTranscode The resource type to transcode from.
     */
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
