/*
 * Draws a confirm dialog as a composable body and runs one of 26 near-identical branches picked by
 * the key field. invoke receives the show flag, the Compose composer and a change bitmask. From
 * these it decides whether the whole body can be skipped for this pass. Otherwise it calls
 * owner.dismiss() and, inside a replace group with a per-branch key, reuses or builds a Function0
 * wrapper around the content callback. It then passes the show flag, that wrapper and show's
 * change bits to AttachmentHelpers.showConfirmDialog. Branches differ only in the group key, the
 * wrapper class and the int given to the wrapper.
 */
package app.claims;

import app.attachments4.AttachmentHelpers;
import app.pelvivan.ui.UnitCallbackLambda;
import forms.FormNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Keeps no mutable state of its own. Each call to invoke reads the three final fields and holds
 * everything else in locals or in the composer's slot table, so one instance can be invoked on any
 * number of composition passes.
 */
public final class ComposableContentLambda implements Function3 {
    /**
     * Picks the branch in invoke. Values 0 through 24 have their own case, and every other value,
     * negatives included, falls to default, which follows the same steps with its own group key
     * and wrapper.
     */
    public final int key;
    /**
     * The callback that gets wrapped, and also the value each branch hands to changed(). Because
     * it is final, a different callback at the same point in the UI can only come from a different
     * instance of this class being invoked there.
     */
    public final Function0 content;
    /**
     * Its dismiss() is called on every pass that does not skip, so it must be non-null by then or
     * invoke throws NullPointerException.
     */
    public final FormNavigator owner;

    /**
     * Parameters arrive in a different order from the fields: the first becomes owner, the second
     * content, the third key. Nothing is checked here, so nulls or an out-of-range key are stored
     * as given and only show up when invoke runs.
     */
    public ComposableContentLambda(FormNavigator content2, Function0 method, int i) {
        this.key = i;
        this.owner = content2;
        this.content = method;
    }

    // Each case shows the confirm dialog with a remembered callback; the group keys and callback ids differ per case.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch reads the arguments the same way: obj as the show flag, obj2 as the
        // composer and obj3 as the change bitmask. Each branch ends with break, so exactly one
        // branch runs per call.
        switch (this.key) {
            // Case 0 sets the pattern that every later case repeats. The comments further down
            // mark what changes per case and add more worked values for the same bit tests.
            case 0: {
                Function0 onDismiss = this.content;
                // Unboxing throws NullPointerException for a null obj and ClassCastException for
                // anything that is not a Boolean, before any composer call is made.
                boolean show = (Boolean) obj;
                // The parameter is typed androidx.compose.runtime.Composer, but every call below casts it to androidx.compose.runtime.ComposerImpl. An
                // argument of another androidx.compose.runtime.Composer type fails at the first cast.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                // obj3 must be a Number, or the cast throws. Bits 1 to 3 (mask 14) describe show,
                // bit 4 takes part in the skip test below, and bit 0 set makes that test fail.
                int dirty = ((Number) obj3).intValue();
                // Zero under mask 14 means the caller gave no information about show, so the
                // composer is asked. When the caller did set those bits, changed(show) is not
                // called and the caller's bits are used as they are.
                if ((dirty & 14) == 0) {
                    // changed(show) compares show with the value recorded at this spot on the
                    // previous pass. 4 marks it as different and 2 as the same. Example: obj3 = 16
                    // with show unchanged gives 16 | 2 = 18.
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                // 0x5b keeps bits 0, 1, 3, 4 and 6, and the body is skipped only when the masked
                // value is exactly 18 and the composer reports skipping. dirty 18 masks to 18 and
                // can skip; dirty 20 masks to 16 and runs. With obj3 = 0 dirty ends up as 2 or 4,
                // neither of which masks to 18, so that caller never gets a skip.
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // owner.dismiss() runs on every pass that takes the first branch, before any
                    // composer call. It is never reached on the Q() path.
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // Opens the group that holds the remembered wrapper. It is closed by the
                    // endReplaceGroup below on the same branch, and no return or throw sits
                    // between them apart from the casts. Each case uses its own key, so each
                    // case's slot lives in its own group.
                    composerImpl.startReplaceGroup(-452366476);
                    // True on the first pass through this group, and whenever onDismiss does not
                    // equal the callback recorded here on the previous pass.
                    boolean changed = composerImpl.changed(onDismiss);
                    // Returns the object stored in this slot by an earlier pass. When nothing has
                    // been stored yet, it returns the Composer.Companion.getEmpty() marker.
                    Object action = composerImpl.rememberedValue();
                    // A new action is built only when g reported true for the captured callback or
                    // M() returned the androidx.compose.runtime.Composer.Companion.getEmpty() marker. Otherwise the object M() returned is used
                    // unchanged. Every action built here is passed to g0 before use, so the next
                    // pass can find it through M().
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // When the condition is false, the wrapper kept from an earlier pass is
                        // used instead. That wrapper was built around a callback equal to the
                        // current onDismiss. Trace: pass 1 finds the slot empty and stores W1.
                        // Pass 2 with an equal callback gets W1 back. Pass 3 with an unequal
                        // callback builds and stores W2.
                        action = new DelegatingAction(onDismiss, 0);
                        composerImpl.updateRememberedValue(action);
                    }
                    // The cast throws ClassCastException if the stored object does not implement
                    // Function0. The only object this group ever stores is the wrapper built just
                    // above.
                    Function0 function = (Function0) action;
                    // Closed before showConfirmDialog runs, so whatever the dialog composes sits
                    // after this group rather than inside it.
                    composerImpl.endReplaceGroup();
                    // Only show's bits go on. dirty 20 becomes 4 and dirty 18 becomes 2, while
                    // bits 0, 4 and 6 are dropped.
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Same steps as case 0. The local is named onConfirm but reads the same content field,
            // and the group key and wrapper int are this case's own.
            case 1: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                // Example with caller bits already set: obj3 = 6 gives 6 & 14 = 6, so
                // changed(show) is skipped and dirty stays 6.
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                // Continuing that example, 6 & 0x5b = 2, which is not 18, so the body runs even
                // when the composer is skipping. With obj3 = 18, 18 & 14 = 2 skips the changed
                // call and 18 & 0x5b = 18 allows a skip.
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // Group keys must stay distinct between cases only where two cases could share
                    // a position. Changing a key makes the slot at that spot look new, and a
                    // wrapper is rebuilt on the next pass.
                    composerImpl.startReplaceGroup(-1316900222);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The int given to the wrapper here happens to equal the case number. That
                        // does not hold in general, as later cases show.
                        action = new DelegatingAction(onConfirm, 1);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Follows case 0 with its own group key and wrapper int 2.
            case 2: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                // Example where bit 0 is set: obj3 = 19 gives 19 & 14 = 2, so changed is not
                // called, and 19 & 0x5b = 19, which is not 18. The body therefore runs on every
                // pass regardless of getSkipping().
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1316871774);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // A wrapper built here is stored under this case's group key and no other.
                        action = new DelegatingAction(onConfirm, 2);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // From this case on, the wrapper int no longer tracks the case number: case 3 passes
            // 4.
            case 3: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                // Same fallback as every case: when the caller leaves mask 14 empty, the composer
                // decides whether show changed.
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(746407953);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Passes 4, not 3, to DelegatingAction.
                        action = new DelegatingAction(onConfirm, 4);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 5 to DelegatingAction under group key 746442609.
            case 4: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                // Example: obj3 = 0 with show different from last pass gives dirty = 4, and 4 &
                // 0x5b = 0, so the body runs.
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(746442609);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 5 for key 4.
                        action = new DelegatingAction(onConfirm, 5);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 6 to DelegatingAction under group key 746467921.
            case 5: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(746467921);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 6 for key 5.
                        action = new DelegatingAction(onConfirm, 6);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 8 to DelegatingAction, while case 7 below passes 7, so the two ints are
            // swapped relative to the case order.
            case 6: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(746493361);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 8 for key 6.
                        action = new DelegatingAction(onConfirm, 8);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 7 to DelegatingAction under group key 746328945.
            case 7: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(746328945);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 7 for key 7.
                        action = new DelegatingAction(onConfirm, 7);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Reads content into onDismiss and passes 9 to DelegatingAction. The local name has no
            // effect on the flow.
            case 8: {
                Function0 onDismiss = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                // Example: obj3 = 16 with show unchanged gives 18, and with show changed gives 20.
                // Only the first can lead to skipToGroupEnd.
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(746356049);
                    boolean changed = composerImpl.changed(onDismiss);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 9 for key 8.
                        action = new DelegatingAction(onDismiss, 9);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 10 to DelegatingAction under group key 746381937.
            case 9: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(746381937);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 10 for key 9.
                        action = new DelegatingAction(onConfirm, 10);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 11 to DelegatingAction under group key 385408273.
            case 10: {
                Function0 onDismiss = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // dismiss() is called before the replace group opens, so anything it does
                    // happens before the wrapper is looked up for this pass.
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(385408273);
                    boolean changed = composerImpl.changed(onDismiss);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 11 for key 10.
                        action = new DelegatingAction(onDismiss, 11);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 12 to DelegatingAction under group key -258829859.
            case 11: {
                Function0 onDismiss = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-258829859);
                    boolean changed = composerImpl.changed(onDismiss);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 12 for key 11.
                        action = new DelegatingAction(onDismiss, 12);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 13 to DelegatingAction under group key -258804067.
            case 12: {
                Function0 onDismiss = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-258804067);
                    boolean changed = composerImpl.changed(onDismiss);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 13 for key 12.
                        action = new DelegatingAction(onDismiss, 13);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Reads content as onConfirmButtonClicked and passes 16 to DelegatingAction. Ints 14
            // and 15 are not used by any case.
            case 13: {
                Function0 onConfirmButtonClicked = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(69841915);
                    boolean changed = composerImpl.changed(onConfirmButtonClicked);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 16 for key 13.
                        action = new DelegatingAction(onConfirmButtonClicked, 16);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 17 to DelegatingAction under group key 69914907.
            case 14: {
                Function0 onDismiss = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(69914907);
                    boolean changed = composerImpl.changed(onDismiss);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 17 for key 14.
                        action = new DelegatingAction(onDismiss, 17);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 19 to DelegatingAction. Int 18 is not used by any case.
            case 15: {
                Function0 onConfirmButtonClicked = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                // Example with bit 6 from the caller: obj3 = 82 gives 82 & 14 = 2 and 82 & 0x5b =
                // 82, which is not 18, so the body runs on every pass.
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1832921775);
                    boolean changed = composerImpl.changed(onConfirmButtonClicked);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 19 for key 15.
                        action = new DelegatingAction(onConfirmButtonClicked, 19);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 20 to DelegatingAction under group key -331583449.
            case 16: {
                Function0 onDismiss = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-331583449);
                    boolean changed = composerImpl.changed(onDismiss);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 20 for key 16.
                        action = new DelegatingAction(onDismiss, 20);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 21 to DelegatingAction under group key -331557753.
            case 17: {
                Function0 onDismiss = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-331557753);
                    boolean changed = composerImpl.changed(onDismiss);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 21 for key 17.
                        action = new DelegatingAction(onDismiss, 21);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 26 to DelegatingAction. Ints 22 through 25 are not used by any case.
            case 18: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                // Example: obj3 = 26 gives 26 & 14 = 10, so changed is not called, and 26 & 0x5b =
                // 26, which is not 18, so the body runs.
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(594690042);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 26 for key 18.
                        action = new DelegatingAction(onConfirm, 26);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 27 to DelegatingAction under group key 1645007522.
            case 19: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1645007522);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 27 for key 19.
                        action = new DelegatingAction(onConfirm, 27);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Passes 28 to DelegatingAction under group key 968241703.
            case 20: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(968241703);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 28 for key 20.
                        action = new DelegatingAction(onConfirm, 28);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // The last case that wraps with DelegatingAction, passing 29.
            case 21: {
                Function0 onDismiss = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(968276519);
                    boolean changed = composerImpl.changed(onDismiss);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 29 for key 21.
                        action = new DelegatingAction(onDismiss, 29);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // From here on the wrapper is a UnitCallbackLambda instead of a DelegatingAction,
            // starting with int 1. It still has to be a Function0 for the cast below to succeed.
            case 22: {
                Function0 onDismiss = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1484458680);
                    boolean changed = composerImpl.changed(onDismiss);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // UnitCallbackLambda with int 1 for key 22.
                        action = new UnitCallbackLambda(onDismiss, 1);
                        composerImpl.updateRememberedValue(action);
                    }
                    // Throws ClassCastException if UnitCallbackLambda does not implement
                    // Function0.
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Wraps with UnitCallbackLambda and int 4 under group key 905743768.
            case 23: {
                Function0 onDismiss = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(905743768);
                    boolean changed = composerImpl.changed(onDismiss);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // UnitCallbackLambda with int 4 for key 23.
                        action = new UnitCallbackLambda(onDismiss, 4);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Wraps with UnitCallbackLambda and int 5 under group key 905863672.
            case 24: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(905863672);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // UnitCallbackLambda with int 5 for key 24.
                        action = new UnitCallbackLambda(onConfirm, 5);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            // Handles key 25 and any other value not listed, including negatives, using
            // UnitCallbackLambda with int 6 under group key 905927768.
            default: {
                Function0 onConfirm = this.content;
                boolean show = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int dirty = ((Number) obj3).intValue();
                if ((dirty & 14) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(show) ? 4 : 2;
                }
                if ((dirty & 0x5b) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    this.owner.dismiss();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(905927768);
                    boolean changed = composerImpl.changed(onConfirm);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Wrapper int 6 for every key that reaches default.
                        action = new UnitCallbackLambda(onConfirm, 6);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 function = (Function0) action;
                    composerImpl.endReplaceGroup();
                    // As in every branch, only dirty & 14 is passed. For example dirty 18 becomes
                    // 2.
                    AttachmentHelpers.showConfirmDialog(show, function, composerImpl, dirty & 14);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
        }
        // Returned after every branch, whether the body ran or was skipped, so the result tells
        // the caller nothing about what happened.
        return Unit.INSTANCE;
    }
}
