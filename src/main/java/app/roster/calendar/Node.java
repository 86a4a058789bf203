/*
 * Renders a confirm dialog as the body of a composable lambda that takes one Boolean. Each call
 * merges the caller's change bits with a check on that Boolean. When the composer cannot skip, it
 * calls navigator.dismiss(), remembers a Function0 action wrapping state under a replace group
 * keyed per kind, and passes the Boolean and that action to AttachmentHelpers.showConfirmDialog.
 * Kinds 0 to 16 wrap state in a ShiftCallbackAction. Kinds 17 to 28 and every other value wrap it
 * in a DelegatingAction. The group must be opened and closed around the changed and remember
 * calls, in that order, on every non-skipped call.
 */
package app.roster.calendar;

import app.attachments4.AttachmentHelpers;
import app.schedule.ui.DelegatingAction;
import forms.FormNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Function3 whose invoke takes a Boolean, a androidx.compose.runtime.Composer and a Number and always returns Unit.INSTANCE.
 * All branches run the same steps: merge bits into dirty, test for the skip case, then prepare,
 * resolve the stored action and show the confirm dialog. They differ only in the constant passed
 * to W, in the action type built (ShiftCallbackAction or DelegatingAction) and in that action's
 * second argument.
 */
public final class Node implements Function3 {

    // Selects the group key and the remembered callback used by invoke
    public final int kind;
    /**
     * Gets dismiss() at the start of each non-skipped run of every branch, before the action is
     * remembered and the dialog is shown. It is final and set once by the constructor, so all runs
     * of one instance use the same navigator.
     */
    public final FormNavigator navigator;
    /**
     * The Function0 that the remembered action wraps in every branch. It is also passed to
     * changed(), so a state that does not equal the one seen at this group's previous composition
     * makes the branch build and store a fresh action instead of reusing the stored one.
     */
    public final Function0 state;

    /**
     * Stores the three values without checks. A null navigator or state only shows up when invoke
     * reaches dismiss() or the action is built. A kind outside 0 to 28 falls to the default branch
     * of invoke rather than failing.
     */
    public Node(final FormNavigator navigator, final Function0 state, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.state = state;
    }

    /**
     * Body for kind 25, reached only from invoke. It runs the same steps as the inline branches
     * but stores its action under its own group key and builds a DelegatingAction with second
     * argument 18.
     */
    private final Object renderFirst(Object p1, Object p2, Object p3) {
        // p1 is unboxed as a Boolean, so a null or non-Boolean first argument throws before any
        // other step runs. p2 must be a androidx.compose.runtime.ComposerImpl, since every later use casts it to that type. p3
        // may be any Number, and only its int value is kept.
        boolean value = (Boolean) p1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changed = ((Number) p3).intValue();
        // dirty starts as the caller's bits and only ever gains the Boolean's bits below. No bit
        // the caller passed is cleared.
        int dirty = changed;
        // The bits in 0xe (2, 4 and 8) describe the Boolean argument. When all three are clear the
        // caller gave no information, so the composer compares the Boolean with, and records it
        // against, the value from the last composition. Example: changed = 0 with an equal Boolean
        // gives dirty = 2; with a different Boolean it gives dirty = 4.
        if ((changed & 0xe) == 0)
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
        // The body is skipped only when dirty masked by 0x5b equals exactly 0x12 and getSkipping()
        // is true. Example: dirty = 0x12 gives 0x12 & 0x5b = 0x12, so a skip is possible. dirty =
        // 2, as after changed = 0 with an unchanged Boolean, gives 2, which is not 0x12, so the
        // body still runs.
        if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            // Runs before the group is opened. It is called again on each non-skipped
            // recomposition, not only the first, and the skip path never calls it.
            navigator.dismiss();
            final Function0 onRetry = state;

            androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
            // Opens a replace group with this method's own key. The slots read and written below
            // belong to this group. endReplaceGroup must follow on the non-skipped path before the
            // dialog call, or the composer's group nesting is left open.
            impl.startReplaceGroup(-1253560738);
            // changed() itself compares against and updates a slot in this group. It must stay
            // before rememberedValue() so the slots are visited in the same order on every
            // composition; swapping the two calls would read one slot as the other.
            boolean invalid = impl.changed(onRetry);
            Object slot = impl.rememberedValue();
            // A new DelegatingAction is built and passed to g0 only when g returned true for
            // onRetry or M returned the androidx.compose.runtime.Composer.Companion.getEmpty() marker. Otherwise the object M returned is reused
            // as is. The later cast to Function0 therefore depends on whatever went through g0
            // before being a Function0.
            if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                slot = new DelegatingAction(onRetry, 18);
                impl.updateRememberedValue(slot);
            }
            impl.endReplaceGroup();
            // dirty & 0xe forwards only the Boolean's three change bits as the last argument. For
            // example it passes 4 when the Boolean changed and 2 when the composer found it equal.
            AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        // Returned on both the skip and the non-skip path; invoke passes it straight back to its
        // caller.
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 26, with the same steps as renderFirst. It differs in its group key and in
     * building a DelegatingAction with second argument 19.
     */
    private final Object renderSecond(Object p1, Object p2, Object p3) {
        boolean value = (Boolean) p1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changed = ((Number) p3).intValue();
        int dirty = changed;
        if ((changed & 0xe) == 0)
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
        // If this test fails, the only call made is skipToGroupEnd. A skipped recomposition
        // therefore never calls dismiss(), never touches the remembered slot and never shows the
        // dialog.
        if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            navigator.dismiss();
            final Function0 onRetry = state;

            androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
            impl.startReplaceGroup(-1253527650);
            boolean invalid = impl.changed(onRetry);
            Object slot = impl.rememberedValue();
            // If state equals the previous one and a value is stored, both tests fail and the
            // stored object is passed on as it is. A DelegatingAction built here with 19 stays in
            // the slot until state stops being equal or the slot is found empty.
            if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                slot = new DelegatingAction(onRetry, 19);
                impl.updateRememberedValue(slot);
            }
            impl.endReplaceGroup();
            // Runs after endReplaceGroup, so the dialog's own composition happens outside this
            // method's replace group.
            AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 27, with the same steps as renderFirst. It differs in its group key and in
     * building a DelegatingAction with second argument 20.
     */
    private final Object renderThird(Object p1, Object p2, Object p3) {
        boolean value = (Boolean) p1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        // Only the int value of p3 is used. A Long or other wider Number is narrowed by intValue,
        // so any bits above the low 32 play no part in dirty.
        int changed = ((Number) p3).intValue();
        int dirty = changed;
        if ((changed & 0xe) == 0)
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
        if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            navigator.dismiss();
            final Function0 onRetry = state;

            androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
            impl.startReplaceGroup(1084083086);
            boolean invalid = impl.changed(onRetry);
            Object slot = impl.rememberedValue();
            if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Built only on a rebuild; the argument 20 is fixed for this kind, so every
                // rebuild for kind 27 creates an equal-looking DelegatingAction around the current
                // state.
                slot = new DelegatingAction(onRetry, 20);
                impl.updateRememberedValue(slot);
            }
            impl.endReplaceGroup();
            AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 28, with the same steps as renderFirst. It differs in its group key and in
     * building a DelegatingAction with second argument 23.
     */
    private final Object renderFourth(Object p1, Object p2, Object p3) {
        boolean value = (Boolean) p1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changed = ((Number) p3).intValue();
        int dirty = changed;
        if ((changed & 0xe) == 0)
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
        if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            navigator.dismiss();
            final Function0 onRetry = state;

            androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
            impl.startReplaceGroup(-418763022);
            boolean invalid = impl.changed(onRetry);
            Object slot = impl.rememberedValue();
            if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Kind 12 also passes 23, but to a ShiftCallbackAction. The shared number does not
                // make the two actions the same type, and they sit under different group keys.
                slot = new DelegatingAction(onRetry, 23);
                impl.updateRememberedValue(slot);
            }
            impl.endReplaceGroup();
            AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind. Kinds 0 to 24 run inline, 25 to 28 call the four render methods, and any
     * other value, negative ones included, runs the default branch. Every path reads p1, p2 and p3
     * the same way and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            // Kind 0 wraps state in a ShiftCallbackAction with 0. On a first composition
            // rememberedValue returns the empty marker, so a new action is built and stored, and
            // the dialog receives that new object.
            case 0: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    // Each kind has its own group key. The remembered action of one kind is
                    // therefore kept apart from the actions of every other kind used at the same
                    // call site.
                    impl.startReplaceGroup(-89286527);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 0);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 1 builds a ShiftCallbackAction with 5. On a later composition with an equal
            // state and a stored action, both tests in the if fail and the earlier action object
            // reaches the dialog again, so no action is created per recomposition.
            case 1: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(980906884);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 5);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 2 builds a ShiftCallbackAction with 7. Each case body declares its locals
            // inside its own braces, so names such as value, dirty and slot can repeat across
            // cases without clashing.
            case 2: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(69289074);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 7);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 3 builds a ShiftCallbackAction with 8. The caller's bits outside 0xe pass into
            // dirty unchanged, and afterwards only the 0x5b and 0xe masks read them.
            case 3: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(69319250);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 8);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 4 builds a ShiftCallbackAction with 9. Example: changed = 0x14 gives 0x14 & 0xe
            // = 4, so the composer is not asked about the Boolean. 0x14 & 0x5b = 0x10, not 0x12,
            // so the body runs and the dialog gets change bits 4.
            case 4: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(69348594);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 9);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 5 builds a ShiftCallbackAction with 10. Example: changed = 0x12 gives 0x12 &
            // 0xe = 2, so the composer is not asked about the Boolean. 0x12 & 0x5b = 0x12, so when
            // getSkipping() is true the branch goes straight to skipToGroupEnd.
            case 5: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(69381650);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 10);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 6 builds a ShiftCallbackAction with 6. Bit 1 of changed lies inside 0x5b, so
            // changed = 0x13 masks to 0x13. That never equals 0x12, so the body runs even when the
            // composer could skip.
            case 6: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(69178610);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 6);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 7 builds a ShiftCallbackAction with 11. changed = 0x1a gives 0x1a & 0x5b =
            // 0x1a, so the body runs, and the dialog receives 0x1a & 0xe = 0xa.
            case 7: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(69217522);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 11);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 8 builds a ShiftCallbackAction with 12. Bit 0x40 is also in the mask, so
            // changed = 0x52 gives 0x52 & 0x5b = 0x52, which is not 0x12, and skipping is blocked.
            case 8: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(69254994);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 12);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 9 builds a ShiftCallbackAction with 19. Bits 4 and 0x20 lie outside 0x5b. So
            // changed = 0x36 masks to 0x12 just as 0x12 does, yet the dialog receives 0x36 & 0xe =
            // 6.
            case 9: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(1481558577);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 19);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 10 builds a ShiftCallbackAction with 20. dismiss() runs before the group is
            // opened, so if it throws, the exception leaves no replace group open in this branch.
            case 10: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(1481589745);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 20);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 11 builds a ShiftCallbackAction with 22. changed() compares state by equality,
            // so a distinct but equal state object keeps the old action rather than a new one
            // wrapping the new object.
            case 11: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(2145102269);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 22);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 12 builds a ShiftCallbackAction with 23. The Boolean and the dirty bits play no
            // part in deciding whether to rebuild the action. A changed Boolean with an equal
            // state reuses the stored action.
            case 12: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(-3677185);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 23);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 13 builds a ShiftCallbackAction with 24. Only the result of changed(onRetry)
            // and the empty-marker test decide whether a new action is built and stored.
            case 13: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(-46066333);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 24);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 14 builds a ShiftCallbackAction with 27. The else path calls skipToGroupEnd,
            // which moves the composer past this lambda's group without running dismiss() or
            // showConfirmDialog, and leaves the remembered action as it was.
            case 14: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(1344746683);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 27);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 15 builds a ShiftCallbackAction with 28. updateRememberedValue is called only
            // inside the if, so when the slot is reused nothing new is written for the action.
            case 15: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(1344763163);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 28);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 16 builds a ShiftCallbackAction with 29 and is the last kind to use that type.
            // The branches from kind 17 on build DelegatingAction instead.
            case 16: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(1344624731);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ShiftCallbackAction(onRetry, 29);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 17 builds a DelegatingAction with 0. Only the action type changes. The remember
            // steps and the dialog call are the same, and the dialog's Function0 parameter takes
            // either type.
            case 17: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(1344657787);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new DelegatingAction(onRetry, 0);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 18 builds a DelegatingAction with 1. kind is final, so one Node instance builds
            // the same action type and argument on every call.
            case 18: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(1344689563);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new DelegatingAction(onRetry, 1);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 19 builds a DelegatingAction with 2. The arguments are cast in the order p1,
            // p2, p3, so when more than one is of the wrong type, the Boolean cast is the one that
            // fails.
            case 19: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(879553704);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new DelegatingAction(onRetry, 2);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 20 builds a DelegatingAction with 7. The replace group wraps only changed() and
            // the remember step; showConfirmDialog runs after endReplaceGroup, outside it.
            case 20: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(1357132101);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new DelegatingAction(onRetry, 7);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 21 builds a DelegatingAction with 12. dismiss() takes no argument and its
            // result is unused, and this branch calls it before reading or writing any slot.
            case 21: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(-485542131);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new DelegatingAction(onRetry, 12);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 22 builds a DelegatingAction with 14. The slot holds the action object, not
            // state itself; state is tracked by the separate slot that changed() uses just before.
            case 22: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(-1487860682);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new DelegatingAction(onRetry, 14);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 23 builds a DelegatingAction with 15. Kinds 22 and 23 use neighbouring
            // arguments but separate group keys, so their stored actions never mix.
            case 23: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(-1487829578);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new DelegatingAction(onRetry, 15);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 24 builds a DelegatingAction with 17 and is the last inline kind. Kinds 25 to
            // 28 run the same steps through the render methods.
            case 24: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(1796807416);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new DelegatingAction(onRetry, 17);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 25 passes the raw arguments to renderFirst unchanged and returns whatever it
            // returns, which is Unit.INSTANCE.
            case 25: {
                return renderFirst(p1, p2, p3);
            }
            // Kind 26 passes the raw arguments to renderSecond, whose action uses the argument 19.
            case 26: {
                return renderSecond(p1, p2, p3);
            }
            // Kind 27 passes the raw arguments to renderThird, whose action uses the argument 20.
            case 27: {
                return renderThird(p1, p2, p3);
            }
            // Kind 28 passes the raw arguments to renderFourth, whose action uses the argument 23.
            case 28: {
                return renderFourth(p1, p2, p3);
            }
            // Any kind outside 0 to 28, including negative values, lands here and builds a
            // DelegatingAction with 24. A Node made with such a kind still runs the full dismiss,
            // remember and dialog steps rather than throwing.
            default: {
                boolean value = (Boolean) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                int dirty = changed;
                if ((changed & 0xe) == 0)
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(value) ? 4 : 2;
                if ((dirty & 0x5b) != 0x12 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    navigator.dismiss();
                    final Function0 onRetry = state;

                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    impl.startReplaceGroup(-418737422);
                    boolean invalid = impl.changed(onRetry);
                    Object slot = impl.rememberedValue();
                    if (invalid || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Kind 13 also passes 24, but to a ShiftCallbackAction. This branch's
                        // DelegatingAction is stored under its own group key, apart from that one.
                        slot = new DelegatingAction(onRetry, 24);
                        impl.updateRememberedValue(slot);
                    }
                    impl.endReplaceGroup();
                    AttachmentHelpers.showConfirmDialog(value, (Function0) slot, impl, (dirty & 0xe));
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
