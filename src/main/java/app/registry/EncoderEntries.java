package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EncoderEntries {
    public final List<EncoderEntry<?>> entries = new ArrayList<>();

    /**
     * Pairs a data class with its encoder. Both are set once at construction and must not be null.
     */
    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final e1.a_2<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull e1.a_2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
