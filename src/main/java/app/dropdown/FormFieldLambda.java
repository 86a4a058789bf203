/*
 * Keeps the arguments of UiHelpers.formField and replays that call with the Composer passed to
 * invoke. Only the first invoke argument is read.
 */
package app.dropdown;

import colors.ColorSpec;

import app.ui.util3.UiHelpers;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2 {
    public final int defaults;
    public final Function2 content;
    public final Function0 onToggle;
    public final Modifier modifier;
    public final Modifier secondaryModifier;
    public final String label;
    public final boolean enabled;
    /**
     * Fixed at construction, so every replay renders with the same expanded value until a new
     * instance replaces this one.
     */
    public final boolean expanded;
    public final int changed;
    public final List items;
    public final String hint;

    /**
     * The two final ints are the masks: i becomes the change mask and i2 the default mask.
     */
    public FormFieldLambda(Modifier modifier, Modifier modifier2, String label, boolean z, String str, Function2 function2, boolean z2, Function0 function0, List list, long j, long j2, ColorSpec colorSpec, int i, int i2) {
        this.modifier = modifier;
        this.secondaryModifier = modifier2;
        this.label = label;
        this.enabled = z;
        this.hint = str;
        this.content = function2;
        this.expanded = z2;
        this.onToggle = function0;
        this.items = list;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing 1 sets the force bit so formField recomposes on replay rather than skipping; the
        // default mask is passed unchanged.
        UiHelpers.formField(this.modifier, this.secondaryModifier, this.label, this.enabled, this.hint, this.content, this.expanded, this.onToggle, this.items, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
