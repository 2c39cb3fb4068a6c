/*
 * Groups Glide ResourceDecoder entries into named buckets and answers which resource classes can
 * be decoded from a given data class. getOrCreateBucket records a bucket name on first request and
 * returns the registry's own list, which callers fill. findResourceClasses then walks the buckets
 * in that recorded order. Both methods lock on the registry instance.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRegistry {
    public final List<String> bucketOrder = new ArrayList<>();
    public final Map<String, List<ModelEntry<?, ?>>> buckets = new HashMap<>();

    @NonNull
    public synchronized <T, R> List<Class<R>> findResourceClasses(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        ArrayList<Class<R>> result = new ArrayList<>();
        // Walking bucketOrder rather than the HashMap keeps results in bucket order, because the
        // map itself has no order.
        for (String bucketName : this.bucketOrder) {
            List<ModelEntry<?, ?>> bucket = this.buckets.get(bucketName);
            // Both fields are public, so a name in bucketOrder may have no list in the map; such
            // names are skipped.
            if (bucket != null) {
                for (ModelEntry<?, ?> entry : bucket) {
                    // Duplicates are dropped, so each class appears once, at its first match; two
                    // entries that both decode to Bitmap yield one Bitmap.
                    if (entry.matches(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                        result.add((Class<R>) entry.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    public static class ModelEntry<T, R> {
        public final Class<T> dataClass;
        public final com.bumptech.glide.load.ResourceDecoder<T, R> encoder;
        public final Class<R> resourceClass;

        public ModelEntry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass, com.bumptech.glide.load.ResourceDecoder<T, R> encoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        /**
         * The entry accepts the queried data class or any subtype, and its output must be the
         * requested class or a subtype. An InputStream-to-Bitmap entry therefore matches a query
         * of (FileInputStream, Object).
         */
        public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }

    @NonNull
    public final synchronized List<ModelEntry<?, ?>> getOrCreateBucket(@NonNull String bucketName) {
        List<ModelEntry<?, ?>> entries;
        // The name is added only once, so repeated calls keep the bucket's first position.
        if (!this.bucketOrder.contains(bucketName)) {
            this.bucketOrder.add(bucketName);
        }
        entries = this.buckets.get(bucketName);
        // A missing list is created and stored, so the returned list is the live registry list and
        // additions show up in later lookups.
        if (entries == null) {
            entries = new ArrayList<>();
            this.buckets.put(bucketName, entries);
        }
        return entries;
    }
}
