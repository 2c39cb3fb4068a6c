/*
 * Rx map step that copies a downloaded response body into path/fileName and emits the resulting
 * File, which ApkInstallObserver.onNext then installs. It runs on the io scheduler, and reading
 * the body is what drives the progress updates.
 */
package app.download;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import io.reactivex.functions.Function;

public class StreamToFileFunction implements Function<Object, Object> {

    public final DownloadClient client;
    public final String path;
    public final String fileName;

    public StreamToFileFunction(DownloadClient client, String path, String fileName) {
        this.client = client;
        this.path = path;
        this.fileName = fileName;
    }

    @Override
    public Object apply(Object oo) throws IOException {
        ResponseBody response = (ResponseBody) oo;
        DownloadClient client = this.client;

        // This is the ProgressResponseBody's wrapped source, so each read below reports progress.
        InputStream is = response.source().inputStream();
        String path = this.path;
        String fileName = this.fileName;

        Objects.requireNonNull(client);

        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                // Creates missing parent directories. The result is not checked, so a failure
                // surfaces when the file is opened.
                dir.mkdirs();
            }
            File file = new File(dir, fileName);

            // Any earlier file with the same name is removed before writing.
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);;
            // Copies in 2048-byte chunks until the stream returns -1.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // 下载完成
            return file;
        } finally {
            // Both streams are closed on success and on failure. Close errors are only printed, so
            // an IOException from reading or writing still reaches onError.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
