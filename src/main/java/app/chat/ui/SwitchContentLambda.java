/*
 * Renders a confirmation dialog from Compose in one of seven variants chosen by caseIndex. Each
 * invoke receives a Boolean for showConfirmDialog, the composer and a change-flag int. It records
 * whether the Boolean changed and skips the body when the composer allows it. Otherwise it
 * remembers a DelegatingAction built from callbacks and a per-variant code, then passes that
 * action and the Boolean to AttachmentHelpers.showConfirmDialog. Every branch runs the same steps
 * and differs only in its replace-group key and the integer handed to DelegatingAction.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.attachments4.AttachmentHelpers;
import app.claims.DelegatingAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SwitchContentLambda implements Function3 {
    /**
     * Selects the branch of invoke: 0 to 5 have their own cases, and any other value, including
     * negatives, falls to the default branch, which uses DelegatingAction code 24.
     */
    public final int caseIndex;
    /**
     * Wrapped by every DelegatingAction this lambda creates, and also the value compared by
     * changed() to decide when the remembered action must be rebuilt.
     */
    public final Function0 callbacks;

    public SwitchContentLambda(Function0 callbacks, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callbacks = callbacks;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive in order as the Boolean for the dialog, the Composer and the
        // change-flag Number; the casts throw ClassCastException if a caller passes other types.
        switch (this.caseIndex) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // When all bits under mask 14 are clear, the caller has not said whether the
                // Boolean changed, so the composer is asked and 4 (changed) or 2 (same) is written
                // into those bits.
                if ((intValue & 14) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(booleanValue) ? 4 : 2;
                }
                // Mask 91 keeps bits 1, 2, 8, 16 and 64, and only the value 18 (bits 16 and 2)
                // passes. Example: incoming flags 16 with an unchanged Boolean give 16 | 2 = 18,
                // and 18 & 91 = 18, so a skipping composer jumps to the group end; incoming 0
                // gives 2, which fails the test, so the body runs.
                if ((intValue & 91) == 18) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        // Returning right after skipToGroupEnd keeps what was composed last time
                        // instead of running the body again.
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // The replace group brackets the remember step below. start and end must stay
                // paired, and each branch uses its own key so its stored slot is not confused with
                // another branch's.
                composerImpl2.startReplaceGroup(-836879327);
                Function0 chatFragment = this.callbacks;
                // changed() compares callbacks with the value seen on the previous composition, so
                // passing a different callbacks object forces a fresh DelegatingAction.
                boolean changed = composerImpl2.changed(chatFragment);
                Object remembered = composerImpl2.rememberedValue();
                // A new DelegatingAction is made only when g reports a change or the slot equals
                // androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored instance is reused, so the dialog keeps the same
                // callback across recompositions.
                if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The second argument is the per-branch code (3 here); it is passed through
                    // without being examined here.
                    remembered = new DelegatingAction(chatFragment, 3);
                    // Storing the instance lets the next composition find it through
                    // rememberedValue().
                    composerImpl2.updateRememberedValue(remembered);
                }
                composerImpl2.endReplaceGroup();
                // Only the bits under mask 14 are forwarded, because the Boolean is the only
                // parameter whose change state this lambda tracks; bit 16 from the skip test is
                // dropped.
                AttachmentHelpers.showConfirmDialog(booleanValue, (Function0) remembered, composerImpl2, intValue & 14);
                return Unit.INSTANCE;
            // Same steps as case 0, with its own group key and DelegatingAction code 14.
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 14) == 0) {
                    intValue2 |= ((ComposerImpl) composer2).changed(booleanValue2) ? 4 : 2;
                }
                if ((intValue2 & 91) == 18) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                composerImpl4.startReplaceGroup(-1956022788);
                Function0 chatFragment2 = this.callbacks;
                boolean changed2 = composerImpl4.changed(chatFragment2);
                Object remembered2 = composerImpl4.rememberedValue();
                if (changed2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered2 = new DelegatingAction(chatFragment2, 14);
                    composerImpl4.updateRememberedValue(remembered2);
                }
                composerImpl4.endReplaceGroup();
                AttachmentHelpers.showConfirmDialog(booleanValue2, (Function0) remembered2, composerImpl4, intValue2 & 14);
                return Unit.INSTANCE;
            // Same steps as case 0, with its own group key and DelegatingAction code 15.
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                if ((intValue3 & 14) == 0) {
                    intValue3 |= ((ComposerImpl) composer3).changed(booleanValue3) ? 4 : 2;
                }
                if ((intValue3 & 91) == 18) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl6 = (ComposerImpl) composer3;
                composerImpl6.startReplaceGroup(69823451);
                Function0 chatFragment3 = this.callbacks;
                boolean changed3 = composerImpl6.changed(chatFragment3);
                Object remembered3 = composerImpl6.rememberedValue();
                if (changed3 || remembered3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered3 = new DelegatingAction(chatFragment3, 15);
                    composerImpl6.updateRememberedValue(remembered3);
                }
                composerImpl6.endReplaceGroup();
                AttachmentHelpers.showConfirmDialog(booleanValue3, (Function0) remembered3, composerImpl6, intValue3 & 14);
                return Unit.INSTANCE;
            // Same steps as case 0, with its own group key and DelegatingAction code 18.
            case 3:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                if ((intValue4 & 14) == 0) {
                    intValue4 |= ((ComposerImpl) composer4).changed(booleanValue4) ? 4 : 2;
                }
                if ((intValue4 & 91) == 18) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer4;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl8 = (ComposerImpl) composer4;
                composerImpl8.startReplaceGroup(-1832936143);
                Function0 chatFragment4 = this.callbacks;
                boolean changed4 = composerImpl8.changed(chatFragment4);
                Object remembered4 = composerImpl8.rememberedValue();
                if (changed4 || remembered4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered4 = new DelegatingAction(chatFragment4, 18);
                    composerImpl8.updateRememberedValue(remembered4);
                }
                composerImpl8.endReplaceGroup();
                AttachmentHelpers.showConfirmDialog(booleanValue4, (Function0) remembered4, composerImpl8, intValue4 & 14);
                return Unit.INSTANCE;
            // Same steps as case 0, with its own group key and DelegatingAction code 22.
            case 4:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                if ((intValue5 & 14) == 0) {
                    intValue5 |= ((ComposerImpl) composer5).changed(booleanValue5) ? 4 : 2;
                }
                if ((intValue5 & 91) == 18) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer5;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl10 = (ComposerImpl) composer5;
                composerImpl10.startReplaceGroup(-331522521);
                Function0 chatFragment5 = this.callbacks;
                boolean changed5 = composerImpl10.changed(chatFragment5);
                Object remembered5 = composerImpl10.rememberedValue();
                if (changed5 || remembered5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered5 = new DelegatingAction(chatFragment5, 22);
                    composerImpl10.updateRememberedValue(remembered5);
                }
                composerImpl10.endReplaceGroup();
                AttachmentHelpers.showConfirmDialog(booleanValue5, (Function0) remembered5, composerImpl10, intValue5 & 14);
                return Unit.INSTANCE;
            // Same steps as case 0, with its own group key and DelegatingAction code 23.
            case 5:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                if ((intValue6 & 14) == 0) {
                    intValue6 |= ((ComposerImpl) composer6).changed(booleanValue6) ? 4 : 2;
                }
                if ((intValue6 & 91) == 18) {
                    ComposerImpl composerImpl11 = (ComposerImpl) composer6;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl12 = (ComposerImpl) composer6;
                composerImpl12.startReplaceGroup(1697284164);
                Function0 chatFragment6 = this.callbacks;
                boolean changed6 = composerImpl12.changed(chatFragment6);
                Object remembered6 = composerImpl12.rememberedValue();
                if (changed6 || remembered6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered6 = new DelegatingAction(chatFragment6, 23);
                    composerImpl12.updateRememberedValue(remembered6);
                }
                composerImpl12.endReplaceGroup();
                AttachmentHelpers.showConfirmDialog(booleanValue6, (Function0) remembered6, composerImpl12, intValue6 & 14);
                return Unit.INSTANCE;
            // Reached for caseIndex 6 and for any value outside 0 to 5; it follows the case 0
            // steps but builds the DelegatingAction with code 24.
            default:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                if ((intValue7 & 14) == 0) {
                    intValue7 |= ((ComposerImpl) composer7).changed(booleanValue7) ? 4 : 2;
                }
                if ((intValue7 & 91) == 18) {
                    ComposerImpl composerImpl13 = (ComposerImpl) composer7;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl14 = (ComposerImpl) composer7;
                composerImpl14.startReplaceGroup(1697310628);
                Function0 chatFragment7 = this.callbacks;
                boolean changed7 = composerImpl14.changed(chatFragment7);
                Object remembered7 = composerImpl14.rememberedValue();
                if (changed7 || remembered7 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered7 = new DelegatingAction(chatFragment7, 24);
                    composerImpl14.updateRememberedValue(remembered7);
                }
                composerImpl14.endReplaceGroup();
                AttachmentHelpers.showConfirmDialog(booleanValue7, (Function0) remembered7, composerImpl14, intValue7 & 14);
                return Unit.INSTANCE;
        }
    }
}
