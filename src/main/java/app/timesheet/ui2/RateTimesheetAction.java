/*
 * Sends a timesheet rating built from three caller values and the timesheet held in the shared
 * MutableState. It then calls onSuccess right after owner.rateTimesheet returns, without checking
 * any result. Both mode branches run the same steps.
 */
package app.timesheet.ui2;

import androidx.compose.runtime.MutableState;

import com.lordazo.features.core.domain.model.Timesheet;
import com.lordazo.features.pelvivan.domain.model.RateTimesheetRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RateTimesheetAction implements Function3 {
    public final int mode;
    public final PelviVanViewModel owner;
    public final Function0 onSuccess;
    public final MutableState timesheet;

    public RateTimesheetAction(PelviVanViewModel owner, Function0 onSuccess, MutableState timesheet, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.onSuccess = onSuccess;
        this.timesheet = timesheet;
    }

    @Override
    public final Object invoke(Object rating, Object incentive, Object remarks) {
        // A value of the wrong type throws ClassCastException before any request is built. A null
        // value is allowed and simply not set.
        Double d = (Double) rating;
        Double d2 = (Double) incentive;
        String str = (String) remarks;

        switch (mode) {
            case 0:
                {
                    // The state is read twice, once for the id and once for the assignment id. If
                    // it holds null, both request fields start as null rather than failing.
                    Timesheet value = (Timesheet) timesheet.getValue();
                    Timesheet value1 = (Timesheet) timesheet.getValue();
                    // Rating, incentive and remarks start as null and are set only when the
                    // matching argument is non-null. For example, a rating of 4.0 with null
                    // remarks sends remarks as null.
                    RateTimesheetRequest rateTimesheetRequest = new RateTimesheetRequest(value != null ? value.getId() : null,
                            value1 != null ? value1.getAssignmentId() : null, null, null, null);
                    if (d != null) {
                        rateTimesheetRequest.setRating(d);
                    }
                    if (d2 != null) {
                        rateTimesheetRequest.setIncentive(d2);
                    }
                    if (str != null) {
                        rateTimesheetRequest.setRemarks(str);
                    }
                    owner.rateTimesheet(rateTimesheetRequest);
                    onSuccess.invoke();
                    return Unit.INSTANCE;
                }
            // Every mode other than 0 ends here, with exactly the same steps as mode 0.
            default:
                {
                    Timesheet value = (Timesheet) timesheet.getValue();
                    Timesheet value1 = (Timesheet) timesheet.getValue();
                    RateTimesheetRequest rateTimesheet = new RateTimesheetRequest(value != null ? value.getId() : null,
                            value1 != null ? value1.getAssignmentId() : null, null, null, null);
                    if (d != null) {
                        rateTimesheet.setRating(d);
                    }
                    if (d2 != null) {
                        rateTimesheet.setIncentive(d2);
                    }
                    if (str != null) {
                        rateTimesheet.setRemarks(str);
                    }
                    owner.rateTimesheet(rateTimesheet);
                    onSuccess.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
