/*
 * Runs one ManagerViewModel operation picked by action: 0 calls refresh, 1 calls loadStaffs, and
 * any other value, negatives included, calls loadManagers.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int action;
    public final ManagerViewModel target;

    public ActionRunner(ManagerViewModel managerViewModel, int action) {
        this.action = action;
        this.target = managerViewModel;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                target.refresh();
                break;
            case 1:
                target.loadStaffs();
                break;
            default:
                target.loadManagers();
                break;
        }
        // Each branch breaks to this single return, so every action yields Unit.
        return Unit.INSTANCE;
    }
}
