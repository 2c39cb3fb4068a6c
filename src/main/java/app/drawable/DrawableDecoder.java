/*
 * Glide decoder that accepts every source and wraps it in a DrawableWrapper resource, since
 * handles answers true without inspecting the source or options.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder {
    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) {
        return true;
    }

    @Nullable
    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) {
        // The cast throws ClassCastException for a source that is not a Drawable, and a null
        // source makes decode return null.
        Drawable drawable = (Drawable) source;

        if (drawable != null) {
            return new DrawableWrapper(drawable);
        }
        return null;
    }
}
