/*
 * Runs one of three background jobs, chosen by kind, which each constructor fixes. Kind 0 loops
 * under AsyncTimeout.LOCK, asking QrCodeWriter.awaitTimeout for the next expired AsyncTimeout and
 * calling its timedOut, and ends when HEAD itself comes back. Kind 1 totals the cache into
 * CacheWriter.usedCacheSpace and trims it when it exceeds ComposeHelpers' maxCacheBytes. Kind 2
 * lowers its priority and waits until interrupted.
 */
package app.io;

import android.os.Process;

import app.roster.ui5.CacheWriter;

import app.ui3.ComposeHelpers;

import qrcode.QrCodeWriter;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class WatchdogThread extends Thread {

    // 0 runs the timeout watchdog, 1 measures and trims the cache, 2 idles at the lowest priority
    public final int kind;

    public WatchdogThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
        this.kind = 2;
    }

    /**
     * The writer argument is not stored; kind 1 works only through CacheWriter's static members.
     */
    public WatchdogThread(CacheWriter writer) {
        this.kind = 1;
    }

    public WatchdogThread(String str) {
        super(str);
        this.kind = 0;
    }

    @Override // java.lang.Thread
    public final void run() {
        switch (this.kind) {
            case 0:
                while (true) {
                    try {
                        while (true) {
                            ReentrantLock lock = AsyncTimeout.LOCK;
                            ReentrantLock lock2 = AsyncTimeout.LOCK;
                            AsyncTimeout expired;
                            lock2.lock();
                            try {
                                // Runs while the lock is held; a null result starts another pass
                                // without any callback.
                                expired = QrCodeWriter.awaitTimeout();
                                // Getting HEAD back clears HEAD under the lock and ends the
                                // thread.
                                if (expired == AsyncTimeout.HEAD) {
                                    AsyncTimeout.HEAD = null;
                                    return;
                                }
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                lock2.unlock();
                            }
                            // timedOut runs after unlocking, so a slow callback such as a socket
                            // close does not hold AsyncTimeout.LOCK.
                            if (expired != null) {
                                expired.timedOut();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            case 1:
                // Reset first, so the total reflects only this measurement.
                CacheWriter.usedCacheSpace = 0L;
                CacheWriter.measureCache(ComposeHelpers.getInstance().getCacheLocation(null));
                // E.g. 60 MB used against a 50 MB limit triggers trimCache, while exactly 50 MB
                // does not.
                if (CacheWriter.usedCacheSpace > ComposeHelpers.getInstance().maxCacheBytes) {
                    CacheWriter.trimCache();
                }
                ComposeHelpers.getInstance().getClass();
                return;
            default:
                Process.setThreadPriority(19);
                synchronized (this) {
                    while (true) {
                        try {
                            // A wakeup without an interrupt loops back to wait; only an interrupt
                            // breaks out and ends the thread.
                            wait();
                        } catch (InterruptedException ignored) {
                            break;
                        }
                    }
                }
                return;
        }
    }
}
