/*
 * Composable content callback for the manager approval screen. Its constructor keeps twenty-three
 * of the values it receives in final fields. Each invoke call from Compose passes those values, in
 * a fixed order, to ManagerApprovalScreen.render together with the Composer it is given. Because
 * the fields never change after construction, every call renders from the values captured when the
 * callback was built.
 */
package manager.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.ScaffoldState;

import forms.FormNavigator;

import kotlinx.coroutines.CoroutineScope;

import app.attachment.SessionStore;

import app.claims.ManagerClaimsViewModel;

import app.leave.LeaveManagerViewModel;

import app.timesheet.ui2.PelviVanViewModel;

import kotlin.jvm.functions.Function0;
import app.manager.menu.ManagerMenuAction;

import app.navigation.NavigationClickAction;

import app.navigation.routes.NavEventHandler;
import app.navigation.routes.RouteNavigator;

public final class FullScreenContentLambda implements Function2{


    /**
     * The field order follows render's parameter order. Seven fields are NavigationClickAction,
     * four are RouteNavigator and two are Function0, so swapping two fields of one type would
     * still compile but would bind the wrong handler.
     */
    public final Context $context;
    public final SessionStore $selected;
    public final FormNavigator $headers;
    public final ScaffoldState $viewModel;
    public final ManagerDashboardViewModel $pendingLeaves;
    public final ManagerClaimsViewModel $pendingClaims;
    public final LeaveManagerViewModel $pendingRerouteLeaves;
    public final PelviVanViewModel $preferenceManager$delegate;
    public final Function0 $sharedPreferences$delegate;
    public final ManagerMenuAction $gson$delegate;
    public final NavEventHandler $listState;
    public final RouteNavigator $isPulling;
    public final NavigationClickAction $isEmpty$delegate;
    public final NavigationClickAction $leaveType;
    public final RouteNavigator $pullRefreshState;
    public final NavigationClickAction $listItems;
    public final RouteNavigator $isPullRefreshing;
    public final NavigationClickAction $leaveRequest;
    public final RouteNavigator $leaveRequestAfter;
    public final Function0 $findItem;
    public final NavigationClickAction $svgTagToColor;
    public final NavigationClickAction $leave;
    public final NavigationClickAction $requestChange;

    /**
     * Each parameter goes into the field of the same name. A mix-up here would reach render
     * unnoticed, because so many of the types repeat.
     */
    public FullScreenContentLambda(final Context $context, final CoroutineScope scope, final SessionStore $selected, final FormNavigator $headers, final ScaffoldState $viewModel, final androidx.lifecycle.LifecycleOwner lifecycleOwner, final ManagerDashboardViewModel $pendingLeaves, final ManagerClaimsViewModel $pendingClaims, final LeaveManagerViewModel $pendingRerouteLeaves, final PelviVanViewModel $preferenceManager$delegate, final Function0 $sharedPreferences$delegate, final ManagerMenuAction $gson$delegate, final NavEventHandler $listState, final RouteNavigator $isPulling, final NavigationClickAction $isEmpty$delegate, final NavigationClickAction $leaveType, final RouteNavigator $pullRefreshState, final NavigationClickAction $listItems, final RouteNavigator $isPullRefreshing, final NavigationClickAction $leaveRequest, final RouteNavigator $leaveRequestAfter, final Function0 $findItem, final NavigationClickAction $svgTagToColor, final NavigationClickAction $leave, final NavigationClickAction $requestChange, final int $changed) {
        this.$context = $context;
        this.$selected = $selected;
        this.$headers = $headers;
        this.$viewModel = $viewModel;
        this.$pendingLeaves = $pendingLeaves;
        this.$pendingClaims = $pendingClaims;
        this.$pendingRerouteLeaves = $pendingRerouteLeaves;
        this.$preferenceManager$delegate = $preferenceManager$delegate;
        this.$sharedPreferences$delegate = $sharedPreferences$delegate;
        this.$gson$delegate = $gson$delegate;
        this.$listState = $listState;
        this.$isPulling = $isPulling;
        this.$isEmpty$delegate = $isEmpty$delegate;
        this.$leaveType = $leaveType;
        this.$pullRefreshState = $pullRefreshState;
        this.$listItems = $listItems;
        this.$isPullRefreshing = $isPullRefreshing;
        this.$leaveRequest = $leaveRequest;
        this.$leaveRequestAfter = $leaveRequestAfter;
        this.$findItem = $findItem;
        this.$svgTagToColor = $svgTagToColor;
        this.$leave = $leave;
        this.$requestChange = $requestChange;
    }

    public Object invoke(Object p1, Object p2) {
    // p1 must be a Composer, or this cast throws ClassCastException.
    final Composer composer = (Composer)p1;
        ((Integer) p2).intValue();
    // The flags passed on come from a fixed constant, not from p2. p2 is only unboxed, so it must
    // be a non-null Integer.
    final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1226838537);

    // The captured values are passed in field order, followed by the Composer, the flags and two
    // zero ints. The method returns Unit once render returns, as Function2 requires.
    ManagerApprovalScreen.render(this.$context, this.$selected, this.$headers, this.$viewModel, this.$pendingLeaves, this.$pendingClaims, this.$pendingRerouteLeaves, this.$preferenceManager$delegate, this.$sharedPreferences$delegate, this.$gson$delegate, this.$listState, this.$isPulling, this.$isEmpty$delegate, this.$leaveType, this.$pullRefreshState, this.$listItems, this.$isPullRefreshing, this.$leaveRequest, this.$leaveRequestAfter, this.$findItem, this.$svgTagToColor, this.$leave, this.$requestChange, composer, changed, 0, 0);
        return Unit.INSTANCE;
    }
}
