/*
 * Wraps one of two job-search composables as a composable lambda whose arguments are captured at
 * construction. Kind 0, built by the first constructor, calls
 * JobSearchScreens.RecentSearchesSection. Kind 1, built by the second constructor, calls
 * CommonComposables.showWorkDayCalendar. The generic fields hold different concrete types per kind
 * and invoke casts them back. Both branches compute their flags from a fixed constant instead of
 * the changed argument.
 */
package app.ui.jobsearch;

import android.content.Context;

import androidx.compose.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.attachment.SessionStore;
import app.candidate.ui2.ActionInvoker;
import app.navigation2.ShiftNavigationCallback;
import app.staff.ui.FieldSetter;
import app.ui.callbacks.LambdaAction;
import app.util2.CommonComposables;

import candidate.home.FilterCallbacks;
import candidate.home.SearchCallbacks;

import com.lordazo.features.core.domain.model.UIState;

import j$.time.LocalDate;

import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A field's type depends on kind. state is a List for kind 0 and a UIState for kind 1, and values
 * is a Map for kind 0 and a LocalDate for kind 1.
 */
public final class FormScreenLambda implements Function2 {
    /**
     * The constructors set only 0 or 1, and every value other than 0 takes the calendar branch.
     */
    public final int kind;
    public final boolean enabled;
    public final boolean visible;
    public final List items;
    public final Object state;
    public final Object values;
    public final boolean flag;
    public final Function1 onAction;
    public final Function1 dialogState;
    public final Function onSubmit;
    public final Function onSelect;
    public final Function onDismiss;

    public FormScreenLambda(Modifier modifier, Context context, boolean enabled, boolean visible, List items, List state, Map values, boolean flag, SearchCallbacks onAction, LambdaAction dialogState, SearchCallbacks onSubmit, ShiftNavigationCallback onSelect, FilterCallbacks onDismiss, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.visible = visible;
        this.items = items;
        this.state = state;
        this.values = values;
        this.flag = flag;
        this.onAction = onAction;
        this.dialogState = dialogState;
        this.onSubmit = onSubmit;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    /**
     * changed is only cast to Integer, so a null or non-Integer value throws before any composable
     * runs.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                // The flags come from the constant 2392065 passed through updateChangedFlags, not
                // from the caller's changed value.
                int changedFlags = ComposeUtils.updateChangedFlags(2392065);
                // Each cast restores the type the first constructor accepted; for example,
                // onSubmit goes back to SearchCallbacks.
                JobSearchScreens.RecentSearchesSection(this.enabled, this.visible, this.items, (List) this.state, (Map) this.values, this.flag, (SearchCallbacks) this.onAction, (LambdaAction) this.dialogState, (SearchCallbacks) this.onSubmit, (ShiftNavigationCallback) this.onSelect, (FilterCallbacks) this.onDismiss, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) changed).getClass();
                int changedFlags2 = ComposeUtils.updateChangedFlags(37377);
                // Field names don't match their roles here: dialogState is passed as a
                // FieldSetter, onSubmit and onDismiss as ActionInvokers, and onSelect as a plain
                // Function0.
                CommonComposables.showWorkDayCalendar(this.enabled, (UIState) this.state, this.items, (LocalDate) this.values, this.visible, this.onAction, (FieldSetter) this.dialogState, (ActionInvoker) this.onSubmit, (Function0) this.onSelect, (ActionInvoker) this.onDismiss, this.flag, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 1. values holds a j$.time LocalDate, which is the type the calendar call takes.
     */
    public FormScreenLambda(SessionStore session, boolean enabled, UIState state, List items, LocalDate values, boolean visible, Function1 onAction, FieldSetter dialogState, ActionInvoker onSubmit, Function0 onSelect, ActionInvoker onDismiss, boolean flag, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.state = state;
        this.items = items;
        this.values = values;
        this.visible = visible;
        this.onAction = onAction;
        this.dialogState = dialogState;
        this.onSubmit = onSubmit;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flag = flag;
    }
}
