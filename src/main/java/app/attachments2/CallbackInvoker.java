/*
 * Zero-argument callback that runs one of the owning view model's stored actions, chosen by
 * switchKey, and always returns Unit.
 */
package app.attachments2;

import app.candidate.menu.MenuActionLambda;


import app.navigation.routes.NavigationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    /**
     * Selects the action: 0 runs navigation, 1 the session launcher, 2 and 3 the menu action, and
     * any other value the secondary navigation.
     */
    public final int switchKey;
    public final AttachmentsViewModel owner;

    public CallbackInvoker(AttachmentsViewModel attachmentsViewModel, int i) {
        this.switchKey = i;
        this.owner = attachmentsViewModel;
    }

    @Override
    public final Object invoke() {
        // Each field is cast to the type its branch expects, so a field holding another type
        // throws ClassCastException here.
        switch (this.switchKey) {
            case 0:
                ((NavigationAction) this.owner.navigationAction).invoke();
                break;
            case 1:
                ((Function0) this.owner.sessionLauncher).invoke();
                break;
            case 2:
                ((MenuActionLambda) this.owner.menuAction).invoke();
                break;
            case 3:
                ((MenuActionLambda) this.owner.menuAction).invoke();
                break;
            default:
                ((NavigationAction) this.owner.secondaryNavigationAction).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
