/*
 * Holds one shared fallback LoadPath over Object types. It wraps a single DecodePath that has no
 * decoders and uses a UnitTranscoder. Each instance also carries an ArrayMap of load paths keyed
 * by MultiClassKey and an atomic holder for one key.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class DefaultCodecs {
    public static final LoadPath<?, ?, ?> DEFAULT_CODEC;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    /**
     * AtomicReference lets a key be read and replaced without taking a lock.
     */
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();

    // Fallback entry built from Object types and an empty decoder list
    static {
        List dataFetchers = Collections.emptyList();
        UnitTranscoder unitTranscoder = new UnitTranscoder<>();
        // The DecodePath gets the empty list, so it has nothing to decode with; null is passed as
        // its last argument.
        DecodePath emptyFetcher = new DecodePath<>(
                Object.class,
                Object.class,
                Object.class,
                dataFetchers,
                unitTranscoder,
                null
        );
        // A singleton list keeps exactly one DecodePath inside the static fallback path.
        DEFAULT_CODEC = new LoadPath<>(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(emptyFetcher),
                null
        );
    }
}
