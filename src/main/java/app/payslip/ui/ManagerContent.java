package app.payslip.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * PayslipScreenContent's calls on the view model. Kind 0 is the error dialog's retry: the
 * assignments load again, and with them the payslips. Kind 1 is the password prompt's error
 * change: typing a new password clears the failed download that shows the error.
 */
public final class ManagerContent implements Function0<Unit>, Function1<Boolean, Unit> {
    private final PayslipViewModel viewModel;
    private final int kind;

    public ManagerContent(PayslipViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        viewModel.loadAssignments();
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Boolean hasError) {
        viewModel.resetPayslipDownloadState();
        return Unit.INSTANCE;
    }
}
