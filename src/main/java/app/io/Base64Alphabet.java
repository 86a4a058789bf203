/*
 * Builds the standard Base64 alphabet as a byte array once at class load, so encoders can look up
 * an output character by its 6-bit index.
 */
package app.io;

import okio.ByteString;

public abstract class Base64Alphabet {

    public static final byte[] BASE64;

    static {
        ByteString empty = ByteString.EMPTY;
        // Index 0 to 63 maps to one character, e.g. index 0 is 'A', index 26 is 'a' and index 62
        // is '+'.
        BASE64 = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
