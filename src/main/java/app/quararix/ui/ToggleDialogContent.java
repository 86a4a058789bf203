/*
 * Composable content, picked by kind, that receives a show flag and hands it to
 * AttachmentHelpers.showConfirmDialog along with a remembered DelegatingAction wrapping onDismiss.
 * Both branches first set the shared visible state to false. Kind 0 does this directly through
 * setValue, and any other kind goes through AppUtils.setBooleanState. Otherwise the branches
 * differ only in their group key and the int given to DelegatingAction, 25 or 3.
 */
package app.quararix.ui;

import androidx.compose.runtime.MutableState;

import app.attachments4.AttachmentHelpers;
import app.claims.DelegatingAction;
import app.roster.ui5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ToggleDialogContent implements Function3 {
    public final int kind;
    public final Function0 onDismiss;
    public final MutableState visible;

    public ToggleDialogContent(Function0 onDismiss, MutableState visible, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // When the bits selected by 14 are zero, the composer is asked whether show
                // changed, and 4 or 2 is merged in before the skip test.
                if ((changed & 14) == 0) {
                    changed |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                // The body is skipped only when the flags masked by 91 equal 18 and the composer
                // is skipping.
                if ((changed & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // visible is written during composition each time the body runs, whatever show
                    // is, so any recomposition that is not skipped resets it to false.
                    this.visible.setValue(Boolean.FALSE);
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(594668826);
                    Function0 onDismiss = this.onDismiss;
                    boolean actionChanged = composerImpl.changed(onDismiss);
                    Object remembered = composerImpl.rememberedValue();
                    // The action is rebuilt only when onDismiss differs from the last composition
                    // or the slot is empty. Otherwise showConfirmDialog receives the same
                    // Function0 across recompositions.
                    if (actionChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new DelegatingAction(onDismiss, 25);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 function = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    // Only the bits selected by 14, the ones merged above for show, are forwarded.
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, changed & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int changed = ((Number) obj3).intValue();
                if ((changed & 14) == 0) {
                    changed |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((changed & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // This is the same reset as in kind 0, done through AppUtils.setBooleanState
                    // with false.
                    AppUtils.setBooleanState(this.visible, false);
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1484517240);
                    Function0 onDismiss = this.onDismiss;
                    boolean actionChanged = composerImpl.changed(onDismiss);
                    Object remembered = composerImpl.rememberedValue();
                    if (actionChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new DelegatingAction(onDismiss, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 function = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, changed & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
