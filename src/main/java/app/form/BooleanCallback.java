/*
 * Copies the session's manager-role flag into the view model. Each invoke reads
 * SessionStore.isManagerRole() at that moment, passes the result to
 * RerouteViewModel.setManagerRole, and returns Unit.
 */
package app.form;

import app.attachment.SessionStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanCallback implements Function0 {
    public final int variant;
    public final RerouteViewModel viewModel;
    public final SessionStore sessionStore;

    public BooleanCallback(RerouteViewModel viewModel, SessionStore sessionStore, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.sessionStore = sessionStore;
    }

    @Override
    public final Object invoke() {
        // Variant 0 and the default branch perform the same read-then-set steps.
        switch (this.variant) {
            case 0: {
                boolean z = this.sessionStore.isManagerRole();
                this.viewModel.setManagerRole(z);
                return Unit.INSTANCE;
            }
            default: {
                boolean z2 = this.sessionStore.isManagerRole();
                this.viewModel.setManagerRole(z2);
                return Unit.INSTANCE;
            }
        }
    }
}
