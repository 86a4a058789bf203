/*
 * Twelve document kinds, each with a label from getValue. Several labels differ from the constant
 * names: BANK_STATEMENT gives "Bank Proof", RESUME_CV gives "ResumeCV" without a space, and the
 * identity card labels put Front or Back in brackets.
 */
package app.types;

public enum DocumentType2 {
    SIGNATURE("Signature"),
    NRIC_FRONT("NRIC Front"),
    NRIC_BACK("NRIC Back"),
    IDENTITY_CARD_FRONT("Identity Card (Front)"),
    IDENTITY_CARD_BACK("Identity Card (Back)"),
    BANK_STATEMENT("Bank Proof"),
    BIRTH_CERTIFICATE("Birth Certificate"),
    STUDENT_ID("Student ID"),
    MARRIAGE_CERTIFICATE("Marriage Certificate"),
    ADDITIONAL_DOCUMENT("Additional Document"),
    RESUME_CV("ResumeCV"),
    BASE_SELFIE_PICTURE("Base Selfie Picture");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    DocumentType2(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
