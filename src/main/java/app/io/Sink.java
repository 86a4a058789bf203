/*
 * Declares a byte destination that takes byteCount bytes from a Buffer, with a Timeout, flush and
 * close; close and flush declare no checked exceptions.
 */
package app.io;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override // java.io.Closeable
    void close();

    @Override // java.io.Flushable
    void flush();

    void write(Buffer buffer, long byteCount);

    Timeout timeout();
}
