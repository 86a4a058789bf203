package app.types;

/**
 * Carries no value string; only the constant or its name is available.
 */
public enum CelebrationType {
    BIRTHDAY,
    WORK_ANNIVERSARY;

    private static final Fg.a_2 $ENTRIES = I5.b_2.y(values());

    public static Fg.a_2 getEntries() {
        return $ENTRIES;
    }
}
