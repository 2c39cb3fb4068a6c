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
    public float[] pointBuffer = new float[2];

    /**
     * One cache per data set; entries are never removed, so caches live as long as the renderer.
     */
    public HashMap<IDataSet, CircleCache> circleCaches = new HashMap<>();

    public LineRenderer(LineDataProvider chartProvider, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chartProvider, animator, viewPortHandler);
        // The chart must implement LineCircleProvider, or this cast throws ClassCastException.
        this.circleProvider = (LineCircleProvider) chartProvider;
    }


    @Override
    public void h(Canvas c, IValueFormatter formatter, float valueScale, Entry entry, int dataSetIndex, float x, float y, int align) {

        // 0.010101 is a placeholder value that is not displayed
        if (0.010101f == valueScale) {
            return;
        }

        // Rotation is about the label anchor (x, y); restore() undoes it before the next label is
        // drawn.
        if (circleProvider.isLabelRotated()) {
            c.save();
            c.rotate(-20f, x, y);
            super.h(c, formatter, valueScale, entry, dataSetIndex, x, y, align);
            c.restore();
        } else {
            super.h(c, formatter, valueScale, entry, dataSetIndex, x, y, align);
        }
    }

    @Override
    public void q(Canvas canvas) {

        c.setStyle(Paint.Style.FILL);

        float phaseY = 1;

        pointBuffer[0] = 0;
        pointBuffer[1] = 0;

        List<ILineDataSet> dataSets = h.getLineData().i;

        for (int i = 0; i < dataSets.size(); i++) {
            ILineDataSet dataSet = dataSets.get(i);

            if (!dataSet.isVisible() || !dataSet.D0() || dataSet.z0() == 0)
                continue;

            this.i.setColor(dataSet.Y());

            Transformer trans = h.a(dataSet.u0());


            f.a(h, dataSet);

            float circleRadius = dataSet.L0();
            float holeRadius = dataSet.K0();
            boolean drawHole = dataSet.R0() && holeRadius < circleRadius && holeRadius > 0.f;
            // 1122867 (0x112233) marks a hole without color
            boolean drawTransparentHole = drawHole && dataSet.Y() == 1122867;

            CircleCache cache;

            if (circleCaches.containsKey(dataSet)) {
                cache = circleCaches.get(dataSet);
            } else {
                cache = new CircleCache();
                circleCaches.put(dataSet, cache);
            }

            // Bitmaps are redrawn only when the color count changes; a new radius or color with
            // the same count keeps the old bitmaps.
            boolean recalculateCircles = cache.setup(dataSet.l());

            if (recalculateCircles) {
                final int colorsCount = dataSet.l();
                final float circle = dataSet.L0();
                final float hole = dataSet.K0();

                for (int j = 0; j < colorsCount; j++) {
                    // Round to the nearest int for better results
                    int size = (int) (circle * 2.1);

                    // A radius of 4 gives an 8 pixel bitmap (4 * 2.1 = 8.4, cast to int), with the
                    // circle centered at (4, 4).
                    Bitmap.Config config = Bitmap.Config.ARGB_4444;
                    Bitmap b = Bitmap.createBitmap(size, size, config);
                    Canvas circleCanvas = new Canvas(b);

                    cache.bitmaps[j] = b;

                    c.setColor(dataSet.r0(j));
                    if (drawTransparentHole) {
                        cache.path.reset();
                        // The outer circle is clockwise and the hole counter-clockwise, so the
                        // default winding fill leaves the hole unpainted.
                        cache.path.addCircle(circle, circle, circle, Path.Direction.CW);
                        cache.path.addCircle(circle, circle, hole, Path.Direction.CCW);
                        circleCanvas.drawPath(cache.path, c);
                    } else {
                        circleCanvas.drawCircle(
                                circle,
                                circle,
                                circle, c);

                        if (drawHole) {
                            circleCanvas.drawCircle(
                                    circle,
                                    circle,
                                    hole,
                                    this.i
                            );
                        }
                    }
                }
            }

            BarLineScatterCandleBubbleRenderer.XBounds bounds = f;
            int lowBound = bounds.a;

            // Inclusive bound: a = 5, c = 3 visits indices 5 to 8.
            int lastBound = lowBound + bounds.c;

            // draw the points
            for (int j = lowBound; j <= lastBound; j ++) {

                Entry e = dataSet.J0(j);

                if (e == null)
                    break;

                // The step counts from index 0 of the data set, not from the visible range, so the
                // same circles stay drawn while scrolling.
                if (circleProvider.isSkipCircles() && (j % circleProvider.getSimpleCirclesStep()) != 0)
                    continue;

                if (e.c() == 0.010101f)
                    continue;

                pointBuffer[0] = e.d();
                pointBuffer[1] = e.c() * phaseY;

                trans.g(pointBuffer);

                if (!((ViewPortHandler) a_5).f(pointBuffer[0]))
                    break;

                if (!((ViewPortHandler) a_5).e(pointBuffer[0]) || !((ViewPortHandler) a_5).i(pointBuffer[1]))
                    continue;

                // Colors repeat by index: with 3 bitmaps, entry 7 uses bitmap 1. An empty bitmap
                // array makes this modulus throw.
                canvas.drawBitmap(cache.bitmaps[j % cache.bitmaps.length], pointBuffer[0] - circleRadius, pointBuffer[1] - circleRadius, null);
            }
        }
    }

    @Override
    public void r(ILineDataSet dataSet) {

        Transformer trans = h.a(dataSet.u0());

        f.a(h, dataSet);

        float phaseY = 1;

        // cubic intensity
        float cX = dataSet.n0();
        m.reset();

        float entryWidth;
        float entryHeight;
        BarLineScatterCandleBubbleRenderer.XBounds range = f;
        // The curve starts at the entry before a + 1; with c below 1 no segment is added and an
        // empty path is drawn.
        int minX = range.c >= 1 ? range.a + 1 : 0;
        if (range.c >= 1) {

            // Indices are clamped at 0, so the first segment can use the first entry as its own
            // predecessor.
            Entry prev = dataSet.J0(Math.max(minX - 2, 0));
            Entry cur = dataSet.J0(Math.max(minX - 1, 0));
            Entry next = cur;
            int nextIndex = -1;

            if (cur == null)
                return;

            m.moveTo(cur.d(), cur.c() * phaseY);

            for (int j = f.a + 1; j <= f.c + f.a; j++) {

                Entry prevPrev = prev;
                prev = cur;
                cur = nextIndex == j ? next : dataSet.J0(j);

                // At the last entry, next is cur itself, which flattens the closing tangent.
                nextIndex = (j + 1) < dataSet.z0() ? j + 1 : j;
                next = dataSet.J0(nextIndex);

                entryWidth = (cur.d() - prevPrev.d()) * cX;
                entryHeight = (cur.c() - prevPrev.c()) * cX;

                float nextWidth = (next.d() - prev.d()) * cX;
                float nextHeight = (next.c() - prev.c()) * cX;

                // keep the curve almost flat between two zero values
                if (cur.c() == 0.0F && prev.c() == 0.0F) {
                    // With cX = 0.2, a rise of 10 would move the control point by 2; it is cut to
                    // ±0.02 so the line stays on zero.
                    if (nextHeight != 0f)
                        nextHeight = nextHeight > 0 ? 0.02F : -0.02F;
                    if (entryHeight != 0f)
                        entryHeight = entryHeight > 0 ? 0.02F : -0.02F;
                } else {
                    nextHeight = (next.c() - prev.c()) * cX;
                }

                m.cubicTo(
                        prev.d() + entryWidth,
                        (prev.c() + entryHeight) * phaseY,
                        cur.d() - nextWidth,
                        (cur.c() - nextHeight) * phaseY,
                        cur.d(),
                        cur.c() * phaseY);
            }

        }
        //填充效果
        if (dataSet.M0()) {
            n.reset();
            n.addPath(m);
            // The fill works on the copy in n, so m is still untransformed when trans.e and the
            // stroke run below.
            s(k, dataSet, n, trans, f);
        }

        c.setColor(dataSet.C0());

        c.setStyle(Paint.Style.STROKE);

        trans.e(m);
        k.drawPath(m, c);

        c.setPathEffect(null);
    }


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
