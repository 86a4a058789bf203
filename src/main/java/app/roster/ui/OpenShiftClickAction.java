/*
 * Click callback that passes the captured open shift to onSelect and returns Unit.
 */
package app.roster.ui;

import com.lordazo.features.staffroster.domain.model.OpenShift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenShiftClickAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final OpenShift shift;

    /**
     * kind only picks the switch branch in invoke; onSelect and shift are stored as given.
     */
    public OpenShiftClickAction(Function1 onSelect, OpenShift shift, int kind) {
        super();
        this.kind = kind;
        this.onSelect = onSelect;
        this.shift = shift;
    }

    @Override
    public Object invoke() {
        Function1 onInviteAction;
        // Both branches make the same call, so every kind value, including ones other than 0, ends
        // in onSelect receiving shift.
        switch (kind) {
            case 0:
                onInviteAction = this.onSelect;
                onInviteAction.invoke(this.shift);
                return Unit.INSTANCE;
            default:
                onInviteAction = this.onSelect;
                onInviteAction.invoke(this.shift);
                return Unit.INSTANCE;
        }
    }
}
