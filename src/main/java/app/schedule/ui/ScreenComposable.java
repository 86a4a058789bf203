/*
 * Composes a screen from a large set of captured states and callbacks. On each pass that is not
 * skipped, it first remembers a back callback keyed on onAction. It then feeds seven UIState
 * values through ComposeHelpers.ErrorContent, each with three lambdas. Finally it resolves an
 * error flag, an unauthorized flag and a display message from errorState. These go to
 * SharedComposables.callErrorContainer together with a ScaffoldContentLambda that receives many of
 * the same states under different names. Because the UIState values are read during composition, a
 * change to any of them makes this scope run again.
 */
package app.schedule.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import app.staff.sections.ShiftState;
import app.staff.ui.StaffTimesheetEditViewModel;
import app.staff.ui.UiStateUpdater;
import app.attachment.SessionStore;
import androidx.compose.foundation.pager.PagerState;
import app.ui.callbacks.ClickActionHandler;
import app.navigation3.NavigationActions;
import app.ui.callbacks.SwitchableComposable;
import app.roster.calendar.ComposableLambdaInvoker;
import app.dashboard.viewmodel.TimesheetSubmittedContent;
import app.ui3.ComposeHelpers;
import app.ui.util2.ComposeAndroidUtils;
import app.roster.ui2.DelegatingAction;

import android.content.Context;

import com.lordazo.features.core.domain.model.UIState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Draws the screen. A remembered callback goes to D5.BackAndTextSizes.backHandler, then eight ErrorContent blocks each
 * render one UIState holder, then the scaffold gets the resolved error message.
 */
public final class ScreenComposable implements Function2 {
    /**
     * The only input to the remembered back callback. When Compose sees it change, a new callback
     * is built on the next pass.
     */
    public final Function0 onAction;
    /**
     * Shared by the first lambda of all seven ErrorContent calls, and passed to callErrorContainer
     * as its fourth argument.
     */
    public final Function0 actionHolder;
    /**
     * Passed twice: directly to callErrorContainer and again into ScaffoldContentLambda.
     */
    public final DeferredAction filterState;
    public final MutableState uiStateOne;
    public final forms.FormNavigator viewModel;
    public final Function0 onRetry;
    public final StaffTimesheetEditViewModel viewModel2;
    /**
     * Never read here. It is handed to every action lambda (UiStateUpdater, StateActionContent,
     * FocusActionContent) and to ScaffoldContentLambda as its last state.
     */
    public final MutableState uiStateTwo;
    public final ClickActionHandler adapter;
    public final NavigationActions repository;
    public final ShiftState callbacks;
    public final MutableState uiStateThree;
    public final MutableState uiStateFour;
    /**
     * Rendered by the fifth ErrorContent call and also passed to ScaffoldContentLambda, where it
     * lands in stateTwo.
     */
    public final MutableState uiStateFive;
    public final MutableState uiStateSix;
    public final MutableState uiStateSeven;
    public final MutableState uiStateEight;
    /**
     * Read three times per pass, for its error flag, code and message, and also passed to
     * ScaffoldContentLambda as stateFive.
     */
    public final MutableState errorState;
    /**
     * Becomes ScaffoldContentLambda's isLoading.
     */
    public final boolean hasFlag;
    public final List items;
    public final PagerState dateRange;
    public final MutableIntState listState;
    public final SessionStore painterState;
    public final boolean showDialog;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final Function0 onBack;
    public final Context context;

    /**
     * Only references are stored. Many parameters share MutableState or MutableState types, so argument order
     * alone puts each state in its field. The names do not match the types: dateRange holds the
     * PagerState, listState holds the MutableIntState, and painterState holds the SessionStore.
     */
    public ScreenComposable(Function0 function0, Function0 composeState, DeferredAction deferredAction, MutableState mutableState, forms.FormNavigator formNavigator, Function0 function02, StaffTimesheetEditViewModel staffTimesheetEditViewModel, MutableState mutableState2, ClickActionHandler clickActionHandler, NavigationActions navigationActions, ShiftState shiftState, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, boolean bl, List list, PagerState formState, MutableIntState listState, SessionStore sessionStore, boolean bl2, Function0 function03, Function0 function04, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, Function0 function05, Context context) {
        this.onAction = function0;
        this.actionHolder = composeState;
        this.filterState = deferredAction;
        this.uiStateOne = mutableState;
        this.viewModel = formNavigator;
        this.onRetry = function02;
        this.viewModel2 = staffTimesheetEditViewModel;
        this.uiStateTwo = mutableState2;
        this.adapter = clickActionHandler;
        this.repository = navigationActions;
        this.callbacks = shiftState;
        this.uiStateThree = mutableState3;
        this.uiStateFour = mutableState4;
        this.uiStateFive = mutableState5;
        this.uiStateSix = mutableState6;
        this.uiStateSeven = mutableState7;
        this.uiStateEight = mutableState8;
        this.errorState = mutableState9;
        this.hasFlag = bl;
        this.items = list;
        this.dateRange = formState;
        this.listState = listState;
        this.painterState = sessionStore;
        this.showDialog = bl2;
        this.onDismiss = function03;
        this.onConfirm = function04;
        this.stateOne = mutableState10;
        this.stateTwo = mutableState11;
        this.stateThree = mutableState12;
        this.onBack = function05;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object_, Object object_2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object_;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // Skip this group when nothing changed and the composer allows skipping
        if ((((Number) object_2).intValue() & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            // Example: mask 2 with a skipping composer jumps to the end. Mask 6 also gives 6 & 0xb
            // = 2, so bit 4 alone does not force a rerun.
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
            // The replace group brackets the changed check and the remembered slot so they stay at
            // a fixed position in the slot table. endReplaceGroup must follow before any other
            // composable call.
            composerImpl2.startReplaceGroup(2047686393);
            Function0 onAction = this.onAction;
            boolean changed = composerImpl2.changed(onAction);
            Object remembered = composerImpl2.rememberedValue();
            // A new DelegatingAction is built only when changed is true or the slot holds androidx.compose.runtime.Composer.Companion.getEmpty().
            // Otherwise the stored instance is reused across passes.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The single-type import of app.roster.ui2.DelegatingAction shadows the same-named
                // class in this package, so that type is the one built here, with 18 and onAction.
                // updateRememberedValue keeps it for later passes.
                remembered = new DelegatingAction(18, onAction);
                composerImpl2.updateRememberedValue(remembered);
            }
            Function0 backAction = (Function0) remembered;
            composerImpl2.endReplaceGroup();
            D5.BackAndTextSizes.backHandler(false, backAction, composerImpl2, 0);
            // Reading getValue here subscribes this scope, so a new UIState in uiStateOne
            // recomposes the screen.
            UIState uIState = (UIState) this.uiStateOne.getValue();
            forms.FormNavigator formNavigator = this.viewModel;
            Function0 actionHolder = this.actionHolder;
            // The lambdas below close over locals copied from the fields. The trailing integer
            // given to SwitchableComposable differs per block: 16, 17 and 18 for the first three
            // blocks, then 14 and 15 for the last two.
            ComposableLambda titleContent = R0.ComposableLambdaCalls.rememberComposableLambda(731348486, new SwitchableComposable(formNavigator, actionHolder, 16), composerImpl2);
            Function0 onRetry = this.onRetry;
            StaffTimesheetEditViewModel viewModel2 = this.viewModel2;
            MutableState uiStateTwo = this.uiStateTwo;
            ComposableLambda composableLambda = R0.ComposableLambdaCalls.rememberComposableLambda(1296163364, new UiStateUpdater(formNavigator, onRetry, viewModel2, uiStateTwo, 1), composerImpl2);
            ShiftState callbacks = this.callbacks;
            ClickActionHandler adapter = this.adapter;
            NavigationActions repository = this.repository;
            // The first three blocks share a pattern: a SwitchableComposable first lambda, a
            // UiStateUpdater second lambda numbered 1 to 3, and a third from
            // TimesheetSubmittedContent or TimesheetResultHandler, all with mask 3512.
            ComposeHelpers.ErrorContent(uIState, titleContent, composableLambda, R0.ComposableLambdaCalls.rememberComposableLambda(613780532, new TimesheetSubmittedContent(formNavigator, adapter, viewModel2, repository, callbacks), composerImpl2), composerImpl2, 3512);
            // uiStateThree pairs SwitchableComposable 17 and UiStateUpdater 2 with
            // TimesheetResultHandler 1. uiStateFour below uses 18, 3 and TimesheetResultHandler 0.
            ComposeHelpers.ErrorContent((UIState) this.uiStateThree.getValue(), R0.ComposableLambdaCalls.rememberComposableLambda(2114011311, new SwitchableComposable(formNavigator, actionHolder, 17), composerImpl2),
                    R0.ComposableLambdaCalls.rememberComposableLambda(-559737523, new UiStateUpdater(formNavigator, onRetry, viewModel2, uiStateTwo, 2), composerImpl2),
                    R0.ComposableLambdaCalls.rememberComposableLambda(1676774547, new TimesheetResultHandler(formNavigator, adapter, viewModel2, repository, 1), composerImpl2), composerImpl2, 3512);
            ComposeHelpers.ErrorContent((UIState) this.uiStateFour.getValue(), R0.ComposableLambdaCalls.rememberComposableLambda(-2047369074, new SwitchableComposable(formNavigator, actionHolder, 18), composerImpl2),
                    R0.ComposableLambdaCalls.rememberComposableLambda(-426150612, new UiStateUpdater(formNavigator, onRetry, viewModel2, uiStateTwo, 3), composerImpl2),
                    R0.ComposableLambdaCalls.rememberComposableLambda(1810361458, new TimesheetResultHandler(formNavigator, adapter, viewModel2, repository, 0), composerImpl2), composerImpl2, 3512);
            // From here the title uses ComposableLambdaInvoker or SwitchableComposable without
            // the same pairing as above. The retry content also no longer uses UiStateUpdater.
            ComposeHelpers.ErrorContent((UIState) this.uiStateFive.getValue(), R0.ComposableLambdaCalls.rememberComposableLambda(-1913782163, new ComposableLambdaInvoker(actionHolder, 10), composerImpl2),
                    R0.ComposableLambdaCalls.rememberComposableLambda(-292563701, new StateActionContent(onRetry, viewModel2, uiStateTwo, 0), composerImpl2), ScreenLambdas.fifthStateContent, composerImpl2, 3512);
            // Blocks five to eight take their third lambda from ScreenLambdas fields instead of
            // building one here. Blocks six to eight pass mask 3504 instead of 3512.
            ComposeHelpers.ErrorContent((UIState) this.uiStateSix.getValue(), R0.ComposableLambdaCalls.rememberComposableLambda(-1780195252, new ComposableLambdaInvoker(actionHolder, 11), composerImpl2),
                    R0.ComposableLambdaCalls.rememberComposableLambda(-158976790, new StateActionContent(onRetry, viewModel2, uiStateTwo, 1), composerImpl2), ScreenLambdas.sixthStateContent, composerImpl2, 3504);
            // uiStateSeven and uiStateEight use FocusActionContent 0 and 1, which take
            // formNavigator, onRetry and uiStateTwo but not viewModel2.
            ComposeHelpers.ErrorContent((UIState) this.uiStateSeven.getValue(), R0.ComposableLambdaCalls.rememberComposableLambda(-1646608341, new SwitchableComposable(formNavigator, actionHolder, 14), composerImpl2),
                    R0.ComposableLambdaCalls.rememberComposableLambda(-25389879, new FocusActionContent(formNavigator, onRetry, uiStateTwo, 0), composerImpl2), ScreenLambdas.seventhStateContent, composerImpl2, 3504);
            ComposeHelpers.ErrorContent((UIState) this.uiStateEight.getValue(), R0.ComposableLambdaCalls.rememberComposableLambda(-1513021430, new SwitchableComposable(formNavigator, actionHolder, 15), composerImpl2),
                    R0.ComposableLambdaCalls.rememberComposableLambda(108197032, new FocusActionContent(formNavigator, onRetry, uiStateTwo, 1), composerImpl2), ScreenLambdas.eighthStateContent, composerImpl2, 3504);
            // One-element arrays feed the util.ArrayUtils helpers, so each helper sees only
            // errorState's own flag or code.
            String[] errorMessages = new String[1];
            int[] errorCodes = new int[1];
            State errorState = this.errorState;
            boolean hasError = util.ArrayUtils.anyTrue(new boolean[]{((UIState) errorState.getValue()).getHasError()});
            errorCodes[0] = ((UIState) errorState.getValue()).getErrorCode();
            // isUnauthorized is the result of looking for 401 in the one-element code array.
            boolean isUnauthorized = util.ArrayUtils.contains(errorCodes, 401);
            errorMessages[0] = ((UIState) errorState.getValue()).getErrorMessage();
            String message = errorMessages[0];
            // A null message is treated as empty, so it takes the generic branch below.
            if (message == null) {
                message = "";
            }
            // Worked cases: null or "" becomes "An error occurred. Please try again". A message
            // that ComposeAndroidUtils.contains matches against "timeout" becomes the refresh
            // hint. Any other non-empty text is shown unchanged.
            if (message.length() > 0) {
                if (ComposeAndroidUtils.contains(message, "timeout")) {
                    message = "Timeout due to internet loading speed. Please refresh and try again";
                }
            } else {
                message = "An error occurred. Please try again";
            }
            // ScaffoldContentLambda takes its arguments by position, so names shift. uiStateFive
            // fills stateTwo, stateTwo and stateThree fill stateThree and stateFour, onConfirm
            // fills onRefresh, onBack fills onDismiss, onRetry fills onConfirm, and uiStateTwo
            // fills stateSix. The PagerState, MutableIntState and SessionStore fields land in
            // listState, painterState and dateRange.
            android.support.v4.media.session.SharedComposables.callErrorContainer(hasError, isUnauthorized, message, actionHolder, null, this.filterState,
                    R0.ComposableLambdaCalls.rememberComposableLambda(1798664575,
                    new ScaffoldContentLambda(this.hasFlag, viewModel2, this.items, this.dateRange, this.listState, this.painterState, this.showDialog, this.filterState, this.onDismiss, this.onConfirm, this.stateOne, this.uiStateFive, this.stateTwo, this.stateThree, this.errorState, this.onBack, this.context, onRetry,
                    uiStateTwo), composerImpl2), composerImpl2, 1572864, 16);
        }
        // Returns Unit.INSTANCE whether the group was skipped or composed.
        return Unit.INSTANCE;
    }
}
