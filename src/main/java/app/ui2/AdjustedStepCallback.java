/*
 * When enabled, sends step as a float to onValueChange, nudging it down by 0.5 if value already
 * equals it. When disabled it does nothing.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdjustedStepCallback implements Function0 {
    public final boolean enabled;
    public final float value;
    public final int step;
    public final Function1 onValueChange;

    public AdjustedStepCallback(boolean enabled, float value, int step, Function1 onValueChange) {
        this.enabled = enabled;
        this.value = value;
        this.step = step;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            // The int step widens to float. With step 3, a value of 2.0 sends 3.0, while a value
            // of 3.0 sends 2.5.
            float f = this.step;
            Function1 function = onValueChange;
            // Goes half a step below the target when the value already equals it
            Float newValue = this.value == f ? f - 0.5f : f;
            function.invoke(newValue);
        }
        return Unit.INSTANCE;
    }
}
