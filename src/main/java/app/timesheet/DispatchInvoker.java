/*
 * A no-argument callback that passes its captured latitude with latitudeState to setCoordinate and
 * then its longitude with longitudeState to setCoordinateValue, returning Unit. The caseId switch
 * has eight branches, cases 0 to 6 plus default, and every one performs the same two calls, so any
 * caseId, negative or above 6 included, gives the same result.
 */
package app.timesheet;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.leave2.TimesheetMapKt;

public final class DispatchInvoker implements Function0 {
    /**
     * Chooses the switch branch; it is the last constructor argument even though it is declared
     * first.
     */
    public final int caseId;
    public final double latitude;
    public final double longitude;
    public final MutableState latitudeState;
    public final MutableState longitudeState;

    /**
     * The same instance can be invoked repeatedly; each call repeats the writes with the values
     * fixed here at construction.
     */
    public DispatchInvoker(double latitude, double longitude, MutableState latitudeState, MutableState longitudeState, int caseId) {
        this.caseId = caseId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.latitudeState = latitudeState;
        this.longitudeState = longitudeState;
    }

    @Override
    public final Object invoke() {
        // Example: with latitude 1.5 and longitude 2.5, caseId 3 and caseId 42 both pass 1.5 to
        // setCoordinate with latitudeState and then 2.5 to setCoordinateValue with longitudeState;
        // latitude always goes first.
        switch (this.caseId) {
            case 0:
                TimesheetMapKt.setCoordinate(this.latitudeState, this.latitude);
                TimesheetMapKt.setCoordinateValue(this.longitudeState, this.longitude);
                return Unit.INSTANCE;
            case 1:
                TimesheetMapKt.setCoordinate(this.latitudeState, this.latitude);
                TimesheetMapKt.setCoordinateValue(this.longitudeState, this.longitude);
                return Unit.INSTANCE;
            case 2:
                TimesheetMapKt.setCoordinate(this.latitudeState, this.latitude);
                TimesheetMapKt.setCoordinateValue(this.longitudeState, this.longitude);
                return Unit.INSTANCE;
            case 3:
                TimesheetMapKt.setCoordinate(this.latitudeState, this.latitude);
                TimesheetMapKt.setCoordinateValue(this.longitudeState, this.longitude);
                return Unit.INSTANCE;
            case 4:
                TimesheetMapKt.setCoordinate(this.latitudeState, this.latitude);
                TimesheetMapKt.setCoordinateValue(this.longitudeState, this.longitude);
                return Unit.INSTANCE;
            case 5:
                TimesheetMapKt.setCoordinate(this.latitudeState, this.latitude);
                TimesheetMapKt.setCoordinateValue(this.longitudeState, this.longitude);
                return Unit.INSTANCE;
            case 6:
                TimesheetMapKt.setCoordinate(this.latitudeState, this.latitude);
                TimesheetMapKt.setCoordinateValue(this.longitudeState, this.longitude);
                return Unit.INSTANCE;
            default:
                TimesheetMapKt.setCoordinate(this.latitudeState, this.latitude);
                TimesheetMapKt.setCoordinateValue(this.longitudeState, this.longitude);
                return Unit.INSTANCE;
        }
    }
}
