/*
 * Runs as a click handler that reports a field change and then a follow-up action. The kind fixed
 * at construction picks the value passed to onFieldChange, either a field-key string or a Boolean.
 * onAfterChange then runs. Kinds 0–15 have their own cases, and any other value reports "ToDate".
 */
package app.schedule.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FieldChangeCallback implements Function0 {
    /**
     * 0–7 send time keys, 8 sends true, 9–14 send false, 15 sends "FromDate" and any other value
     * sends "ToDate".
     */
    public final int kind;
    public final Function1 onFieldChange;
    public final Function0 onAfterChange;

    /**
     * The int comes last and is stored without a range check, so an out-of-range value reaches the
     * default branch.
     */
    public FieldChangeCallback(Function1 function1, Function0 function0, int i) {
        this.kind = i;
        this.onFieldChange = function1;
        this.onAfterChange = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.onAfterChange;
        Function1 function1 = this.onFieldChange;
        // Each kind reports its field key or flag, then runs the follow-up action.
        switch (this.kind) {
            // onFieldChange always runs before onAfterChange, so the follow-up runs after the key
            // has been reported.
            case 0:
                function1.invoke("StartTime");
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function1.invoke("EndTime");
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function1.invoke("StartBreakTime");
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                function1.invoke("EndBreakTime");
                function0.invoke();
                return Unit.INSTANCE;
            case 4:
                // Break 3's keys are at kinds 4 and 5 and break 2's at 6 and 7, so the kind number
                // does not match the break number.
                function1.invoke("StartBreakTime3");
                function0.invoke();
                return Unit.INSTANCE;
            case 5:
                function1.invoke("EndBreakTime3");
                function0.invoke();
                return Unit.INSTANCE;
            case 6:
                function1.invoke("StartBreakTime2");
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                function1.invoke("EndBreakTime2");
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                // From here the argument is a Boolean instead of a key string, so the receiving
                // Function1 has to accept both.
                function1.invoke(Boolean.TRUE);
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                function1.invoke(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
            case 10:
                function1.invoke(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
            case 11:
                function1.invoke(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
            case 12:
                function1.invoke(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
            case 13:
                function1.invoke(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
            case 14:
                function1.invoke(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
            case 15:
                function1.invoke("FromDate");
                function0.invoke();
                return Unit.INSTANCE;
            // Reached by any kind outside 0–15, negatives included.
            default:
                function1.invoke("ToDate");
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
