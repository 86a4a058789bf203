/*
 * Renders one composition pass of a screen built from seven UIState slots, a modal bottom sheet
 * and up to four dialogs, all driven by the state and callbacks handed to the constructor. invoke
 * first registers a remembered back action. It then shows each UIState through
 * ComposeHelpers.UiStateContent with its own header, error and content lambdas, and places a
 * ModalBottomSheetLayout whose body is a ScreenContentWrapper built from a subset of the fields.
 * Finally, four Boolean MutableState flags each decide whether a dialog is composed on this pass.
 * The MutableState values are read during composition, so changes to them trigger a new pass.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.jaldelio.viewmodel.JaldeLioViewModel;

import app.jaldelio.viewmodel.ClaimDelegate;

import app.jaldelio.viewmodel.TextFieldChangeHandler;

import app.jaldelio.viewmodel.DeferredActionLambda;

import launchers.ActivityLauncher;

import app.ui.callbacks.ClickActionHandler;

import app.ui.callbacks.FieldChangeHandler;

import app.ui.callbacks.DateFieldCallback;

import app.ui.callbacks.LambdaAction;

import app.ui.callbacks.UiActionLambda;

import app.ui.callbacks.DispatchAction;

import app.navigation3.NavAction;

import forms.FormNavigator;


import androidx.compose.ui.Modifier;

import app.ui3.ComposeHelpers;

import app.ui.util2.ComposeAndroidUtils;

import app.util2.CommonHelpers;

import app.ui.support.AppHelpers;

import app.ui.dialog.DateTimeUtils;

import app.roster.ui5.AppColors;

import app.wallet.ui2.WalletComposeKt;

import app.roster.calendar.ComposableLambdaHolder;

import app.roster.calendar.ComposableLambdaInvoker;

import app.claims.RouteContent;

import app.claims.actions.StateSetterCallback;

import app.home.DefaultStateProvider;

import app.leave.ui.ComposeLambdaSwitch;

import app.attachment2.AttachmentViewModel;

import app.attachment.SessionStore;

import app.actions.LambdaDispatcher;

import scopes.CoroutineScopeHolder;

import i1.Painter;

import dialogs.ErrorDialogs;

import buttons.ButtonGroup;

import android.content.Context;

import com.lordazo.features.core.domain.model.UIState;

import j$.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambda;

public final class TradingScreenContent implements Function2 {
    public final TimesheetApprovalAction screenModel;
    public final ModalBottomSheetState colorScheme;
    public final Context context;
    public final ActivityLauncher snackbarHost;
    /**
     * Used only for the launcher dialog, through a StateSetterCallback that is rebuilt whenever
     * this reference changes between passes.
     */
    public final MutableState preferences;
    public final Function0 onBack;
    public final JaldeLioViewModel repository;
    public final Function0 onRefresh;
    public final Function0 onClose;
    /**
     * uiStateMain, uiStatePrimary and uiStateA to uiStateE must each hold a UIState, since invoke
     * casts their values on every pass that is not skipped.
     */
    public final MutableState uiStateMain;
    public final FormNavigator service;
    public final Function0 actions;
    /**
     * Must hold a String whenever showTitleFlag is true, because that value is cast and passed to
     * the message dialog; it is also captured by the error handlers and by the launcher dialog's
     * date callback.
     */
    public final MutableState dateState;
    public final ClickActionHandler eventSink;
    public final app.navigation3.NavAction chartEvents;
    public final MutableState uiStatePrimary;
    public final NavAction detailsState;
    public final MutableState uiStateA;
    public final MutableState uiStateB;
    public final MutableState uiStateC;
    public final MutableState uiStateD;
    public final MutableState uiStateE;
    public final FieldChangeHandler tabState;
    /**
     * Only forwarded, in the second position, to the bottom sheet's ScreenContentWrapper.
     */
    public final Modifier2 sheetState;
    public final ComposableLambda topBar;
    public final MutableState errorDialogState;
    public final ClaimDelegate formState;
    public final CoroutineScopeHolder pricingSource;
    public final MutableState rateState;
    public final AttachmentViewModel dispatcher;
    public final NavAction scope;
    public final ComposableLambda bottomBar;
    public final ComposableLambda floatingAction;
    /**
     * Not read here; it reaches the ScreenContentWrapper as that class's filterState.
     */
    public final MutableState visibilityFlag;
    public final SessionStore currencyPair;
    public final boolean isEditable;
    public final LambdaDispatcher navigator;
    /**
     * showDialogFlag, showDateFlag, showTitleFlag and showHintFlag must hold Booleans; each true
     * value adds one dialog to the pass.
     */
    public final MutableState showDialogFlag;
    /**
     * Read as a String only while showDialogFlag is true, and passed to the launcher dialog as its
     * message.
     */
    public final MutableState dialogMessage;
    public final MutableState showDateFlag;
    public final MutableState showTitleFlag;
    public final MutableState showHintFlag;
    /**
     * Captured by both action lambdas of the hint dialog and never called directly by this class.
     */
    public final Function0 onConfirm;

    /**
     * The uiState parameters and visibilityFlag arrive as MutableState but are kept in MutableState fields, so
     * every MutableState passed here must also be a MutableState.
     */
    public TradingScreenContent(
            TimesheetApprovalAction screenModel,
            ModalBottomSheetState colorScheme,
            Context context,
            ActivityLauncher snackbarHost,
            MutableState preferences,
            Function0 onBack,
            JaldeLioViewModel repository,
            Function0 onRefresh,
            Function0 onClose,
            MutableState uiStateMain,
            FormNavigator service,
            Function0 actions,
            MutableState dateState,
            ClickActionHandler eventSink,
            app.navigation3.NavAction chartEvents,
            MutableState uiStatePrimary,
            NavAction detailsState,
            MutableState uiStateA,
            MutableState uiStateB,
            MutableState uiStateC,
            MutableState uiStateD,
            MutableState uiStateE,
            FieldChangeHandler tabState,
            Modifier2 sheetState,
            ComposableLambda topBar,
            MutableState errorDialogState,
            ClaimDelegate formState,
            CoroutineScopeHolder pricingSource,
            MutableState rateState,
            AttachmentViewModel dispatcher,
            NavAction scope,
            ComposableLambda bottomBar,
            ComposableLambda floatingAction,
            MutableState visibilityFlag,
            SessionStore currencyPair,
            boolean isEditable,
            LambdaDispatcher navigator,
            MutableState showDialogFlag,
            MutableState dialogMessage,
            MutableState showDateFlag,
            MutableState showTitleFlag,
            MutableState showHintFlag,
            Function0 onConfirm
    ) {
        // Arguments are stored unchanged with no null checks; invoke reads them afresh on every
        // pass.
        this.screenModel = screenModel;
        this.colorScheme = colorScheme;
        this.context = context;
        this.snackbarHost = snackbarHost;
        this.preferences = preferences;
        this.onBack = onBack;
        this.repository = repository;
        this.onRefresh = onRefresh;
        this.onClose = onClose;
        this.uiStateMain = uiStateMain;
        this.service = service;
        this.actions = actions;
        this.dateState = dateState;
        this.eventSink = eventSink;
        this.chartEvents = chartEvents;
        this.uiStatePrimary = uiStatePrimary;
        this.detailsState = detailsState;
        this.uiStateA = uiStateA;
        this.uiStateB = uiStateB;
        this.uiStateC = uiStateC;
        this.uiStateD = uiStateD;
        this.uiStateE = uiStateE;
        this.tabState = tabState;
        this.sheetState = sheetState;
        this.topBar = topBar;
        this.errorDialogState = errorDialogState;
        this.formState = formState;
        this.pricingSource = pricingSource;
        this.rateState = rateState;
        this.dispatcher = dispatcher;
        this.scope = scope;
        this.bottomBar = bottomBar;
        this.floatingAction = floatingAction;
        this.visibilityFlag = visibilityFlag;
        this.currencyPair = currencyPair;
        this.isEditable = isEditable;
        this.navigator = navigator;
        this.showDialogFlag = showDialogFlag;
        this.dialogMessage = dialogMessage;
        this.showDateFlag = showDateFlag;
        this.showTitleFlag = showTitleFlag;
        this.showHintFlag = showHintFlag;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl skipComposer;
        Composer composer = (Composer) composerArg;
        // When the changed flags masked with 11 equal 2 and the composer is skipping, the whole
        // body, including every dialog, is left as it was on the previous pass.
        if ((((Number) changedArg).intValue() & 11) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // This replace group keeps the remembered back action in its own slot. It must be
            // closed at the endReplaceGroup below before any other composable is called, or the
            // slot table goes out of balance.
            composerImpl.startReplaceGroup(1524410863);
            TimesheetApprovalAction screenModel = this.screenModel;
            boolean screenModelChanged = composerImpl.changed(screenModel);
            Object rememberedBack = composerImpl.rememberedValue();
            // Sentinel for an unused remembered slot. It is reused by the later remember checks
            // for the launcher dialog's callbacks and for the hint dialog's dismiss action.
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The back action is rebuilt only when g(screenModel) is true or the slot still holds
            // androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the same DispatchAction instance is reused on every pass.
            if (screenModelChanged || rememberedBack == empty) {
                rememberedBack = new DispatchAction(14, screenModel);
                composerImpl.updateRememberedValue(rememberedBack);
            }
            Function0 backAction = (Function0) rememberedBack;
            composerImpl.endReplaceGroup();
            // BackHandler receives the remembered action, so a pass with an unchanged screenModel
            // hands it the same instance.
            ButtonGroup.BackHandler(false, backAction, composerImpl, 0);
            // The cast requires uiStateMain to hold a UIState, and reading it here ties this pass
            // to its changes.
            UIState mainState = (UIState) this.uiStateMain.getValue();
            FormNavigator service = this.service;
            Function0 actions = this.actions;
            // In the main slot, the header wraps service and actions. The error lambda wraps
            // service, onClose, repository and dateState. The content lambda wraps service,
            // eventSink, repository and chartEvents. Each helper constructor ends with an integer
            // that differs from the one used for the primary slot (9, 0, 5 here against 10, 1, 6).
            ComposableLambda mainHeader = R0.ComposableLambdaCalls.rememberComposableLambda(1299151270, new ComposableLambdaHolder(service, actions, 9), composerImpl);
            Function0 onClose = this.onClose;
            JaldeLioViewModel repository = this.repository;
            MutableState dateState = this.dateState;
            ComposableLambda mainError = R0.ComposableLambdaCalls.rememberComposableLambda(1399261640, new app.compose.screens.FieldChangeHandler(service, onClose, repository, dateState, 0), composerImpl);
            ClickActionHandler eventSink = this.eventSink;
            app.navigation3.NavAction chartEvents = this.chartEvents;
            ComposableLambda mainContent = R0.ComposableLambdaCalls.rememberComposableLambda(810966456, new RouteContent(service, eventSink, repository, chartEvents, 5), composerImpl);
            NavAction detailsState = this.detailsState;
            // The state goes first, then header, error and content; the three lambda arguments
            // share one type here, so swapping them would still compile.
            ComposeHelpers.UiStateContent(mainState, mainHeader, mainError, mainContent, composerImpl, 3512);
            // The primary slot repeats the main pattern with its own lambda keys and integers, but
            // its content lambda receives detailsState where the main one receives chartEvents.
            UIState primaryState = (UIState) this.uiStatePrimary.getValue();
            ComposableLambda primaryHeader = R0.ComposableLambdaCalls.rememberComposableLambda(1155597789, new ComposableLambdaHolder(service, actions, 10), composerImpl);
            ComposableLambda primaryError = R0.ComposableLambdaCalls.rememberComposableLambda(-1422584449, new app.compose.screens.FieldChangeHandler(service, onClose, repository, dateState, 1), composerImpl);
            ComposableLambda primaryContent = R0.ComposableLambdaCalls.rememberComposableLambda(1841455279, new RouteContent(service, eventSink, repository, detailsState, 6), composerImpl);
            ComposeHelpers.UiStateContent(primaryState, primaryHeader, primaryError, primaryContent, composerImpl, 3512);
            // Slots A to E each pair a ComposableLambdaInvoker over actions with a
            // TextFieldChangeHandler over onClose, repository and dateState, and use a shared
            // static lambda from ContentLambdas as content. The last argument is 3512 for A, C and
            // D and 3504 for B and E.
            ComposeHelpers.UiStateContent((UIState) this.uiStateA.getValue(), R0.ComposableLambdaCalls.rememberComposableLambda(756885022, new ComposableLambdaInvoker(actions, 9), composerImpl), R0.ComposableLambdaCalls.rememberComposableLambda(-1821297216, new TextFieldChangeHandler(onClose, repository, dateState, 5), composerImpl), ContentLambdas.claimLambda, composerImpl, 3512);
            ComposeHelpers.UiStateContent((UIState) this.uiStateB.getValue(), R0.ComposableLambdaCalls.rememberComposableLambda(358172255, new ComposableLambdaInvoker(actions, 5), composerImpl), R0.ComposableLambdaCalls.rememberComposableLambda(2074957313, new TextFieldChangeHandler(onClose, repository, dateState, 1), composerImpl), ContentLambdas.currencyLambda, composerImpl, 3504);
            ComposeHelpers.UiStateContent((UIState) this.uiStateC.getValue(), R0.ComposableLambdaCalls.rememberComposableLambda(-40540512, new ComposableLambdaInvoker(actions, 6), composerImpl), R0.ComposableLambdaCalls.rememberComposableLambda(1676244546, new TextFieldChangeHandler(onClose, repository, dateState, 2), composerImpl), ContentLambdas.listLambda, composerImpl, 3512);
            ComposeHelpers.UiStateContent((UIState) this.uiStateD.getValue(), R0.ComposableLambdaCalls.rememberComposableLambda(-439253279, new ComposableLambdaInvoker(actions, 7), composerImpl), R0.ComposableLambdaCalls.rememberComposableLambda(1277531779, new TextFieldChangeHandler(onClose, repository, dateState, 3), composerImpl), ContentLambdas.listLambdaAlt, composerImpl, 3512);
            ComposeHelpers.UiStateContent((UIState) this.uiStateE.getValue(), R0.ComposableLambdaCalls.rememberComposableLambda(-837966046, new ComposableLambdaInvoker(actions, 8), composerImpl), R0.ComposableLambdaCalls.rememberComposableLambda(878819012, new TextFieldChangeHandler(onClose, repository, dateState, 4), composerImpl), ContentLambdas.distanceLambda, composerImpl, 3504);
            // The first lambda wraps tabState in a ComposeLambdaSwitch, and colorScheme is the
            // ModalBottomSheetState. The wrapper takes its values by position, so this.onRefresh
            // becomes its onDismiss and this.uiStateC its errorState. uiStateC, uiStateD and
            // uiStateE are therefore also shown in their own UiStateContent calls above.
            androidx.compose.material.ModalBottomSheetLayoutCall.ModalBottomSheetLayout(R0.ComposableLambdaCalls.rememberComposableLambda(1251012176, new ComposeLambdaSwitch(12, this.tabState), composerImpl), null, this.colorScheme, false, null, 0.0f, 0L, 0L, 0L, R0.ComposableLambdaCalls.rememberComposableLambda(1625484681, new ScreenContentWrapper(this.repository, this.sheetState, this.topBar, this.errorDialogState, this.uiStateC, this.formState, this.context, this.pricingSource, this.rateState, this.colorScheme, this.dispatcher, this.scope, this.onRefresh, this.bottomBar, this.floatingAction, this.uiStateD, this.visibilityFlag, this.uiStateE, this.currencyPair, this.isEditable, this.navigator), composerImpl), composerImpl, 805306886, 506);
            // This outer group opens whether or not the flag is set, so the slots that follow keep
            // the same position when the launcher dialog appears or disappears.
            composerImpl.startReplaceGroup(1526038846);
            // The flag's value is cast to Boolean, so it must not hold null or any other type.
            if (((Boolean) this.showDialogFlag.getValue()).booleanValue()) {
                String message = (String) this.dialogMessage.getValue();
                composerImpl.startReplaceGroup(1526047073);
                MutableState preferences = this.preferences;
                boolean preferencesChanged = composerImpl.changed(preferences);
                Object rememberedSetter = composerImpl.rememberedValue();
                // The setter is rebuilt when the preferences reference differs from the previous
                // pass or when the slot is new.
                if (preferencesChanged || rememberedSetter == empty) {
                    rememberedSetter = new StateSetterCallback(preferences, 20);
                    composerImpl.updateRememberedValue(rememberedSetter);
                }
                Function1 preferencesSetter = (Function1) rememberedSetter;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(1526051749);
                Object rememberedCallback = composerImpl.rememberedValue();
                // Built only once, when the slot is empty; later passes keep the first instance,
                // with the onClose and dateState it captured at that time.
                if (rememberedCallback == empty) {
                    rememberedCallback = new DateFieldCallback(onClose, dateState, 9);
                    composerImpl.updateRememberedValue(rememberedCallback);
                }
                Function1 dateFieldCallback = (Function1) rememberedCallback;
                composerImpl.endReplaceGroup();
                // The launcher dialog gets the context, snackbarHost, the message read above, the
                // preferences setter, onBack and the date callback.
                AppColors.LauncherDialog(this.context, this.snackbarHost, false, message, preferencesSetter, this.onBack, dateFieldCallback, composerImpl, 1769544, 4);
            }
            composerImpl.endReplaceGroup();
            // Same outer-group pattern for the date picker, keeping slot positions stable as
            // showDateFlag toggles.
            composerImpl.startReplaceGroup(1526056673);
            if (((Boolean) this.showDateFlag.getValue()).booleanValue()) {
                SessionStore sessionStore = DateTimeUtils.languageProvider;
                // The string from getClaimDate is parsed on each pass while the picker is shown,
                // so it must fit the slash-separated pattern of day, month and four-digit year.
                LocalDate claimDate = DateTimeUtils.parseDateUsLocale(repository.getClaimDate(), "dd/MM/yyyy");
                LocalDate today = LocalDate.now();
                Function0 onRefresh = this.onRefresh;
                // onRefresh is passed twice: once inside a LambdaAction together with repository,
                // and once on its own as the next argument.
                AppHelpers.showDatePickerDialog(null, claimDate, today, null, false, null, 0, 0, new LambdaAction(20, repository, onRefresh), onRefresh, composerImpl, 805306944, 249);
            }
            composerImpl.endReplaceGroup();
            // Outer group for the title dialog, kept for the same slot-stability reason as the two
            // groups above.
            composerImpl.startReplaceGroup(1526077287);
            if (((Boolean) this.showTitleFlag.getValue()).booleanValue()) {
                // dateState's value is passed as a String in the third position. onClose sits in
                // the same position where the hint dialog passes its DeferredActionLambda, and the
                // icon and other text come from resources.
                WalletComposeKt.MessageDialog(null, null, (String) dateState.getValue(), 0, false, ComposeAndroidUtils.painterResource(2131231176, composerImpl, 0), CommonHelpers.stringResource(composerImpl, 2131952683), null, null, false, false, false, this.onClose, null, null, composerImpl, 262144, 3078, 56155);
            }
            composerImpl.endReplaceGroup();
            // The hint dialog's replace group opens inside the condition, so it exists only on
            // passes where showHintFlag is true.
            if (((Boolean) this.showHintFlag.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(1526092032);
                Object rememberedDismiss = composerImpl.rememberedValue();
                // DefaultStateProvider(7) is created once and kept, so the hint dialog gets the
                // same dismiss request instance on every pass.
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new DefaultStateProvider(7);
                    composerImpl.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismissRequest = (Function0) rememberedDismiss;
                composerImpl.endReplaceGroup();
                // Title and message both depend on whether the view model has a selected
                // assignment: a non-null value picks one pair of string resources and null picks
                // the other, each loaded in its own grouped call.
                String title = repository.selectedAssignmentState.getValue() != null ? ErrorDialogs.groupedStringResource(composerImpl, 64287107, 2131952838, composerImpl, false) : ErrorDialogs.groupedStringResource(composerImpl, 64388818, 2131952850, composerImpl, false);
                Painter icon = ComposeAndroidUtils.painterResource(2131231151, composerImpl, 0);
                String message = repository.selectedAssignmentState.getValue() != null ? ErrorDialogs.groupedStringResource(composerImpl, 64619520, 2131953360, composerImpl, false) : ErrorDialogs.groupedStringResource(composerImpl, 64693362, 2131953365, composerImpl, false);
                // The confirm label is a fixed string resource that does not depend on the
                // selected assignment.
                String confirmText = CommonHelpers.stringResource(composerImpl, 2131952649);
                boolean isEditable = this.isEditable;
                Function0 onConfirm = this.onConfirm;
                // Both action lambdas capture repository, chartEvents and onConfirm, and
                // DeferredActionLambda also captures isEditable. Neither lambda is remembered, so
                // both are built anew on every pass.
                WalletComposeKt.MessageDialog(onDismissRequest, null, title, 0, false, icon, message, confirmText, null, false, false, false, new DeferredActionLambda(repository, chartEvents, isEditable, onConfirm), new UiActionLambda(onConfirm, repository, chartEvents, 18), null, composerImpl, 262150, 0, 40538);
            }
        }
        // Unit is returned whether the body was skipped or composed.
        return Unit.INSTANCE;
    }
}
