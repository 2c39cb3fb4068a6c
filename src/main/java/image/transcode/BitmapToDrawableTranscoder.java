/*
 * Wraps a Bitmap resource as a BitmapDrawable resource by delegating to Glide's
 * LazyBitmapDrawableResource, which builds the drawable from the bitmap and the stored Resources
 * when it is read; options are ignored.
 */
package image.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s to {@link
 * android.graphics.drawable.Drawable}s using {@link BitmapResources}.
 */
public class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    /**
     * These Resources give the BitmapDrawable its display density, which affects how the bitmap is
     * scaled when drawn.
     */
    public BitmapToDrawableTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(
            @NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
