/*
 * Privileged action that reads one property by key. Mode 0 reads a security property and any other
 * mode reads a system property.
 */
package app.support;

import java.security.PrivilegedAction;
import java.security.Security;

public final class PropertyReadAction implements PrivilegedAction<String> {
    public final int mode;
    public final String key;

    public PropertyReadAction(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public String run() {
        switch (mode){
         case 0:
        return Security.getProperty(key);
            default:
                return System.getProperty(key);
        }
    }
}
