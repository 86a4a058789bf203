/*
 * Wraps one of several actions reached through a CallbackHolder as a no-argument Function0, and an
 * int fixed at construction picks which action runs.
 */
package app.candidate.dashboard;

import app.candidate.menu.MenuActionLambda;
import app.navigation.routes.NavigationAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util3.CallbackHolder;

public final class DispatchFunction0 implements Function0 {

    /**
     * Selects the branch in invoke: 0 runs the navigation action, 1 the session launcher and 2 the
     * menu action; 3 and any other value call refresh.
     */
    public final int kind;

    public final CallbackHolder holder;

    public DispatchFunction0(CallbackHolder applicationViewModelHolder, int kind) {
        this.kind = kind;
        this.holder = applicationViewModelHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The holder is asked for its action each time invoke runs, not at construction, so the
        // action it returns at that moment is the one run.
        switch (this.kind) {
            case 0:
                this.holder.getNavigationAction().invoke();
                return Unit.INSTANCE;
            // Kind 1 casts the session launcher to Function0 before calling it, so it must be one
            // at call time or a ClassCastException is thrown.
            case 1:
                ((Function0) this.holder.getSessionLauncher()).invoke();
                return Unit.INSTANCE;
            case 2:
                this.holder.getMenuAction().invoke();
                return Unit.INSTANCE;
            case 3:
                this.holder.refresh();
                return Unit.INSTANCE;
            default:
                this.holder.refresh();
                return Unit.INSTANCE;
        }
    }
}
