/*
 * Maps data classes to Glide ResourceEncoders through an ordered list. The list is searched under
 * the instance lock and the first match wins.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
    public final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

    @Nullable
    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
        int size = this.encoders.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = this.encoders.get(i);
            // An entry matches when its class is the requested class or a supertype. An Object
            // entry placed before a Bitmap entry is therefore returned for Bitmap.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        // An empty list, or no assignable entry, gives null.
        return null;
    }

    public static final class ResourceEncoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
