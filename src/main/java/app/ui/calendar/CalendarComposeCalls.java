package app.ui.calendar;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

/**
 * The composables that CalendarComposables.kt, written in its compiled form, calls with its own
 * composer (Kotlin can't pass one to a composable).
 */
public final class CalendarComposeCalls {
    private CalendarComposeCalls() {
    }

    /** A scroll state that starts at the top, kept across recompositions. */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
