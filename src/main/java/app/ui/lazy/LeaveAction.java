/*
 * Hands the captured Leave to the captured callback and returns Unit, dropping whatever the
 * callback returns. Both variants make the same call, so the variant value does not change what
 * happens.
 */
package app.ui.lazy;

import com.lordazo.features.core.domain.model.Leave;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeaveAction implements Function0 {
    public final int variant;
    public final Function1 $callback;
    public final Leave $leave;

    public LeaveAction(Function1 function1, Leave leave, int variant) {
        this.variant = variant;
        this.$callback = function1;
        this.$leave = leave;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // The same Leave instance is passed on every invoke, so repeated taps pass it
                    // again.
                    this.$callback.invoke(this.$leave);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.$callback.invoke(this.$leave);
                    return Unit.INSTANCE;
                }
        }
    }
}
