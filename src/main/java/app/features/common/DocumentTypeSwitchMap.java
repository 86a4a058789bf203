/*
 * Maps DateField ordinals to case numbers 1 to 3 for switch statements; unlisted constants stay 0.
 * Each assignment is guarded, so a missing constant leaves its slot at 0 instead of failing class
 * initialisation.
 */
package app.features.common;

import app.types.DateField;

public abstract class DocumentTypeSwitchMap {
    public static final int[] $SwitchMap$app$types$DocumentType;

    static {
        int[] mapping = new int[DateField.values().length];
        try {
            mapping[DateField.WORK_PERMIT_EXPIRY_DATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DateField.DATE_OR_BIRTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DateField.CHILD_DATE_OF_BIRTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$types$DocumentType = mapping;
    }
}
