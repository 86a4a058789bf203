/*
 * Zero-argument callback that forwards to one action held by a CallbackHolder, chosen by kind.
 * Kind 0 runs navigationAction, 1 runs sessionLauncher, 2 runs menuAction, 3 calls performAction,
 * and any other value runs otherNavigationAction. Each field is cast to its expected type only
 * when invoked, so a field that is null or of the wrong type fails at click time, not at
 * construction.
 */
package app.ui.lambdas3;

import app.candidate.menu.MenuActionLambda;
import app.navigation.routes.NavigationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callbacks.CallbackHolder;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final CallbackHolder owner;

    public ActionDispatcher(CallbackHolder callbackHolder, int i) {
        this.kind = i;
        this.owner = callbackHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NavigationAction) this.owner.navigationAction).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.owner.sessionLauncher).invoke();
                return Unit.INSTANCE;
            case 2:
                ((MenuActionLambda) this.owner.menuAction).invoke();
                return Unit.INSTANCE;
            case 3:
                this.owner.performAction();
                return Unit.INSTANCE;
            default:
                ((NavigationAction) this.owner.otherNavigationAction).invoke();
                return Unit.INSTANCE;
        }
    }
}
