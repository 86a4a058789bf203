/*
 * Shared constants: a numbered log file name pattern and default spec.
 */
package app.logging;

import java.util.regex.Pattern;

public interface LogFilePatterns {

    Pattern LOG_FILE_PATTERN = Pattern.compile("logs-([\\d]+)\\.json");
    LogFileSpec DEFAULT_FILE_SPEC = new LogFileSpec(0);
}
