/*
 * Draws a single text label as the body of an animated-visibility block. The one shared instance
 * is called with a visibility scope, a composer and a changed mask. It looks up a string resource
 * and the Typography.textStyle11Error style, then emits one padded text through TextCalls.text.
 */
package app.schedule.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import app.ui.theme.Typography;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import z0.TextCalls;
import app.util2.CommonHelpers;

public final class AnimatedTextLabel implements Function3 {
    /**
     * The class has no fields, so this one shared instance serves every call, and ContentHolder
     * wraps it in a ComposableLambda.
     */
    public static final AnimatedTextLabel instance = new AnimatedTextLabel();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        String strStringResourceIn = CommonHelpers.getStringResource(composer, 2131951684);
        TextStyle textStyle11Error = Typography.textStyle11Error(composer);
        // The value 5 sits in the second padding slot and the other three are 0; the trailing 13
        // is passed to paddingWithDefaults as given.
        Modifier modifierPaddingEdges = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier.Companion, 0.0F, 5, 0.0F, 0.0F, 13);
        // Only the string, the padded modifier and the style are supplied; the other slots are
        // zero, null or false, and the composer goes with the fixed masks 48, 0 and 65532.
        TextCalls.text(strStringResourceIn, modifierPaddingEdges, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle11Error, composer, 48, 0, 65532);
        return Unit.INSTANCE;
    }
}
