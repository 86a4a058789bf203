/*
 * Reads the line.separator system property inside a privileged block and returns null if the
 * property is unset.
 */
package app.support;

import java.security.PrivilegedAction;

public final class LineSeparatorAction implements PrivilegedAction<String> {

    public LineSeparatorAction() {
    }

    @Override
    public String run() {
        return System.getProperty("line.separator");
    }
}
