/*
 * Handles the start of a drag on a slider. It records in pendingDelta the gap between the touch
 * position and the current drag offset, so the next onDrag jumps the offset to where the finger
 * went down.
 */
package app.ui.slider;

import coroutines.Continuation;
import suspension.CoroutineSingletons;
import lambdas.SuspendLambda;
import geometry.Offset;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DragSuspendLambda
extends SuspendLambda
implements Function3 {
    public long position;
    public final SliderState state;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        long l = ((Offset)object2).packedValue;
        Continuation continuation = (Continuation)object3;
        // Each invocation gets a fresh instance carrying the packed touch offset and runs it at
        // once; invokeSuspend never suspends.
        DragSuspendLambda lambda = new DragSuspendLambda(this.state, continuation);
        lambda.position = l;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        long l = this.position;
        SliderState sliderState = this.state;
        // In right-to-left layouts x is mirrored: width 300, touch x 50 and offset 100 give 300 -
        // 50 - 100 = 150.
        float f = (sliderState.isRtl ? sliderState.widthPx.getValue() - Offset.getX(l) : Offset.getX(l))
                - sliderState.rawOffset.getValue();
        sliderState.pendingDelta.setValue(f);
        return Unit.INSTANCE;
    }

    public DragSuspendLambda(SliderState sliderState, Continuation continuation) {
        super(3, continuation);
        this.state = sliderState;
    }
}
