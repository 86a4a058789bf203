package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.time.LocalTime;
import kotlin.jvm.functions.Function1;

/**
 * Calls ComposeHelpers' composables in their JVM form (parameters, then the composer and the
 * changed mask), for Kotlin callers that hold a composer: Kotlin can't pass one to a
 * {@code @Composable}, Java can.
 */
public final class ComposeHelpersCalls {

    private ComposeHelpersCalls() {
    }

    public static void TimePicker(Modifier modifier, LocalTime timeValue, Function1 onValueChange, boolean isEnabled, boolean isReadOnly, Composer composer, int changed) {
        ComposeHelpers.TimePicker(modifier, timeValue, onValueChange, isEnabled, isReadOnly, composer, changed);
    }
}
