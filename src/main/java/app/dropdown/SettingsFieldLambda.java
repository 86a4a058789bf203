/*
 * The constructor stores a row's arguments plus three int masks, and invoke hands them, together
 * with the Composer, to AppComposablesKt.MenuItemRow. The second invoke argument is never read.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import app.util.AppComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of AppComposablesKt.MenuItemRow so the call can be replayed with the
 * Composer passed to invoke.
 */
public final class SettingsFieldLambda implements Function2 {
    public final boolean showDivider;
    public final Function1 onClick;
    public final int defaults;
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final boolean selected;
    public final int changed;
    public final String title;
    public final boolean showIcon;
    public final boolean enabled;
    public final int changed1;
    /**
     * Kept by reference, so the row sees the list's contents as they are when the call is
     * replayed.
     */
    public final List items;
    public final String subtitle;
    public final String trailingText;
    public final long color;
    public final long secondaryColor;

    /**
     * The last three ints are, in order, the first change mask, the second change mask and the
     * default mask.
     */
    public SettingsFieldLambda(Modifier modifier, boolean z, Modifier contentModifier, long j, long j2, boolean z2, String title, boolean z3, boolean z4, List list, String str, String trailingText, Function1 onClick, int i, int i2, int i3) {
        this.modifier = modifier;
        this.showDivider = z;
        this.contentModifier = contentModifier;
        this.color = j;
        this.secondaryColor = j2;
        this.enabled = z2;
        this.title = title;
        this.showIcon = z3;
        this.selected = z4;
        this.items = list;
        this.subtitle = str;
        this.trailingText = trailingText;
        this.onClick = onClick;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the first mask forces the replayed row to recompose; only the first mask
        // carries that bit, so changed1 is not OR-ed.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // One int change mask covers only about ten parameters, so MenuItemRow takes two masks
        // for its argument list.
        int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The values must follow MenuItemRow's parameter order exactly, with the masks after the
        // Composer.
        AppComposablesKt.MenuItemRow(this.modifier, this.showDivider, this.contentModifier, this.color, this.secondaryColor, this.enabled, this.title, this.showIcon, this.selected, this.items, this.subtitle, this.trailingText, this.onClick, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
