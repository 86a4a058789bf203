/*
 * Runs the wrapped action first and then the navigation callback, returning Unit.
 */
package app.features.common;

import app.navigation3.NavigationActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualActionRunner implements Function0 {
    public final Function0 count;
    public final NavigationActions inputStream;
    public final int version;

    public DualActionRunner( Function0 action, NavigationActions onComplete,  int i) {
        this.version = i;
        this.count = action;
        this.inputStream = onComplete;
    }

    public Object invoke() {
        // Both branches make the same two calls in the same order, so the version value does not
        // change the outcome. An exception from the first call skips the second.
        switch (this.version) {
            case 0:
                this.count.invoke();
                this.inputStream.invoke();
                return Unit.INSTANCE;
            default:
                this.count.invoke();
                this.inputStream.invoke();
                return Unit.INSTANCE;
        }
    }

}
