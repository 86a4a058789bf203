/*
 * Six phone fields with no attached value; the CP1 and CP2 entries each come as a mobile and home
 * office pair.
 */
package app.types;

public enum PhoneField {
    PHONE_NUMBER,
    SPOUSE_PHONE_NUMBER,
    CP1_MOBILE_NUMBER,
    CP1_HOME_OFFICE_NUMBER,
    CP2_MOBILE_NUMBER,
    CP2_HOME_OFFICE_NUMBER;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
