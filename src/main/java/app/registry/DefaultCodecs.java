package app.registry;

import androidx.collection.ArrayMap;

import b2.i_2;

import h1.j_2;
import h1.s_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import image.transcode.g_2;

public class DefaultCodecs {
    public static final s_2<?, ?, ?> DEFAULT_CODEC;
    /**
     * ArrayMap is not synchronized, so concurrent access must be guarded by the caller.
     */
    public final ArrayMap<i_2, s_2<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<i_2> lastKey = new AtomicReference<>();

    // Fallback entry built from Object types and an empty decoder list
    static {
        List dataFetchers = Collections.emptyList();
        g_2 unitTranscoder = new g_2<>();
        j_2 emptyFetcher = new j_2<>(
                Object.class,
                Object.class,
                Object.class,
                dataFetchers,
                unitTranscoder,
                null
        );
        // Wraps only the fetcher above, so the default always holds exactly one fetcher.
        DEFAULT_CODEC = new s_2<>(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(emptyFetcher),
                null
        );
    }
}
