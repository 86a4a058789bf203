/*
 * Five date fields, each holding a camelCase key such as "workPermitExpiryDate"; three of these
 * keys equal ProfileField values exactly.
 */
package app.types;

public enum DateField {
    WORK_PERMIT_EXPIRY_DATE("workPermitExpiryDate"),
    /**
     * The constant is named DATE_OR_BIRTH, but its key is "dateOfBirth", the same as
     * ProfileField.DATE_OF_BIRTH.
     */
    DATE_OR_BIRTH("dateOfBirth"),
    CHILD_DATE_OF_BIRTH("childDateOfBirth"),
    STUDENT_PASS_EXPIRY_DATE("studentPassExpiryDate"),
    FIRST_PR_GRANTED_DATE("firstPrGrantedDate");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    DateField(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
