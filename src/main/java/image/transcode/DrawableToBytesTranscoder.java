/*
 * Sends a Drawable resource to the matching byte transcoder based on its runtime type. For a
 * BitmapDrawable, the bitmap is wrapped in a BitmapResource tied to bitmapPool and passed to the
 * bitmap transcoder. A GifDrawable resource is recast and passed unchanged to the GIF transcoder.
 * Any other drawable yields null, so callers must handle a missing result.
 */
package image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/** Transcodes a {@link Drawable} to bytes by handling both GIFs and static images. */
public final class DrawableToBytesTranscoder
        implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableToBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapResourceTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifResourceTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapResourceTranscoder;
        this.gifTranscoder = gifResourceTranscoder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @Nullable
    public Resource<byte[]> transcode(
            @NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap transcoder takes a Resource<Bitmap>, not the Drawable resource, so the
            // bitmap is rewrapped in a fresh BitmapResource backed by bitmapPool.
            return bitmapTranscoder.transcode(BitmapResource.obtain(
                    ((BitmapDrawable)drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The cast through the raw Resource is unchecked, but it holds because the instanceof
            // test has just shown the content is a GifDrawable.
            return gifTranscoder.transcode(
                    (Resource<GifDrawable>) (Resource) toTranscode, options);
        } else {
            // We can only handle static BitmapDrawables and GifDrawables from here.
            return null;
        }
    }
}
