package android.support.v4.media.session;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The composables of SharedComposables for Kotlin callers written in compiled form (an explicit composer, changed and
 * defaults masks), which Kotlin can't hand to a composable itself.
 */
public final class SharedComposablesCalls {
    private SharedComposablesCalls() {
    }

    /** SharedComposables.AnnouncementCardPlaceholder, the announcement card's loading placeholder. */
    public static void AnnouncementCardPlaceholder(Modifier modifier, boolean elevated, Composer composer, int changed, int defaults) {
        SharedComposables.AnnouncementCardPlaceholder(modifier, elevated, composer, changed, defaults);
    }

    /**
     * SharedComposables.ErrorContainer, content under a load's error: title left out (defaults bit 4) unless given.
     */
    @SuppressWarnings("unchecked")
    public static void ErrorContainer(boolean hasError, boolean isUnauthorized, String message, kotlin.jvm.functions.Function0<?> onUnauthorized, String title, kotlin.jvm.functions.Function0<?> onRetry, kotlin.jvm.functions.Function2<?, ?, ?> content, Composer composer, int changed, int defaults) {
        SharedComposables.ErrorContainer(hasError, isUnauthorized, message, (kotlin.jvm.functions.Function0<kotlin.Unit>) onUnauthorized, title, (kotlin.jvm.functions.Function0<kotlin.Unit>) onRetry, (kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit>) content, composer, changed, defaults);
    }

    /** SharedComposables.LoadingMessage, a list's loading-more row: a small spinner beside its text. */
    public static void LoadingMessage(Modifier modifier, float size, String text, Composer composer, int changed, int defaults) {
        SharedComposables.LoadingMessage(modifier, size, text, composer, changed, defaults);
    }
}
