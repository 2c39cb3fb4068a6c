/*
 * Bundles what an image decode needs: Glide header parsers, a type checker, a Glide ArrayPool and
 * an Android ContentResolver, all fixed at construction. The pool is not passed in; every instance
 * takes the shared class-level one.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import pool.ResourcePool;

import java.util.List;

public class ImageDecoderContext {
    /**
     * Created once when the class loads, so every ImageDecoderContext refers to this same
     * ResourcePool object.
     */
    public static final ResourcePool defaultPool = new ResourcePool(1);
    public final List<ImageHeaderParser> headerParsers;
    public final ImageTypeChecker typeChecker;
    public final ArrayPool decoderRegistry;
    public final ContentResolver contentResolver;
    public final ResourcePool pool;
    public ImageDecoderContext(List<ImageHeaderParser> headerParsers, ImageTypeChecker typeChecker, ArrayPool decoderRegistry, ContentResolver contentResolver) {
        this.pool = defaultPool;
        this.typeChecker = typeChecker;
        this.decoderRegistry = decoderRegistry;
        this.contentResolver = contentResolver;
        this.headerParsers = headerParsers;
    }
}
