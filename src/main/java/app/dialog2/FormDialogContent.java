/*
 * Stores every argument of one WalletComposeKt.AlertDialog call, namely the callbacks, display
 * strings, flags, a Painter and three Compose bookkeeping ints, and makes that call again each
 * time it is invoked with a Composer and a Number. The first invoke argument is cast to Composer
 * and the second to Number, so arguments of other types throw ClassCastException.
 */
package app.dialog2;

import app.wallet.ui2.WalletComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormDialogContent implements Function2 {
    public final Function0 action;
    public final String title;
    public final String message;
    public final int iconResId;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.painter.Painter painter;
    public final String label;
    public final String hint;
    public final String detail;
    public final boolean visible;
    public final boolean dismissible;
    public final boolean expanded;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onExtra;
    /**
     * changed and changed1 are the two Compose change-flag words handed to AlertDialog, and
     * defaults is forwarded exactly as stored.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public FormDialogContent(Function0 action, String title, String message, int iconResId, boolean enabled, androidx.compose.ui.graphics.painter.Painter painter, String label, String hint, String detail, boolean visible, boolean dismissible, boolean expanded, Function0 onConfirm, Function0 onCancel, Function0 onExtra, int changed, int changed1, int defaults) {
        this.action = action;
        this.title = title;
        this.message = message;
        this.iconResId = iconResId;
        this.enabled = enabled;
        this.painter = painter;
        this.label = label;
        this.hint = hint;
        this.detail = detail;
        this.visible = visible;
        this.dismissible = dismissible;
        this.expanded = expanded;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onExtra = onExtra;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg25, Object arg26) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg25;
        ((Number) arg26).intValue();
        // Only the first flag word is ORed with 1, which sets the lowest bit that Compose treats
        // as forcing the call. Both words then pass through updateChangedFlags, and the other
        // fields are handed over in constructor order.
        WalletComposeKt.AlertDialog(this.action, this.title, this.message, this.iconResId, this.enabled, this.painter, this.label, this.hint, this.detail, this.visible, this.dismissible, this.expanded, this.onConfirm, this.onCancel, this.onExtra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
