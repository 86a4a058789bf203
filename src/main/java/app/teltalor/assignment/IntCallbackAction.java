/*
 * Wraps a Function1 and an int as a no-argument Function0 that, when run, passes the int boxed as
 * an Integer to the callback.
 */
package app.teltalor.assignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {

    /**
     * kind picks a switch branch, but every branch, default included, makes the same call, so kind
     * does not change what invoke does.
     */
    public final int kind;

    public final Function1 callback;

    public final int value;

    /**
     * Arguments arrive as callback, value, kind, which is not the order the fields are declared
     * in.
     */
    public IntCallbackAction(Function1 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
