/*
 * Runs one of two actions held by a VoucherDetailsActions controller when invoked, picked by the
 * variant fixed at construction, and returns Unit. Variant 0 uses the navigation action; every
 * other variant, including the 1 and 2 that ToggleContent passes, uses the menu action.
 */
package zalretix.ui;

import voucheractions.VoucherDetailsActions;

import app.candidate.menu.MenuActionLambda;
import app.navigation.routes.NavigationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int variant;
    public final VoucherDetailsActions controller;

    public ActionCallback(VoucherDetailsActions controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                NavigationAction navAction = controller.navigationAction;
                navAction.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                MenuActionLambda menuAction = controller.menuAction;
                menuAction.invoke();
                return Unit.INSTANCE;
            }
            // Same call as variant 1, so variants 1 and 2 behave alike.
            default: {
                MenuActionLambda menuAction = controller.menuAction;
                menuAction.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
