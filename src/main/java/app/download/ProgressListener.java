/*
 * Single-method callback through which a download reports its progress.
 */
package app.download;

/**
 * 下载进度回调(0-100)，DownloadService 实现
 */
public interface ProgressListener {
    void updateProgress(int progress);
}
