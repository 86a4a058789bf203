/*
 * Reads bytes from source through a chunked cache in buffer, fetching data only up to the current
 * position and then serving it from the cache.
 */
package app.io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class BufferedInput extends PositionedInputStream {
    public InputStream source;
    public CandidateUseCaseFactory buffer;

    @Override 
    public final void close() throws IOException {
        // Closing empties the cached chunks and resets base to 0.
        releaseBuffer();
        this.closed = true;
        CandidateUseCaseFactory b = this.buffer;
        ((ArrayList) b.chunks).clear();
        b.base = 0L;
    }

    @Override 
    public final int read() throws IOException {
        this.pendingCount = 0;
        long pos = this.position;
        CandidateUseCaseFactory b = this.buffer;
        long base = b.base;
        
        if (pos >= base) {
            // The cache must hold the byte at pos. With base 4 and position 10, fill must supply
            // at least 7 bytes, and a shorter fill is reported as end of stream.
            int minLen = (int)(pos - base + 1);
            if (b.fill(minLen, this.source) < minLen) {
                return -1;
            }
        }
        
        int value = b.byteAt(this.position);
        if (value >= 0) {
            this.position++; // Only increment if a byte was actually read
        }
        return value;
    }

    @Override 
    public final int read(byte[] buf, int off, int len) throws IOException {
        this.pendingCount = 0;
        long pos = this.position;
        CandidateUseCaseFactory b = this.buffer;
        long base = b.base;
        
        if (pos >= base) {
            int required = (int)(pos - base + len);
            b.fill(required, this.source);
        }
        
        int obj = b.readInto(this.position, buf, off, len);
        if (obj > 0) {
            this.position += obj;
        }
        return obj;
    }
}
