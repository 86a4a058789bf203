/*
 * Turns a tap on one of three status choices into a call of the shared status handler with a fixed
 * RequestStatus.
 */
package app.timesheet.ui5;

import app.types.RequestStatus;

import app.timesheet.ui2.TimesheetActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusSelectionAction implements Function0 {
    /**
     * Maps 0 to PENDING, 1 to APPROVED and every other value to REJECTED; for example, kind 2 and
     * an unexpected 7 both send REJECTED.
     */
    public final int kind;
    public final TimesheetActionHandler onStatusChange;

    public StatusSelectionAction(TimesheetActionHandler onStatusChange, int i) {
        this.kind = i;
        this.onStatusChange = onStatusChange;
    }

    /**
     * Each invoke calls the handler exactly once and returns Unit, so the same instance can serve
     * repeated clicks.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TimesheetActionHandler timesheetActionHandler = this.onStatusChange;
                RequestStatus requestStatus = RequestStatus.PENDING;
                timesheetActionHandler.invoke(requestStatus);
                return Unit.INSTANCE;
            case 1:
                TimesheetActionHandler timesheetActionHandler2 = this.onStatusChange;
                RequestStatus requestStatus2 = RequestStatus.APPROVED;
                timesheetActionHandler2.invoke(requestStatus2);
                return Unit.INSTANCE;
            default:
                TimesheetActionHandler timesheetActionHandler3 = this.onStatusChange;
                RequestStatus requestStatus3 = RequestStatus.REJECTED;
                timesheetActionHandler3.invoke(requestStatus3);
                return Unit.INSTANCE;
        }
    }
}
