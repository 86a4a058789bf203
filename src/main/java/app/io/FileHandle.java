/*
 * Wraps a RandomAccessFile shared by several streams and counts how many are open, so the file can
 * stay open while any stream still uses it. The closed flag and the open count are guarded by the
 * ReentrantLock, while calls on the file itself run under the object's monitor. newStreamAt
 * registers a stream before creating it, and close marks the handle closed but closes the file at
 * once only if the count is zero. After close, newStreamAt and size fail with
 * IllegalStateException.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class FileHandle implements Closeable {
    public final RandomAccessFile file;
    /**
     * Raised by newStreamAt; close reads it to decide whether the file can be closed right away.
     */
    public int openStreamCount;
    public boolean closed;
    public final ReentrantLock lock = new ReentrantLock();

    public FileHandle(RandomAccessFile file) {
        this.file = file;
    }

    public final FileStream newStreamAt(long fileOffset) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if(this.closed) {
                throw new IllegalStateException("closed");
            }
            // Counted inside the lock, so a concurrent close sees this stream and leaves the file
            // open.
            ++this.openStreamCount;
        }
        finally {
            lock.unlock();
        }
        // Built after unlocking; the count already reserves this stream.
        return new FileStream(this, fileOffset);
    }

    @Override  // java.io.Closeable
    public final void close() {
        try {
            ReentrantLock lock = this.lock;
            boolean z = true;
            lock.lock();
            try {
                // A second close returns without touching the file.
                if(this.closed) {
                    return;
                }
                this.closed = true;
                // E.g. with two open streams, closed becomes true but z turns false, so the file
                // stays open.
                if(this.openStreamCount != 0) {
                    z = false;
                }
                Unit unit = Unit.INSTANCE;
            }
            finally {
                lock.unlock();
            }
            if(z) {
                // Closing the file uses the monitor, the same one size holds while reading the
                // length.
                synchronized(this) {
                    this.file.close();
                }
            }
        } catch (Throwable thrown) {
            // Any failure from closing, checked or not, propagates as is, without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    public final long size() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if(this.closed) {
                throw new IllegalStateException("closed");
            }
            Unit unit = Unit.INSTANCE;
        }
        finally {
            lock.unlock();
        }
        // The length is read after the state lock is released, under the monitor instead.
        synchronized(this) {
            return this.file.length();
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
