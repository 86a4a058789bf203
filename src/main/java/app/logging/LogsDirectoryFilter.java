/*
 * Accepts only directories named logs, ignoring case.
 */
package app.logging;

import java.io.File;
import java.io.FileFilter;

public final class LogsDirectoryFilter implements FileFilter {
    public LogsDirectoryFilter() {
    }

    @Override
    public final boolean accept(File file) {
        return file.isDirectory() && file.getName().equalsIgnoreCase("logs");
    }
}
