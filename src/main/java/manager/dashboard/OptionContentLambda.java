/*
 * Restart callback for a navigation row. It holds the row's modifier, title, icon, enabled and
 * selected flags, click handler and Compose flag words, and each invoke repeats the
 * ComposeHelpers.NavigationRow call with the Composer it receives.
 */
package manager.dashboard;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui3.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionContentLambda implements Function2  {
    public final String title;
    public final int icon;
    public final boolean enabled;
    public final boolean selected;
    public final Function0  onClick;
    public final int $changed;
    public final int $default;
    public final Modifier  modifier;

    public OptionContentLambda (Modifier modifier, String title, int icon, boolean enabled, boolean selected, Function0 onClick, int $changed, int $default) {
        this.modifier = modifier;
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.$changed = $changed;
        this.$default = $default;
    }

    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number) p2).intValue();
        // Bit 0 is set on the stored flags before they go through updateChangedFlags, and $default
        // is passed on unchanged. p2 is only unboxed as a Number, and its value is dropped.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ComposeHelpers.NavigationRow(this.modifier, title, icon, enabled, selected, onClick, composer, changed, this.$default);
        return Unit.INSTANCE;
    }



}
