package app.ui3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.time.LocalTime;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import com.lordazo.features.core.domain.model.UIState;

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

    /** OutlinedTextInput, all of its parameters given. */
    public static void OutlinedTextInput(Modifier modifier, String value, boolean enabled, boolean readOnly, boolean isRequired, boolean isError, boolean singleLine, int maxLines, long backgroundColor, long textColor, KeyboardOptions keyboardOptions, String placeholder, Function1 onValueChange, MutableInteractionSource interactionSource, Composer composer, int changed, int changed1, int defaults) {
        // The callers' masks were made for another parameter order: each parameter is taken as
        // given, except a text colour of 0 (none) and no line count, which leave the field's own.
        ComposeHelpers.OutlinedTextInput(modifier, value, enabled, readOnly, isRequired, isError, singleLine, maxLines, backgroundColor, textColor, keyboardOptions, placeholder, onValueChange, interactionSource, composer, 0, 0, (textColor == 0L ? 1 << 9 : 0) | (maxLines <= 0 ? 1 << 7 : 0));
    }

    /** ErrorContent: a request's state through its three slots. */
    public static void ErrorContent(UIState uiState, Object onError, Object onMessage, Object onResult, Composer composer, int changed) {
        ComposeHelpers.ErrorContent(uiState, (Function3) onError, (Function3) onMessage, (Function4) onResult, composer, changed);
    }
}
