package app.roster;

public enum RosterMode {

    ROSTER, ROSTER_DETAIL;

    private static final Fg.a_2 $ENTRIES;

    static {
        // Built once from values(), so getEntries() returns the same object every time.
        $ENTRIES = I5.b_2.y(values());
    }

    public static Fg.a_2 getEntries() {
        return $ENTRIES;
    }
}
