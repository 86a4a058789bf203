package app.topbar;

import androidx.compose.runtime.Composer;
import app.navigation.AppNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A screen bar's back arrow (kind 14, the course screen's), which goes back through [navigator]. */
public final class TopBarBack implements Function2<Object, Object, Object> {
    public final AppNavigator navigator;
    public final int kind;

    public TopBarBack(AppNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TopBarBackContentKt.TopBarBack(navigator, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
