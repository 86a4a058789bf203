/*
 * Provides one shared Logger, named okio.Okio, for I/O warnings such as failed socket closes.
 */
package app.io;

import java.util.logging.Logger;

public abstract class IoLogs {

    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
