/*
 * Names the profile navigation routes, including the signature, phone code and document screens,
 * each tied to the string returned by getValue.
 */
package app.navigation;

public enum ProfileRoute {
    PROFILE_ROUTE("PROFILE"),
    PROFILE("Profile"),
    DRAW_SIGNATURE("DrawSignature"),
    COUNTRY_PHONE_CODE("ProfileCountryPhoneCode"),
    NAME_DOCUMENT("ProfileNameDocument");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ProfileRoute(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
