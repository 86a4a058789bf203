package app.compose.screens;

import app.types.FormFieldType2;

/**
 * Maps FormFieldType2 ordinals to case numbers 1 to 5. Any other constant stays 0 and falls to a
 * switch's default.
 */
public abstract class FieldTypeMapping {
    // Ordinal lookup table used by switches over FormFieldType2
    public static final int[] $SwitchMap$app$types$FieldInputType;

    static {
        int[] mapping = new int[FormFieldType2.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            mapping[FormFieldType2.MULTI_LINE_TEXT_FIELD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType2.DROPDOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType2.COUNTRY_DROPDOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType2.DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldType2.RADIO_BUTTON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$types$FieldInputType = mapping;
    }
}
