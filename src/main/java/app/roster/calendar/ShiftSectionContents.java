package app.roster.calendar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ShiftSectionContents {

    public static final ComposableLambda availabilitySectionContent;
    public static final ComposableLambda openShiftsSectionContent;
    public static final ComposableLambda rosterSectionContent;

    static {
        // Each wrapper binds a fixed integer key to one shared ShiftSectionContent constant, built
        // once at class load.
        availabilitySectionContent = new ComposableLambdaImpl(-135893561, ShiftSectionContent.AVAILABILITY, false);
        openShiftsSectionContent = new ComposableLambdaImpl(1541129766, ShiftSectionContent.OPEN_SHIFTS, false);
        rosterSectionContent = new ComposableLambdaImpl(-1076814203, ShiftSectionContent.SHARED_ROSTER, false);
    }
}
