/*
 * Renders a full-width, padded line of text in Typography.textStyle11Error inside an
 * AnimatedVisibility scope. invoke takes the scope, a Composer and a number, resolves the label
 * through Dialog.stringResource and passes it to TextCalls.text with only the text, modifier and
 * style set. VARIANT_0 and VARIANT_1 differ only in the string id they look up, and LambdaHolder
 * wraps them as LAMBDA_4 and LAMBDA_5.
 */
package staffprofile.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedVisibilityScope;
import app.ui.theme.Typography;

import app.common.Dialog;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import z0.TextCalls;

public final class LabelVariantLambda implements Function3 {
    public static final LabelVariantLambda VARIANT_0 = new LabelVariantLambda(0);
    public static final LabelVariantLambda VARIANT_1 = new LabelVariantLambda(1);
    public final int $arity;

    public LabelVariantLambda(int i) {
        this.$arity = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$arity) {
            case 0:
                // The first argument must be an AnimatedVisibilityScope and the second a Composer.
                // The third is cast to Number when it is handed to Dialog.stringResource, which
                // also receives the scope and the label "$this$AnimatedVisibility".
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                String strStringResource = Dialog.stringResource((Number) obj3, animatedVisibilityScope, "$this$AnimatedVisibility", 2131953132, composer);
                TextStyle textStyle11Error = Typography.textStyle11Error(composer);
                Modifier modifierFillWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier.Companion, 15, 10, 15, 0, 8), 1.0f);
                TextCalls.text(strStringResource, modifierFillWidth, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle11Error, composer, 0, 0, 65532);
                return Unit.INSTANCE;
            // Identical to variant 0 except for the string id, so a layout change must be made in
            // both branches for the two labels to stay alike.
            default:
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                String strStringResource2 = Dialog.stringResource((Number) obj3, animatedVisibilityScope2, "$this$AnimatedVisibility", 2131952351, composer2);
                TextStyle textStyle11Error2 = Typography.textStyle11Error(composer2);
                Modifier modifierFillWidth2 = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier.Companion, 15, 10, 15, 0, 8), 1.0f);
                TextCalls.text(strStringResource2, modifierFillWidth2, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle11Error2, composer2, 0, 0, 65532);
                return Unit.INSTANCE;
        }
    }
}
