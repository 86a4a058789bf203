package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Values are lower case with spaces, for example "gps and qr code".
 */
public enum VerificationMethod {
    SELFIE("selfie"),
    GPS_AND_SELFIE("gps and selfie"),
    GPS_AND_QR_CODE("gps and qr code");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    VerificationMethod(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
