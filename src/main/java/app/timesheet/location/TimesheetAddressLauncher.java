/*
 * Coroutine block that, when a timesheet is present, starts TimesheetAddressResolver on the IO
 * dispatcher within the held coroutine scope and returns without waiting for it. It passes the
 * geocoder, context, address formatter, useApi switch and eight MutableState holders through
 * unchanged. There is one state per clock-in, clock-out and break position, and the resolver
 * writes address text into them. With a null timesheet nothing is launched and every state keeps
 * its value.
 */
package app.timesheet.location;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import app.tagged.AddressFormatter;

import android.content.Context;
import android.location.Geocoder;

import com.lordazo.features.core.domain.model.Timesheet;

import coroutine.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import scope.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TimesheetAddressLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $breakIn2State;
    public final MutableState $breakIn3State;
    public final MutableState $breakInState;
    public final MutableState $breakOut2State;
    public final MutableState $breakOut3State;
    public final MutableState $breakOutState;
    public final MutableState $clockInState;
    public final MutableState $clockOutState;
    public final CoroutineScopeHolder $coroutineScope;
    public final AddressFormatter $formatter;
    public final Context $this_TimesheetTimelineCard;
    public final boolean $useApi;
    public final Geocoder geocoder;
    public final Timesheet timesheet;

    /**
     * The eight states arrive in the order clock-in, break-in, break-out, break-in 2, break-out 2,
     * break-in 3, break-out 3, clock-out, and are mapped to fields by position.
     */
    public TimesheetAddressLauncher(Timesheet timesheet, CoroutineScopeHolder coroutineScopeHolder, boolean useApi, Geocoder geocoder, Context context, AddressFormatter addressFormatter, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, Continuation continuation) {
        super(2, continuation);
        this.timesheet = timesheet;
        this.$coroutineScope = coroutineScopeHolder;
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
        // Rebuilds with every captured value and the new continuation; the first argument is
        // unused.
        return new TimesheetAddressLauncher(this.timesheet, this.$coroutineScope, this.$useApi, this.geocoder, this.$this_TimesheetTimelineCard, this.$formatter, this.$clockInState, this.$breakInState, this.$breakOutState, this.$breakIn2State, this.$breakOut2State, this.$breakIn3State, this.$breakOut3State, this.$clockOutState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs synchronously: invokeSuspend has no suspension point, so it only launches and
        // returns Unit.
        return ((TimesheetAddressLauncher) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Address lookups run off the main thread
        if (this.timesheet != null) {
            // Argument order must match the resolver's constructor, which has no scope parameter.
            // Swapping two states would write one position's address into another's state. The
            // resolver gets a null continuation here; the trailing 2 is passed as given.
            CoroutineLauncher.launch(this.$coroutineScope, Dispatchers.IO, null, new TimesheetAddressResolver(this.timesheet, this.$useApi, this.geocoder, this.$this_TimesheetTimelineCard, this.$formatter, this.$clockInState, this.$breakInState, this.$breakOutState, this.$breakIn2State, this.$breakOut2State, this.$breakIn3State, this.$breakOut3State, this.$clockOutState, null), 2);
        }
        return Unit.INSTANCE;
    }
}
