/*
 * Base for fetchers that open a content Uri through a ContentResolver, with subclasses supplying
 * openData and close for their data type. loadData opens the data synchronously, stores it in
 * loadedData and reports it through the callback. Only FileNotFoundException is turned into
 * onLoadFailed; other exceptions propagate to the caller. cleanup closes whatever was stored, and
 * cancel does nothing.
 */
package app.data.fetch;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final ContentResolver contentResolver;
    public T loadedData;
    public final Uri uri;

    public abstract void close(T data) throws IOException;

    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void loadData(@NonNull com.bumptech.glide.Priority priority, @NonNull DataCallback<? super T> dataCallback) {
        T data;
        try {
            data = this.openData(this.uri, this.contentResolver);
            // Stored before the callback fires so cleanup can close it even if the consumer never
            // does.
            this.loadedData = data;
        } catch (FileNotFoundException e) {
            // Level 3 is Log.DEBUG, so the stack trace is logged only when debug logging is
            // enabled for this tag.
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }

            dataCallback.onLoadFailed(e);
            // Returning here keeps onDataReady from running after a failed open.
            return;
        }
        dataCallback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        T current = this.loadedData;
        // loadedData is still null when loadData never ran or openData threw.
        if (current != null) {
            try {
                // Close failures are swallowed so cleanup never throws.
                this.close(current);
            } catch (IOException e) {
                // Ignored.
            }
        }

    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
