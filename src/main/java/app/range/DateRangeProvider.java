package app.range;

/**
 * A picked time range as the analysis screens read it: the start and end texts sent to the
 * server, and a check of the range that tells the user when it is not allowed.
 */
public interface DateRangeProvider {
    String getStartText();

    String getEndText();

    /** True when the range may be queried; otherwise the user has been told why. */
    boolean checkRangeDefault();
}
