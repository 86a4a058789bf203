/*
 * A coroutine body that copies the coordinate of a Radar SDK address result into two shared
 * MutableState holders, latitude first and then longitude. invoke builds a fresh instance through
 * create, copying the result and both states, and runs invokeSuspend once. Nothing suspends, so it
 * finishes in that call and returns Unit.
 */
package app.quararix.ui;

import androidx.compose.runtime.MutableState;

import io.radar.sdk.model.RadarAddress;
import io.radar.sdk.model.RadarCoordinate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetCoordinatesFromResult extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final RadarAddress result;
    public final MutableState latitude;
    public final MutableState longitude;

    public SetCoordinatesFromResult(RadarAddress result, MutableState latitude, MutableState longitude, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetCoordinatesFromResult(this.result, this.latitude, this.longitude, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCoordinatesFromResult) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before either state is written.
        kotlin.ResultKt.throwOnFailure(obj);
        // Both values are read from this one coordinate object, so the two states always describe
        // the same point.
        RadarCoordinate latLng2 = this.result.getCoordinate();
        Double d = latLng2.getLatitude();
        this.latitude.setValue(d);
        Double d2 = latLng2.getLongitude();
        this.longitude.setValue(d2);
        return Unit.INSTANCE;
    }
}
