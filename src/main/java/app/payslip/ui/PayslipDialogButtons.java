/*
 * Composable dialog body with five variants picked by kind, each receiving a boolean flag, the
 * composer and change bits. Every variant first merges whether the flag changed into the change
 * bits. It skips the body when nothing changed and the composer allows skipping. Otherwise it
 * calls dismiss on the FormNavigator, remembers a DelegatingAction around onDismiss inside a
 * replace group, and hands the flag and that action to AttachmentHelpers.showConfirmDialog. The
 * variants differ only in the replace-group key and the numeric code given to DelegatingAction.
 */
package app.payslip.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.attachments4.AttachmentHelpers;
import app.schedule.ui.DelegatingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import forms.FormNavigator;

public final class PayslipDialogButtons implements Function3 {
    /**
     * Selects the variant in invoke; 0 to 3 have their own branches and any other value takes the
     * default branch.
     */
    public final int kind;
    public final FormNavigator dialogState;
    /**
     * Never called here directly: it is wrapped by the remembered DelegatingAction that is handed
     * to the dialog.
     */
    public final Function0 onDismiss;

    /**
     * Argument order differs from field order: navigator first, then the callback, then kind.
     */
    public PayslipDialogButtons(FormNavigator formNavigator, Function0 composeState, int i) {
        this.kind = i;
        this.dialogState = formNavigator;
        this.onDismiss = composeState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean show = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        switch (this.kind) {
            case 0:
                // The bits under mask 14 hold the flag's change state. When the caller left them 0
                // they are filled here: 4 if the composer sees a new value for show, 2 if not.
                // Example: i = 0 with show unchanged gives i = 2.
                int i2 = i & 14;
                if (i2 == 0) {
                    if (((ComposerImpl) composer).changed(show)) {
                        i2 = 4;
                    } else {
                        i2 = 2;
                    }
                    i |= i2;
                }
                // The masked value is 18 only when the flag slot holds 2 and bit 16 is set. A
                // changed flag sets 4, which the mask drops, and leaves bit 2 clear, so the body
                // runs. Skipping also needs getSkipping to be true.
                if ((i & 91) == 18) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        // Leaves the switch and returns Unit without calling dismiss or drawing
                        // the dialog.
                        break;
                    }
                }
                // Runs on every composition that is not skipped, before the dialog is drawn and
                // whether the flag is true or false.
                this.dialogState.dismiss();
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // Each variant uses its own group key, and the remembered value read below belongs
                // to this group; startReplaceGroup and endReplaceGroup must stay paired.
                composerImpl2.startReplaceGroup(-418858062);
                Function0 composeState = this.onDismiss;
                boolean onDismissChanged = composerImpl2.changed(composeState);
                Object remembered = composerImpl2.rememberedValue();
                // the dismiss action is remembered until onDismiss changes
                if (onDismissChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The empty-slot check covers the first composition, when this group has
                    // nothing stored yet; later passes with the same onDismiss reuse the stored
                    // instance.
                    remembered = new DelegatingAction(composeState, 22);
                    composerImpl2.updateRememberedValue(remembered);
                }
                composerImpl2.endReplaceGroup();
                // Only the flag's own change bits (i & 14) are forwarded as the dialog's change
                // argument.
                AttachmentHelpers.showConfirmDialog(show, (Function0) remembered, composerImpl2, i & 14);
                break;
            // Same steps as kind 0, with its own group key and DelegatingAction code 25.
            case 1:
                int i3 = i & 14;
                if (i3 == 0) {
                    if (((ComposerImpl) composer).changed(show)) {
                        i3 = 4;
                    } else {
                        i3 = 2;
                    }
                    i |= i3;
                }
                if ((i & 91) == 18) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        break;
                    }
                }
                this.dialogState.dismiss();
                ComposerImpl composerImpl5 = (ComposerImpl) composer;
                composerImpl5.startReplaceGroup(-418830094);
                Function0 composeState2 = this.onDismiss;
                boolean onDismissChanged2 = composerImpl5.changed(composeState2);
                Object remembered2 = composerImpl5.rememberedValue();
                if (onDismissChanged2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered2 = new DelegatingAction(composeState2, 25);
                    composerImpl5.updateRememberedValue(remembered2);
                }
                composerImpl5.endReplaceGroup();
                AttachmentHelpers.showConfirmDialog(show, (Function0) remembered2, composerImpl5, i & 14);
                break;
            // Same steps as kind 0, with its own group key and DelegatingAction code 26.
            case 2:
                int i4 = i & 14;
                if (i4 == 0) {
                    if (((ComposerImpl) composer).changed(show)) {
                        i4 = 4;
                    } else {
                        i4 = 2;
                    }
                    i |= i4;
                }
                if ((i & 91) == 18) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        break;
                    }
                }
                this.dialogState.dismiss();
                ComposerImpl composerImpl8 = (ComposerImpl) composer;
                composerImpl8.startReplaceGroup(-418784846);
                Function0 composeState3 = this.onDismiss;
                boolean onDismissChanged3 = composerImpl8.changed(composeState3);
                Object remembered3 = composerImpl8.rememberedValue();
                if (onDismissChanged3 || remembered3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered3 = new DelegatingAction(composeState3, 26);
                    composerImpl8.updateRememberedValue(remembered3);
                }
                composerImpl8.endReplaceGroup();
                AttachmentHelpers.showConfirmDialog(show, (Function0) remembered3, composerImpl8, i & 14);
                break;
            // Same steps as kind 0, with its own group key and DelegatingAction code 27.
            case 3:
                int i5 = i & 14;
                if (i5 == 0) {
                    if (((ComposerImpl) composer).changed(show)) {
                        i5 = 4;
                    } else {
                        i5 = 2;
                    }
                    i |= i5;
                }
                if ((i & 91) == 18) {
                    ComposerImpl composerImpl10 = (ComposerImpl) composer;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        break;
                    }
                }
                this.dialogState.dismiss();
                ComposerImpl composerImpl11 = (ComposerImpl) composer;
                composerImpl11.startReplaceGroup(856794712);
                Function0 composeState4 = this.onDismiss;
                boolean onDismissChanged4 = composerImpl11.changed(composeState4);
                Object remembered4 = composerImpl11.rememberedValue();
                if (onDismissChanged4 || remembered4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered4 = new DelegatingAction(composeState4, 27);
                    composerImpl11.updateRememberedValue(remembered4);
                }
                composerImpl11.endReplaceGroup();
                AttachmentHelpers.showConfirmDialog(show, (Function0) remembered4, composerImpl11, i & 14);
                break;
            // Any kind outside 0 to 3 lands here: same steps, its own group key and
            // DelegatingAction code 28.
            default:
                int i6 = i & 14;
                if (i6 == 0) {
                    if (((ComposerImpl) composer).changed(show)) {
                        i6 = 4;
                    } else {
                        i6 = 2;
                    }
                    i |= i6;
                }
                if ((i & 91) == 18) {
                    ComposerImpl composerImpl13 = (ComposerImpl) composer;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        break;
                    }
                }
                this.dialogState.dismiss();
                ComposerImpl composerImpl14 = (ComposerImpl) composer;
                composerImpl14.startReplaceGroup(856820472);
                Function0 composeState5 = this.onDismiss;
                boolean onDismissChanged5 = composerImpl14.changed(composeState5);
                Object remembered5 = composerImpl14.rememberedValue();
                if (onDismissChanged5 || remembered5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered5 = new DelegatingAction(composeState5, 28);
                    composerImpl14.updateRememberedValue(remembered5);
                }
                composerImpl14.endReplaceGroup();
                AttachmentHelpers.showConfirmDialog(show, (Function0) remembered5, composerImpl14, i & 14);
                break;
        }
        return Unit.INSTANCE;
    }
}
