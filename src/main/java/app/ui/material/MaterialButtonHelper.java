/*
 * Builds a MaterialButton background as a ripple that wraps an inset two-layer list, a
 * surface-colored stroke under the tinted and stroked background, plus a shape mask.
 * updateBackground reads the tint, stroke, inset, ripple and shape fields, rebuilds every drawable
 * and installs the result on the button. updateStroke and setShapeAppearanceModel instead edit the
 * drawables already held. The getters walk the layers of rippleDrawable and return null until
 * updateBackground has run, so the update methods skip any layer that is missing.
 */
package app.ui.material;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;

/**
 * Builds and updates the layered ripple background of a {@link MaterialButton}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {
    public boolean backgroundOverwritten;
    @Nullable
    public ColorStateList backgroundTintList;
    @Nullable
    public PorterDuff.Mode backgroundTintMode;
    public int elevation;
    /**
     * While this is false, updateMaterialButtonSize rebuilds the background after it changes the
     * insets.
     */
    public boolean isBackgroundCreated = false;
    public boolean isFlatStyle = false;
    public final MaterialButton materialButton;
    /**
     * These pixel insets are passed to the InsetDrawable around the layer list;
     * updateMaterialButtonSize also rewrites insetTop and insetBottom.
     */
    public int insetBottom = 0;
    public int insetTop = 0;
    public int insetLeft = 0;
    public int insetRight = 0;
    public int strokeWidth = 0;
    @Nullable
    public ColorStateList strokeColor = null;
    public int rippleRadius;
    @Nullable
    public ColorStateList rippleColor = null;
    @Nullable
    public Drawable rippleMask = null;
    /**
     * When true, the inner stroke layer takes the theme's colorSurface instead of transparent, in
     * both updateBackground and updateStroke.
     */
    public boolean useSurfaceColor = false;
    @NonNull
    public ShapeAppearanceModel shapeAppearanceModel;
    /**
     * Holds the RippleDrawable built by updateBackground and is null before that. Layer 0 is the
     * inset content and the mask follows it.
     */
    public LayerDrawable rippleDrawable;

    public MaterialButtonHelper(MaterialButton materialButton, @NonNull ShapeAppearanceModel shapeAppearanceModel) {
        this.materialButton = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * A ripple built with a mask reports the content first and the mask after it. With more than
     * two layers the mask is read from index 2, otherwise from index 1.
     */
    @Nullable
    public Shapeable getMaskLayer() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) this.rippleDrawable.getDrawable(2);
            }
            return (Shapeable) this.rippleDrawable.getDrawable(1);
        }
        return null;
    }

    @Nullable
    public MaterialShapeDrawable getBackgroundDrawable() {
        return getShapeDrawable(false);
    }

    // Inside the inset layer list, layer 1 is the background and layer 0 the surface stroke.
    @Nullable
    public final MaterialShapeDrawable getShapeDrawable(boolean getStroke) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        // The casts assume the exact nesting that updateBackground builds.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!getStroke ? 1 : 0);
        }
        return null;
    }

    @Nullable
    public final MaterialShapeDrawable getStrokeDrawable() {
        return getShapeDrawable(true);
    }

    /**
     * Stores the model for later rebuilds and pushes it into each existing layer; invalidateSelf
     * makes each changed shape redraw.
     */
    public void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (getBackgroundDrawable() != null) {
            MaterialShapeDrawable gVar = getBackgroundDrawable();
            gVar.setShapeAppearanceModel(shapeAppearanceModel);
            gVar.invalidateSelf();
        }
        if (getStrokeDrawable() != null) {
            MaterialShapeDrawable gVar2 = getStrokeDrawable();
            gVar2.setShapeAppearanceModel(shapeAppearanceModel);
            gVar2.invalidateSelf();
        }
        if (getMaskLayer() != null) {
            getMaskLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * The first argument replaces insetTop and the second replaces insetBottom. Top and bottom
     * padding shift by each inset's change, so insetTop going from 4 to 6 turns a top padding of
     * 10 into 12. Start and end padding stay the same.
     */
    public final void updateMaterialButtonSize(@Dimension int newHeight, @Dimension int newWidth) {
        int oldPaddingStart = ViewCompat.getPaddingStart(this.materialButton);
        int oldPaddingTop = this.materialButton.getPaddingTop();
        int oldPaddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
        int oldPaddingBottom = this.materialButton.getPaddingBottom();
        int oldHeight = this.insetTop;
        int oldWidth = this.insetBottom;
        this.insetBottom = newWidth;
        this.insetTop = newHeight;
        if (!this.isBackgroundCreated) {
            updateBackground();
        }
        ViewCompat.setPaddingRelative(this.materialButton, oldPaddingStart, (oldPaddingTop + newHeight) - oldHeight, oldPaddingEnd, (oldPaddingBottom + newWidth) - oldWidth);
    }

    /**
     * Creates new drawables on every call, so any references taken earlier from the getters go
     * stale.
     */
    public final void updateBackground() {
        MaterialButton materialButton = this.materialButton;
        MaterialShapeDrawable materialBackground = new MaterialShapeDrawable(this.shapeAppearanceModel);
        materialBackground.initializeElevationOverlay(this.materialButton.getContext());
        DrawableCompat.setTintList(materialBackground, this.backgroundTintList);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialBackground, mode);
        }
        materialBackground.setStroke(this.strokeWidth, this.strokeColor);
        MaterialShapeDrawable innerShapeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        // A transparent fill means this lower layer shows only its stroke.
        innerShapeDrawable.setTint(0);
        int surfaceColor = this.useSurfaceColor ? MaterialColors.getColor(this.materialButton, R.attr.colorSurface) : 0;
        innerShapeDrawable.setStroke(this.strokeWidth, surfaceColor);
        this.rippleMask = new MaterialShapeDrawable(this.shapeAppearanceModel);
        // -1 sets every ARGB bit, which makes the mask fully opaque.
        DrawableCompat.setTint(this.rippleMask, -1);
        ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
        Drawable[] drawableArr = {innerShapeDrawable, materialBackground};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        int left = this.insetLeft;
        int top = this.insetTop;
        int right = this.insetRight;
        int bottom = this.insetBottom;
        InsetDrawable insetDrawable = new InsetDrawable((Drawable) layerDrawable, left, top, right, bottom);
        this.rippleDrawable = new RippleDrawable(rippleColor, insetDrawable, this.rippleMask);
        materialButton.setInternalBackground(this.rippleDrawable);
        // Elevation goes onto the new background layer only after it has been installed.
        MaterialShapeDrawable backgroundDrawable = getBackgroundDrawable();
        if (backgroundDrawable != null) {
            backgroundDrawable.setElevation(this.elevation);
        }
    }

    /**
     * Edits the strokes in place without rebuilding, and does nothing until updateBackground has
     * run.
     */
    public final void updateStroke() {
        MaterialShapeDrawable backgroundDrawable = getBackgroundDrawable();
        MaterialShapeDrawable strokeDrawable = getStrokeDrawable();
        if (backgroundDrawable != null) {
            backgroundDrawable.setStroke(this.strokeWidth, this.strokeColor);
            if (strokeDrawable != null) {
                int surfaceColor = this.useSurfaceColor ? MaterialColors.getColor(this.materialButton, R.attr.colorSurface) : 0;
                strokeDrawable.setStroke(this.strokeWidth, surfaceColor);
            }
        }
    }
}
