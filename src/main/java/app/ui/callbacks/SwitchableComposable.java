/*
 * Adapts a dismiss host and an action into a three-argument body that takes a Boolean, a Composer
 * and an int of change flags. index picks one of twelve branches, cases 0 to 10 plus the default.
 * The branches run the same steps and differ only in the replace-group key and in the wrapper type
 * and kind number built around the action: JobListKey for 0 to 3, DelegatingAction for 4 to 7, and
 * ActionRunner from 8 on. On a pass that is not skipped, the host is dismissed, the wrapper is
 * read from or written to the composer's remembered slot, and the Boolean and the wrapper go to
 * AttachmentHelpers.showConfirmDialog.
 */
package app.ui.callbacks;

import app.attachments4.AttachmentHelpers;
import app.dialog2.ActionRunner;
import app.leave.ui4.DelegatingAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import forms.FormNavigator;

public final class SwitchableComposable implements Function3 {
    /**
     * Selects the branch in invoke and is fixed once constructed.
     */
    public final int index;
    /**
     * Dismissed on every composition pass that is not skipped.
     */
    public final FormNavigator host;
    /**
     * Never called here directly. It reaches the dialog only inside a remembered wrapper, and it
     * is also the value compared to decide when that wrapper is rebuilt.
     */
    public final Function0 action;

    /**
     * Arguments come as host, action, index, and index gets no range check.
     */
    public SwitchableComposable(FormNavigator formNavigator, Function0 function0, int i2) {
        this.index = i2;
        this.host = formNavigator;
        this.action = function0;
    }

    // Every variant skips when the composer allows it, otherwise shows the confirm dialog
    // with a remembered callback that wraps the action.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Indexes 0 to 10 have their own branch. Any other value, negative or above 10, takes the
        // default.
        switch (this.index) {
            case 0:
                // obj must be a Boolean, obj2 a ComposerImpl and obj3 a Number. Any other type
                // throws ClassCastException before the host is touched.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Mask 14 covers the three flag bits for the Boolean. When the caller left them
                // all clear, the composer compares the value itself and sets 4 if it differs from
                // the last pass or 2 if it matches. For example, flags 0 with an unchanged Boolean
                // become 2.
                if ((intValue & 14) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(booleanValue) ? 4 : 2;
                }
                ComposerImpl composerImpl;
                // Skipping needs the masked flags to equal exactly 18. Traced: flags 16 with an
                // unchanged Boolean become 18, and 18 & 91 = 18, so the pass may skip. If the
                // Boolean changed, the flags become 20, and 20 & 91 = 16, so the branch runs.
                if ((intValue & 91) == 18 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    // The skip path keeps the earlier output and remembered callback, and
                    // host.dismiss() is not called.
                    composerImpl.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    // Runs before the remember step and before the dialog, whether the Boolean is
                    // true or false.
                    this.host.dismiss();
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    // Each case opens its group with its own key. This start must be matched by
                    // the endReplaceGroup below, or the composer's group nesting goes out of step.
                    composerImpl2.startReplaceGroup(401385009);
                    boolean changed = composerImpl2.changed(action);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // The wrapper is rebuilt only when the action compares unequal to the one
                    // recorded on the last pass, or when the slot has never been written.
                    // Otherwise the stored instance is reused, so the dialog keeps receiving the
                    // same callback object.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // This branch wraps the action in a JobListKey of kind 2.
                        JobListKey jobListKey = new JobListKey(2, action);
                        composerImpl2.updateRememberedValue(jobListKey);
                        rememberedValue = jobListKey;
                    }
                    Function0 callback = (Function0) rememberedValue;
                    composerImpl2.endReplaceGroup();
                    // Only the Boolean's bits are passed on; for example, flags 20 become 20 & 14
                    // = 4.
                    AttachmentHelpers.showConfirmDialog(booleanValue, callback, composerImpl2, intValue & 14);
                }
                return Unit.INSTANCE;
            // Same steps as case 0 under group key -179082390, with a JobListKey of kind 13.
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // If the caller already set any of bits 2, 4 or 8, no comparison is made and those
                // bits are taken as given.
                if ((intValue2 & 14) == 0) {
                    intValue2 |= ((ComposerImpl) composer2).changed(booleanValue2) ? 4 : 2;
                }
                ComposerImpl composerImpl4;
                if ((intValue2 & 91) == 18 && (composerImpl4 = (ComposerImpl) composer2).getSkipping()) {
                    // Skipping leaves this group's slots as last composed, so the remembered
                    // JobListKey stays in place for the next pass.
                    composerImpl4.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    this.host.dismiss();
                    ComposerImpl composerImpl5 = (ComposerImpl) composer2;
                    composerImpl5.startReplaceGroup(-179082390);
                    boolean changed2 = composerImpl5.changed(action);
                    Object rememberedValue2 = composerImpl5.rememberedValue();
                    // The empty sentinel marks a slot that has never been written, so on the first
                    // composition a wrapper is built even when changed2 is false.
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        JobListKey jobListKey2 = new JobListKey(13, action);
                        composerImpl5.updateRememberedValue(jobListKey2);
                        rememberedValue2 = jobListKey2;
                    }
                    Function0 callback = (Function0) rememberedValue2;
                    // The replace group closes before the dialog call, so the remembered wrapper
                    // sits in its own group, apart from the dialog's slots.
                    composerImpl5.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(booleanValue2, callback, composerImpl5, intValue2 & 14);
                }
                return Unit.INSTANCE;
            // Group key -179049366 with a JobListKey of kind 14; otherwise the same as case 1.
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                // Example: flags 16 with a Boolean that flipped since the last pass become 16 | 4
                // = 20, which fails the skip test below.
                if ((intValue3 & 14) == 0) {
                    intValue3 |= ((ComposerImpl) composer3).changed(booleanValue3) ? 4 : 2;
                }
                ComposerImpl composerImpl7;
                if ((intValue3 & 91) == 18 && (composerImpl7 = (ComposerImpl) composer3).getSkipping()) {
                    composerImpl7.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    // Dismissal happens on each pass that runs, including passes where the wrapper
                    // is reused and nothing else changed.
                    this.host.dismiss();
                    ComposerImpl composerImpl8 = (ComposerImpl) composer3;
                    composerImpl8.startReplaceGroup(-179049366);
                    boolean changed3 = composerImpl8.changed(action);
                    Object rememberedValue3 = composerImpl8.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // A new wrapper is a new object, so the dialog sees a different callback
                        // only on passes where the action itself changed.
                        JobListKey jobListKey3 = new JobListKey(14, action);
                        composerImpl8.updateRememberedValue(jobListKey3);
                        rememberedValue3 = jobListKey3;
                    }
                    Function0 callback = (Function0) rememberedValue3;
                    composerImpl8.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(booleanValue3, callback, composerImpl8, intValue3 & 14);
                }
                return Unit.INSTANCE;
            // Group key -1373358870 with a JobListKey of kind 17.
            case 3:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                Composer composer4 = (Composer) obj2;
                // obj3 is cast to Number rather than Integer, so any boxed numeric type is
                // accepted and reduced by intValue().
                int intValue4 = ((Number) obj3).intValue();
                if ((intValue4 & 14) == 0) {
                    intValue4 |= ((ComposerImpl) composer4).changed(booleanValue4) ? 4 : 2;
                }
                ComposerImpl composerImpl10;
                // The && short-circuits, so getSkipping() is asked only when the flags already
                // equal 18. For any other flag value the branch runs.
                if ((intValue4 & 91) == 18 && (composerImpl10 = (ComposerImpl) composer4).getSkipping()) {
                    composerImpl10.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    this.host.dismiss();
                    ComposerImpl composerImpl11 = (ComposerImpl) composer4;
                    composerImpl11.startReplaceGroup(-1373358870);
                    boolean changed4 = composerImpl11.changed(action);
                    Object rememberedValue4 = composerImpl11.rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        JobListKey jobListKey4 = new JobListKey(17, action);
                        composerImpl11.updateRememberedValue(jobListKey4);
                        rememberedValue4 = jobListKey4;
                    }
                    // What goes to the dialog in this branch is always the remembered wrapper,
                    // never the raw action.
                    Function0 callback = (Function0) rememberedValue4;
                    composerImpl11.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(booleanValue4, callback, composerImpl11, intValue4 & 14);
                }
                return Unit.INSTANCE;
            // From this case through case 7 the wrapper is DelegatingAction. Here the group key is
            // -1489780378 and the kind is 19.
            case 4:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                // Although typed as Composer here, every later use casts to ComposerImpl, and at
                // least one such cast runs on every path. A Composer of another class therefore
                // throws ClassCastException.
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                if ((intValue5 & 14) == 0) {
                    intValue5 |= ((ComposerImpl) composer5).changed(booleanValue5) ? 4 : 2;
                }
                ComposerImpl composerImpl13;
                if ((intValue5 & 91) == 18 && (composerImpl13 = (ComposerImpl) composer5).getSkipping()) {
                    composerImpl13.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    // dismiss() is called during composition itself rather than from an effect, so
                    // it repeats on each recomposition of this branch.
                    this.host.dismiss();
                    ComposerImpl composerImpl14 = (ComposerImpl) composer5;
                    composerImpl14.startReplaceGroup(-1489780378);
                    boolean changed5 = composerImpl14.changed(action);
                    Object rememberedValue5 = composerImpl14.rememberedValue();
                    if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        DelegatingAction delegatingAction = new DelegatingAction(19, action);
                        composerImpl14.updateRememberedValue(delegatingAction);
                        rememberedValue5 = delegatingAction;
                    }
                    Function0 callback = (Function0) rememberedValue5;
                    composerImpl14.endReplaceGroup();
                    // The dialog gets the same Boolean that fed the change check above.
                    AttachmentHelpers.showConfirmDialog(booleanValue5, callback, composerImpl14, intValue5 & 14);
                }
                return Unit.INSTANCE;
            // Group key -1489906522 with a DelegatingAction of kind 18.
            case 5:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                if ((intValue6 & 14) == 0) {
                    intValue6 |= ((ComposerImpl) composer6).changed(booleanValue6) ? 4 : 2;
                }
                ComposerImpl composerImpl16;
                // Example: flags 18 while the composer is skipping replace the whole branch with
                // skipToGroupEnd. The same flags while it is not skipping run the branch in full.
                if ((intValue6 & 91) == 18 && (composerImpl16 = (ComposerImpl) composer6).getSkipping()) {
                    composerImpl16.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    this.host.dismiss();
                    ComposerImpl composerImpl17 = (ComposerImpl) composer6;
                    composerImpl17.startReplaceGroup(-1489906522);
                    boolean changed6 = composerImpl17.changed(action);
                    Object rememberedValue6 = composerImpl17.rememberedValue();
                    // A changed action or an empty slot triggers a rebuild, while an unchanged
                    // action on a later pass reuses the stored DelegatingAction.
                    if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        DelegatingAction delegatingAction2 = new DelegatingAction(18, action);
                        composerImpl17.updateRememberedValue(delegatingAction2);
                        rememberedValue6 = delegatingAction2;
                    }
                    Function0 callback = (Function0) rememberedValue6;
                    // Pairs with the startReplaceGroup above, and a return between the two would
                    // leave the group open.
                    composerImpl17.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(booleanValue6, callback, composerImpl17, intValue6 & 14);
                }
                return Unit.INSTANCE;
            // Group key -1489864730 with a DelegatingAction of kind 21.
            case 6:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                if ((intValue7 & 14) == 0) {
                    // Mask 91 includes bit 2 but not bit 4. An unchanged Boolean therefore
                    // contributes 2 toward the 18 needed to skip, while a changed one contributes
                    // nothing there.
                    intValue7 |= ((ComposerImpl) composer7).changed(booleanValue7) ? 4 : 2;
                }
                ComposerImpl composerImpl19;
                if ((intValue7 & 91) == 18 && (composerImpl19 = (ComposerImpl) composer7).getSkipping()) {
                    composerImpl19.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    this.host.dismiss();
                    ComposerImpl composerImpl20 = (ComposerImpl) composer7;
                    // Each branch uses a distinct group key, so a slot written under another
                    // branch's key is not read back as this branch's wrapper.
                    composerImpl20.startReplaceGroup(-1489864730);
                    boolean changed7 = composerImpl20.changed(action);
                    Object rememberedValue7 = composerImpl20.rememberedValue();
                    if (changed7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                        DelegatingAction delegatingAction3 = new DelegatingAction(21, action);
                        composerImpl20.updateRememberedValue(delegatingAction3);
                        rememberedValue7 = delegatingAction3;
                    }
                    Function0 callback = (Function0) rememberedValue7;
                    composerImpl20.endReplaceGroup();
                    // Bits outside 14 are dropped; for example, flags 18 pass on 2.
                    AttachmentHelpers.showConfirmDialog(booleanValue7, callback, composerImpl20, intValue7 & 14);
                }
                return Unit.INSTANCE;
            // Group key -1489822746 with a DelegatingAction of kind 22.
            case 7:
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                // Example: flags 0 with an unchanged Boolean become 2, and 2 & 91 = 2, not 18, so
                // this pass runs and shows the dialog.
                if ((intValue8 & 14) == 0) {
                    intValue8 |= ((ComposerImpl) composer8).changed(booleanValue8) ? 4 : 2;
                }
                ComposerImpl composerImpl22;
                if ((intValue8 & 91) == 18 && (composerImpl22 = (ComposerImpl) composer8).getSkipping()) {
                    composerImpl22.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    this.host.dismiss();
                    ComposerImpl composerImpl23 = (ComposerImpl) composer8;
                    composerImpl23.startReplaceGroup(-1489822746);
                    boolean changed8 = composerImpl23.changed(action);
                    Object rememberedValue8 = composerImpl23.rememberedValue();
                    if (changed8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                        DelegatingAction delegatingAction4 = new DelegatingAction(22, action);
                        composerImpl23.updateRememberedValue(delegatingAction4);
                        // The local is pointed at the new wrapper so that this same pass uses what
                        // was just stored.
                        rememberedValue8 = delegatingAction4;
                    }
                    Function0 callback = (Function0) rememberedValue8;
                    composerImpl23.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(booleanValue8, callback, composerImpl23, intValue8 & 14);
                }
                return Unit.INSTANCE;
            // From here through the default the wrapper is ActionRunner. This case uses group key
            // -382056821 and kind 7.
            case 8:
                boolean booleanValue9 = ((Boolean) obj).booleanValue();
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                if ((intValue9 & 14) == 0) {
                    intValue9 |= ((ComposerImpl) composer9).changed(booleanValue9) ? 4 : 2;
                }
                ComposerImpl composerImpl25;
                if ((intValue9 & 91) == 18 && (composerImpl25 = (ComposerImpl) composer9).getSkipping()) {
                    composerImpl25.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    this.host.dismiss();
                    ComposerImpl composerImpl26 = (ComposerImpl) composer9;
                    composerImpl26.startReplaceGroup(-382056821);
                    // changed9 compares the action with what this slot recorded on the last pass
                    // and records the new one.
                    boolean changed9 = composerImpl26.changed(action);
                    Object rememberedValue9 = composerImpl26.rememberedValue();
                    if (changed9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                        ActionRunner actionRunner = new ActionRunner(7, action);
                        composerImpl26.updateRememberedValue(actionRunner);
                        rememberedValue9 = actionRunner;
                    }
                    Function0 callback = (Function0) rememberedValue9;
                    composerImpl26.endReplaceGroup();
                    // showConfirmDialog runs after the replace group has closed, outside it.
                    AttachmentHelpers.showConfirmDialog(booleanValue9, callback, composerImpl26, intValue9 & 14);
                }
                return Unit.INSTANCE;
            // Group key -382164245 with an ActionRunner of kind 8.
            case 9:
                boolean booleanValue10 = ((Boolean) obj).booleanValue();
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                if ((intValue10 & 14) == 0) {
                    intValue10 |= ((ComposerImpl) composer10).changed(booleanValue10) ? 4 : 2;
                }
                ComposerImpl composerImpl28;
                if ((intValue10 & 91) == 18 && (composerImpl28 = (ComposerImpl) composer10).getSkipping()) {
                    composerImpl28.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    this.host.dismiss();
                    ComposerImpl composerImpl29 = (ComposerImpl) composer10;
                    composerImpl29.startReplaceGroup(-382164245);
                    boolean changed10 = composerImpl29.changed(action);
                    Object rememberedValue10 = composerImpl29.rememberedValue();
                    if (changed10 || rememberedValue10 == Composer.Companion.getEmpty()) {
                        ActionRunner actionRunner2 = new ActionRunner(8, action);
                        composerImpl29.updateRememberedValue(actionRunner2);
                        // The new ActionRunner is used right away and is also kept for later
                        // passes.
                        rememberedValue10 = actionRunner2;
                    }
                    Function0 callback = (Function0) rememberedValue10;
                    composerImpl29.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(booleanValue10, callback, composerImpl29, intValue10 & 14);
                }
                return Unit.INSTANCE;
            // Group key -382130709 with an ActionRunner of kind 9.
            case 10:
                boolean booleanValue11 = ((Boolean) obj).booleanValue();
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                if ((intValue11 & 14) == 0) {
                    intValue11 |= ((ComposerImpl) composer11).changed(booleanValue11) ? 4 : 2;
                }
                ComposerImpl composerImpl31;
                if ((intValue11 & 91) == 18 && (composerImpl31 = (ComposerImpl) composer11).getSkipping()) {
                    composerImpl31.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    this.host.dismiss();
                    ComposerImpl composerImpl32 = (ComposerImpl) composer11;
                    composerImpl32.startReplaceGroup(-382130709);
                    boolean changed11 = composerImpl32.changed(action);
                    Object rememberedValue11 = composerImpl32.rememberedValue();
                    if (changed11 || rememberedValue11 == Composer.Companion.getEmpty()) {
                        ActionRunner actionRunner3 = new ActionRunner(9, action);
                        composerImpl32.updateRememberedValue(actionRunner3);
                        rememberedValue11 = actionRunner3;
                    }
                    Function0 callback = (Function0) rememberedValue11;
                    composerImpl32.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(booleanValue11, callback, composerImpl32, intValue11 & 14);
                }
                return Unit.INSTANCE;
            // Reached for index 11 and for any value outside 0 to 10, including negative ones. It
            // uses group key -382098261 and an ActionRunner of kind 10, so every out-of-range
            // index behaves the same way.
            default:
                boolean booleanValue12 = ((Boolean) obj).booleanValue();
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Number) obj3).intValue();
                if ((intValue12 & 14) == 0) {
                    intValue12 |= ((ComposerImpl) composer12).changed(booleanValue12) ? 4 : 2;
                }
                ComposerImpl composerImpl34;
                if ((intValue12 & 91) == 18 && (composerImpl34 = (ComposerImpl) composer12).getSkipping()) {
                    composerImpl34.skipToGroupEnd();
                } else {
                    Function0 action = this.action;
                    this.host.dismiss();
                    ComposerImpl composerImpl35 = (ComposerImpl) composer12;
                    composerImpl35.startReplaceGroup(-382098261);
                    boolean changed12 = composerImpl35.changed(action);
                    Object rememberedValue12 = composerImpl35.rememberedValue();
                    if (changed12 || rememberedValue12 == Composer.Companion.getEmpty()) {
                        ActionRunner actionRunner4 = new ActionRunner(10, action);
                        composerImpl35.updateRememberedValue(actionRunner4);
                        rememberedValue12 = actionRunner4;
                    }
                    Function0 callback = (Function0) rememberedValue12;
                    composerImpl35.endReplaceGroup();
                    // As in every branch, the fourth argument carries only the Boolean's change
                    // bits.
                    AttachmentHelpers.showConfirmDialog(booleanValue12, callback, composerImpl35, intValue12 & 14);
                }
                return Unit.INSTANCE;
        }
    }
}
