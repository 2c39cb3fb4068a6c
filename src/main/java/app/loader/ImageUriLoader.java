/*
 * Serves MediaStore image Uris from their thumbnails through Glide's ThumbFetcher. It does so only
 * when the requested size is thumbnail-sized. Video Uris are excluded, and those are left to
 * VideoUriLoader.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

import app.cache.key.ObjectKey;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class ImageUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;
    public ImageUriLoader(Context context){
        // Keeps the application context, so the loader does not hold on to whatever context the
        // factory was given.
        appContext = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // For non-thumbnail sizes no load data is returned, so Glide falls back to other loaders
        // for the same Uri.
        if (MediaStoreUtil.isThumbnailSize(width, height)){
            Context context = appContext;
            return new LoadData<>(new ObjectKey(uri),
                    ThumbFetcher.buildImageFetcher(context, uri));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // A path segment exactly equal to "video" marks the Uri as video. This is the exact
        // complement of VideoUriLoader's test.
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context appContext;
        /**
         * The factory stores the context as given. Conversion to the application context happens
         * in the loader constructor.
         */
        public Factory(Context context){appContext = context;}
        @Override@NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ImageUriLoader(appContext);
        }

        @Override
        public void teardown() {
        }
    }
}
