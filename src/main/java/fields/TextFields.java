package fields;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.util3.AppHelpersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Text fields, called with the composer, the changed masks and the defaults mask as the compiled
 * callers do. Each method hands the call to the JVM form of its {@code @Composable}.
 */
public final class TextFields {

   private TextFields() {
   }

   /** The search field is the app's boxed text field, {@link AppHelpersKt#RenderTextField}. */
   public static void SearchField(Modifier modifier, String placeholder, boolean enabled, String label, boolean readOnly, int maxLines, long fontSize, String value, boolean isError, boolean singleLine, boolean isPassword, boolean isRequired, int maxLength, Alignment alignment, int minLines, long backgroundColor, long textColor, long borderColor, long cursorColor, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function2 leadingIcon, FocusRequester focusRequester, boolean showBorder, boolean showHint, float cornerRadius, long focusedColor, long unfocusedColor, Function1 onFocusChanged, MutableInteractionSource interactionSource, Function1 onValueChange, Composer composer, int changed, int changed1, int changed2, int changed3, int defaults) {
      AppHelpersKt.RenderTextField(modifier, placeholder, enabled, label, readOnly, maxLines, fontSize, value, isError, singleLine, isPassword, isRequired, maxLength, alignment, minLines, backgroundColor, textColor, borderColor, cursorColor, keyboardOptions, keyboardActions, leadingIcon, focusRequester, showBorder, showHint, cornerRadius, focusedColor, unfocusedColor, onFocusChanged, interactionSource, onValueChange, composer, changed, changed1, changed2, changed3, defaults);
   }
}
