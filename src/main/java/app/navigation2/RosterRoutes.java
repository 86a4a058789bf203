package app.navigation2;

/**
 * Manager roster routes. value holds the route string.
 * A main screen has its MainRoute value; the others are CamelCase screen names.
 */
public enum RosterRoutes {
    ROSTER("Roster"),
    VIEW_ROSTER_DETAIL("ViewRosterDetail"),
    PIN_ASSOCIATE_LOCATION("PinAssociateLocation"),
    TAKE_ASSOCIATE_PICTURE("TakeAssociatePicture");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    RosterRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
