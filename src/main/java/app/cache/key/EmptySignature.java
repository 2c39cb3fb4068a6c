/*
 * A Glide cache key signature that adds nothing to the disk cache digest and is shared through one
 * static instance, so it leaves every key unchanged.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
