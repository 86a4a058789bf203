/*
 * Zero-argument callback that passes a fixed Boolean to a RouteNavigator: kind 0 sends false and
 * any other kind sends true. It then returns Unit, as Function0 requires.
 */
package manager.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.routes.RouteNavigator;

public final class BooleanAction implements Function0 {
    public final int kind;
    public final RouteNavigator onValueChanged;

    public BooleanAction(RouteNavigator self, int i) {
        onValueChanged = self;
        kind = i;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                onValueChanged.invoke(Boolean.FALSE);
                return Unit.INSTANCE;

            default:
                onValueChanged.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
