package app.schedule.ui;

import app.ui.animation.AnimatedVisibilityScope;
import app.ui.theme.Typography;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import material.Text;
import dialogs.ErrorDialogs;

/**
 * Stateless singleton content for an AnimatedVisibility scope. It shows one fixed string resource
 * in the textStyle11Error style.
 */
public final class AnimatedTextLabel implements Function3 {
    public static final AnimatedTextLabel instance = new AnimatedTextLabel();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        // The receiver name string labels the scope argument for the helper. The incoming number
        // is passed as the changed flags.
        String strStringResourceIn = ErrorDialogs.stringResourceIn((Number) obj3, animatedVisibilityScope, "$this$AnimatedVisibility", 2131951684, composer);
        TextStyle textStyle11Error = Typography.textStyle11Error(composer);
        Modifier modifierPaddingEdges = androidx.compose.foundation.layout.a_2.o(Modifier.Companion, 0.0F, 5, 0.0F, 0.0F, 13);
        Text.renderText(strStringResourceIn, modifierPaddingEdges, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle11Error, composer, 48, 0, 65532);
        return Unit.INSTANCE;
    }
}
