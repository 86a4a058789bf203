/*
 * Defers drawing a shift card or a timesheet card until Compose supplies a composer. The
 * constructor stores the item and its display options, and invoke casts item to the type its kind
 * expects, then forwards enabled, readOnly, onClick and both masks.
 */
package app.roster.ui;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.leave2.LeaveScreenKt;
import app.ui3.ComposeHelpers;

import com.lordazo.features.core.domain.model.Shift;
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Card content: {@code kind == 0} renders a shift card, any other kind a timesheet card.
 */
public final class ShiftOrTimesheetContent implements Function2 {
    public final int kind;
    /**
     * Must be a Shift when kind is 0 and a TimesheetByShift otherwise, or the cast in invoke
     * throws ClassCastException.
     */
    public final Object item;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ShiftOrTimesheetContent(Object item, boolean enabled, boolean readOnly, Function1 onClick, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.item = item;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        int flags;
        Composer composer;
        switch (kind) {
            case 0: {
                Shift shift = (Shift) item;
                composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // Sets bit 0 of the captured mask first, e.g. 4 becomes 5, and passes defaultFlags
                // through unchanged.
                flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                ComposeHelpers.ShiftCard(shift, enabled, readOnly, onClick, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
            // Taken for every kind other than 0, including negative values.
            default: {
                TimesheetByShift timesheet = (TimesheetByShift) item;
                composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // Same marking of bit 0 as the shift branch, so both cards get their masks built
                // the same way.
                flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                LeaveScreenKt.TimesheetCard(timesheet, enabled, readOnly, onClick, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
