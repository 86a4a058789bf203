/*
 * Seven encodation modes whose ordinal values follow declaration order, starting at PAD_ENCODE.
 */
package app.datamatrix;

public enum EncodationMode {
    PAD_ENCODE,
    ASCII_ENCODE,
    C40_ENCODE,
    TEXT_ENCODE,
    ANSIX12_ENCODE,
    EDIFACT_ENCODE,
    BASE256_ENCODE;
}
