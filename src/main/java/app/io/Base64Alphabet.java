package app.io;

import app.shadow.ByteStringFactory;

public abstract class Base64Alphabet {

    public static final byte[] BASE64;

    static {
        ByteString empty = ByteString.EMPTY;
        // The standard alphabet with + and /, kept as raw bytes indexed by 6-bit value.
        BASE64 = ByteStringFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteStringFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
