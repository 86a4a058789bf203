/*
 * Holds a slider's value and drag geometry as snapshot state and converts between pixel offsets
 * and values. Layout writes the measured width and track height, and a drag start stores an offset
 * correction in pendingDelta. Each drag delta then reaches onDrag, which moves rawOffset, maps it
 * onto the value range, and reports the result through onValueChange or stores it in value.
 */
package app.ui.slider;

import coroutines.Continuation;
import factory.ManagedObjectFactory;
import bounds.ValueMath;
import ranges.ClosedFloatRange;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import input.GestureHelper;
import launcher.CoroutineLauncher;
import mutation.MutatePriority;
import mutation.StaffProfileViewModel;
import gestures.DraggableState;
import suspension.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderState implements DraggableState {

    public Function1 onValueChange;

    /** Current value, kept within the value range. */
    public final MutableFloatState value;

    /** Measured width of the slider in px. */
    public final MutableIntState widthPx;

    /** Measured track height in px. */
    public final MutableFloatState thumbStart;

    /** Used as the thumb width when bounding the drag position. */
    public final MutableFloatState rawOffsetEnd;

    /** Current drag position in px. */
    public final MutableFloatState rawOffset;

    /** Offset added to the drag position with the next drag delta. */
    public final MutableFloatState pendingDelta;

    public final MutableState isDragging;

    /** Range of selectable values. */
    public final ClosedFloatRange valueRange;

    /** Number of discrete steps between the range ends. */
    public final int steps;

    /**
     * Tick positions as fractions of the track. It is empty when steps is 0; otherwise it holds
     * steps + 2 evenly spaced values from 0 to 1, so steps 3 gives 0, 0.25, 0.5, 0.75 and 1.
     */
    public final float[] tickFractions;

    public final StaffProfileViewModel mutator;

    public final FloatCallback callback;

    /** Whether drag positions are mirrored for right-to-left layouts. */
    public boolean isRtl;

    public final GestureHelper gestureHelper;

    public SliderState(float value, int steps, ClosedFloatRange range) {
        this.steps = steps;
        this.valueRange = range;
        this.value = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
        float[] fractions;
        if (steps == 0) {
            fractions = new float[0];
        } else {
            int count = steps + 2;
            fractions = new float[count];
            for (int i = 0; i < count; i++) {
                fractions[i] = (float) i / (steps + 1);
            }
        }
        this.tickFractions = fractions;
        this.widthPx = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        this.thumbStart = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
        this.rawOffsetEnd = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
        this.isDragging = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.gestureHelper = new GestureHelper(9, this);
        ClosedFloatRange bounds = this.valueRange;
        float start = bounds.start;
        float span = bounds.end - start;
        this.rawOffset = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(ManagedObjectFactory.lerp(0f, 0.0f,
                ValueMath.clamp(span == 0.0f ? 0.0f : (value - start) / span, 0.0f, 1.0f)));
        this.pendingDelta = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
        // Routes float deltas back into onDrag.
        this.callback = new FloatCallback(0, this);
        this.mutator = new StaffProfileViewModel();
    }

    /**
     * Clamps into the value range before snapping, so out-of-range input never reaches snapToTick.
     */
    public final void setRawValue(float value) {
        float start = this.valueRange.start;
        float end = this.valueRange.end;
        float clamped = ValueMath.clamp(value, start, end);
        float snapped = FieldUpdateCoroutine.snapToTick(clamped, this.tickFractions, start, end);
        this.value.setValue(snapped);
    }

    /**
     * Returns the value's position in the range as 0 to 1. A zero-width range yields 0 instead of
     * dividing by zero, and range 10 to 20 with value 15 gives 0.5.
     */
    public final float getFraction() {
        ClosedFloatRange range = this.valueRange;
        float start = range.start;
        float end = range.end;
        float rawValue = ValueMath.clamp(value.getValue(), start, end);
        float span = end - start;
        return ValueMath.clamp(span == 0.0f ? 0.0f : (rawValue - start) / span, 0.0f, 1.0f);
    }

    public final void onDrag(float f) {
        float width = this.widthPx.getValue();
        MutableFloatState mutableFloatState = this.rawOffsetEnd;
        // The bounds keep the thumb centre on the track: width 200 and thumb 20 give min 10 and
        // max 190. min is capped at max for tiny widths.
        float max = Math.max(width - mutableFloatState.getValue() / 2.0f, 0.0f);
        float min = Math.min(mutableFloatState.getValue() / 2.0f, max);
        MutableFloatState offsetState = this.rawOffset;
        float moved = offsetState.getValue() + f;
        MutableFloatState pendingState = this.pendingDelta;
        // The pending correction from the drag start is applied once, together with this delta,
        // and then zeroed. rawOffset itself is not clamped; only the fraction derived from it is.
        offsetState.setValue(pendingState.getValue() + moved);
        pendingState.setValue(0.0f);
        float snapped = FieldUpdateCoroutine.snapToTick(offsetState.getValue(), this.tickFractions, min, max);
        ClosedFloatRange range = this.valueRange;
        float start = range.start;
        float end = range.end;
        float span = max - min;
        // With bounds 10 to 190, a snapped offset of 100 maps to fraction 0.5, and for range 0 to
        // 1 to value 0.5.
        float clamped = ManagedObjectFactory.lerp(start, end,
                ValueMath.clamp(span == 0.0f ? 0.0f : (snapped - min) / span, 0.0f, 1.0f));
        if (clamped == this.value.getValue()) {
            return;
        }
        // When onValueChange is set, the new value goes only to it, and value is left for the
        // callee to update; an unchanged value reports nothing.
        Function1 function1 = this.onValueChange;
        if (function1 != null) {
            function1.invoke(clamped);
            return;
        }
        this.setRawValue(clamped);
    }

    @Override
    public final Object drag(MutatePriority priority, Function2 function2, Continuation continuation) {
        // Returns COROUTINE_SUSPENDED when the scoped block suspends, and Unit once it completes
        // without suspending.
        Object object = CoroutineLauncher.runScoped(new DragBlockLambda(this, priority, function2, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (object == coroutineSingletons) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
