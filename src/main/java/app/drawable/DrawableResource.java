/*
 * Base Glide resource that holds one non-null Drawable. initialize prepares the underlying bitmap
 * ahead of the first draw, and get hands each caller a fresh Drawable built from the shared
 * constant state when one exists.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        // Rejecting null here means get and initialize can use drawable without checks.
        if (drawable == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.drawable = drawable;
    }

    @Override
    public void initialize() {
        // prepareToDraw lets Android build the bitmap's drawing caches early; for a GifDrawable
        // only the first frame is prepared, and other drawable types are left alone.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else {
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
            }
        }
    }

    @NonNull
    @Override
    public Object get() {
        // A drawable without a constant state cannot be copied, so the shared instance itself is
        // returned.
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
