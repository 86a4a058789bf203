/*
 * A coroutine body that writes an Android Address's latitude and longitude into two shared
 * MutableState holders. invoke builds a fresh instance with create and runs invokeSuspend once;
 * nothing suspends, so it finishes in that call.
 */
package app.quararix.ui;

import androidx.compose.runtime.MutableState;

import android.location.Address;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetLocationFromAddress extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; invokeSuspend handles that case.
     */
    public final Address address;
    public final MutableState latitude;
    public final MutableState longitude;

    public SetLocationFromAddress(Address address, MutableState latitude, MutableState longitude, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetLocationFromAddress(this.address, this.latitude, this.longitude, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLocationFromAddress) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown first, which leaves both states untouched.
        kotlin.ResultKt.throwOnFailure(obj);
        Address address = this.address;
        // A null address writes 0.0 to both states rather than skipping the update, so any earlier
        // coordinate is overwritten with (0.0, 0.0).
        Double d = address != null ? address.getLatitude() : 0.0;
        this.latitude.setValue(d);
        Double d2 = address != null ? address.getLongitude() : 0.0;
        this.longitude.setValue(d2);
        return Unit.INSTANCE;
    }
}
