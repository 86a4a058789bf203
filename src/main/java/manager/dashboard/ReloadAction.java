/*
 * Zero-argument callback that asks the dashboard view model to reload. Both branches call
 * loadDashboard, so every type value has the same effect.
 */
package manager.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0{
    public final int type;
    public final ManagerDashboardViewModel viewModel;

    public ReloadAction(ManagerDashboardViewModel viewModel , int t) {
        type = t;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (type){
            case 0:
                viewModel.loadDashboard();
                return Unit.INSTANCE;

            default:
                viewModel.loadDashboard();
                return Unit.INSTANCE;
        }
    }
}
