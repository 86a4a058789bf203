package app.features.common;

import app.types.DocumentType;

public abstract class DocumentTypeSwitchMap {
    public static final int[] $SwitchMap$app$types$DocumentType;

    static {
        // Filled in a local array and published only once all three entries are set. Unlisted
        // types stay 0.
        int[] mapping = new int[DocumentType.values().length];
        try {
            mapping[DocumentType.WORK_PERMIT_EXPIRY_DATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DocumentType.DATE_OR_BIRTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DocumentType.CHILD_DATE_OF_BIRTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$types$DocumentType = mapping;
    }
}
