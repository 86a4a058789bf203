package app.types;

/**
 * Single constant with no value; only the constant itself or its name is available.
 */
public enum LocationType {
    LOCATION;

    private static final Fg.a_2 $ENTRIES = I5.b_2.y(values());

    public static Fg.a_2 getEntries() {
        return $ENTRIES;
    }
}
