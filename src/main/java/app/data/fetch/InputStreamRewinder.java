package app.data.fetch;

import androidx.annotation.NonNull;

import java.io.InputStream;

import pool.ByteArrayPool;
import stream.BufferedStreamWrapper;

/**
 * Makes an InputStream readable again from its start. The wrapper is marked at construction, so
 * reset goes back to where the stream stood when it was wrapped.
 */
public final class InputStreamRewinder implements DataRewinder<InputStream> {
    public final BufferedStreamWrapper markableStream;

    public InputStreamRewinder(InputStream wrapped, ByteArrayPool byteArrayPool) {
        this.markableStream = new BufferedStreamWrapper(wrapped, byteArrayPool);
        // Allow rewinding over up to 5 MB of read data.
        this.markableStream.mark(5242880);
    }

    @NonNull
    @Override
    public InputStream rewind() {
        // Rewinding works only within the mark limit set in the constructor.
        this.markableStream.reset();
        return this.markableStream;
    }

    @Override
    public void cleanup() {
        this.markableStream.release();
    }

    public static final class InputStreamRewinderFactory implements Factory {
        public final ByteArrayPool byteArrayPool;

        public InputStreamRewinderFactory(ByteArrayPool byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
        }

        @NonNull
        @Override
        public DataRewinder build(Object data) {
            // Unchecked cast: any non-InputStream argument throws ClassCastException.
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
