/*
 * Builds the leave screen's composable content in one of two shapes chosen by kind. Kind 0 shows a
 * TabbedPager with a settings page and a content page, plus a remembered tab callback tied to the
 * filter state. Kind 1 shows a claim's details in a pull-to-refresh container and derives status,
 * loading and refreshing from four UIState holders. It also adds up to two alert dialogs, each
 * gated by a Boolean state. Each constructor fixes the kind and the concrete types behind the
 * Object-typed fields, and invoke casts those fields back.
 */
package app.leave;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotPolicy;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.attachment.SessionStore;
import app.attachment2.AttachmentViewModel;
import app.chat2.ChatAction;
import androidx.compose.foundation.pager.PagerState;
import app.coroutines.CoroutineScopeHolder;
import app.dashboard.viewmodel.SettingsComposables;
import app.form.RerouteViewModel;
import app.forms2.FormScreenContent;
import app.home.ui.HomeScreenKt;
import app.logging.AppHelpers;
import app.navigation.routes.RouteNavigator;
import app.navigation3.NavAction;
import app.jaldelio.viewmodel.ComposeContentLambda;
import app.jaldelio.viewmodel.JaldeLioViewModel;
import app.fendaza.FendaZaVariantDefaults;
import app.types.RequestFilter;
import app.ui.callbacks.IntStateSetter;
import app.ui.callbacks.StaffProfileAction;
import app.ui.callbacks.UiActionLambda;
import app.ui.util2.ComposeAndroidUtils;
import app.util.collections.ArrayUtils;
import app.util2.CommonHelpers;
import app.wallet.ui2.WalletComposeKt;

import claim.ui.ClaimDetailScreen;

import com.lordazo.features.core.domain.model.Claim;
import com.lordazo.features.core.domain.model.UIState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The same fields serve both kinds, so a field's meaning depends on kind. For example, viewModel
 * is a RouteNavigator for kind 0 and a NavAction for kind 1, and sheet is a Function0 for kind 0
 * and a JaldeLioViewModel for kind 1.
 */
public final class LeaveScreenLambda implements Function2 {
    /**
     * Set to 1 by the first constructor and to 0 by the second. invoke sends every value other
     * than 0 to the claim-detail branch.
     */
    public final int kind;
    public final Object scope;
    public final Function0 onBack;
    public final Function0 onRetry;
    /**
     * For kind 1 this holds a UIState whose data is the Claim shown. For kind 0 it is only
     * forwarded to SettingsComposables.
     */
    public final MutableState loadingState;
    public final MutableState refreshingState;
    public final MutableState pendingState;
    public final MutableState dialogState;
    public final List items;
    public final PagerState listState;
    /**
     * Handed to the remembered tab callback in kind 0 and to ClaimDetailScreen in kind 1.
     */
    public final MutableIntState filter;
    public final Object detail;
    public final Function0 onApprove;
    public final Object sheet;
    public final MutableState showDialog;
    public final Object viewModel;
    public final Object dateState;
    public final Object claimState;
    public final Object showSnackbar;

    /**
     * Builds kind 1. Here onApprove and viewModel are both NavAction, detail is an
     * AttachmentViewModel, and sheet is a JaldeLioViewModel.
     */
    public LeaveScreenLambda(StaffProfileAction scope, Function0 onBack, Function0 onRetry, MutableState loadingState, MutableState refreshingState, MutableState pendingState, MutableState dialogState, List items, PagerState listState, MutableIntState filter, AttachmentViewModel detail, NavAction onApprove, JaldeLioViewModel sheet, MutableState showDialog, NavAction viewModel, MutableState dateState, MutableState claimState, MutableState showSnackbar) {
        this.kind = 1;
        this.scope = scope;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.loadingState = loadingState;
        this.refreshingState = refreshingState;
        this.pendingState = pendingState;
        this.dialogState = dialogState;
        this.items = items;
        this.listState = listState;
        this.filter = filter;
        this.detail = detail;
        this.onApprove = onApprove;
        this.sheet = sheet;
        this.showDialog = showDialog;
        this.viewModel = viewModel;
        this.dateState = dateState;
        this.claimState = claimState;
        this.showSnackbar = showSnackbar;
    }

    /**
     * Both branches skip to the group end when the change mask shows nothing changed and the
     * composer is skipping; otherwise they emit content.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        // The sentinel that rememberedValue returns for a slot that has never been written.
        SnapshotPolicy empty = ComposerEmpty.EMPTY;
        switch (this.kind) {
            case 0: {
                RouteNavigator navigator = (RouteNavigator) this.viewModel;
                Composer it = (Composer) obj;
                if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) it).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) it;
                    composerImpl.startReplaceGroup(1295226638);
                    MutableIntState filter = this.filter;
                    // The callback is rebuilt when the filter instance differs from the last
                    // composition or when nothing is remembered, and reused otherwise. This way
                    // TabbedPager receives the same object across recompositions.
                    boolean filterChanged = composerImpl.changed(filter);
                    Object remembered = composerImpl.rememberedValue();
                    if (filterChanged || remembered == empty) {
                        remembered = new IntStateSetter(filter, 8);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 onTabSelected = (Function1) remembered;
                    composerImpl.endReplaceGroup();
                    ComposableLambdaImpl settingsContent = ComposableLambdaKt.rememberComposableLambda(-529009834, new SettingsComposables((SessionStore) this.scope, (LeaveManagerViewModel) this.detail, this.onBack, this.loadingState, navigator), composerImpl);
                    // Page order is fixed: index 0 is the settings page and index 1 is the content
                    // page, each remembered under its own key.
                    Function2[] pages = {settingsContent, ComposableLambdaKt.rememberComposableLambda(-759111947, new ComposeContentLambda((SessionStore) this.scope, (LeaveManagerViewModel) this.detail, this.onRetry, navigator, this.onApprove, this.refreshingState, this.pendingState, this.dialogState, this.showDialog, (MutableState) this.dateState, (MutableState) this.claimState, (Function0) this.sheet, (MutableState) this.showSnackbar), composerImpl)};
                    AppHelpers.TabbedPager(this.items, this.listState, false, onTabSelected, pages, composerImpl, 512, 51);
                } else {
                    ((ComposerImpl) it).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer it2 = (Composer) obj;
                if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) it2).getSkipping()) {
                    // A UIState with no data yields a null claim, which the code below passes
                    // along rather than rejecting.
                    Claim claim = (Claim) ((UIState) this.loadingState.getValue()).getData();
                    String status;
                    // Falls back to the pending filter's value when there is no claim or the claim
                    // has no status, so status is never null.
                    if (claim == null || (status = claim.getStatus()) == null) {
                        status = RequestFilter.PENDING.getValue();
                    }
                    boolean loading = ((UIState) this.loadingState.getValue()).isLoading();
                    // Loading if either of the first two states is loading. For example,
                    // loadingState idle and refreshingState loading gives true.
                    boolean isLoading = loading || ((UIState) this.refreshingState.getValue()).isLoading();
                    // Refreshing if any of the four states reports refreshing; one refreshing
                    // state out of four is enough to make isRefreshing true.
                    boolean isRefreshing = ArrayUtils.any(new boolean[]{((UIState) this.refreshingState.getValue()).isRefreshing(),
                            ((UIState) this.loadingState.getValue()).isRefreshing(), ((UIState) this.pendingState.getValue()).isRefreshing(),
                            ((UIState) this.dialogState.getValue()).isRefreshing()});
                    HomeScreenKt.PullRefreshContainer(null, isRefreshing, (StaffProfileAction) this.scope, ComposableLambdaKt.rememberComposableLambda(-759232535, new ClaimDetailScreen(status, claim, this.items, this.listState, this.filter, isLoading, (AttachmentViewModel) this.detail, (NavAction) this.onApprove, (JaldeLioViewModel) this.sheet, this.dialogState, this.showDialog, this.pendingState, this.onRetry, (NavAction) this.viewModel), it2), it2, 3072, 1);
                    ComposerImpl composerImpl = (ComposerImpl) it2;
                    // This group is opened and closed whether or not the dialog shows, which keeps
                    // the group structure the same on every pass. The dialog's text is the String
                    // in claimState, and onBack is passed into the dialog.
                    composerImpl.startReplaceGroup(-45857704);
                    if ((Boolean) ((MutableState) this.dateState).getValue()) {
                        WalletComposeKt.AlertDialog(null, null, (String) ((MutableState) this.claimState).getValue(), 0, false, ComposeAndroidUtils.painterResource(2131231176, composerImpl, 0), CommonHelpers.getStringResource(composerImpl, 2131952683), null, null, false, false, false, this.onBack, null, null, composerImpl, 262144, 3078, 56155);
                    }
                    composerImpl.endReplaceGroup();
                    // Unlike the previous dialog, this group exists only while showSnackbar is
                    // true.
                    if ((Boolean) ((MutableState) this.showSnackbar).getValue()) {
                        composerImpl.startReplaceGroup(-45841743);
                        Object remembered = composerImpl.rememberedValue();
                        // No change key feeds this slot, so the FendaZaVariantDefaults callback is
                        // built on the first pass with showSnackbar true. It is then reused while
                        // this group stays in the composition.
                        if (remembered == empty) {
                            remembered = new FendaZaVariantDefaults(13);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function0 onDismiss = (Function0) remembered;
                        composerImpl.endReplaceGroup();
                        // The UiActionLambda captures onRetry, the possibly null claim and sheet.
                        // onRetry is also passed to the dialog as a separate argument.
                        WalletComposeKt.AlertDialog(onDismiss, null, CommonHelpers.getStringResource(composerImpl, 2131952829), 0, false, ComposeAndroidUtils.painterResource(2131231151, composerImpl, 0), CommonHelpers.getStringResource(composerImpl, 2131953362), CommonHelpers.getStringResource(composerImpl, 2131952649), null, false, false, false, new UiActionLambda(this.onRetry, claim, (JaldeLioViewModel) this.sheet, 29), this.onRetry, null, composerImpl, 262150, 0, 40538);
                    }
                } else {
                    ((ComposerImpl) it2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 2, the form screen's content, moved out whole to app.forms2.FormContentBox.
        }
    }


    /**
     * Builds kind 0. detail must be a LeaveManagerViewModel, scope a SessionStore, viewModel a
     * RouteNavigator and sheet a Function0, matching the casts in the first branch of invoke.
     */
    public LeaveScreenLambda(List items, PagerState listState, MutableIntState filter, SessionStore scope, LeaveManagerViewModel detail, Function0 onBack, MutableState loadingState, RouteNavigator viewModel, Function0 onRetry, Function0 onApprove, MutableState refreshingState, MutableState pendingState, MutableState dialogState, MutableState showDialog, MutableState dateState, MutableState claimState, Function0 sheet, MutableState showSnackbar) {
        this.kind = 0;
        this.items = items;
        this.listState = listState;
        this.filter = filter;
        this.scope = scope;
        this.detail = detail;
        this.onBack = onBack;
        this.loadingState = loadingState;
        this.viewModel = viewModel;
        this.onRetry = onRetry;
        this.onApprove = onApprove;
        this.refreshingState = refreshingState;
        this.pendingState = pendingState;
        this.dialogState = dialogState;
        this.showDialog = showDialog;
        this.dateState = dateState;
        this.sheet = sheet;
        this.claimState = claimState;
        this.showSnackbar = showSnackbar;
    }
}
