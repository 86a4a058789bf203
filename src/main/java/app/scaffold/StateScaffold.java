package app.scaffold;

import androidx.compose.runtime.Composer;
import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A screen's bar over its state, as the compiled screens call it: the back control, the actions and
 * the title that they hand in, and a progress line while the state loads (StateScaffoldKt).
 */
public final class StateScaffold {
    private StateScaffold() {
    }

    @SuppressWarnings("unchecked")
    public static void render(UIState<?> state, Function2<?, ?, ?> navigation, Function2<?, ?, ?> actions, Function2<?, ?, ?> title, Composer composer, int changed) {
        StateScaffoldKt.StateScaffold(state, (Function2<Composer, Integer, Unit>) navigation, (Function2<Composer, Integer, Unit>) actions,
            (Function2<Composer, Integer, Unit>) title, composer, 0);
    }
}
