package checkboxes;

import androidx.compose.material.CheckboxColors;
import androidx.compose.runtime.Composer;

/**
 * A checkbox's colours, called with the composer and the masks as the compiled callers do; the
 * call goes to {@link CheckboxColorsKt#colors}.
 */
public final class CheckboxDefaults {

    private CheckboxDefaults() {
    }

    public static CheckboxColors colors(long checkedColor, long uncheckedColor, long checkmarkColor, Composer composer, int changed, int defaults) {
        return CheckboxColorsKt.colors(checkedColor, uncheckedColor, checkmarkColor, composer, changed);
    }
}
