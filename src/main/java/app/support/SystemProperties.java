/*
 * Looks a setting up in a fixed order: security properties first, then the calling thread's
 * override map, then system properties, with each property read done in a privileged block. isTrue
 * builds on this for case-insensitive boolean flags.
 */
package app.support;

import java.security.AccessControlException;
import java.security.AccessController;
import java.util.Map;

public abstract class SystemProperties {

    /**
     * Per-thread overrides. A thread that has set no map skips this layer, and a key missing from
     * the map falls through to system properties.
     */
    public static final ThreadLocal<Map<String, String>> overrides = new ThreadLocal<>();

    public static String getProperty(final String property) {
        String value = AccessController.doPrivileged(new PropertyReadAction(property, 0));

        if (value != null) {
            return value;
        }

        value = null;
        final Map<String, String> tempProps = (Map) overrides.get();

        if (tempProps != null) {
            value = tempProps.get(property);

            if (value != null) {
                return value;
            }
        }

        return AccessController.doPrivileged(new PropertyReadAction(property, 1));
    }

    public static boolean isTrue(String property) {
        try {
            final String value = getProperty(property);

            // Accepts only the four letters of "true" in any case, so "TRUE" and "tRuE" pass while
            // " true" and "yes" give false.
            return value != null && value.length() == 4 &&
                    (value.charAt(0) == 't' || value.charAt(0) == 'T') &&
                    (value.charAt(1) == 'r' || value.charAt(1) == 'R') &&
                    (value.charAt(2) == 'u' || value.charAt(2) == 'U') &&
                    (value.charAt(3) == 'e' || value.charAt(3) == 'E');
        } catch (AccessControlException e) {
            // A denied property read counts as false instead of propagating.
            return false;
        }
    }
}
