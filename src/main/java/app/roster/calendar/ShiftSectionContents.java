/*
 * Holds one composable lambda per section, each wrapping the matching ShiftSectionContent instance
 * under its own fixed int key with the boolean flag false. All three are built once, in the static
 * initializer.
 */
package app.roster.calendar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ShiftSectionContents {

    public static final ComposableLambda availabilitySectionContent;
    public static final ComposableLambda openShiftsSectionContent;
    public static final ComposableLambda rosterSectionContent;

    static {
        availabilitySectionContent = new ComposableLambdaImpl(-135893561, false, ShiftSectionContent.AVAILABILITY);
        openShiftsSectionContent = new ComposableLambdaImpl(1541129766, false, ShiftSectionContent.OPEN_SHIFTS);
        rosterSectionContent = new ComposableLambdaImpl(-1076814203, false, ShiftSectionContent.SHARED_ROSTER);
    }
}
