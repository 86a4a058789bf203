/*
 * Maps four app permissions to Android permission name strings, so getValue returns the exact text
 * that the platform's permission request and check calls expect.
 */
package app.types;

public enum AppPermission {
    CAMERA_PERMISSION("android.permission.CAMERA"),
    READ_EXTERNAL_STORAGE_PERMISSION("android.permission.READ_EXTERNAL_STORAGE"),
    FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    READ_MEDIA_IMAGES("android.permission.READ_MEDIA_IMAGES");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    AppPermission(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the full permission name, for example "android.permission.CAMERA" for
     * CAMERA_PERMISSION.
     */
    public final String getValue() {
        return value;
    }
}
