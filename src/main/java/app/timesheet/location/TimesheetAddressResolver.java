/*
 * Coroutine body that turns the eight coordinate pairs of a timesheet into address text and stores
 * each result in its own MutableState. Each pair goes through TimesheetUiKt.resolveAddressText
 * with the shared useApi switch, geocoder, context and formatter. The order is clock-in, the three
 * break-in/break-out pairs, then clock-out. The lookups run one after another with no suspension
 * between them, so the body holds its thread until the last one returns; TimesheetAddressLauncher
 * starts it on the IO dispatcher.
 */
package app.timesheet.location;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import app.tagged.AddressFormatter;
import app.timesheet.ui.TimesheetUiKt;

import android.content.Context;
import android.location.Geocoder;

import com.lordazo.features.core.domain.model.Timesheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TimesheetAddressResolver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $breakIn2State;
    public final MutableState $breakIn3State;
    public final MutableState $breakInState;
    public final MutableState $breakOut2State;
    public final MutableState $breakOut3State;
    public final MutableState $breakOutState;
    public final MutableState $clockInState;
    public final MutableState $clockOutState;
    public final AddressFormatter $formatter;
    public final Context $this_TimesheetTimelineCard;
    public final boolean $useApi;
    public final Geocoder geocoder;
    /**
     * Must be non-null: invokeSuspend reads its coordinates directly, and TimesheetAddressLauncher
     * checks for null before launching.
     */
    public final Timesheet timesheet;

    /**
     * State parameters follow the launcher's order, from clock-in through the break pairs to
     * clock-out.
     */
    public TimesheetAddressResolver(Timesheet timesheet, boolean useApi, Geocoder geocoder, Context context, AddressFormatter addressFormatter, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, Continuation continuation) {
        super(2, continuation);
        this.timesheet = timesheet;
        this.$useApi = useApi;
        this.geocoder = geocoder;
        this.$this_TimesheetTimelineCard = context;
        this.$formatter = addressFormatter;
        this.$clockInState = mutableState;
        this.$breakInState = mutableState2;
        this.$breakOutState = mutableState3;
        this.$breakIn2State = mutableState4;
        this.$breakOut2State = mutableState5;
        this.$breakIn3State = mutableState6;
        this.$breakOut3State = mutableState7;
        this.$clockOutState = mutableState8;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all captured values into a new instance bound to the given continuation; the
        // first argument is unused.
        return new TimesheetAddressResolver(this.timesheet, this.$useApi, this.geocoder, this.$this_TimesheetTimelineCard, this.$formatter, this.$clockInState, this.$breakInState, this.$breakOutState, this.$breakIn2State, this.$breakOut2State, this.$breakIn3State, this.$breakOut3State, this.$clockOutState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh instance at once; the result is always Unit, because every address goes
        // into a state.
        return ((TimesheetAddressResolver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any lookup, leaving every state unchanged.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.$clockInState;
        // Each state is set as soon as its own lookup returns, so earlier positions can show text
        // while later ones are still pending; if a lookup throws, the states after it keep their
        // previous values.
        String clockInAddress = TimesheetUiKt.resolveAddressText(this.$useApi, this.geocoder, this.$this_TimesheetTimelineCard, this.$formatter, this.timesheet.getClockInLat(), this.timesheet.getClockInLng());
        mutableState.setValue(clockInAddress);
        MutableState mutableState2 = this.$breakInState;
        // The first break pair uses the getters without a numeric suffix.
        String breakInAddress = TimesheetUiKt.resolveAddressText(this.$useApi, this.geocoder, this.$this_TimesheetTimelineCard, this.$formatter, this.timesheet.getBreakInLat(), this.timesheet.getBreakInLng());
        mutableState2.setValue(breakInAddress);
        MutableState mutableState3 = this.$breakOutState;
        String breakOutAddress = TimesheetUiKt.resolveAddressText(this.$useApi, this.geocoder, this.$this_TimesheetTimelineCard, this.$formatter, this.timesheet.getBreakOutLat(), this.timesheet.getBreakOutLng());
        mutableState3.setValue(breakOutAddress);
        MutableState mutableState4 = this.$breakIn2State;
        // Getters with suffix 2 feed the second break pair; the lookup runs whatever coordinates
        // the timesheet returns.
        String breakIn2Address = TimesheetUiKt.resolveAddressText(this.$useApi, this.geocoder, this.$this_TimesheetTimelineCard, this.$formatter, this.timesheet.getBreakInLat2(), this.timesheet.getBreakInLng2());
        mutableState4.setValue(breakIn2Address);
        MutableState mutableState5 = this.$breakOut2State;
        String breakOut2Address = TimesheetUiKt.resolveAddressText(this.$useApi, this.geocoder, this.$this_TimesheetTimelineCard, this.$formatter, this.timesheet.getBreakOutLat2(), this.timesheet.getBreakOutLng2());
        mutableState5.setValue(breakOut2Address);
        MutableState mutableState6 = this.$breakIn3State;
        // Getters with suffix 3 feed the third break pair.
        String breakIn3Address = TimesheetUiKt.resolveAddressText(this.$useApi, this.geocoder, this.$this_TimesheetTimelineCard, this.$formatter, this.timesheet.getBreakInLat3(), this.timesheet.getBreakInLng3());
        mutableState6.setValue(breakIn3Address);
        MutableState mutableState7 = this.$breakOut3State;
        String breakOut3Address = TimesheetUiKt.resolveAddressText(this.$useApi, this.geocoder, this.$this_TimesheetTimelineCard, this.$formatter, this.timesheet.getBreakOutLat3(), this.timesheet.getBreakOutLng3());
        mutableState7.setValue(breakOut3Address);
        MutableState mutableState8 = this.$clockOutState;
        // Clock-out is looked up last, after every break position.
        String clockOutAddress = TimesheetUiKt.resolveAddressText(this.$useApi, this.geocoder, this.$this_TimesheetTimelineCard, this.$formatter, this.timesheet.getClockOutLat(), this.timesheet.getClockOutLng());
        mutableState8.setValue(clockOutAddress);
        return Unit.INSTANCE;
    }
}
