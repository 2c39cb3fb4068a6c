package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link ResourceTranscoder} that returns the resource passed into {@link
 * #transcode(Resource, Options)}.
 *
 * @param <Z> The type of resource passed in to and returned from {@link #transcode(Resource,
 *            Options)}.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    // We never use Z so we never use ? - the compiler doesn't know that though.
    public static final UnitTranscoder<?> instance = new UnitTranscoder<>();

    @Nullable
    @Override
    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
        // Returns the same object, so the caller holds one resource; recycling the result also
        // recycles the input.
        return toTranscode;
    }
}
