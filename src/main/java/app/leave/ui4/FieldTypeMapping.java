/*
 * Builds a table indexed by FormFieldType2 ordinal for switch dispatch: MULTI_LINE_TEXT_FIELD maps
 * to 1, DATE to 2, RADIO_BUTTON to 3, and every other ordinal stays 0.
 */
package app.leave.ui4;

import app.types.FormFieldType2;

public abstract class FieldTypeMapping {
    // Switch indices for the supported field types.
    public static final int[] $SwitchMap$app$form$FieldType;

    static {
        int[] is = new int[FormFieldType2.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead
        // of failing class initialization.
        try {
            is[FormFieldType2.MULTI_LINE_TEXT_FIELD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FormFieldType2.DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FormFieldType2.RADIO_BUTTON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$form$FieldType = is;
    }
}
