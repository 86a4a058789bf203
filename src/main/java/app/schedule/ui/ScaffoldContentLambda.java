/*
 * Supplies the body of a scaffold content slot. When Compose calls it with a Composer and change
 * flags, it either skips or hands a KeyboardAwareContent, built from the nineteen captured values,
 * to AppHelpers.ContentBox. The class only holds references and forwards them, and it reads none
 * of the states itself.
 */
package app.schedule.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import app.staff.ui.StaffTimesheetEditViewModel;
import app.attachment.SessionStore;
import androidx.compose.foundation.pager.PagerState;
import app.logging.AppHelpers;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContentLambda implements Function2 {
    /**
     * The nineteen fields mirror the constructor parameters one to one and go to
     * KeyboardAwareContent in this same order. Adding or reordering a field must be matched in
     * both the constructor and invoke.
     */
    public final boolean isLoading;
    public final StaffTimesheetEditViewModel viewModel;
    public final List items;
    public final PagerState listState;
    public final MutableIntState painterState;
    public final SessionStore dateRange;
    public final boolean showDialog;
    public final DeferredAction filterState;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final MutableState stateFour;
    public final MutableState stateFive;
    public final Function0 onDismiss;
    public final Context context;
    public final Function0 onConfirm;
    public final MutableState stateSix;

    /**
     * Several parameters share a type (six MutableState, four Function0), so swapped arguments still
     * compile but wire the wrong state. Callers map by position, not by name. For example,
     * ScreenComposable passes its onDismiss as onBack and its errorState as stateFive.
     */
    public ScaffoldContentLambda(boolean bl, StaffTimesheetEditViewModel staffTimesheetEditViewModel, List list, PagerState formState, MutableIntState painterState, SessionStore sessionStore, boolean bl2, DeferredAction deferredAction, Function0 function0, Function0 function02, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Function0 function03, Context context, Function0 function04, MutableState mutableState6) {
        this.isLoading = bl;
        this.viewModel = staffTimesheetEditViewModel;
        this.items = list;
        this.listState = formState;
        this.painterState = painterState;
        this.dateRange = sessionStore;
        this.showDialog = bl2;
        this.filterState = deferredAction;
        this.onBack = function0;
        this.onRefresh = function02;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
        this.stateFive = mutableState5;
        this.onDismiss = function03;
        this.context = context;
        this.onConfirm = function04;
        this.stateSix = mutableState6;
    }

    @Override
    public final Object invoke(Object object_, Object object_2) {
        // The first argument is the Composer, and the second is the change flags boxed as a
        // Number.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object_;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // Skip this group when nothing changed and the composer allows skipping
        if ((((Number) object_2).intValue() & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            // Example: flags 2 give 2 & 0xb = 2, so a skipping composer jumps to the group end.
            // Flags 3 give 3, so the content is rebuilt even when skipping is allowed.
            composerImpl.skipToGroupEnd();
        } else {
            // Every field goes to KeyboardAwareContent in declaration order, with no renaming or
            // reordering. The wrapper is passed as ContentBox's content, with null first and 48
            // and 1 as the trailing ints.
            AppHelpers.ContentBox(null, (Function3) R0.ComposableLambdaCalls.rememberComposableLambda(-1904764796, new KeyboardAwareContent(this.isLoading, this.viewModel, this.items, this.listState, this.painterState, this.dateRange, this.showDialog, this.filterState, this.onBack, this.onRefresh, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, this.stateFive, this.onDismiss, this.context, this.onConfirm, this.stateSix), composer), composer, 48, 1);
        }
        // Returns Unit.INSTANCE on both the skip path and the render path.
        return Unit.INSTANCE;
    }
}
