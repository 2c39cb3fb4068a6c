package chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.highlight.Range;

import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Bar renderer that uses {@link ColoredBarBuffer} and draws bars whose entry data
 * is a color string in that color.
 */
public class BarRenderer extends BarChartRenderer {

    /**
     * Reused for every shadow bar so the draw loop does not allocate a RectF per entry.
     */
    public RectF clipRect = new RectF();

    public BarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Draws a full-height band over the entry's group, then a transparent rect at the bar, whose
     * top center is stored on the highlight.
     */
    @Override
    public void g(Canvas canvas, Highlight[] indices) {
        BarData barData = g.getBarData();
        Transformer trans;
        for (Highlight high : indices) {
            IBarDataSet set = barData.c(high.f);
            if (set == null || !set.E0())
                continue;
            BarEntry e = set.P(high.a, high.b_4);
            if (!l(e, set))
                continue;
            trans = g.a(set.u0());
            float[] vals = e.d;
            float top, bottom;
            // Without a stack index or stack values, the whole bar from 0 to its value is used.
            if (high.g < 0 || vals == null) {
                top = e.a;
                bottom = 0.0f;
            } else {
                if (g.g()) {
                    top = e.g;
                    bottom = -e.f;
                } else {
                    Range pos = e.e[high.g];
                    top = pos.a;
                    bottom = pos.b;
                }
            }
            d_4.setColor(set.p0());
            d_4.setAlpha(set.W());
            float x = high.a;
            int dataSetCount = g.getBarData().d();
            // Truncation puts x = 3.4 into the band 3..4; with a single data set it becomes
            // 2.5..3.5 below.
            int groupIndex = (int) x;

            float left, right;
            float max = g.getYChartMax();
            left = (float) groupIndex;
            right = groupIndex + 1;

            // with a single data set the highlight band is centered on the group index
            if (dataSetCount == 1) {
                right = left + 0.5f;
                left = left - 0.5f;
            }

            h.set(left, max, right, 0.0f);
            trans.j(h, 1.0f);
            canvas.drawRect(h, d_4);

            // The bar rect is drawn transparent; only its transformed position matters for the
            // highlight point.
            d_4.setColor(Color.TRANSPARENT);
            d_4.setAlpha(0);

            x = e.c;
            float barWidthHalf = barData.j / 2f;
            left = x - barWidthHalf;
            right = x + barWidthHalf;

            h.set(left, top, right, bottom);
            trans.j(h, 1.0f);
            // Read after trans.j, so the stored point reflects the transformed rect, not the raw
            // values.
            float centerX = h.centerX();
            float centY = h.top;

            // 设置高亮点
            high.i = centerX;
            high.j = centY;

            canvas.drawRect(h, d_4);
        }

    }

    @Override
    public void j() {

        BarData barData = g.getBarData();

        // n() casts each buffer back to ColoredBarBuffer, so every slot must be created here as
        // that type.
        this.i = new ColoredBarBuffer[barData.d()];

        for (int i = 0; i < this.i.length; i++) {

            IBarDataSet set = (IBarDataSet) barData.c(i);
            // Four floats per rect: 10 entries with 3 stack values need 10 * 4 * 3 = 120 floats.
            this.i[i] = new ColoredBarBuffer(set.z0() * 4 * (set.j0() ? set.L() : 1),
                    barData.d(), set.j0());
        }
    }

    /**
     * Draws the bar data
     *
     * @param canvas  The canvas used to draw on
     * @param dataSet the data set to draw
     * @param index   index of the data set's buffer
     */
    @Override
    public void n(Canvas canvas, IBarDataSet dataSet, int index) {

        Transformer trans = g.a(dataSet.u0());

        k.setColor(dataSet.N());
        k.setStrokeWidth(Utils.d(dataSet.Z()));

        final boolean drawBorder = dataSet.Z() > 0f;

        // Fixed at 1, so count is just z0() and every entry gets a shadow.
        float phaseX = 1;

        if (g.c()) {
            // 绘制阴影线
            j.setColor(dataSet.h());

            float barWidthHalf = g.getBarData().j / 2f;
            final int count = Math.min((int) Math.ceil((float) (dataSet.z0()) * phaseX), dataSet.z0());

            for (int i = 0; i < count; i++) {

                float x;

                {
                    BarEntry e = dataSet.J0(i);

                    x = e.c;
                }

                clipRect.left = x - barWidthHalf;
                clipRect.right = x + barWidthHalf;

                trans.k(clipRect);

                // Bars failing e are skipped, and the first bar failing f ends the loop; stopping
                // early assumes entries come in increasing x.
                if (!((ViewPortHandler) a_5).e(clipRect.right))
                    continue;

                if (!((ViewPortHandler) a_5).f(clipRect.left))
                    break;

                clipRect.top = ((ViewPortHandler) a_5).b.top;
                clipRect.bottom = ((ViewPortHandler) a_5).b.bottom;
                canvas.drawRect(clipRect, j);
            }
        }

        // initialize the buffer
        ColoredBarBuffer buffer = (ColoredBarBuffer) i[index];
        buffer.c = 1;
        buffer.d = 1;
        buffer.f = g.b(dataSet.u0());
        buffer.g = g.getBarData().j;

        // fill the buffer with the bar rectangles
        buffer.b(dataSet);

        trans.g(buffer.b);

        // With exactly one color the paint is set once; otherwise it is set per rect from index j
        // / 4.
        final boolean isSingleColor = dataSet.J().size() == 1;

        final boolean isInverted = g.b(dataSet.u0());

        if (isSingleColor) {
            c.setColor(dataSet.C0());
        }
        final boolean hasStacks = !(dataSet.o() == null || dataSet.o().isEmpty());

        // Each rect occupies four floats in drawRect order: left, top, right, bottom.
        for (int j = 0; j < buffer.b.length; j += 4) {

            if (!((ViewPortHandler) a_5).e(buffer.b[j + 2]))
                continue;

            if (!((ViewPortHandler) a_5).f(buffer.b[j]))
                break;

            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                c.setColor(dataSet.U0(j / 4));
            }

            if (hasStacks) {

                Fill fill = dataSet.l0(j / 4);

                fill.a(canvas, c,
                        buffer.b[j],
                        buffer.b[j + 1],
                        buffer.b[j + 2],
                        buffer.b[j + 3],
                        isInverted ? 1
                                : 2);

            } else {

                int buffIdx = j / 4;

                // Rects whose top is 0 or less are neither filled nor bordered.
                if (buffer.b[j + 1] > 0f) {

                    // buffIdx is matched against the entry indices recorded by ColoredBarBuffer.b.
                    boolean isToColor = buffer.highlightIndices != null && buffer.highlightIndices.contains(buffIdx);
                    if (isToColor) {
                        // Restoring the color matters when isSingleColor is true, since the paint
                        // is not reset for the next rect.
                        int nColorBackup = c.getColor();
                        c.setColor(buffer.highlightColor);

                        canvas.drawRect(
                                buffer.b[j],
                                buffer.b[j + 1],
                                buffer.b[j + 2],
                                buffer.b[j + 3],
                                c);
                        c.setColor(nColorBackup);
                    } else {
                        canvas.drawRect(
                                buffer.b[j],
                                buffer.b[j + 1],
                                buffer.b[j + 2],
                                buffer.b[j + 3],
                                c);
                    }
                }
            }

            if (buffer.b[j + 1] > 0f && drawBorder) {

                canvas.drawRect(
                        buffer.b[j],
                        buffer.b[j + 1],
                        buffer.b[j + 2],
                        buffer.b[j + 3],
                        k);
            }
        }
    }
}
