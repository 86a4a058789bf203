/*
 * IOException meaning an upload step should be retried later; getMessage returns the stored
 * message, which the no-argument constructor leaves null.
 */
package app.logging;

import java.io.IOException;

public final class RetryableException extends IOException {
    public int code;
    public String message;

    public RetryableException() {
    }

    public RetryableException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
