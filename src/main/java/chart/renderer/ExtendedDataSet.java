/*
 * A limit line that also carries a public drawCircles flag.
 */
package chart.renderer;

import com.github.mikephil.charting.components.LimitLine;

public class ExtendedDataSet extends LimitLine {


	public boolean drawCircles;

	public ExtendedDataSet(float entryValue) {
		super(entryValue);
	}

}
