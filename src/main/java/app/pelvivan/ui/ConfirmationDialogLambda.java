/*
 * Supplies a composable body that clears two Boolean states and shows a confirmation dialog whose
 * callback runs a captured action. invoke casts its three arguments to the shown flag, the
 * composer and the change mask. kind chooses the body: 0 uses confirmContent and any other value
 * uses secondaryConfirmContent. The two bodies match step for step and differ only in their
 * replaceable group key and in the kind given to UnitCallbackLambda. Both clear $visible and
 * $this_with each time they run without skipping, then remember the callback keyed on the action
 * instance.
 */
package app.pelvivan.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;


import app.roster.ui5.AppUtils;

import app.attachments4.AttachmentHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ConfirmationDialogLambda implements Function3 {
    public final MutableState $this_with;
    public final MutableState $visible;
    public final Function0 $action;
    public final int kind;

    public ConfirmationDialogLambda(Function0 fragmentActionLambda, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.$action = fragmentActionLambda;
        this.$visible = mutableState;
        this.$this_with = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object shown, Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                confirmContent((Boolean) shown, (Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                secondaryConfirmContent((Boolean) shown, (Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }

    private final void confirmContent(boolean z, Composer composer, int i) {
        // Record whether the shown flag changed so the composer can skip this group.
        if ((i & 14) == 0) {
            i |= ((ComposerImpl) composer).changed(z) ? 4 : 2;
        }
        // Example: if the caller passes 16 and the shown flag is unchanged, i becomes 18 and 18 &
        // 91 = 18, so the group is skipped when the composer allows it. If the caller passes 0, i
        // becomes 2, 2 & 91 = 2, and the body always runs.
        if ((i & 91) == 18) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return;
            }
        }
        // These writes happen on every composition that is not skipped, before the dialog call
        // below.
        AppUtils.setBooleanState(this.$visible, false);
        this.$this_with.setValue(Boolean.FALSE);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1484588856);
        Function0 fragmentActionLambda = this.$action;
        boolean actionChanged = composerImpl.changed(fragmentActionLambda);
        Object remembered = composerImpl.rememberedValue();
        // A new callback is built only when $action is a different instance or the slot is empty.
        // Otherwise the remembered one is reused, so showConfirmDialog receives the same Function0
        // across recompositions.
        if (actionChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new UnitCallbackLambda(fragmentActionLambda, 0);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 function0 = (Function0) remembered;
        // startReplaceableGroup and endReplaceGroup must pair. Returning between them would leave
        // the group open.
        composerImpl.endReplaceGroup();
        // Only the shown flag's bits, i & 14, are forwarded to the dialog.
        AttachmentHelpers.showConfirmDialog(z, function0, composerImpl, i & 14);
    }

    /**
     * Follows the same steps as confirmContent. Its different group key gives it its own
     * remembered slot.
     */
    private final void secondaryConfirmContent(boolean z, Composer composer, int i) {
        if ((i & 14) == 0) {
            i |= ((ComposerImpl) composer).changed(z) ? 4 : 2;
        }
        if ((i & 91) == 18) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return;
            }
        }
        AppUtils.setBooleanState(this.$visible, false);
        this.$this_with.setValue(Boolean.FALSE);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1484545912);
        Function0 fragmentActionLambda = this.$action;
        boolean actionChanged = composerImpl.changed(fragmentActionLambda);
        Object remembered = composerImpl.rememberedValue();
        if (actionChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new UnitCallbackLambda(fragmentActionLambda, 2);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 function0 = (Function0) remembered;
        composerImpl.endReplaceGroup();
        AttachmentHelpers.showConfirmDialog(z, function0, composerImpl, i & 14);
    }
}
