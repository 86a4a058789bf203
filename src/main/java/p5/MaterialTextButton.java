package p5;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Material's TextButton, called with the composer and the masks as the compiled callers do (the
 * masks number the parameters as TextButton does; border and colours stay at their defaults).
 */
@SuppressWarnings("unchecked")
public final class MaterialTextButton {
    private MaterialTextButton() {
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, ButtonElevation elevation, Shape shape, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, interactionSource, elevation, shape, null, null, contentPadding, content, composer, changed, defaults | 0xc0);
    }
}
