package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * Values are lower case with spaces, for example "gps and qr code".
 */
public enum VerificationMethod {
    SELFIE("selfie"),
    GPS_AND_SELFIE("gps and selfie"),
    GPS_AND_QR_CODE("gps and qr code");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    VerificationMethod(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
