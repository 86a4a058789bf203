/*
 * A three-argument composable body that shows a confirm dialog driven by a boolean flag, with a
 * variant chosen by an index fixed at construction. Each variant checks whether the flag changed,
 * skips when allowed, and otherwise passes the flag to AttachmentHelpers.showConfirmDialog along
 * with a ScreenCallbackInvoker. Indices 0, 2 and 3, and any other index, use invokers 2, 4, 5 and
 * 6, which all call onClose. Index 1 first calls onReject and then uses invoker 3.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.attachments4.AttachmentHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ToggleContentRenderer implements Function3 {
    public final int caseIndex;
    public final ChatRequestActions $viewModel;

    public ToggleContentRenderer(ChatRequestActions viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object $composer, Object p3) {
        switch (this.caseIndex) {
            case 0:
                {
                    boolean $dirty = (Boolean) p1;
                    Composer $composer2 = (Composer) $composer;
                    int $changed = ((Number) p3).intValue();
                    // If the caller already set bits under mask 14, the composer is not asked. For
                    // example, p3 = 18 gives 18 & 14 = 2, so no query is made, and 18 & 91 = 18
                    // lets the body skip while the composer is skipping.
                    if (($changed & 14) == 0) {
                        $changed |= ((ComposerImpl) $composer2).changed($dirty) ? 4 : 2;
                    }
                    ComposerImpl composerImpl;
                    if (($changed & 91) == 18 && (composerImpl = (ComposerImpl) $composer2).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Only the flag's bits, $changed & 14, are forwarded, so the dialog
                        // receives the flag's change state and no other bits.
                        AttachmentHelpers.showConfirmDialog($dirty, new ScreenCallbackInvoker(this.$viewModel, 2), $composer2, $changed & 14);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    boolean $dirty2 = (Boolean) p1;
                    Composer $composer2 = (Composer) $composer;
                    int $changed2 = ((Number) p3).intValue();
                    if (($changed2 & 14) == 0) {
                        $changed2 |= ((ComposerImpl) $composer2).changed($dirty2) ? 4 : 2;
                    }
                    ComposerImpl composerImpl;
                    if (($changed2 & 91) == 18 && (composerImpl = (ComposerImpl) $composer2).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // onReject runs inside the composable body itself, so it fires on every
                        // run of this variant that is not skipped, before the dialog is shown.
                        this.$viewModel.onReject.invoke();
                        // Invoker index 3 falls in the onClose range of ScreenCallbackInvoker, so
                        // finishing this dialog closes the screen after the rejection.
                        AttachmentHelpers.showConfirmDialog($dirty2, new ScreenCallbackInvoker(this.$viewModel, 3), $composer2, $changed2 & 14);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    boolean $dirty3 = (Boolean) p1;
                    Composer $composer2 = (Composer) $composer;
                    int $changed3 = ((Number) p3).intValue();
                    if (($changed3 & 14) == 0) {
                        $changed3 |= ((ComposerImpl) $composer2).changed($dirty3) ? 4 : 2;
                    }
                    ComposerImpl composerImpl;
                    if (($changed3 & 91) == 18 && (composerImpl = (ComposerImpl) $composer2).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        AttachmentHelpers.showConfirmDialog($dirty3, new ScreenCallbackInvoker(this.$viewModel, 4), $composer2, $changed3 & 14);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    boolean $dirty4 = (Boolean) p1;
                    Composer $composer2 = (Composer) $composer;
                    int $changed4 = ((Number) p3).intValue();
                    if (($changed4 & 14) == 0) {
                        $changed4 |= ((ComposerImpl) $composer2).changed($dirty4) ? 4 : 2;
                    }
                    ComposerImpl composerImpl;
                    if (($changed4 & 91) == 18 && (composerImpl = (ComposerImpl) $composer2).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        AttachmentHelpers.showConfirmDialog($dirty4, new ScreenCallbackInvoker(this.$viewModel, 5), $composer2, $changed4 & 14);
                    }
                    return Unit.INSTANCE;
                }
            // Any index other than 0 to 3, negative ones included, lands here and uses invoker 6.
            // That index reaches the invoker's default branch, which also calls onClose.
            default:
                {
                    boolean $dirty5 = (Boolean) p1;
                    Composer $composer2 = (Composer) $composer;
                    int $changed5 = ((Number) p3).intValue();
                    if (($changed5 & 14) == 0) {
                        $changed5 |= ((ComposerImpl) $composer2).changed($dirty5) ? 4 : 2;
                    }
                    ComposerImpl composerImpl;
                    if (($changed5 & 91) == 18 && (composerImpl = (ComposerImpl) $composer2).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        AttachmentHelpers.showConfirmDialog($dirty5, new ScreenCallbackInvoker(this.$viewModel, 6), $composer2, $changed5 & 14);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
