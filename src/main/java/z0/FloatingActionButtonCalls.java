package z0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Material's FloatingActionButton, called with the composer and the masks as the compiled callers
 * do (they pass no shape); the call goes to {@link FloatingActionButtonKt#FloatingActionButton},
 * which reads the defaults mask.
 */
public final class FloatingActionButtonCalls {
    private FloatingActionButtonCalls() {
    }

    @SuppressWarnings("unchecked")
    public static void floatingActionButton(Function0 onClick, Modifier modifier, MutableInteractionSource interactionSource, long backgroundColor, long contentColor, FloatingActionButtonElevation elevation, Function2 content, Composer composer, int changed, int defaults) {
        FloatingActionButtonKt.FloatingActionButton((Function0<Unit>) onClick, modifier, interactionSource, backgroundColor, contentColor, elevation, (Function2<? super Composer, ? super Integer, Unit>) content, defaults, composer, 0);
    }
}
