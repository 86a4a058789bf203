/*
 * Captures the inputs of one DialogUtils.TextInputDialog call and makes that call again each time
 * it is invoked with a Composer and a Number, returning Unit. The inputs are texts, two flags, an
 * int value, confirm, select and cancel callbacks, and Compose flag ints.
 */
package app.dialog2;

import app.bringintoview.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final int value;
    public final String label;
    public final String hint;
    public final String message;
    public final Function0 onConfirm;
    public final Function1 onSelect;
    public final Function0 onCancel;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public PanelContent(String title, String subtitle, boolean enabled, boolean visible, int value, String label, String hint, String message, Function0 onConfirm, Function1 onSelect, Function0 onCancel, int changed, int changed1, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.value = value;
        this.label = label;
        this.hint = hint;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg24, Object arg25) {
        // This cast throws ClassCastException if anything but a Composer arrives, and the
        // following cast to Number checks the second argument the same way.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg24;
        ((Number) arg25).intValue();
        // changed has its lowest bit set before updateChangedFlags, which marks this call as
        // forced. changed1 only passes through updateChangedFlags, and defaults is forwarded
        // unchanged.
        DialogUtils.TextInputDialog(this.title, this.subtitle, this.enabled, this.visible, this.value, this.label, this.hint, this.message, this.onConfirm, this.onSelect, this.onCancel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
