/*
 * Draws a top edge for a material shape that is straight except for a circular dip around a
 * button, with small rounded fillets where the dip meets the line. getEdgePath sizes the dip from
 * fabDiameter, the fillet radius, the margin and the vertical offset, scaled by edgeOffset. It
 * falls back to a straight line whenever no dip would form.
 */
package widget.bottomappbar;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import animation.Interpolator;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

//底部带圆角的边缘, 圆角半径, 凹陷高度大小可调
public class BottomCradleEdge extends EdgeTreatment implements Cloneable {
    public float fabDiameter;  //凹陷圆的直径
    public float cradleVerticalOffset;  //凹陷的竖直偏移量
    public float horizontalOffset; //水平偏移量
    public float roundedCornerRadius; //凹陷弧之间的圆角半径
    public float cradleMargin; //凹陷与主体之间的留白

    /**
     * @param roundedCornerRadius      凹陷弧之间的圆角半径
     * @param cradleMargin             凹陷与主体之间的留白
     * @param cradleVerticalOffset     凹陷的竖直偏移量
     */
    public BottomCradleEdge(
            float roundedCornerRadius, float cradleMargin, float cradleVerticalOffset) {
        super(0);
        this.roundedCornerRadius = roundedCornerRadius;
        this.cradleMargin = cradleMargin;
        setCradleVerticalOffset(cradleVerticalOffset);
        horizontalOffset = 0f;
    }
    public void setCradleVerticalOffset(@FloatRange(from = 0) float cradleVerticalOffset) {
        // Zero is accepted; only a negative offset is rejected.
        if (cradleVerticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = cradleVerticalOffset;
    }

    /**
     * 构建边缘的形状
     */
    @Override
    public void getEdgePath(float length, float center, float edgeOffset, @NonNull ShapePath shapePath) {
        // The constructor leaves fabDiameter at 0, so the edge stays flat until a diameter is
        // assigned.
        if (fabDiameter == 0) {
            shapePath.lineTo(length, 0);
            return;
        }
        // Radius of the dip circle, equal to the button radius plus one fillet radius. A diameter
        // of 56 and a corner radius of 4 give (56 + 8) / 2 = 32.
        float cradleCenterOffset = (fabDiameter + roundedCornerRadius * 2)/2f;
        float cradleMarginScale = edgeOffset * cradleMargin; //凹陷与主体之间的留白
        float fabCenterX = center + horizontalOffset;

        float cradleRadius =
                Interpolator.lerp(
                        1, edgeOffset, cradleCenterOffset, cradleVerticalOffset * edgeOffset);
        // If the circle's center would sit at or beyond its own radius above the edge, no dip
        // forms. For a non-negative margin, this check also keeps the square-root argument below
        // positive.
        if ((cradleRadius / cradleCenterOffset) >= 1f) {
            shapePath.lineTo(length, 0);
            return;
        }
        float cradleVerticalOffsetScaleWithRadius = cradleCenterOffset + cradleMarginScale;
        float cradleRadiusWithMargin = cradleRadius + cradleMarginScale;
        // Horizontal distance from the button center to where the dip meets a fillet. With radius
        // 32, margin 5 and cradleRadius 12, this is sqrt(37² − 17²) = sqrt(1080) ≈ 32.9.
        float cosParam =
                (float)
                        Math.sqrt(
                                cradleVerticalOffsetScaleWithRadius * cradleVerticalOffsetScaleWithRadius
                                        - cradleRadiusWithMargin * cradleRadiusWithMargin);
        float intersectX = fabCenterX - cosParam; //左侧
        float intersectRightX = fabCenterX + cosParam;  //右侧
        double θRad = Math.atan(cosParam / cradleRadiusWithMargin);
        float θ = (float) Math.toDegrees(θRad);

        float complementAngle = 90f - θ;
        // Continuing the example, θ = atan(32.9 / 17) ≈ 62.6°. The dip arc therefore starts at 180
        // − 27.4 = 152.6° and sweeps 2 × 27.4 − 180 = −125.2°, counterclockwise toward the right
        // side.
        float startAngle = 180f - complementAngle;

        // Each fillet is a circle of radius cradleMarginScale that touches the edge at its top
        // point, angle 270, so the path leaves and rejoins the straight line without a corner.
        float ovalLeft = intersectX - cradleMarginScale;
        float ovalBottom = cradleMarginScale * 2;
        float ovalRight = intersectX + cradleMarginScale;
        float ovalTop = 0;

        shapePath.lineTo(intersectX, 0);
        // 左上弧
        shapePath.addArc(ovalLeft , ovalTop, ovalRight, ovalBottom, 270 , θ);
        // 下圆弧
        shapePath.addArc(fabCenterX - cradleCenterOffset, -cradleCenterOffset - cradleRadius,
                fabCenterX + cradleCenterOffset, cradleCenterOffset - cradleRadius,
                startAngle, complementAngle * 2 - 180);
        // 右上弧
        shapePath.addArc(intersectRightX - cradleMarginScale, ovalTop,
                intersectRightX + cradleMarginScale, ovalBottom, 270 - θ, θ);

        shapePath.lineTo(length, 0);
    }
}
