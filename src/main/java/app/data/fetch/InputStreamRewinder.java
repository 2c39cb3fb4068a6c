/*
 * Wraps a stream in Glide's pooled buffered stream and marks it at once, so the same stream can be
 * reset and reread from the start. The factory builds one rewinder per InputStream, sharing a
 * single ArrayPool. rewindAndGet resets to the mark set in the constructor and returns the
 * wrapper, never the raw stream. cleanup releases the wrapper's buffer, so the rewinder must not
 * be used after it.
 */
package app.data.fetch;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.data.DataRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class InputStreamRewinder implements DataRewinder<InputStream> {
    public final RecyclableBufferedInputStream markableStream;

    public InputStreamRewinder(InputStream wrapped, ArrayPool byteArrayPool) {
        this.markableStream = new RecyclableBufferedInputStream(wrapped, byteArrayPool);
        // Allow rewinding over up to 5 MB of read data.
        this.markableStream.mark(5242880);
    }

    @NonNull
    @Override
    public InputStream rewindAndGet() throws IOException {
        // Returns to the constructor's mark; if more bytes than the mark limit were read since
        // then, reset can throw instead of rewinding.
        this.markableStream.reset();
        return this.markableStream;
    }

    @Override
    public void cleanup() {
        // Called once the rewinder is finished with; any later read of markableStream would use a
        // released buffer.
        this.markableStream.release();
    }

    public static final class InputStreamRewinderFactory implements Factory {
        public final ArrayPool byteArrayPool;

        public InputStreamRewinderFactory(ArrayPool byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
        }

        @NonNull
        @Override
        public DataRewinder build(Object data) {
            InputStream stream = (InputStream) data;
            return new InputStreamRewinder(stream, this.byteArrayPool);
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }
}
