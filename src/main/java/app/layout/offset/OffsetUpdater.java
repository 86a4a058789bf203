/*
 * Coroutine body that, once a nonzero packed size has been stored, works out start and end padding
 * in pixels from the available box constraints and then flags the padding as computed. The width
 * half of the size is subtracted from the maximum width, and the height half from the maximum
 * height, each less a fixed 20 dp margin. All dp and px conversions go through the supplied
 * density. The three written states are shared with whoever built this block.
 */
package app.layout.offset;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import unit.ConstraintBounds;
import unit.Density;
import unit.SizeValue;

import constraints.BoxConstraintsScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OffsetUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoxConstraintsScope $constraints;
    public final Density $density;
    public final MutableFloatState $endPadding;
    public final MutableState $isPaddingCalculated$delegate;
    /**
     * Holds a SizeValue whose width and height halves both feed the paddings; while it equals 0,
     * invokeSuspend writes no state at all.
     */
    public final MutableState $leftWidth$delegate;
    public final MutableFloatState $startPadding;

    public OffsetUpdater(Density density, MutableState mutableState, BoxConstraintsScope constraintsScope, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$density = density;
        this.$leftWidth$delegate = mutableState;
        this.$constraints = constraintsScope;
        this.$startPadding = mutableFloatState;
        this.$endPadding = mutableFloatState2;
        this.$isPaddingCalculated$delegate = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance from every captured reference, bound to the given continuation;
        // the first argument is ignored, so each start repeats the same computation.
        return new OffsetUpdater(this.$density, this.$leftWidth$delegate, this.$constraints, this.$startPadding, this.$endPadding, this.$isPaddingCalculated$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance per call and runs it at once; invokeSuspend has no suspension
        // point, so it completes synchronously and returns Unit.
        return ((OffsetUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before any padding state is written.
        ResultKt.throwOnFailure(obj);
        // Paddings are computed only once the left content has been measured
        if (!SizeValue.areEqual(((SizeValue) this.$leftWidth$delegate.getValue()).value, 0L)) {
            BoxConstraintsScope constraintsScope = this.$constraints;
            long constraints = constraintsScope.constraints;
            // An unbounded width makes this positive infinity, so the subtraction below stays
            // infinite instead of using a real bound.
            float maxWidthDp = ConstraintBounds.hasBoundedWidth(constraints) ? constraintsScope.density.toDp(ConstraintBounds.maxWidth(constraints)) : Float.POSITIVE_INFINITY;
            // the packed size keeps the width in the upper 32 bits and the height in the lower ones
            int leftWidth = (int) (((SizeValue) this.$leftWidth$delegate.getValue()).value >> 32);
            float margin = 20;
            // Example: a max width of 360 dp and a width half converting to 100 dp give 360 − 100
            // − 20 = 240 dp, which is then converted to pixels; a width above 340 dp gives a
            // negative result, which is stored as is.
            this.$startPadding.setFloatValue(this.$density.toPx((maxWidthDp - this.$density.toDp(leftWidth)) - margin));
            float maxHeightDp = ConstraintBounds.hasBoundedHeight(constraints) ? constraintsScope.density.toDp(ConstraintBounds.maxHeight(constraints)) : Float.POSITIVE_INFINITY;
            // Same formula on the height half, with the mask keeping only the lower 32 bits; e.g.
            // 640 dp − 50 dp − 20 = 570 dp before conversion to pixels.
            this.$endPadding.setFloatValue(this.$density.toPx((maxHeightDp - this.$density.toDp((int) (((SizeValue) this.$leftWidth$delegate.getValue()).value & 0xffffffffL))) - margin));
            // Written only after both paddings are set; when the size is still zero the flag keeps
            // whatever value it had.
            this.$isPaddingCalculated$delegate.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
