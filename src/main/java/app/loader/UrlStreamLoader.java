/*
 * Fetches GlideUrl models over HTTP with Glide's HttpUrlFetcher, using a timeout read from the
 * request options. Loaders built by one factory share that factory's model cache. An equal
 * GlideUrl seen before is replaced by the stored instance, so repeated requests reuse one model
 * object.
 */
package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class UrlStreamLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * A memory-only option. When a request's options carry no value, get returns the default 2500,
     * which becomes the fetcher's timeout.
     */
    public static final Option<Integer> TIMEOUT = Option.memory(
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public UrlStreamLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache){
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl urlModel, int width, int height, @NonNull Options options) {
        GlideUrl model = urlModel;
        if (modelCache != null) {
            // Reuse a previously cached equal model, otherwise remember this one
            model = modelCache.get(urlModel, 0, 0);
            if (model == null) {
                modelCache.put(urlModel, 0, 0, urlModel);
                model = urlModel;
            }
        }
        // Read on every load, so each request can carry its own timeout.
        int timeout = options.get(TIMEOUT);
        // The model, cached or new, is both the cache key and the fetcher's source.
        return new LoadData<>(model, new HttpUrlFetcher(model, timeout));
    }

    @Override
    public boolean handles(@NonNull GlideUrl urlModel) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Created once per factory instance and holding up to 500 models. All loaders built by the
         * same factory share it.
         */
        public final ModelCache<GlideUrl, GlideUrl> modelCache =
                new ModelCache<>(500L);

        @Override
        @NonNull
        public ModelLoader<GlideUrl, InputStream> build(
                MultiModelLoaderFactory multiFactory) {
            return new UrlStreamLoader(modelCache);
        }

        @Override
        public void teardown() {
        }
    }
}
