/*
 * Renders one text label as the content of an animated-visibility block. It resolves a string from
 * a fixed resource id and picks a typography style from the theme. It then draws the text with a
 * padding modifier built from the value 5. The class holds no state, so one shared instance serves
 * every composition.
 */
package app.chat2;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.ui.text.TextStyle;

import app.ui.theme.Typography;

import app.common.Dialog;

import androidx.compose.ui.Modifier;

import z0.TextCalls;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AnimatedTextContent implements Function3 {
    public static final AnimatedTextContent INSTANCE;

    static {
        // Single shared instance; with no fields, reuse across calls carries nothing over.
        INSTANCE = new AnimatedTextContent();
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope)scopeValue;
        Composer composer = (Composer)composerValue;
        String str = Dialog.stringResource((Number)changedValue, scope, "$this$AnimatedVisibility", 2131952641, composer);
        TextStyle style = Typography.textStyle12OutlineBase(composer);
        TextCalls.text(str, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier.Companion, 5, 0f, 0f, 0f, 14), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532);
        return Unit.INSTANCE;
    }
}
