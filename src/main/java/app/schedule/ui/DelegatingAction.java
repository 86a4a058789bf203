/*
 * Wraps one Function0 so that calling invoke runs it once and returns Unit.INSTANCE. The
 * constructor stores the wrapped callback and an integer caseId. invoke switches on caseId, but
 * every branch makes the same single call, including the default branch and the case that falls
 * out of the switch. No state is kept besides the two final fields, and any exception from the
 * wrapped callback reaches the caller unchanged.
 */
package app.schedule.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Because Function0 is used as a raw type, invoke is declared to return Object, and callers get
 * Unit.INSTANCE back in every case.
 */
public final class DelegatingAction implements Function0 {
    /**
     * Selects the switch branch. Any int is accepted, and values outside 0 to 27 go to the default
     * branch, which behaves the same as the numbered ones.
     */
    public final int caseId;
    public final Function0 action;

    /**
     * The callback comes first and the case id second, the reverse of the field order. Swapping
     * them does not compile, because the two types differ.
     */
    public DelegatingAction(Function0 composeState, int n) {
        this.caseId = n;
        this.action = composeState;
    }

    @Override
    public final Object invoke() {
        // Example: caseId 5 runs the case 5 branch, and caseId -1 or 40 runs default. Each calls
        // action.invoke() exactly once and then returns Unit.INSTANCE.
        switch (this.caseId) {
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            // Case 27 has no body, so control leaves the switch and reaches the call below, which
            // gives the same single invocation as every other case.
            case 27: 
        }
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
