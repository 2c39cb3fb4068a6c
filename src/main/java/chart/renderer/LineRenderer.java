/*
 * Adjusts three steps of line drawing. drawValue hides the placeholder value and can rotate each
 * label. drawCircles stamps prerendered circle bitmaps, kept per data set in circleCaches, and can
 * draw only every n-th circle. drawCubicBezier builds the smoothed path and keeps it nearly flat
 * between two zero values. The chart passed to the constructor is also the LineCircleProvider
 * these options are read from, and animation phases are fixed at 1 throughout.
 */
package chart.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;

import java.util.HashMap;
import java.util.List;

import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Line renderer that can rotate value labels, draw only every n-th circle
 * and skips placeholder values.
 */
public class LineRenderer extends LineChartRenderer {

    public LineCircleProvider circleProvider;
    /**
     * Scratch point reused for each circle: x and y values go in, and pointValuesToPixel leaves
     * pixel coordinates in their place.
     */
    public float[] pointBuffer = new float[2];

    /**
     * Keyed by data set object. A cache's bitmaps are redrawn only when setup reports a new color
     * count; other circle changes keep the existing bitmaps.
     */
    public HashMap<IDataSet, CircleCache> circleCaches = new HashMap<>();

    public LineRenderer(LineDataProvider chartProvider, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chartProvider, animator, viewPortHandler);
        // Throws ClassCastException if the chart does not implement LineCircleProvider.
        this.circleProvider = (LineCircleProvider) chartProvider;
    }


    @Override
    public void drawValue(Canvas c, IValueFormatter formatter, float valueScale, Entry entry, int dataSetIndex, float x, float y, int align) {

        // 0.010101 is a placeholder value that is not displayed
        if (0.010101f == valueScale) {
            return;
        }

        // save and restore confine the -20 degree rotation around the label's anchor point to this
        // one label.
        if (circleProvider.isLabelRotated()) {
            c.save();
            c.rotate(-20f, x, y);
            super.drawValue(c, formatter, valueScale, entry, dataSetIndex, x, y, align);
            c.restore();
        } else {
            super.drawValue(c, formatter, valueScale, entry, dataSetIndex, x, y, align);
        }
    }

    @Override
    public void drawCircles(Canvas canvas) {

        mRenderPaint.setStyle(Paint.Style.FILL);

        // Fixed at 1, so circles always sit at the full y value.
        float phaseY = 1;

        pointBuffer[0] = 0;
        pointBuffer[1] = 0;

        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {
            ILineDataSet dataSet = dataSets.get(i);

            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0)
                continue;

            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());

            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());


            mXBounds.set(mChart, dataSet);

            float circleRadius = dataSet.getCircleRadius();
            float holeRadius = dataSet.getCircleHoleRadius();
            // A hole must be enabled, positive and smaller than the circle: radius 4 with hole 2
            // qualifies, but hole 4 does not.
            boolean drawHole = dataSet.isDrawCircleHoleEnabled() && holeRadius < circleRadius && holeRadius > 0.f;
            // 1122867 (0x112233) marks a hole without color
            boolean drawTransparentHole = drawHole && dataSet.getCircleHoleColor() == 1122867;

            CircleCache cache;

            if (circleCaches.containsKey(dataSet)) {
                cache = circleCaches.get(dataSet);
            } else {
                cache = new CircleCache();
                circleCaches.put(dataSet, cache);
            }

            boolean recalculateCircles = cache.setup(dataSet.getCircleColorCount());

            if (recalculateCircles) {
                final int colorsCount = dataSet.getCircleColorCount();
                final float circle = dataSet.getCircleRadius();
                final float hole = dataSet.getCircleHoleRadius();

                for (int j = 0; j < colorsCount; j++) {
                    // Round to the nearest int for better results
                    int size = (int) (circle * 2.1);

                    // The bitmap side is the radius times 2.1, truncated: radius 4 gives 8 pixels.
                    // Each circle is drawn centered at (radius, radius).
                    Bitmap.Config config = Bitmap.Config.ARGB_4444;
                    Bitmap b = Bitmap.createBitmap(size, size, config);
                    Canvas circleCanvas = new Canvas(b);

                    cache.bitmaps[j] = b;

                    mRenderPaint.setColor(dataSet.getCircleColor(j));
                    if (drawTransparentHole) {
                        cache.path.reset();
                        // The outer circle runs clockwise and the hole counterclockwise, so under
                        // the path's default nonzero winding fill the hole stays unpainted.
                        cache.path.addCircle(circle, circle, circle, Path.Direction.CW);
                        cache.path.addCircle(circle, circle, hole, Path.Direction.CCW);
                        circleCanvas.drawPath(cache.path, mRenderPaint);
                    } else {
                        circleCanvas.drawCircle(
                                circle,
                                circle,
                                circle, mRenderPaint);

                        if (drawHole) {
                            circleCanvas.drawCircle(
                                    circle,
                                    circle,
                                    hole,
                                    mCirclePaintInner
                            );
                        }
                    }
                }
            }

            BarLineScatterCandleBubbleRenderer.XBounds bounds = mXBounds;
            int lowBound = bounds.min;

            // The bound is inclusive: min 5 with range 3 visits indices 5 to 8.
            int lastBound = lowBound + bounds.range;

            // draw the points
            for (int j = lowBound; j <= lastBound; j ++) {

                Entry e = dataSet.getEntryForIndex(j);

                if (e == null)
                    break;

                // The step counts entry indices, not drawn circles: with step 3 only indices 0, 3,
                // 6 and so on can be drawn.
                if (circleProvider.isSkipCircles() && (j % circleProvider.getSimpleCirclesStep()) != 0)
                    continue;

                if (e.getY() == 0.010101f)
                    continue;

                pointBuffer[0] = e.getX();
                pointBuffer[1] = e.getY() * phaseY;

                trans.pointValuesToPixel(pointBuffer);

                // Stop at the first point right of the viewport, since later entries lie further
                // right.
                if (!mViewPortHandler.isInBoundsRight(pointBuffer[0]))
                    break;

                if (!mViewPortHandler.isInBoundsLeft(pointBuffer[0]) || !mViewPortHandler.isInBoundsY(pointBuffer[1]))
                    continue;

                // The bitmap is picked by entry index modulo the color count. It is offset by the
                // radius so the circle is centered on the point.
                canvas.drawBitmap(cache.bitmaps[j % cache.bitmaps.length], pointBuffer[0] - circleRadius, pointBuffer[1] - circleRadius, null);
            }
        }
    }

    /**
     * Builds cubicPath in value space, starting at the first visible entry and adding one cubic
     * segment for each following visible entry. The path is converted to pixels only after the
     * optional fill has taken its copy. With a range below 1 no segment is added.
     */
    @Override
    public void drawCubicBezier(ILineDataSet dataSet) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mXBounds.set(mChart, dataSet);

        float phaseY = 1;

        // cubic intensity
        float cX = dataSet.getCubicIntensity();
        cubicPath.reset();

        float entryWidth;
        float entryHeight;
        BarLineScatterCandleBubbleRenderer.XBounds range = mXBounds;
        // For min 4 the start entry is index 4 and prev is index 3; for min 0 both clamp to index
        // 0.
        int minX = range.range >= 1 ? range.min + 1 : 0;
        if (range.range >= 1) {

            Entry prev = dataSet.getEntryForIndex(Math.max(minX - 2, 0));
            Entry cur = dataSet.getEntryForIndex(Math.max(minX - 1, 0));
            Entry next = cur;
            int nextIndex = -1;

            if (cur == null)
                return;

            cubicPath.moveTo(cur.getX(), cur.getY() * phaseY);

            for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; j++) {

                Entry prevPrev = prev;
                prev = cur;
                // The next entry from the previous round is reused when its index matches;
                // nextIndex clamps to the last entry at the end of the data.
                cur = nextIndex == j ? next : dataSet.getEntryForIndex(j);

                nextIndex = (j + 1) < dataSet.getEntryCount() ? j + 1 : j;
                next = dataSet.getEntryForIndex(nextIndex);

                // The first control point follows prevPrev to cur and the second follows prev to
                // next, each scaled by the intensity: with intensity 0.2 and a y rise of 10, the
                // offset is 2.
                entryWidth = (cur.getX() - prevPrev.getX()) * cX;
                entryHeight = (cur.getY() - prevPrev.getY()) * cX;

                float nextWidth = (next.getX() - prev.getX()) * cX;
                float nextHeight = (next.getY() - prev.getY()) * cX;

                // keep the curve almost flat between two zero values
                if (cur.getY() == 0.0F && prev.getY() == 0.0F) {
                    // Nonzero offsets shrink to plus or minus 0.02, so the segment bends only
                    // slightly.
                    if (nextHeight != 0f)
                        nextHeight = nextHeight > 0 ? 0.02F : -0.02F;
                    if (entryHeight != 0f)
                        entryHeight = entryHeight > 0 ? 0.02F : -0.02F;
                } else {
                    nextHeight = (next.getY() - prev.getY()) * cX;
                }

                cubicPath.cubicTo(
                        prev.getX() + entryWidth,
                        (prev.getY() + entryHeight) * phaseY,
                        cur.getX() - nextWidth,
                        (cur.getY() - nextHeight) * phaseY,
                        cur.getX(),
                        cur.getY() * phaseY);
            }

        }
        //填充效果
        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            // The fill works on the copy in cubicFillPath, so cubicPath is still untransformed when
            // pathValueToPixel and the stroke run below.
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }

        mRenderPaint.setColor(dataSet.getColor());

        mRenderPaint.setStyle(Paint.Style.STROKE);

        trans.pathValueToPixel(cubicPath);
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);

        // Clears the path effect so later drawing with this paint is unaffected.
        mRenderPaint.setPathEffect(null);
    }


    /**
     * Per-data-set store for prerendered circle bitmaps, one per circle color, plus a Path reused
     * for circles with holes.
     */
    public class CircleCache {

        public Path path = new Path();

        public Bitmap[] bitmaps;

        // recreates the bitmap array when the color count changed; returns whether circles must be redrawn
        protected boolean setup(int size) {
            if (bitmaps == null) {
                bitmaps = new Bitmap[size];
                return true;
            }

            if (bitmaps.length != size) {
                bitmaps = new Bitmap[size];
                return true;
            }

            return false;
        }

    }
}
