package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The confirm callback that SwitchableComposable's first cases remember: it runs the wrapped
 * action once a call, whatever its variant.
 */
public final class JobListKey implements Function0<Unit> {
    public final int variant;
    public final Function0 action;

    public JobListKey(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
