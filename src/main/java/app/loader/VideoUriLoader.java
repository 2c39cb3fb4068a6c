/*
 * Serves MediaStore video Uris as thumbnail images through Glide's ThumbFetcher. It does so only
 * for thumbnail-sized requests whose target frame option is exactly -1. Every other request
 * returns no load data, leaving it to other loaders.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import app.cache.key.ObjectKey;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class VideoUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public VideoUriLoader(Context context) {
        // Holds the application context rather than the caller's context.
        this.appContext = context.getApplicationContext();
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // The size check comes first. A non-thumbnail size returns null without reading the frame
        // option.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // Only the default frame (-1) can be served from a thumbnail
            Long frame = options.get(VideoDecoder.TARGET_FRAME);
            // A missing option (null) also returns null, so the default frame must be set
            // explicitly. For example, frame 1000 returns null, while -1 gives thumbnail load
            // data.
            if (frame != null && frame == -1L) {
                Context context = appContext;
                return new LoadData<>(new ObjectKey(uri),
                        ThumbFetcher.buildVideoFetcher(context, uri));
            }
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // Requires a path segment exactly equal to "video". This is the opposite of
        // ImageUriLoader's test, so each MediaStore Uri matches only one of the two loaders.
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    /**
     * The factory for creating {@link VideoUriLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context appContext;

        /**
         * Stores the context as given. The loader converts it to the application context.
         */
        public Factory(Context context) {
            appContext = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoUriLoader(appContext);
        }

        @Override
        public void teardown() {
        }
    }
}
