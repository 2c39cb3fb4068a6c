package image.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.load.Options;
import image.load.engine.Resource;
import image.load.resource.bitmap.BitmapResources;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s to {@link
 * android.graphics.drawable.Drawable}s using {@link BitmapResources}.
 */
public class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapToDrawableTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(
            @NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        // The input is handed to drawableResource rather than recycled here, unlike the bytes
        // transcoder.
        return BitmapResources.drawableResource(resources, toTranscode);
    }
}
