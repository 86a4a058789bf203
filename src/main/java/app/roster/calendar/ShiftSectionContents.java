package app.roster.calendar;

public abstract class ShiftSectionContents {

    public static final R0.p_2 availabilitySectionContent;
    public static final R0.p_2 openShiftsSectionContent;
    public static final R0.p_2 rosterSectionContent;

    static {
        // Each wrapper binds a fixed integer key to one shared ShiftSectionContent constant, built
        // once at class load.
        availabilitySectionContent = new R0.p_2(-135893561, ShiftSectionContent.AVAILABILITY, false);
        openShiftsSectionContent = new R0.p_2(1541129766, ShiftSectionContent.OPEN_SHIFTS, false);
        rosterSectionContent = new R0.p_2(-1076814203, ShiftSectionContent.SHARED_ROSTER, false);
    }
}
