// Stand-in for MPAndroidChart (not served here): one stacked bar part, from its lower to its upper value.
package com.github.mikephil.charting.highlight;

public final class Range {
    public float from;
    public float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
