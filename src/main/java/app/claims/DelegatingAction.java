/*
 * Wraps a Function0 so that invoking the wrapper runs it once and returns Unit.INSTANCE, dropping
 * whatever the wrapped function returned. Every case of the switch, default included, does the
 * same thing, so any kind value gives the same behavior.
 */
package app.claims;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    /**
     * Chooses the switch case. Since every case makes the same call, any int works, including
     * values above 25 that reach default.
     */
    public final int kind;
    public final Function0 action;

    /**
     * The function is stored as given; a null func makes invoke throw NullPointerException.
     */
    public DelegatingAction(Function0 func, int k) {
        this.kind = k;
        this.action = func;
    }

    @Override
    public final Object invoke() {
        // Cases 20 to 25 share one body through fall-through, with the same result as the separate
        // cases and default.
        switch (this.kind) {
            case 0:
                // The value returned by action is discarded; the wrapper always reports Unit.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
