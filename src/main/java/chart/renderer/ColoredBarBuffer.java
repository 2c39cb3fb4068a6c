package chart.renderer;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarEntry;

import java.util.HashSet;
import java.util.Set;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Bar buffer that remembers the entries whose data is a color string such as "#AARRGGBB",
 * so that the renderer can draw those bars in that color.
 */
public class ColoredBarBuffer extends BarBuffer {

    public ColoredBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    /**
     * Stays null until an entry carries a "#" string; the renderer checks for null before calling
     * contains.
     */
    public Set<Integer> highlightIndices = null;

    /**
     * Only one color is kept: when several entries carry color strings, the last one parsed is
     * used for all of them.
     */
    public int highlightColor = Color.WHITE;

    @Override
    public void feed(IBarDataSet dataSet) {

        // The bound is getEntryCount() times phaseX, compared as a float against the int index.
        float entryCountMore = dataSet.getEntryCount() * phaseX;
        float barWidthHalf = mBarWidth / 2.0f;
        float vals[];
        BarEntry entry;
        for (int j = 0; j < entryCountMore; j++) {
            entry = dataSet.getEntryForIndex(j);
            if (entry != null) {
                Object obj = entry.getData();
                if (obj != null && obj instanceof String) {
                    String label = (String) obj;
                    // Color.parseColor throws IllegalArgumentException for a "#" string it cannot
                    // parse, which ends the whole fill.
                    if (label.startsWith("#")) {
                        if (highlightIndices == null) {
                            highlightIndices = new HashSet<>();
                        }
                        // Stores the indices of the rects this entry adds; the renderer compares
                        // them with the rect index j / 4.
                        int rectCount = (!mContainsStacks || entry.getYVals() == null)
                                ? 1 : entry.getYVals().length;
                        for (int r = 0; r < rectCount; r++) {
                            highlightIndices.add(index / 4 + r);
                        }
                        highlightColor = Color.parseColor(label);
                    }
                }
                float x = entry.getX();
                float y = entry.getY();
                vals = entry.getYVals();

                if (!mContainsStacks || vals == null) {
                    float left = x - barWidthHalf;
                    float right = x + barWidthHalf;
                    float bottom, top;

                    if (mInverted) {
                        bottom = y >= 0 ? y : -1f;
                        top = y <= 0 ? y : 0;
                    } else {
                        top = y >= 0 ? y : -1f;
                        bottom = y <= 0 ? y : 0;
                    }

                    // multiply the height of the rect with the phase
                    if (top > 0)
                        top *= phaseY;
                    else
                        bottom *= phaseY;

                    addBar(left, top, right, bottom);
                } else {
                    float posY = 0f;
                    float negY = -entry.getNegativeSum();
                    float yStart = 0f;

                    // fill the stack
                    for (int k = 0; k < vals.length; k++) {
                        final float value = vals[k];

                        // A zero value while one side of the stack is still empty gives a
                        // zero-height rect at 0 instead of advancing either stack.
                        if (value == 0f && (posY == 0f || negY == 0f)) {
                            // Take care of the situation of a 0.0 value, which overlaps a non-zero bar
                            y = value;
                            yStart = y;
                        } else if (value >= 0f) {
                            y = posY;
                            yStart = posY + value;
                            posY = yStart;
                        } else {
                            // Negative parts grow upward from minus the negative sum: with a sum of
                            // 5 and values -2, -3 the rects are -5..-3 and -3..0.
                            y = negY;
                            yStart = negY + Math.abs(value);
                            negY += Math.abs(value);
                        }

                        float left = x - barWidthHalf;
                        float right = x + barWidthHalf;
                        float bottom, top;

                        if (mInverted) {
                            bottom = y >= yStart ? y : yStart;
                            top = y <= yStart ? y : yStart;
                        } else {
                            top = y >= yStart ? y : yStart;
                            bottom = y <= yStart ? y : yStart;
                        }

                        // multiply the height of the rect with the phase
                        top *= phaseY;
                        bottom *= phaseY;

                        addBar(left, top, right, bottom);
                    }
                }
            }
        }
        index = 0;
    }

}
