package z0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Material's RadioButton, called with the composer and the masks as the compiled callers do; a set
 * bit of the defaults mask leaves that parameter (and the colours, bit 5) at the library's default.
 */
public final class RadioButtonCalls {
    private RadioButtonCalls() {
    }

    public static void radioButton(boolean selected, Function0<Unit> onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, interactionSource, null, composer, changed, defaults | 32);
    }
}
