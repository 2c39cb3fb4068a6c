package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e1.g_2;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
    public final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

    /**
     * Returns the first encoder whose class equals the given class or is a supertype of it, so
     * registration order decides ties. Returns null when none matches.
     */
    @Nullable
    public synchronized <Z> g_2<Z> getEncoder(@NonNull Class<Z> dataClass) {
        int size = this.encoders.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = this.encoders.get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return (g_2<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class ResourceEncoderEntry<T> {
        public final Class<T> dataClass;
        public final g_2<T> encoder;

        public ResourceEncoderEntry(@NonNull Class<T> dataClass, @NonNull g_2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
