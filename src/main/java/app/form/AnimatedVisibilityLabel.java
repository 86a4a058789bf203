/*
 * Draws one localized label inside an AnimatedVisibility block. It resolves a string resource
 * through Dialog.stringResource, takes a text style from the theme's Typography, and renders the
 * text through TextCalls.text on a padded modifier.
 */
package app.form;

import app.common.Dialog;
import app.ui.theme.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import z0.TextCalls;
import androidx.compose.ui.Modifier;

/**
 * Stateless singleton. The first invoke argument must be an AnimatedVisibilityScope, the second a androidx.compose.runtime.Composer and the
 * third a Number.
 */
public final class AnimatedVisibilityLabel implements Function3 {
    public static final AnimatedVisibilityLabel INSTANCE = new AnimatedVisibilityLabel();

    @Override
    public final Object invoke(Object arg9, Object arg10, Object arg11) {
        androidx.compose.animation.AnimatedVisibilityScope scope = (androidx.compose.animation.AnimatedVisibilityScope) arg9;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg10;
        // The helper receives the raw Number, the visibility scope, the receiver name and a fixed
        // resource id, so the Number cast happens here but only the helper uses its value.
        String text = Dialog.stringResource((Number) arg11, scope, "$this$AnimatedVisibility", 2131953139, composer);
        androidx.compose.ui.text.TextStyle style = Typography.textStyle12OutlineBase(composer);
        TextCalls.text(text, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier.Companion, 5, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, 0L, null, null,
                0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532);
        return Unit.INSTANCE;
    }
}
