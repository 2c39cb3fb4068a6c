package chart.renderer;

public class ExtendedDataSet extends a4.g_2 {


	/**
	 * As a Java boolean field this starts false.
	 */
	public boolean drawCircles;

	public ExtendedDataSet(float entryValue) {
		super(entryValue);
	}

}
