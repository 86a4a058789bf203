/*
 * Draws one of 23 confirm-dialog variants, chosen by caseIndex, inside a Compose composition. Each
 * call takes a Boolean, a Compose composer and an int of change bits. From the bits and the
 * composer it decides whether the group can be skipped. If not, it opens a replace group under a
 * per-case key, reuses or rebuilds a remembered Function0 wrapping owner, closes the group and
 * hands the Boolean and that action to AttachmentHelpers.showConfirmDialog. Cases 0 to 11 build a
 * ShiftCallbackAction and the rest build a DelegatingAction, each with its own int argument;
 * cached actions live in the composer's slots, while this object holds only its two final fields.
 */
package app.roster.calendar;

import app.attachments4.AttachmentHelpers;
import app.schedule.ui.DelegatingAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Implements the raw Function3 interface, so invoke receives untyped Objects and each branch casts
 * them itself; every branch returns Unit.INSTANCE.
 */
public final class ComposableLambdaInvoker implements Function3 {
    /**
     * Picks the switch branch on every call; because it is final, one instance always runs the
     * same branch, so its group key and action type stay fixed across recompositions.
     */
    public final int caseIndex;
    /**
     * Passed to every action this object builds and checked with changed() on each composition, so
     * a different owner reaching the same composition position causes the remembered action to be
     * rebuilt rather than reused.
     */
    public final Function0 owner;

    /**
     * Stores both arguments as given, without checks; note the parameter order is owner first,
     * then the index.
     */
    public ComposableLambdaInvoker(Function0 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    // Each case shows the confirm dialog with a remembered action bound to the owner;
    // the group is skipped when the argument is unchanged and the composer allows skipping.
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Every branch runs the same steps and differs only in the replace-group key and in the
        // action class and int it builds; values 0 to 21 have their own case and any other int
        // goes to default.
        switch (this.caseIndex) {
            // Key -89252415, action ShiftCallbackAction(owner, 1); the shared steps are explained
            // in this case, and later cases note only what differs.
            case 0: {
                // p1 must be a non-null Boolean: null throws NullPointerException on unboxing, and
                // any other type throws ClassCastException. p2 is declared as androidx.compose.runtime.Composer but is cast
                // to androidx.compose.runtime.ComposerImpl below, so it must be that type at runtime.
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                // p3 must be a non-null Number (null gives NullPointerException, another type
                // ClassCastException); only its int value is used, as the change bits.
                int i = ((Number) p3).intValue();
                // Bits 1 to 3 of i (mask 14 = 0b1110) describe p1; when all three are zero the
                // composer is asked, ORing in 4 if changed(showDialog) is true and 2 if false. For
                // example p3 = 0 with an unchanged Boolean gives i = 2, and with a changed one
                // gives i = 4.
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                // The body runs unless (i & 91) equals 18 and the composer is skipping. Traced: i
                // = 2 gives 2 & 91 = 2, so it runs; p3 = 16 with an unchanged p1 gives i = 18 and
                // 18 & 91 = 18, so it skips only when getSkipping() is true; p3 = 16 with a
                // changed p1 gives i = 20 and 20 & 91 = 16, so it runs.
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // Opens a replace group keyed -89252415; the changed() record and the
                    // remembered action below are stored in the composer's slots under this group,
                    // and the path through the body always reaches endReplaceGroup, keeping the
                    // calls balanced.
                    composerImpl.startReplaceGroup(-89252415);
                    // Read into a local so the same reference goes to changed() and to the action
                    // constructor.
                    Function0 state = this.owner;
                    // changed() uses a slot of its own ahead of rememberedValue(); these calls
                    // must run in the same order on every composition, or each would read the
                    // value the other stored.
                    boolean changed = composerImpl.changed(state);
                    // The object returned by M() is used as the dialog action, unless g reported a
                    // change for owner or M() returned androidx.compose.runtime.Composer.Companion.getEmpty(). Only in those cases is a new
                    // action built and passed to g0. Otherwise, the same callback instance from
                    // M() reaches showConfirmDialog again.
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        next = new ShiftCallbackAction(state, 1);
                        // Storing the new action lets the next composition's rememberedValue()
                        // return it; without this the Empty check would pass every time and a
                        // fresh action would be built on each pass.
                        composerImpl.updateRememberedValue(next);
                    }
                    // Closes the group before the dialog call, so whatever showConfirmDialog
                    // records with the composer sits outside this key's group.
                    composerImpl.endReplaceGroup();
                    // The (Function0) cast requires the stored slot value to be a Function0; only
                    // bits 1 to 3 of i are forwarded, so i = 18 passes 2 and i = 20 passes 4.
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                // Returned on both paths, whether the dialog was drawn or the group was skipped.
                return Unit.INSTANCE;
            }
            // Key -89239199 and ShiftCallbackAction with argument 2; the skip test and remember
            // steps are the same as in case 0.
            case 1: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-89239199);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Built only on first composition or when changed() reports a new owner;
                        // the int 2 is the only constructor argument that differs from case 0.
                        next = new ShiftCallbackAction(state, 2);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key -89226143 and ShiftCallbackAction with argument 3; p1, p2 and p3 carry the same
            // type requirements as in case 0.
            case 2: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-89226143);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Same owner, argument 3; the cast at the dialog call relies on this
                        // object being a Function0.
                        next = new ShiftCallbackAction(state, 3);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 1313515984 and ShiftCallbackAction with argument 13; from here the ints in this
            // class jump from 3 to 13.
            case 3: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1313515984);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 13 here goes to ShiftCallbackAction, while case 20 passes 13 to
                        // DelegatingAction, so the two cases build objects of different classes.
                        next = new ShiftCallbackAction(state, 13);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 1313542000 and ShiftCallbackAction with argument 14; it is skipped under the
            // same (i & 91) == 18 condition.
            case 4: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1313542000);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Rebuilt only when the composer's slot is empty or owner changed; the
                        // argument here is 14.
                        next = new ShiftCallbackAction(state, 14);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 1481636209 and ShiftCallbackAction with argument 15; one instance always uses
            // this key, so its cached action stays under the same group.
            case 5: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1481636209);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 15; stored by updateRememberedValue so recompositions reuse it.
                        next = new ShiftCallbackAction(state, 15);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 1481648625 and ShiftCallbackAction with argument 16.
            case 6: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1481648625);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 16; DelegatingAction also receives 16 in case 21, but that is a
                        // different class.
                        next = new ShiftCallbackAction(state, 16);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 1481660945 and ShiftCallbackAction with argument 17; the body matches case 0
            // step for step.
            case 7: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1481660945);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 17, built from the owner read just above.
                        next = new ShiftCallbackAction(state, 17);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 1481673649 and ShiftCallbackAction with argument 18.
            case 8: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1481673649);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 18; as in every case, the result must be a Function0 for the
                        // cast at the dialog call.
                        next = new ShiftCallbackAction(state, 18);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 1481623569 and ShiftCallbackAction with argument 21; the ints in this class skip
            // from 18 to 21.
            case 9: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1481623569);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 21 here goes to ShiftCallbackAction; the default branch passes
                        // 21 to DelegatingAction instead.
                        next = new ShiftCallbackAction(state, 21);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 1344719547 and ShiftCallbackAction with argument 25.
            case 10: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1344719547);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 25; kept in the composer's slot until owner changes or the slot
                        // is empty.
                        next = new ShiftCallbackAction(state, 25);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 1344732123 and ShiftCallbackAction with argument 26; this is the last case that
            // builds a ShiftCallbackAction.
            case 11: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1344732123);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 26, the largest passed to ShiftCallbackAction in this switch.
                        next = new ShiftCallbackAction(state, 26);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 879586792; from this case on the action is a DelegatingAction, here with
            // argument 3, while the skip test and group handling stay as in case 0.
            case 12: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(879586792);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // DelegatingAction(owner, 3) is cached the same way as the
                        // ShiftCallbackAction objects above and reaches showConfirmDialog through
                        // the same Function0 cast.
                        next = new DelegatingAction(state, 3);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 1834202044 and DelegatingAction with argument 4.
            case 13: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1834202044);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 4; built only when changed() is true or the slot holds Empty.
                        next = new DelegatingAction(state, 4);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key -493366683 and DelegatingAction with argument 5.
            case 14: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-493366683);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 5, wrapping the same owner field every case uses.
                        next = new DelegatingAction(state, 5);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key -237514850 and DelegatingAction with argument 6.
            case 15: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-237514850);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 6; the ints in this class then skip 7 and continue at 8 in case
                        // 16.
                        next = new DelegatingAction(state, 6);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 182841996 and DelegatingAction with argument 8.
            case 16: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(182841996);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 8; stored with updateRememberedValue so later passes reuse it.
                        next = new DelegatingAction(state, 8);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 232253894 and DelegatingAction with argument 9.
            case 17: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(232253894);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 9, built only on first composition or when owner differs.
                        next = new DelegatingAction(state, 9);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 2053684888 and DelegatingAction with argument 10.
            case 18: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(2053684888);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 10; the cached value survives until the slot is rebuilt.
                        next = new DelegatingAction(state, 10);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key 2053715096 and DelegatingAction with argument 11.
            case 19: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(2053715096);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 11; the next case jumps to 13.
                        next = new DelegatingAction(state, 11);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key -1893914817 and DelegatingAction with argument 13.
            case 20: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1893914817);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 13, the same int case 3 passes to ShiftCallbackAction, but here
                        // a DelegatingAction is built.
                        next = new DelegatingAction(state, 13);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Key -1487796074 and DelegatingAction with argument 16.
            case 21: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1487796074);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 16, again built and cached only when the slot is empty or owner
                        // changed.
                        next = new DelegatingAction(state, 16);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Taken for every caseIndex outside 0 to 21, including negative values, not just 22;
            // it uses key 1192144506 and a DelegatingAction with argument 21.
            default: {
                boolean showDialog = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int i = ((Number) p3).intValue();
                if ((i & 14) == 0) {
                    i |= ((androidx.compose.runtime.ComposerImpl) composer).changed(showDialog) ? 4 : 2;
                }
                if ((i & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1192144506);
                    Function0 state = this.owner;
                    boolean changed = composerImpl.changed(state);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Argument 21 reaches DelegatingAction here, while case 9 passes 21 to
                        // ShiftCallbackAction; as in every branch, the action is cached in the
                        // composer under this group.
                        next = new DelegatingAction(state, 21);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(showDialog, (Function0) next, composerImpl, i & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                // Returned on both paths, as in every other branch.
                return Unit.INSTANCE;
            }
        }
    }
}
