package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A drawable resource the caller keeps owning: nothing to free on recycle.
 */
public class DrawableWrapper extends DrawableResource<Drawable> {

    public DrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class getResourceClass() {
        return drawable.getClass();
    }

    @Override
    public int getSize() {
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
