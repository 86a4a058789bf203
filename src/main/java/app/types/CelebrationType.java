package app.types;

/**
 * Carries no value string; only the constant or its name is available.
 */
public enum CelebrationType {
    BIRTHDAY,
    WORK_ANNIVERSARY;

    private static final kotlin.enums.EnumEntries $ENTRIES = I5.b_2.y(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
