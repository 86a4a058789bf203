/*
 * Lookup table mapping EncodingMode constants to case numbers: NUMERIC 1, ALPHANUMERIC 2, BYTE 3,
 * KANJI 4. Any other mode reads 0, which a switch treats as its default branch.
 */
package qrcode;

import qrdecoder.EncodingMode;

public abstract class QrModeSwitch {
    /**
     * Length follows the runtime enum, so indexing by any ordinal stays in bounds.
     */
    public static final int[] $SwitchMap$qrdecoder$EncodingMode = new int[EncodingMode.values().length];

    // constants missing from the runtime enum are skipped
    static {
        try {
            $SwitchMap$qrdecoder$EncodingMode[EncodingMode.NUMERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qrdecoder$EncodingMode[EncodingMode.ALPHANUMERIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qrdecoder$EncodingMode[EncodingMode.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qrdecoder$EncodingMode[EncodingMode.KANJI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

    public QrModeSwitch() {
    }
}
