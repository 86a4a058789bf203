/*
 * Declares a byte origin that reads into a Buffer given a byteCount and returns a long, with a
 * Timeout and close.
 */
package app.io;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
