package material;

import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Material's Checkbox, called with the composer and the masks as the compiled callers do: a tap
 * runs onSelect, whatever the new state (the caller flips its own state); bit 16 of defaults
 * leaves the interaction source the checkbox's own.
 */
public final class Checkboxes {

    private Checkboxes() {
    }

    public static void checkbox(boolean checked, Function0<?> onSelect, Modifier modifier, boolean enabled, CheckboxColors colors, Composer composer, int changed, int defaults) {
        // The click is wrapped anew on each call, so its slot is never reported as unchanged.
        CheckboxKt.Checkbox(checked, onSelect == null ? null : value -> {
            onSelect.invoke();
            return Unit.INSTANCE;
        }, modifier, enabled, null, colors, composer, changed & ~0x70, defaults);
    }
}
