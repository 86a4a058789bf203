package containers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * The chat message cards' surface in its compiled form: hands the call to the composable
 * {@link MessageSurfaceKt#surface}, which Java can name.
 */
public final class MeasurementCore {
    private MeasurementCore() {
    }

    public static void surface(Modifier modifier, Function2 content, Composer composer, int changed) {
        MessageSurfaceKt.surface(modifier, content, composer, changed);
    }
}
