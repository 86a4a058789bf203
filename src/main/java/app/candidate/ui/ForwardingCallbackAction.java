/*
 * Each time it is invoked, calls the holder's menuAction, cast to MenuActionLambda, and returns
 * Unit.
 */
package app.candidate.ui;

import app.candidate.menu.MenuActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.ApplicationViewModelHolder;

public final class ForwardingCallbackAction implements Function0 {
    public final int caseIndex;
    public final ApplicationViewModelHolder owner;

    public ForwardingCallbackAction(ApplicationViewModelHolder applicationViewModelHolder, int i) {
        this.caseIndex = i;
        this.owner = applicationViewModelHolder;
    }

    /**
     * Both branches make the same call. A menuAction of another type throws ClassCastException at
     * the cast.
     */
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ((MenuActionLambda) this.owner.menuAction).invoke();
                return Unit.INSTANCE;
            default:
                ((MenuActionLambda) this.owner.menuAction).invoke();
                return Unit.INSTANCE;
        }
    }
}
