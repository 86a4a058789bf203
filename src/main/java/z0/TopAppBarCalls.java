package z0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Material's TopAppBar called with the composer as the compiled callers do; the call goes to
 * {@link TopAppBarKt#TopAppBar}.
 */
public final class TopAppBarCalls {
    private TopAppBarCalls() {
    }

    public static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, long backgroundColor,
            long contentColor, float elevation, Composer composer, int changed) {
        TopAppBarKt.TopAppBar(title, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation, composer, 0);
    }
}
