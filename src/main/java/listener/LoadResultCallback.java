package listener;

/**
 * Told when a time picker's range changes: whether the range is valid, the text picked and
 * whether it was the start.
 */
public interface LoadResultCallback {
    void onLoadResult(boolean success, String text, boolean isStart);
}
