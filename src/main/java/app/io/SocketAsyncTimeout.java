/*
 * Ties an AsyncTimeout to a Socket: when the timeout fires, timedOut closes the socket, and
 * newTimeoutException builds the SocketTimeoutException that reports the timeout. Close failures
 * go to IoLogs.LOGGER instead of being thrown.
 */
package app.io;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.AsyncTimeout;
import okio.Okio;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    public final IOException newTimeoutException(IOException inner) {
        SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
        // With no inner exception the result has no cause; otherwise the original IOException is
        // chained so its stack trace stays visible.
        if(inner != null) {
            timeoutException.initCause(inner);
        }
        return timeoutException;
    }

    @Override  // okio.AsyncTimeout
    public final void timedOut() {
        Socket socket = this.socket;
        Level logLevel = Level.WARNING;
        Logger logger = IoLogs.LOGGER;
        // Closing is the only action taken; a failure is logged at WARNING and not thrown, so the
        // thread that ran timedOut keeps going.
        try {
            socket.close();
        }
        catch (Exception e2) {
            logger.log(logLevel, "Failed to close timed out socket " + socket, (Throwable) e2);
        }
        catch (AssertionError e3) {
            // Only the AssertionError that Okio.isAndroidGetsocknameError recognises is logged;
            // any other assertion failure is rethrown.
            if (!Okio.isAndroidGetsocknameError(e3)) {
                throw e3;
            }
            logger.log(logLevel, "Failed to close timed out socket " + socket, (Throwable) e3);
        }
    }
}
