/*
 * Supplies the body of an AnimatedVisibility block: one full-width line of text drawn with the
 * error text style. The single shared INSTANCE serves every call. Each call reads a string
 * resource through Dialog.stringResource, passing along the scope and the changed value, hands the
 * text to the text composable, and returns Unit.
 */
package app.staffprofile.phone;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.animation.AnimatedVisibilityScope;

import app.common.Dialog;

import app.ui.theme.Typography;

import z0.TextCalls;

import androidx.compose.foundation.layout.PaddingInDp;
import androidx.compose.foundation.layout.SizeInDp;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AnimatedTextContent implements Function3 {
   public static final AnimatedTextContent INSTANCE = new AnimatedTextContent();

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changed) {
      AnimatedVisibilityScope scope = (AnimatedVisibilityScope)scopeArg;
      Composer composer = (Composer)composerArg;
      String message = Dialog.stringResource((Number)changed, scope, "$this$AnimatedVisibility", 2131953132, composer);
      TextStyle style = Typography.textStyle11Error(composer);
      float horizontalPadding = 15;
      // The same horizontalPadding, 15, is passed for two edges, with 10 and 0 for the other two.
      // The padded modifier is then stretched to the full width with fraction 1.0.
      TextCalls.text(message, SizeInDp.fillMaxWidth(PaddingInDp.paddingWithDefaults(Modifier.Companion, horizontalPadding, 10, horizontalPadding, 0.0F, 8), 1.0F), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532);
      return Unit.INSTANCE;
   }
}
