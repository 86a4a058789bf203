/*
 * Runs one HomeCallbacks action, chosen by kind, each time it is invoked, and returns Unit.
 */
package app.candidate.coroutines;

import home.HomeCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedAction implements Function0 {
    public final int kind;
    public final HomeCallbacks callbacks;

    public FeedAction(HomeCallbacks callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // Kind 0 invokes callbacks.launcher as a Function0, 1 calls onClick, 2 calls
        // onToggle(true), and any other kind calls onToggle(false).
        switch (kind) {
            case 0:
                ((Function0) this.callbacks.launcher).invoke();
                return Unit.INSTANCE;
            case 1:
                this.callbacks.onClick();
                return Unit.INSTANCE;
            case 2:
                this.callbacks.onToggle(true);
                return Unit.INSTANCE;
            default:
                this.callbacks.onToggle(false);
                return Unit.INSTANCE;
        }
    }
}
