/*
 * Static string helpers. One maps bytes to chars one for one; the case helpers change only ASCII
 * letters and leave every other character untouched, so results never depend on the default
 * locale.
 */
package app.support;

import java.security.AccessController;

public abstract class AsciiStrings {

    public static final int defaultIndex;

    public static final String bytesToString(byte[] bytes) {
        final char[] chars = new char[bytes.length];

        // A null array throws NullPointerException at bytes.length.
        for (int i = 0; i != chars.length; i++) {
            // The 0xff mask turns the signed byte into 0 to 255, so byte -1 becomes char 255
            // instead of sign-extending to 65535.
            chars[i] = (char) (bytes[i] & 0xff);
        }

        return new String(chars);
    }

    public static final String toLowerAscii(String name) {
        final char[] chars = name.toCharArray();
        boolean changed = false;

        for (int i = 0; i != chars.length; i++) {
            char value = chars[i];

            // Only 'A' to 'Z' change; adding 32 maps 'A' (65) to 'a' (97), and non-ASCII letters
            // such as 'Ä' stay as they are.
            if ('A' <= value && 'Z' >= value) {
                chars[i] = (char) (value + 32);
                changed = true;
            }
        }

        // When nothing changed, the same String instance comes back, so no copy is made.
        return changed ? new String(chars) : name;
    }

    public static final String toUpperAscii(String name) {
        final char[] chars = name.toCharArray();
        boolean changed = false;

        for (int i = 0; i != chars.length; i++) {
            char value = chars[i];

            // Subtracting 32 maps 'a' (97) to 'A' (65); digits and punctuation pass through.
            if ('a' <= value && 'z' >= value) {
                chars[i] = (char) (value - 32);
                changed = true;
            }
        }

        return changed ? new String(chars) : name;
    }

    static {
        // The line separator is looked up here, but the result is not kept
        final String LINE_SEPARATOR;

        try {
            LINE_SEPARATOR = AccessController.doPrivileged(new LineSeparatorAction());
        } catch (Exception e) {
            String ls;

            try {
                ls = String.format("%n");
            } catch (Exception ignore) {
            }

        }

        // defaultIndex is 0 whichever path the lookup above took.
        defaultIndex = 0;
    }
}
