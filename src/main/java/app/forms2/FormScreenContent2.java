/*
 * Composable body for a form screen, built from many captured states and callbacks. Each
 * composition first wires a back handler. It then renders four ErrorContent sections, each driven
 * by its own UIState (formState, pendingState, loadingState, detailState) with a header, a body
 * and a section-specific result handler. Two error states are merged into an error flag, a 401
 * flag and one display message for ErrorContainer, which wraps FormContentBox. Last come up to
 * four dialogs, each gated by its own boolean state. Remembered lambdas are rebuilt only when the
 * callback they capture changes, so recompositions reuse stable instances.
 */
package app.forms2;

import app.ui.callbacks.SwitchableComposable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.internal.ComposableLambda;

import android.content.Context;

import com.lordazo.features.core.domain.model.Manager;
import com.lordazo.features.core.domain.model.UIState;

import app.navigation.NavigationClickAction;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.pager.PagerState;

import app.dialog2.TextInputDialogs;

import forms.FormNavigator;

import app.form.ClickActionLambda;
import app.form.DefaultValueSupplier;
import app.form.RerouteViewModel;

import util.ArrayUtils;
import kotlin.collections.CollectionsKt;

import app.util2.CommonHelpers;

import app.ui3.ComposeHelpers;



import app.share.ContextTextAction;

import app.chat2.ChatAction;

import app.attachment.SessionStore;

import app.wallet.ui2.WalletComposeKt;

import app.dialog2.ActionRunner;

/**
 * Every field is read during composition, so a state read here (getValue) subscribes this body to
 * recomposition when that state changes.
 */
public final class FormScreenContent2 implements Function2 {
    public final Function0 onBack;
    public final Function0 onAddManager;
    public final Function0 onCancel;
    public final Function0 onSubmit;
    public final Function0 onDismiss;
    public final NavigationClickAction onRefreshList;
    public final Function0 onRetryLoad;
    public final MutableState formState;
    public final FormNavigator navigator;
    public final RerouteViewModel viewModel;
    public final MutableState sheetState;
    public final ContextTextAction showMessage;
    public final Function0 onFinished;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState listState;
    public final MutableState detailState;
    public final MutableState primaryErrorState;
    public final MutableState secondaryErrorState;
    public final String formName;
    public final String formKey;
    public final ChatAction repository;
    public final List managers;
    public final PagerState filter;
    public final MutableIntState paging;
    public final SessionStore validator;
    public final MutableState submitState;
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope snackbarHost;
    public final MutableState showErrorState;
    public final MutableState showManagersState;
    public final MutableState managersState;
    public final MutableState showNoticeState;
    public final MutableState showRetryState;

    /**
     * The parameter called formState is the PagerState stored in filter; the field formState is
     * taken from the first MutableState parameter, mutableState.
     */
    public FormScreenContent2(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, NavigationClickAction navigationClickAction, Function0 function06, MutableState mutableState, FormNavigator formNavigator, RerouteViewModel rerouteViewModel, MutableState mutableState2, ContextTextAction contextTextAction, Function0 function07, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, String str, String str2, ChatAction chatAction, List list, PagerState formState, MutableIntState mutableIntState, SessionStore sessionStore, MutableState mutableState9, Context context, kotlinx.coroutines.CoroutineScope coroutineScopeHolder, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14) {
        this.onBack = function0;
        this.onAddManager = function02;
        this.onCancel = function03;
        this.onSubmit = function04;
        this.onDismiss = function05;
        this.onRefreshList = navigationClickAction;
        this.onRetryLoad = function06;
        this.formState = mutableState;
        this.navigator = formNavigator;
        this.viewModel = rerouteViewModel;
        this.sheetState = mutableState2;
        this.showMessage = contextTextAction;
        this.onFinished = function07;
        this.pendingState = mutableState3;
        this.loadingState = mutableState4;
        this.listState = mutableState5;
        this.detailState = mutableState6;
        this.primaryErrorState = mutableState7;
        this.secondaryErrorState = mutableState8;
        this.formName = str;
        this.formKey = str2;
        this.repository = chatAction;
        this.managers = list;
        this.filter = formState;
        this.paging = mutableIntState;
        this.validator = sessionStore;
        this.submitState = mutableState9;
        this.context = context;
        this.snackbarHost = coroutineScopeHolder;
        this.showErrorState = mutableState10;
        this.showManagersState = mutableState11;
        this.managersState = mutableState12;
        this.showNoticeState = mutableState13;
        this.showRetryState = mutableState14;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Standard Compose skip check: masking the changed bits with 11 and getting 2 means
        // nothing forces a re-run. Bits 2 give 2 and can skip if the composer is skipping; bits 3
        // give 3 and always run the body.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // Fixed-key replace group around the remember slot; it must close at the matching
        // endReplaceGroup before any other group starts.
        composerImpl2.startReplaceGroup(230992329);
        Function0 function0 = this.onBack;
        boolean onBackChanged = composerImpl2.changed(function0);
        Object rememberedValue = composerImpl2.rememberedValue();
        // A new ActionRunner is built and stored only when g reports onBack changed or M returns
        // androidx.compose.runtime.Composer.Companion.getEmpty(); otherwise the stored one is reused.
        if (onBackChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Holds onBack so the handler argument keeps the same identity across recompositions
            // until onBack itself changes.
            rememberedValue = new ActionRunner(6, function0);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        composerImpl2.endReplaceGroup();
        // The remembered runner, not onBack directly, is passed as the handler, with a false first
        // argument and zero changed bits.
        D5.BackAndTextSizes.backHandler(false, (Function0) rememberedValue, composerImpl2, 0);
        UIState uIState = (UIState) this.formState.getValue();
        FormNavigator formNavigator = this.navigator;
        Function0 function02 = this.onAddManager;
        // Each rememberComposableLambda call site has its own fixed integer key; two sites sharing
        // a key would share remembered content.
        ComposableLambda formHeader = R0.ComposableLambdaCalls.rememberComposableLambda(1326897089, new SwitchableComposable(formNavigator, function02, 9), composerImpl2);
        Function0 function03 = this.onDismiss;
        RerouteViewModel rerouteViewModel = this.viewModel;
        MutableState mutableState = this.sheetState;
        ComposableLambda formBody = R0.ComposableLambdaCalls.rememberComposableLambda(-180471329, new FieldChangeHandler(formNavigator, function03, rerouteViewModel, mutableState, 1), composerImpl2);
        RerouteViewModel rerouteViewModel2 = this.viewModel;
        ContextTextAction contextTextAction = this.showMessage;
        NavigationClickAction navigationClickAction = this.onRefreshList;
        Function0 function04 = this.onFinished;
        // First section, driven by formState. Its result handler resets unreadState and calls
        // onFinished when a list arrives.
        ComposeHelpers.ErrorContent(uIState, (Function3) formHeader, (Function3) formBody, (Function4) R0.ComposableLambdaCalls.rememberComposableLambda(1065070419, new FormListResultHandler(formNavigator, contextTextAction, rerouteViewModel2, navigationClickAction, function04), composerImpl2), composerImpl2, 3512);
        // Second section, driven by pendingState. It uses the same header and body classes with
        // other trailing integers (10 and 2), and its handler clears submitFormState without
        // calling onFinished.
        ComposeHelpers.ErrorContent((UIState) this.pendingState.getValue(), (Function3) R0.ComposableLambdaCalls.rememberComposableLambda(-1241623702, new SwitchableComposable(formNavigator, function02, 10), composerImpl2), (Function3) R0.ComposableLambdaCalls.rememberComposableLambda(1876272648, new FieldChangeHandler(formNavigator, function03, rerouteViewModel, mutableState, 2), composerImpl2), (Function4) R0.ComposableLambdaCalls.rememberComposableLambda(546016892, new FormLoadFailureHandler(formNavigator, contextTextAction, rerouteViewModel2, navigationClickAction), composerImpl2), composerImpl2, 3512);
        UIState uIState2 = (UIState) this.loadingState.getValue();
        // The trailing integers passed to SwitchableComposable (9, 10, 11, 8) and
        // FieldChangeHandler (1, 2, 3, 0) differ per section; each section keeps its own pair.
        ComposableLambda loadingHeader = R0.ComposableLambdaCalls.rememberComposableLambda(-370802103, new SwitchableComposable(formNavigator, function02, 11), composerImpl2);
        ComposableLambda loadingBody = R0.ComposableLambdaCalls.rememberComposableLambda(-1547873049, new FieldChangeHandler(formNavigator, function03, rerouteViewModel, mutableState, 3), composerImpl2);
        RerouteViewModel rerouteViewModel3 = this.viewModel;
        MutableState mutableState2 = this.listState;
        // Third section, driven by loadingState; only this handler also receives listState.
        ComposeHelpers.ErrorContent(uIState2, (Function3) loadingHeader, (Function3) loadingBody, (Function4) R0.ComposableLambdaCalls.rememberComposableLambda(1416838491, new FormSubmitHandler(formNavigator, contextTextAction, rerouteViewModel3, navigationClickAction, function04, mutableState2), composerImpl2), composerImpl2, 3512);
        UIState uIState3 = (UIState) this.detailState.getValue();
        ComposableLambda detailHeader = R0.ComposableLambdaCalls.rememberComposableLambda(500019496, new SwitchableComposable(formNavigator, function02, 8), composerImpl2);
        ComposableLambda detailBody = R0.ComposableLambdaCalls.rememberComposableLambda(-677051450, new FieldChangeHandler(formNavigator, function03, rerouteViewModel, mutableState, 0), composerImpl2);
        RerouteViewModel rerouteViewModel4 = this.viewModel;
        // Fourth section, driven by detailState, with RerouteResultHandler as its result handler.
        ComposeHelpers.ErrorContent(uIState3, (Function3) detailHeader, (Function3) detailBody, (Function4) R0.ComposableLambdaCalls.rememberComposableLambda(432676854, new RerouteResultHandler(formNavigator, contextTextAction, rerouteViewModel4, navigationClickAction, function04), composerImpl2), composerImpl2, 3512);
        // True when either the primary or the secondary error state reports an error.
        boolean hasAnyError = ArrayUtils.anyTrue(new boolean[]{((UIState) this.primaryErrorState.getValue()).getHasError(), ((UIState) this.secondaryErrorState.getValue()).getHasError()});
        // True when either error state's code equals 401; other codes leave this false.
        boolean isUnauthorized = ArrayUtils.contains(new int[]{((UIState) this.primaryErrorState.getValue()).getErrorCode(), ((UIState) this.secondaryErrorState.getValue()).getErrorCode()}, 401);
        // The last non-null error message wins
        String str = "";
        // The secondary message is checked last, so it overrides the primary whenever it is
        // non-null. Primary "A" with secondary null gives "A"; primary "A" with secondary "B"
        // gives "B".
        for (String str2 : new String[]{((UIState) this.primaryErrorState.getValue()).getErrorMessage(), ((UIState) this.secondaryErrorState.getValue()).getErrorMessage()}) {
            if (str2 != null) {
                str = str2;
            }
        }
        if (str.length() > 0) {
            // Only a non-empty message is checked; when K6.ScreenHelpers.containsIgnoringCase matches "timeout", the whole
            // message is replaced.
            if (K6.ScreenHelpers.containsIgnoringCase(str, "timeout")) {
                str = "Timeout due to internet loading speed. Please refresh and try again";
            }
        } else {
            // Also reached when the secondary message is a non-null empty string: it overwrites a
            // non-empty primary, so primary "A" with secondary "" falls back to this text.
            str = "An error occurred. Please try again";
        }
        MutableState readableState2 = this.primaryErrorState;
        MutableState readableState3 = this.secondaryErrorState;
        Function0 function05 = this.onSubmit;
        RerouteViewModel rerouteViewModel5 = this.viewModel;
        MutableState mutableState3 = this.listState;
        ChatAction chatAction = this.repository;
        List list = this.managers;
        PagerState formState = this.filter;
        MutableIntState mutableIntState = this.paging;
        SessionStore sessionStore = this.validator;
        MutableState mutableState4 = this.submitState;
        String str3 = this.formName;
        String str4 = this.formKey;
        Context context = this.context;
        Function0 function06 = this.onDismiss;
        kotlinx.coroutines.CoroutineScope coroutineScopeHolder = this.snackbarHost;
        MutableState mutableState5 = this.sheetState;
        Function0 function07 = this.onCancel;
        // The fourth argument is onAddManager. The content lambda FormContentBox gets the paging,
        // session, error and sheet states together with the dismiss, cancel and submit callbacks.
        android.support.v4.media.session.SharedComposables.ErrorContainer(hasAnyError, isUnauthorized, str, function02, null, new ClickActionLambda(rerouteViewModel5, str3, str4, 2), (Function2) R0.ComposableLambdaCalls.rememberComposableLambda(1704481850, new FormContentBox(str4, chatAction, list, formState, mutableIntState, sessionStore, rerouteViewModel5, mutableState4, readableState2, readableState3, context, function06, coroutineScopeHolder, mutableState5, function07, function05, str3, mutableState3), composerImpl2), composerImpl2, 1572864, 16);
        // Each conditional dialog sits inside its own fixed-key replace group, so the groups after
        // it keep their slot positions whether or not the dialog is shown.
        composerImpl2.startReplaceGroup(231616315);
        if (((Boolean) this.showErrorState.getValue()).booleanValue()) {
            String stringResource = CommonHelpers.getStringResource(composerImpl2, 2131952843);
            String stringResource2 = CommonHelpers.getStringResource(composerImpl2, 2131952069);
            Context context2 = this.context;
            Function0 function08 = this.onDismiss;
            // RejectReasonAction (variant 19) gets the context, view model, form name, sheet and
            // list states; onCancel is passed both into it and as the following argument.
            TextInputDialogs.TextInputDialog(stringResource, null, true, false, 0, stringResource2, null, null, null, new RejectReasonAction(context2, function08, this.viewModel, this.formName, this.onCancel, this.sheetState, this.listState, 19), this.onCancel, composerImpl2, 384, 48, 954);
        }
        composerImpl2.endReplaceGroup();
        composerImpl2.startReplaceGroup(231651587);
        if (((Boolean) this.showManagersState.getValue()).booleanValue()) {
            // Missing manager data becomes an empty list, so the dialog still opens with no names
            // rather than failing.
            List list2 = (List) ((UIState) this.managersState.getValue()).getData();
            if (list2 == null) {
                list2 = CollectionsKt.emptyList();
            }
            String stringResource3 = CommonHelpers.getStringResource(composerImpl2, 2131952851);
            String stringResource4 = CommonHelpers.getStringResource(composerImpl2, 2131952508);
            List list3 = list2;
            // For a List this returns its size, giving an exactly sized name list; 10 is used only
            // for iterables without a size.
            int size = CollectionsKt.collectionSizeOrDefault(list3, 10);
            ArrayList arrayList = new ArrayList(size);
            for (Object obj3 : list2) {
                // Each element is cast to Manager, so a non-Manager element throws here. Names
                // keep the list order, so position i in arrayList matches position i in list2.
                arrayList.add(((Manager) obj3).getName());
            }
            String stringResource5 = CommonHelpers.getStringResource(composerImpl2, 2131952067);
            String stringResource6 = CommonHelpers.getStringResource(composerImpl2, 2131952881);
            String stringResource7 = CommonHelpers.getStringResource(composerImpl2, 2131951812);
            Function0 function09 = this.onSubmit;
            // ActionCallback receives list2, the same list the names were taken from, plus the
            // form name and view model. onSubmit is passed into it and again as the next argument.
            pl.droidsonroids.gif.ReasonPickDialog.show(stringResource3, stringResource4, arrayList, false, null, stringResource5, stringResource6, stringResource7, new ActionCallback(list2, this.formName, this.viewModel, function09), function09, composerImpl2, 512, 48, 568);
        }
        composerImpl2.endReplaceGroup();
        composerImpl2.startReplaceGroup(231687329);
        if (((Boolean) this.showNoticeState.getValue()).booleanValue()) {
            // The dialog text is sheetState's current value cast to String; onDismiss is the only
            // callback passed.
            WalletComposeKt.AlertDialog(null, null, (String) this.sheetState.getValue(), 0, false, K6.ScreenHelpers.painter(2131231176, composerImpl2, 0), CommonHelpers.getStringResource(composerImpl2, 2131952683), null, null, false, false, false, this.onDismiss, null, null, composerImpl2, 262144, 3078, 56155);
        }
        composerImpl2.endReplaceGroup();
        // Unlike the three dialogs above, the groups for this dialog exist only while
        // showRetryState is true.
        if (((Boolean) this.showRetryState.getValue()).booleanValue()) {
            composerImpl2.startReplaceGroup(231702074);
            Object dismissAction = composerImpl2.rememberedValue();
            if (dismissAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Remembered once with no change check, since it captures no callback or state.
                dismissAction = new DefaultValueSupplier(2);
                composerImpl2.updateRememberedValue(dismissAction);
            }
            composerImpl2.endReplaceGroup();
            String stringResource8 = CommonHelpers.getStringResource(composerImpl2, 2131952838);
            androidx.compose.ui.graphics.painter.Painter painterResource = K6.ScreenHelpers.painter(2131231151, composerImpl2, 0);
            String stringResource9 = CommonHelpers.getStringResource(composerImpl2, 2131953366);
            String stringResource10 = CommonHelpers.getStringResource(composerImpl2, 2131952649);
            composerImpl2.startReplaceGroup(231712991);
            boolean refreshChanged = composerImpl2.changed(this.onRefreshList);
            Object rememberedValue2 = composerImpl2.rememberedValue();
            // Rebuilt only when g reports onRefreshList changed or M returns androidx.compose.runtime.Composer.Companion.getEmpty().
            if (refreshChanged || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue2 = new ChatAction(24, this.onRetryLoad, this.onRefreshList);
                composerImpl2.updateRememberedValue(rememberedValue2);
            }
            composerImpl2.endReplaceGroup();
            // The remembered DefaultValueSupplier goes first; the remembered ChatAction and
            // onRetryLoad are passed further on.
            WalletComposeKt.AlertDialog((Function0) dismissAction, null, stringResource8, 0, false, painterResource, stringResource9, stringResource10, null, false, false, false, (Function0) rememberedValue2, this.onRetryLoad, null, composerImpl2, 262150, 24576, 40538);
        }
        return Unit.INSTANCE;
    }
}
