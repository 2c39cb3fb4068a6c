/*
 * Lets Glide reread a ParcelFileDescriptor from its first byte by seeking the underlying file
 * descriptor back to offset 0 before each reuse. The factory casts the incoming data object and
 * wraps it in a holder inside a new rewinder. rewindAndGet calls lseek with SEEK_SET and returns
 * the same descriptor object. An errno failure is wrapped in IOException and rethrown unchecked
 * through sneakyThrow, because rewindAndGet declares no checked exception. cleanup does nothing,
 * so the descriptor is not closed here.
 */
package app.data.fetch;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;

import com.bumptech.glide.load.data.DataRewinder;

public final class FileDescriptorRewinder implements DataRewinder<ParcelFileDescriptor> {
    public final FileDescriptorHolder holder;

    @RequiresApi(21)
    public FileDescriptorRewinder(ParcelFileDescriptor parcelFileDescriptor) {
        this.holder = new FileDescriptorHolder(parcelFileDescriptor);
    }

    @NonNull
    @Override
    @RequiresApi(21)
    public ParcelFileDescriptor rewindAndGet() {
        try {
            FileDescriptorHolder fileDescriptorHolder = this.holder;
            try {
                // Seeking to 0 from SEEK_SET makes the next read start at the beginning, however
                // far an earlier decode advanced the shared file offset.
                Os.lseek(fileDescriptorHolder.descriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
            return fileDescriptorHolder.descriptor;
        } catch (Throwable thrown) {
            // sneakyThrow itself always throws, so this outer throw is never reached; it only
            // gives the compiler a statement that ends the method. The IOException reaches the
            // caller unchanged despite the missing throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void cleanup() {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at runtime and any throwable, checked or not,
        // escapes as it is.
        throw (T) thrown;
    }

    @RequiresApi(21)
    public static final class FileDescriptorHolder {
        public final ParcelFileDescriptor descriptor;

        public FileDescriptorHolder(ParcelFileDescriptor parcelFileDescriptor) {
            this.descriptor = parcelFileDescriptor;
        }
    }

    @RequiresApi(21)
    public static final class FileDescriptorRewinderFactory implements Factory {
        @NonNull
        @Override
        public DataRewinder build(@NonNull Object data) {
            // The cast is unchecked, so data of any other type fails here with ClassCastException.
            ParcelFileDescriptor descriptor = (ParcelFileDescriptor) data;
            return new FileDescriptorRewinder(descriptor);
        }

        @NonNull
        @Override
        public Class<ParcelFileDescriptor> getDataClass() {
            return ParcelFileDescriptor.class;
        }
    }
}
