package z0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Material's Switch, called with the composer and the masks as the compiled callers do; a set bit
 * of the defaults mask leaves that parameter (and the colours, bit 5) at the library's default.
 */
public final class SwitchCalls {
    private SwitchCalls() {
    }

    @SuppressWarnings("unchecked")
    public static void materialSwitch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, enabled, interactionSource, null, composer, changed, defaults | 32);
    }
}
