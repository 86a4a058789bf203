/*
 * Implements a no-argument callback in which mode selects one of eighteen actions on one
 * MutableState and a completion callback. Most modes store a fixed value in the state: a Boolean,
 * a ClaimDateType or ShiftSection constant, or a string key. Some of those modes store before
 * calling onDone, and others call onDone first. Modes 6 and 11 only read the state and call onDone
 * when it holds true. Because the same state slot receives Booleans, enum constants and strings,
 * the type it holds depends on the mode chosen by whoever created the callback.
 */
package app.actions;

import staffprofile.ui.ClaimDateType;

import app.roster.calendar.ShiftSection;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterSelectAction implements Function0 {
    public final int mode;
    public final Function0 $onDone;
    public final MutableState $pendingGroupByBack$delegate;

    /**
     * The last argument becomes mode.
     */
    public FilterSelectAction(Function0 onDone, MutableState pendingGroupByBack$delegate, int i) {
        this.mode = i;
        this.$onDone = onDone;
        this.$pendingGroupByBack$delegate = pendingGroupByBack$delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        switch (this.mode) {
            case 0:
                // Storing before onDone means onDone sees the new value. Modes 0 to 5, 12, 13, 15,
                // 16 and the default follow this order.
                this.$pendingGroupByBack$delegate.setValue(Boolean.TRUE);
                this.$onDone.invoke();
                return Unit.INSTANCE;

            case 1:
                this.$pendingGroupByBack$delegate.setValue(Boolean.FALSE);
                this.$onDone.invoke();
                return Unit.INSTANCE;

            case 2:
                this.$pendingGroupByBack$delegate.setValue(ClaimDateType.DOB);
                this.$onDone.invoke();
                return Unit.INSTANCE;

            case 3:
                this.$pendingGroupByBack$delegate.setValue(ShiftSection.OPEN_SHIFTS);
                this.$onDone.invoke();
                return Unit.INSTANCE;

            case 4:
                this.$pendingGroupByBack$delegate.setValue(ShiftSection.SHARED_ROSTER);
                this.$onDone.invoke();
                return Unit.INSTANCE;

            case 5:
                this.$pendingGroupByBack$delegate.setValue(ShiftSection.SHIFT_AVAILABILITY);
                this.$onDone.invoke();
                return Unit.INSTANCE;

            case 6:
                // The cast unboxes the value, so the state must hold a Boolean. A null throws
                // NullPointerException, and any other type throws ClassCastException. When the
                // value is false, nothing happens.
                if ((Boolean) this.$pendingGroupByBack$delegate.getValue()) {
                    this.$onDone.invoke();
                }
                return Unit.INSTANCE;

            case 7:
                // Modes 7 to 10 and 14 run onDone first, so onDone still sees the previous value.
                // Modes 7, 8 and 10 behave the same way.
                this.$onDone.invoke();
                this.$pendingGroupByBack$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 8:
                this.$onDone.invoke();
                this.$pendingGroupByBack$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 9:
                this.$onDone.invoke();
                this.$pendingGroupByBack$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 10:
                this.$onDone.invoke();
                this.$pendingGroupByBack$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 11:
                if ((Boolean) this.$pendingGroupByBack$delegate.getValue()) {
                    this.$onDone.invoke();
                }
                return Unit.INSTANCE;

            case 12:
                // Modes 12, 13, 15, 16 and the default store string literals as they are. Any code
                // that reads the state must compare against these same literals.
                this.$pendingGroupByBack$delegate.setValue("JobSites");
                this.$onDone.invoke();
                return Unit.INSTANCE;

            case 13:
                this.$pendingGroupByBack$delegate.setValue("ByAssignments");
                this.$onDone.invoke();
                return Unit.INSTANCE;

            case 14:
                this.$onDone.invoke();
                this.$pendingGroupByBack$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 15:
                this.$pendingGroupByBack$delegate.setValue("estimatedDeliveryDate");
                this.$onDone.invoke();
                return Unit.INSTANCE;

            case 16:
                this.$pendingGroupByBack$delegate.setValue("startDate");
                this.$onDone.invoke();
                return Unit.INSTANCE;

            // Any mode outside 0 to 16, including negative values, ends up here.
            default:
                this.$pendingGroupByBack$delegate.setValue("endDate");
                this.$onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
