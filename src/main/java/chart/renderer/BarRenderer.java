/*
 * Draws bar charts through the library's bar pipeline and lets single bars take their own color.
 * initBuffers gives each data set a ColoredBarBuffer. drawDataSet draws optional shadow columns,
 * then feeds that buffer and converts its rects to pixels. It paints each rect with the data set
 * color, its Fill, or the buffer's highlightColor for rect indices the buffer recorded.
 * drawHighlighted paints a band over the highlighted x group, then works out the bar's pixel rect
 * and stores a point from it on the Highlight. Both methods use the transformer of the data set's
 * axis dependency.
 */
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
     * Reused for every shadow column in drawDataSet: left and right come from the entry's x, and
     * top and bottom come from the content area after conversion to pixels.
     */
    public RectF clipRect = new RectF();

    public BarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Highlights are skipped when their data set is missing or has highlighting turned off. Each
     * remaining highlight gets a band from the y-axis maximum down to zero over its x group. The
     * entry's bar rect is then built with the paint made transparent, and its top-center pixel is
     * stored through setDraw. Both rects use phase 1, so animation never scales them.
     */
    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        Transformer trans;
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled())
                continue;
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set))
                continue;
            trans = mChart.getTransformer(set.getAxisDependency());
            float[] vals = e.getYVals();
            float top, bottom;
            // A plain bar, or a highlight that targets no stack part, spans from zero up to the
            // entry's y.
            if (high.getStackIndex() < 0 || vals == null) {
                top = e.getY();
                bottom = 0.0f;
            } else {
                // With full-bar highlighting a stacked bar spans its whole stack: values 3 and -2
                // give top 3 and bottom -2.
                if (mChart.isHighlightFullBarEnabled()) {
                    top = e.getPositiveSum();
                    bottom = -e.getNegativeSum();
                } else {
                    // Otherwise only the selected stack part is used, read from the entry's ranges
                    // at the highlight's stack index.
                    Range pos = e.getRanges()[high.getStackIndex()];
                    top = pos.from;
                    bottom = pos.to;
                }
            }
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            float x = high.getX();
            int dataSetCount = mChart.getBarData().getDataSetCount();
            // The cast truncates x to its group: x 2.7 gives a band from 2 to 3, or from 1.5 to
            // 2.5 when there is only one data set.
            int groupIndex = (int) x;

            float left, right;
            float max = mChart.getYChartMax();
            left = (float) groupIndex;
            right = groupIndex + 1;

            // with a single data set the highlight band is centered on the group index
            if (dataSetCount == 1) {
                right = left + 0.5f;
                left = left - 0.5f;
            }

            // The band's top is the y-axis maximum and its bottom is zero, so it covers the
            // positive height of the whole group.
            mBarRect.set(left, max, right, 0.0f);
            trans.rectToPixelPhase(mBarRect, 1.0f);
            canvas.drawRect(mBarRect, mHighlightPaint);

            mHighlightPaint.setColor(Color.TRANSPARENT);
            mHighlightPaint.setAlpha(0);

            // The bar rect uses the entry's own x: x 3 with a bar width of 0.8 spans 2.6 to 3.4.
            x = e.getX();
            float barWidthHalf = barData.getBarWidth() / 2f;
            left = x - barWidthHalf;
            right = x + barWidthHalf;

            mBarRect.set(left, top, right, bottom);
            trans.rectToPixelPhase(mBarRect, 1.0f);
            // Read after rectToPixelPhase, so the stored point reflects the transformed rect, not
            // the raw values.
            float centerX = mBarRect.centerX();
            // centY is the pixel that the top value maps to, which is the upper edge of a positive
            // bar on a non-inverted axis.
            float centY = mBarRect.top;

            // 设置高亮点
            high.setDraw(centerX, centY);

            canvas.drawRect(mBarRect, mHighlightPaint);
        }

    }

    /**
     * Sizes allow four floats per rect: 10 entries stacked 3 deep need 120 floats, and 40
     * unstacked. The sizes are fixed from the data present at this call, and drawDataSet picks
     * these buffers by data set index.
     */
    @Override
    public void initBuffers() {

        BarData barData = mChart.getBarData();

        // drawDataSet casts each buffer back to ColoredBarBuffer, so every slot must be created
        // here as that type.
        mBarBuffers = new ColoredBarBuffer[barData.getDataSetCount()];

        for (int i = 0; i < mBarBuffers.length; i++) {

            IBarDataSet set = (IBarDataSet) barData.getDataSetByIndex(i);
            mBarBuffers[i] = new ColoredBarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1),
                    barData.getDataSetCount(), set.isStacked());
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
    public void drawDataSet(Canvas canvas, IBarDataSet dataSet, int index) {

        // This transformer converts both the shadow rects and the whole bar buffer from chart
        // values to pixels.
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        // Borders are drawn only for a width above zero; the stroke width itself is converted from
        // dp to pixels.
        final boolean drawBorder = dataSet.getBarBorderWidth() > 0f;

        // Fixed at 1, so count is just getEntryCount() and every entry gets a shadow.
        float phaseX = 1;

        if (mChart.isDrawBarShadowEnabled()) {
            // 绘制阴影线
            mShadowPaint.setColor(dataSet.getBarShadowColor());

            float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
            // With phaseX at 1 the count equals the entry count, so 7 entries give 7 shadows.
            final int count = Math.min((int) Math.ceil((float) (dataSet.getEntryCount()) * phaseX), dataSet.getEntryCount());

            for (int i = 0; i < count; i++) {

                float x;

                {
                    BarEntry e = dataSet.getEntryForIndex(i);

                    x = e.getX();
                }

                clipRect.left = x - barWidthHalf;
                clipRect.right = x + barWidthHalf;

                trans.rectValueToPixel(clipRect);

                // Shadows left of the viewport are skipped, and the first one right of it ends the
                // loop; this relies on entries being ordered by increasing x.
                if (!mViewPortHandler.isInBoundsLeft(clipRect.right))
                    continue;

                if (!mViewPortHandler.isInBoundsRight(clipRect.left))
                    break;

                // Shadow columns span the full content height, not the bar's height.
                clipRect.top = mViewPortHandler.contentTop();
                clipRect.bottom = mViewPortHandler.contentBottom();
                canvas.drawRect(clipRect, mShadowPaint);
            }
        }

        // initialize the buffer
        ColoredBarBuffer buffer = (ColoredBarBuffer) mBarBuffers[index];
        // Phases are fixed at 1, so the animator never shortens these bars. Inversion follows the
        // axis, so feed swaps top and bottom on inverted axes.
        buffer.setPhases(1, 1);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        // fill the buffer with the bar rectangles
        buffer.feed(dataSet);

        // After this each group of four floats is one rect in pixels (left, top, right, bottom),
        // which the loop reads at j to j + 3.
        trans.pointValuesToPixel(buffer.buffer);

        final boolean isSingleColor = dataSet.getColors().size() == 1;

        final boolean isInverted = mChart.isInverted(dataSet.getAxisDependency());

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }
        // The flag is true when the data set has any fills; each rect is then painted through its
        // Fill, and the highlight colors are bypassed.
        final boolean hasStacks = !(dataSet.getFills() == null || dataSet.getFills().isEmpty());

        for (int j = 0; j < buffer.buffer.length; j += 4) {

            // j + 2 is the right edge and j is the left edge, so the same skip-then-stop rule as
            // for shadows applies.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;

            // Colors are indexed by rect, not by entry, so in stacked sets each stack part takes
            // the next color.
            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }

            if (hasStacks) {

                Fill fill = dataSet.getFill(j / 4);

                fill.fillRect(canvas, mRenderPaint,
                        buffer.buffer[j],
                        buffer.buffer[j + 1],
                        buffer.buffer[j + 2],
                        buffer.buffer[j + 3],
                        isInverted ? Fill.Direction.DOWN
                                : Fill.Direction.UP);

            } else {

                int buffIdx = j / 4;

                // A rect is filled only when its top pixel is greater than 0.
                if (buffer.buffer[j + 1] > 0f) {

                    // buffIdx is matched against the entry indices recorded in
                    // ColoredBarBuffer.highlightIndices.
                    boolean isToColor = buffer.highlightIndices != null && buffer.highlightIndices.contains(buffIdx);
                    if (isToColor) {
                        // The previous color is restored so that later rects keep the data set
                        // color; in single-color sets that color is set only once.
                        int nColorBackup = mRenderPaint.getColor();
                        mRenderPaint.setColor(buffer.highlightColor);

                        canvas.drawRect(
                                buffer.buffer[j],
                                buffer.buffer[j + 1],
                                buffer.buffer[j + 2],
                                buffer.buffer[j + 3],
                                mRenderPaint);
                        mRenderPaint.setColor(nColorBackup);
                    } else {
                        canvas.drawRect(
                                buffer.buffer[j],
                                buffer.buffer[j + 1],
                                buffer.buffer[j + 2],
                                buffer.buffer[j + 3],
                                mRenderPaint);
                    }
                }
            }

            // Borders are drawn over the fill for both filled and plain rects, under the same
            // top-pixel test.
            if (buffer.buffer[j + 1] > 0f && drawBorder) {

                canvas.drawRect(
                        buffer.buffer[j],
                        buffer.buffer[j + 1],
                        buffer.buffer[j + 2],
                        buffer.buffer[j + 3],
                        mBarBorderPaint);
            }
        }
    }
}
