package ik;

import androidx.compose.runtime.Composer;
import app.ui3.ComposeHelpers;
import com.lordazo.features.core.domain.model.UIState;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * {@link AppCalls#uiStateContent}'s call of ComposeHelpers.UiStateContent in its JVM form: Java hands on the slots as
 * the composable lambdas they are (Kotlin's checked casts would take a tracked lambda for a
 * two-argument function).
 */
final class UiStateCalls {
    private UiStateCalls() {
    }

    @SuppressWarnings("unchecked")
    static void uiStateContent(UIState state, Object onError, Object onMessage, Object onResult, Composer composer, int changed) {
        ComposeHelpers.UiStateContent(state, (Function3) onError, (Function3) onMessage, (Function4) onResult, composer, changed);
    }
}
