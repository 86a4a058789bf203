/*
 * Defers a composable call until Compose invokes it with a Composer and changed flags, then draws
 * one of two list screens from arguments captured at construction. The constructor used fixes the
 * variant: the SessionStore one gives 0 and SortableListSheet, and the Modifier one gives 1 and
 * ReminderList. Both constructors store their arguments in the same shared slots, and invoke casts
 * them back by variant.
 */
package app.home;

import app.attachment.SessionStore;

import app.logging.AppHelpers;

import app.home.ui.HomeScreenKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionInvoker implements Function2 {
    public final int variant;
    public final Object items;
    public final boolean $safeLocalState;
    public final boolean $unsafeFlag;
    public final Object $argument;

    /**
     * Stores the list in items and the callback in $argument, which the default branch casts back
     * to List and Function1.
     */
    public ListActionInvoker(Modifier modifier, List list, boolean safeLocalState, boolean unsafeFlag, Function1 callback, int i) {
        this.variant = 1;
        this.items = list;
        this.$safeLocalState = safeLocalState;
        this.$unsafeFlag = unsafeFlag;
        this.$argument = callback;
    }

    @Override
    public final Object invoke(Object $composer, Object p1) {
        switch (variant) {
            case 0:
                {
                    SessionStore sessionStore = (SessionStore) this.items;
                    ArrayList entries = (ArrayList) this.$argument;
                    Composer composer = (Composer) $composer;
                    ((Number) p1).intValue();
                    // The forwarded flags come from a fixed constant passed through
                    // updateChangedFlags, not from the p1 value unboxed above.
                    HomeScreenKt.SortableListSheet(sessionStore, this.$safeLocalState, this.$unsafeFlag, entries, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4105));
                    return Unit.INSTANCE;
                }
            default:
                {
                    List list = (List) this.items;
                    Function1 callback = (Function1) this.$argument;
                    Composer composer = (Composer) $composer;
                    ((Number) p1).intValue();
                    AppHelpers.ReminderList(list, this.$safeLocalState, this.$unsafeFlag, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores the session in items and the entries in $argument, matching the casts in case 0.
     */
    public ListActionInvoker(SessionStore sessionStore, boolean z, boolean z2, ArrayList entries, int i) {
        this.variant = 0;
        this.items = sessionStore;
        this.$safeLocalState = z;
        this.$unsafeFlag = z2;
        this.$argument = entries;
    }
}
