/*
 * Captures a visibility flag, a callback and a Compose flag word, so that ConfirmDeleteDialog can
 * be called again with those same values each time this function receives a Composer.
 */
package app.dialog2;

import app.attachments4.ApproachDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final Function0 action;
    public final int flags;
    public final boolean visible;

    public ContentWrapper(int i, Function0 function0, boolean z) {
        this.visible = z;
        this.action = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object arg3, Object arg4) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg3;
        ((Number) arg4).intValue();
        // The lowest bit of the stored flags is set before updateChangedFlags, and Compose reads
        // that bit as a forced call, not a skippable one.
        ApproachDialogKt.ConfirmDeleteDialog(this.visible, this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
