/*
 * A coroutine body that turns eight latitude/longitude pairs into address strings with
 * TimesheetMapKt.resolveAddress and stores each in its own MutableState. invoke builds a fresh
 * copy through create, bound to the caller's continuation, and runs invokeSuspend on it with Unit.
 * invokeSuspend rethrows a failed input result, then resolves the pairs one after another in a
 * fixed order, from the start/end/mid group through the second group to the third group's start
 * and end, and returns Unit without ever suspending. Every resolveAddress call gets the same
 * useGeocoder, geocoder, context and formatter.
 */
package app.timesheet;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import app.tagged.AddressFormatter;

import android.content.Context;
import android.location.Geocoder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.leave2.TimesheetMapKt;

public final class LocationSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The sixteen coordinates form eight pairs; each pair's latitude and longitude fields sit next
     * to each other and feed the state with the same position, e.g. endLat and endLon go to
     * addressState2.
     */
    public final double startLat;
    public final double startLon;
    public final double endLat;
    public final double endLon;
    public final double midLat;
    public final double midLon;
    public final double startLat2;
    public final double startLon2;
    public final double endLat2;
    public final double endLon2;
    public final double midLat2;
    public final double midLon2;
    public final double startLat3;
    public final double startLon3;
    public final double endLat3;
    public final double endLon3;
    /**
     * Passed unchanged to every resolveAddress call; this class does not branch on it.
     */
    public final boolean useGeocoder;
    public final Geocoder geocoder;
    public final Context context;
    public final AddressFormatter formatter;
    /**
     * Written only from invokeSuspend, each exactly once per run; nothing here reads them.
     */
    public final MutableState addressState1;
    public final MutableState addressState2;
    public final MutableState addressState3;
    public final MutableState addressState4;
    public final MutableState addressState5;
    public final MutableState addressState6;
    public final MutableState addressState7;
    public final MutableState addressState8;

    public LocationSuspendLambda(double startLat, double startLon, double endLat, double endLon, double midLat, double midLon, double startLat2, double startLon2, double endLat2, double endLon2, double midLat2, double midLon2, double startLat3, double startLon3, double endLat3, double endLon3, boolean useGeocoder, Geocoder geocoder, Context context, AddressFormatter formatter, MutableState mutableState1, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the Function2 shape: a CoroutineScope receiver plus the continuation.
        super(2, continuation);
        this.startLat = startLat;
        this.startLon = startLon;
        this.endLat = endLat;
        this.endLon = endLon;
        this.midLat = midLat;
        this.midLon = midLon;
        this.startLat2 = startLat2;
        this.startLon2 = startLon2;
        this.endLat2 = endLat2;
        this.endLon2 = endLon2;
        this.midLat2 = midLat2;
        this.midLon2 = midLon2;
        this.startLat3 = startLat3;
        this.startLon3 = startLon3;
        this.endLat3 = endLat3;
        this.endLon3 = endLon3;
        this.useGeocoder = useGeocoder;
        this.geocoder = geocoder;
        this.context = context;
        this.formatter = formatter;
        this.addressState1 = mutableState1;
        this.addressState2 = mutableState2;
        this.addressState3 = mutableState3;
        this.addressState4 = mutableState4;
        this.addressState5 = mutableState5;
        this.addressState6 = mutableState6;
        this.addressState7 = mutableState7;
        this.addressState8 = mutableState8;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        MutableState seventhState = this.addressState7;
        MutableState eighthState = this.addressState8;
        return new LocationSuspendLambda(this.startLat, this.startLon, this.endLat, this.endLon, this.midLat, this.midLon, this.startLat2, this.startLon2, this.endLat2, this.endLon2, this.midLat2, this.midLon2, this.startLat3, this.startLon3, this.endLat3, this.endLon3, this.useGeocoder, this.geocoder, this.context, this.formatter, this.addressState1, this.addressState2, this.addressState3, this.addressState4, this.addressState5, this.addressState6, seventhState, eighthState, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        return ((LocationSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // When obj is a failed Result its exception is rethrown here, before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState state1 = this.addressState1;
        double latitude1 = this.startLat;
        double longitude1 = this.startLon;
        // resolveAddress runs inline; if it throws, the states already set keep their new
        // addresses and the rest keep their old values.
        String address1 = TimesheetMapKt.resolveAddress(this.useGeocoder, this.geocoder, this.context, this.formatter, latitude1, longitude1);
        state1.setValue(address1);
        MutableState state2 = this.addressState2;
        double latitude2 = this.endLat;
        double longitude2 = this.endLon;
        String address2 = TimesheetMapKt.resolveAddress(this.useGeocoder, this.geocoder, this.context, this.formatter, latitude2, longitude2);
        state2.setValue(address2);
        MutableState state3 = this.addressState3;
        double latitude3 = this.midLat;
        double longitude3 = this.midLon;
        // The third pair is mid, not start, so addressState3 receives the address for midLat and
        // midLon.
        String address3 = TimesheetMapKt.resolveAddress(this.useGeocoder, this.geocoder, this.context, this.formatter, latitude3, longitude3);
        state3.setValue(address3);
        MutableState state4 = this.addressState4;
        double latitude4 = this.startLat2;
        double longitude4 = this.startLon2;
        // The second group repeats the start, end, mid pattern into addressState4 to
        // addressState6.
        String address4 = TimesheetMapKt.resolveAddress(this.useGeocoder, this.geocoder, this.context, this.formatter, latitude4, longitude4);
        state4.setValue(address4);
        MutableState state5 = this.addressState5;
        double latitude5 = this.endLat2;
        double longitude5 = this.endLon2;
        String address5 = TimesheetMapKt.resolveAddress(this.useGeocoder, this.geocoder, this.context, this.formatter, latitude5, longitude5);
        state5.setValue(address5);
        MutableState state6 = this.addressState6;
        double latitude6 = this.midLat2;
        double longitude6 = this.midLon2;
        String address6 = TimesheetMapKt.resolveAddress(this.useGeocoder, this.geocoder, this.context, this.formatter, latitude6, longitude6);
        state6.setValue(address6);
        MutableState state7 = this.addressState7;
        double latitude7 = this.startLat3;
        double longitude7 = this.startLon3;
        // The third group has only start and end, filling the last two states.
        String address7 = TimesheetMapKt.resolveAddress(this.useGeocoder, this.geocoder, this.context, this.formatter, latitude7, longitude7);
        state7.setValue(address7);
        MutableState state8 = this.addressState8;
        double latitude8 = this.endLat3;
        double longitude8 = this.endLon3;
        String address8 = TimesheetMapKt.resolveAddress(this.useGeocoder, this.geocoder, this.context, this.formatter, latitude8, longitude8);
        state8.setValue(address8);
        // Returning Unit rather than the suspended marker tells the caller the body completed in
        // this single call.
        return Unit.INSTANCE;
    }
}
