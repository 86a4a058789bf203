/*
 * Composable body for the home screen. It captures every piece of state and every callback once in
 * its constructor and only forwards them. When the Compose runtime calls it with a composer and
 * change flags, it either skips or builds the screen. The title comes from a string resource, the
 * chat and role flags from the SessionStore, and both unread counts from unreadState's data. It
 * then remembers two composable lambdas, a header built from SettingsComposables and the body
 * built from CostCenterScreen. It passes these, with the menu, search, refresh and back callbacks,
 * to QuickMenuScaffoldKt.AppScaffold.
 */
package app.clockin.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.attachment.SessionStore;
import app.dashboard.viewmodel.SettingsComposables;
import app.navigation.MainRoute;
import app.navigation.routes.NavEventHandler;
import app.navigation2.RouteCallback;
import app.navigation3.NavAction;
import app.navigation3.NavigateAction2;
import app.radar.QuickMenuScaffoldKt;
import app.ui.callbacks.ClickActionHandler;
import app.ui.callbacks.NavGraphLambda;

import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.core.domain.model.UnreadItem;

import d.h_2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import forms.FormNavigator;
import androidx.compose.material.ScaffoldState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Implements Function2 so that Compose can call it as a composable lambda taking a Composer and an
 * int of change flags and returning Unit.
 */
public final class HomeContent implements Function2 {
    /**
     * Passed as the first argument of AppScaffold and not used anywhere else here.
     */
    public final ScaffoldState drawerState;
    public final SessionStore viewModel;
    /**
     * Read twice on each composition, once for the notification count and once for the chat count,
     * and also handed to the header lambda; null data yields counts of 0.
     */
    public final UIState unreadState;
    public final Function0 onBackClick;
    public final NavAction onMenuClick;
    public final NavAction errorState;
    public final NavAction onSearchClick;
    public final NavAction detailState;
    public final NavAction onItemClick;
    public final Function0 bottomBar;
    public final Context context;
    public final ClickActionHandler searchState;
    public final MutableState selectionState;
    public final MutableState pageState;
    public final StaffViewModel stateHolder;
    /**
     * These eight UIState values go only to CostCenterScreen, in exactly this order.
     */
    public final UIState chatState;
    public final UIState noticeState;
    public final UIState taskState;
    public final UIState profileState;
    public final UIState teamState;
    public final UIState eventState;
    public final UIState leaveState;
    public final UIState payrollState;
    public final MutableState sheetState;
    public final MutableState filterState;
    public final FormNavigator permissions;
    public final MutableState sortState;
    public final h_2 launcher;
    public final SelectionAction eventHandler;
    public final Function0 onSettingsClick;
    public final NavGraphLambda dialogState;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final MutableState fabState;
    public final NavEventHandler navigator;
    public final Function0 refreshAction;
    public final MutableState scrollState;
    public final z1_2 snackbarHost;
    public final d0_2 listState;
    public final CoroutineScope pagerState;
    public final Function0 onRefresh;
    public final RouteCallback listAdapter;
    public final NavigateAction2 keyHandler;
    public final RouteCallback historyState;
    public final RouteCallback archiveState;
    public final NavAction draftState;
    public final MutableState loadingState;
    public final MutableState emptyState;
    public final MutableState retryState;
    public final Function0 onRetry;
    public final MutableState footerState;
    public final MutableState headerState;
    public final MutableState badgeState;
    public final MutableState extraState;
    /**
     * Parameter order differs from field declaration order, so callers must follow this
     * constructor's order; each value is stored as given, with no null checks.
     */
    public HomeContent(SessionStore viewModel, UIState unreadState, ScaffoldState drawerState, NavAction onMenuClick, NavEventHandler navigator, NavAction onSearchClick, Function0 refreshAction, Function0 onBackClick, d0_2 listState, CoroutineScope pagerState, MutableState scrollState, z1_2 snackbarHost, UIState chatState, UIState noticeState, UIState taskState, UIState profileState, UIState teamState, UIState eventState, UIState leaveState, UIState payrollState, Function0 bottomBar, Context context, h_2 launcher, MutableState fabState, Function0 onRefresh, NavAction onItemClick, Function0 onSettingsClick, StaffViewModel stateHolder, NavGraphLambda dialogState, Function0 onDismiss, Function0 onConfirm, MutableState sheetState, FormNavigator permissions, MutableState filterState, MutableState sortState, ClickActionHandler searchState, MutableState pageState, MutableState selectionState, NavAction detailState, RouteCallback listAdapter, NavigateAction2 keyHandler, RouteCallback historyState, RouteCallback archiveState, NavAction draftState, NavAction errorState, MutableState loadingState, MutableState emptyState, MutableState retryState, Function0 onRetry, MutableState footerState, MutableState headerState, MutableState badgeState, SelectionAction eventHandler, MutableState extraState) {
        this.viewModel = viewModel;
        this.unreadState = unreadState;
        this.drawerState = drawerState;
        this.onMenuClick = onMenuClick;
        this.navigator = navigator;
        this.onSearchClick = onSearchClick;
        this.refreshAction = refreshAction;
        this.onBackClick = onBackClick;
        this.listState = listState;
        this.pagerState = pagerState;
        this.scrollState = scrollState;
        this.snackbarHost = snackbarHost;
        this.chatState = chatState;
        this.noticeState = noticeState;
        this.taskState = taskState;
        this.profileState = profileState;
        this.teamState = teamState;
        this.eventState = eventState;
        this.leaveState = leaveState;
        this.payrollState = payrollState;
        this.bottomBar = bottomBar;
        this.context = context;
        this.launcher = launcher;
        this.fabState = fabState;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onSettingsClick = onSettingsClick;
        this.stateHolder = stateHolder;
        this.dialogState = dialogState;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.sheetState = sheetState;
        this.permissions = permissions;
        this.filterState = filterState;
        this.sortState = sortState;
        this.searchState = searchState;
        this.pageState = pageState;
        this.selectionState = selectionState;
        this.detailState = detailState;
        this.listAdapter = listAdapter;
        this.keyHandler = keyHandler;
        this.historyState = historyState;
        this.archiveState = archiveState;
        this.draftState = draftState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.emptyState = emptyState;
        this.retryState = retryState;
        this.onRetry = onRetry;
        this.footerState = footerState;
        this.headerState = headerState;
        this.badgeState = badgeState;
        this.eventHandler = eventHandler;
        this.extraState = extraState;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 11) == 2) {
            // The cast is needed because getSkipping and skipToGroupEnd are called on ComposerImpl
            // rather than on the Composer interface.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                // Reuses the output already emitted for this group and returns without reading the
                // view model or unread state.
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Looked up through the current composer, so the title follows the active resources on
        // each composition.
        String title = Ng.ScreenCalls.stringResource(composer, 2131952362);
        boolean hasChat = this.viewModel.hasChatModule();
        // True only for two or more roles; an empty or one-role list gives false.
        boolean hasMultipleRoles = this.viewModel.getAvailableRoles().size() > 1;
        UnreadItem notificationData = (UnreadItem) this.unreadState.getData();
        // Null data gives "0"; otherwise the total is turned into text, so 12 becomes "12".
        String notificationCount = String.valueOf(notificationData != null ? notificationData.getTotalUnreadNotifications() : 0);
        UnreadItem chatData = (UnreadItem) this.unreadState.getData();
        // Uses the same null fallback, but from a separate getData call, so the two counts come
        // from two distinct reads of unreadState.
        String chatCount = String.valueOf(chatData != null ? chatData.getTotalUnreadChatMessages() : 0);
        // The HOME route value is passed to AppScaffold as its ninth argument.
        String value = MainRoute.HOME.getValue();
        // rememberComposableLambda keeps one lambda instance per fixed key across recompositions
        // and updates it with the new block each time.
        ComposableLambda headerContent = R0.ComposableLambdaCalls.rememberComposableLambda(-1010472518, new SettingsComposables(this.listState, this.unreadState, this.pagerState, this.scrollState, this.snackbarHost, 4), composer);
        // The argument order must match CostCenterScreen's constructor. Many parameters share a
        // type (MutableState, UIState, Function0, NavAction, RouteCallback), so a swapped pair
        // would still compile and only misbehave at runtime.
        ComposableLambda screenContent = R0.ComposableLambdaCalls.rememberComposableLambda(-1702482541, new CostCenterScreen(this.chatState, this.noticeState, this.taskState, this.profileState, this.teamState, this.eventState, this.leaveState, this.payrollState, this.bottomBar, this.context, this.launcher, this.fabState, this.onRefresh, this.onItemClick, this.onSettingsClick, this.viewModel, this.stateHolder, this.dialogState, this.onDismiss, this.onConfirm, this.onBackClick, this.sheetState, this.permissions, this.filterState, this.sortState, this.searchState, this.pageState, this.selectionState, this.listState, this.pagerState, this.scrollState, this.snackbarHost, this.detailState, this.listAdapter, this.keyHandler, this.historyState, this.archiveState, this.draftState, this.errorState, this.loadingState, this.emptyState, this.retryState, this.onRetry, this.footerState, this.headerState, this.badgeState, this.eventHandler, this.extraState), composer);
        // The call is fully positional, with nulls, booleans and zeros filling fixed slots. The
        // four trailing ints are Compose bitmask arguments tied to argument positions, so adding,
        // removing or reordering an argument means updating them too.
        QuickMenuScaffoldKt.AppScaffold(this.drawerState, null, title, hasChat, true, hasMultipleRoles, false, true, value, notificationCount, chatCount, null, this.onMenuClick, this.navigator, this.onSearchClick, this.refreshAction, this.onBackClick, null, false, false, false, headerContent, true, false, 0, 0.0f, null, null, screenContent, composer, 113270784, 102236160, 100663728, 261752898);
        return Unit.INSTANCE;
    }
}
