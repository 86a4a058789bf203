/*
 * Holds the twenty-one values a claim form needs. When Compose calls it as a content lambda, it
 * renders them inside AppHelpers.ContentBox by building a ClaimFormContent with the same values in
 * the same order. TradingScreenContent creates it as the body of its modal bottom sheet and fills
 * these fields by position from its own, differently named fields: its onRefresh becomes
 * onDismiss, its uiStateC becomes errorState and its errorDialogState becomes screenState. The
 * wrapper reads none of the states itself and only forwards the references.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.jaldelio.viewmodel.JaldeLioViewModel;

import app.jaldelio.viewmodel.ClaimDelegate;

import androidx.compose.ui.Modifier;

import scopes.CoroutineScopeHolder;

import app.attachment2.AttachmentViewModel;

import app.navigation3.NavAction;

import app.attachment.SessionStore;

import app.actions.LambdaDispatcher;

import app.logging.AppHelpers;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScreenContentWrapper implements Function2 {
    public final JaldeLioViewModel viewModel;
    /**
     * Holds a Modifier2 value that is passed on unchanged as ClaimFormContent's second argument.
     */
    public final Modifier2 repository;
    public final ComposableLambda header;
    /**
     * screenState, errorState, dateState, loadingState, filterState and sortState are plain
     * MutableState references; none is read here, only forwarded.
     */
    public final MutableState screenState;
    public final MutableState errorState;
    public final ClaimDelegate config;
    public final Context context;
    public final CoroutineScopeHolder eventSink;
    public final MutableState dateState;
    /**
     * This is the same ModalBottomSheetState that TradingScreenContent gives to
     * ModalBottomSheetLayout, and it is also handed to the form.
     */
    public final ModalBottomSheetState colorScheme;
    public final AttachmentViewModel dispatcher;
    public final NavAction scope;
    public final Function0 onDismiss;
    public final ComposableLambda title;
    public final ComposableLambda subtitle;
    public final MutableState loadingState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final SessionStore currencyPair;
    /**
     * Copied by value at construction, so a later change in the caller is seen only when a new
     * wrapper is built.
     */
    public final boolean isEditable;
    public final LambdaDispatcher navigator;

    public ScreenContentWrapper(
            JaldeLioViewModel viewModel,
            Modifier2 repository,
            ComposableLambda header,
            MutableState screenState,
            MutableState errorState,
            ClaimDelegate config,
            Context context,
            CoroutineScopeHolder eventSink,
            MutableState dateState,
            ModalBottomSheetState colorScheme,
            AttachmentViewModel dispatcher,
            NavAction scope,
            Function0 onDismiss,
            ComposableLambda title,
            ComposableLambda subtitle,
            MutableState loadingState,
            MutableState filterState,
            MutableState sortState,
            SessionStore currencyPair,
            boolean isEditable,
            LambdaDispatcher navigator
    ) {
        // Each argument is stored as given, with no null checks; invoke forwards every field on
        // each pass that is not skipped.
        this.viewModel = viewModel;
        this.repository = repository;
        this.header = header;
        this.screenState = screenState;
        this.errorState = errorState;
        this.config = config;
        this.context = context;
        this.eventSink = eventSink;
        this.dateState = dateState;
        this.colorScheme = colorScheme;
        this.dispatcher = dispatcher;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.title = title;
        this.subtitle = subtitle;
        this.loadingState = loadingState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.currencyPair = currencyPair;
        this.isEditable = isEditable;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit test on Compose's changed flags with mask 11. For example, changed 2 gives 2 and may
        // skip, while changed 3 gives 3 and changed 0 gives 0, so both of those always render.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Even when the flags allow it, skipping happens only if the composer reports that it
            // is skipping; skipToGroupEnd then keeps the output of the previous pass.
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        // ClaimFormContent takes its arguments by position. Several of them share the types MutableState
        // or ComposableLambda, so swapping two of them still compiles but wires the wrong state into the
        // form.
        AppHelpers.ContentBox(null,
                R0.ComposableLambdaCalls.rememberComposableLambda(
                        1293571236,
                        new ClaimFormContent(
                                this.viewModel,
                                this.repository,
                                this.header,
                                this.screenState,
                                this.errorState,
                                this.config,
                                this.context,
                                this.eventSink,
                                this.dateState,
                                this.colorScheme,
                                this.dispatcher,
                                this.scope,
                                this.onDismiss,
                                this.title,
                                this.subtitle,
                                this.loadingState,
                                this.filterState,
                                this.sortState,
                                this.currencyPair,
                                this.isEditable,
                                this.navigator
                        ),
                        composer
                ),
                composer,
                48,
                1
        );

        // Unit is returned on both the skip path and the render path, as a Function2 composable
        // lambda body must return a value.
        return Unit.INSTANCE;
    }
}
