/*
 * Turns a stored Function0 into another Function0 that runs it once per call and then answers
 * Unit. The kind given to the constructor only chooses a switch branch. Every branch, including
 * default for values outside 0 to 28, makes the same single call, so the result is the same for
 * any kind.
 */
package app.roster.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument wrapper around a Function0 callback; returns Unit after the call.
 */
public final class ShiftCallbackAction implements Function0 {

    /**
     * Branch selector set at construction. Any int is accepted, because values with no case of
     * their own fall to default.
     */
    public final int kind;
    /**
     * Called on every invoke. It is never reassigned, so one instance always forwards to the same
     * function.
     */
    public final Function0 callback;

    public ShiftCallbackAction(Function0 $callback, int i) {
        this.kind = i;
        this.callback = $callback;
    }

    @Override
    public Object invoke() {
        // An exception thrown by the callback passes straight out of invoke, and no Unit is
        // returned in that case.
        switch (kind) {
            case 0 -> {
                this.callback.invoke();
            }
            case 1 ->
                this.callback.invoke();
            case 2 ->
                this.callback.invoke();
            case 3 ->
                this.callback.invoke();
            case 4 ->
                this.callback.invoke();
            case 5 ->
                this.callback.invoke();
            case 6 ->
                this.callback.invoke();
            case 7 ->
                this.callback.invoke();
            case 8 ->
                this.callback.invoke();
            case 9 ->
                this.callback.invoke();
            case 10 ->
                this.callback.invoke();
            case 11 ->
                this.callback.invoke();
            case 12 ->
                this.callback.invoke();
            case 13 ->
                this.callback.invoke();
            case 14 ->
                this.callback.invoke();
            case 15 ->
                this.callback.invoke();
            case 16 ->
                this.callback.invoke();
            case 17 ->
                this.callback.invoke();
            case 18 ->
                this.callback.invoke();
            case 19 ->
                this.callback.invoke();
            case 20 ->
                this.callback.invoke();
            case 21 ->
                this.callback.invoke();
            case 22 ->
                this.callback.invoke();
            case 23 ->
                this.callback.invoke();
            case 24 ->
                this.callback.invoke();
            case 25 ->
                this.callback.invoke();
            case 26 ->
                this.callback.invoke();
            case 27 ->
                this.callback.invoke();
            case 28 ->
                this.callback.invoke();
            default ->
                this.callback.invoke();
        }
        // The callback's own return value is dropped here, so callers only ever get Unit.
        return Unit.INSTANCE;
    }
}
