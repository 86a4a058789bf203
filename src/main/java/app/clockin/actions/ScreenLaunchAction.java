/*
 * Composable content lambda that renders StaffHomeScreen from dependencies and navigation
 * callbacks captured at construction. Compose calls invoke with a Composer and a changed value.
 * The method forwards every stored field in a fixed positional order, together with that Composer
 * and a recomputed flags value.
 */
package app.clockin.actions;

import androidx.compose.runtime.Composer;

import android.content.Context;

import app.attachment.SessionStore;
import kotlin.jvm.functions.Function0;
import app.navigation.routes.NavEventHandler;
import app.navigation2.RouteCallback;
import app.navigation3.NavAction;
import app.navigation3.NavigateAction2;

import kotlinx.coroutines.CoroutineScope;

import forms.FormNavigator;

import androidx.compose.material.ScaffoldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLaunchAction implements Function2 {
    public final Context context;
    public final FormNavigator repository;
    /**
     * Although named viewModel, this holds a ScaffoldState, and only its snackbar host state
     * reaches the screen, read afresh on each invoke.
     */
    public final ScaffoldState viewModel;
    public final StaffViewModel launcher;
    public final SessionStore launchInfo;
    public final Function0 preferences;
    public final NavEventHandler sessionFlow;
    public final RouteCallback userFlow;
    public final NavAction toggleA;
    public final NavAction toggleB;
    public final NavigateAction2 textState;
    public final NavAction flagQ;
    public final NavAction flagX;
    public final NavAction flagY;
    public final NavAction flagZ;
    public final RouteCallback flowP;
    public final RouteCallback flowQ;
    public final NavAction stateR;
    public final NavAction stateS;
    public final NavAction stateT;
    public final NavAction stateU;
    public final Function0 navigator;

    /**
     * Arguments bind to fields by position, and the field names differ from the parameter names:
     * onRefreshType goes to toggleA and showPayslipType goes to stateR. Trace each assignment when
     * adding or moving a parameter.
     */
    public ScreenLaunchAction(Context context, FormNavigator formNavigator, ScaffoldState screenContext,
                       CoroutineScope coroutineScopeHolder, androidx.lifecycle.y_2 lifecycleOwner, StaffViewModel staffViewModel,
                       SessionStore sessionStore, Function0 appPreferences, NavEventHandler listener,
                       RouteCallback launchCallback, NavAction onRefreshType, NavAction onRefreshType2,
                       NavigateAction2 updateLoginInfo, NavAction navigate, NavAction onStaffListSearch,
                       NavAction onManagerListSearch, NavAction onStaffMoreOptions, RouteCallback onInfoClick,
                       RouteCallback onSettingsClick, NavAction showPayslipType, NavAction onStaffSearch,
                       NavAction openFormByRoot, NavAction onMapClick,
                       Function0 navigationCallback, int kind) {
        this.context = context;
        this.repository = formNavigator;
        this.viewModel = screenContext;
        this.launcher = staffViewModel;
        this.launchInfo = sessionStore;
        this.preferences = appPreferences;
        this.sessionFlow = listener;
        this.userFlow = launchCallback;
        this.toggleA = onRefreshType;
        this.toggleB = onRefreshType2;
        this.textState = updateLoginInfo;
        this.flagQ = navigate;
        this.flagX = onStaffListSearch;
        this.flagY = onManagerListSearch;
        this.flagZ = onStaffMoreOptions;
        this.flowP = onInfoClick;
        this.flowQ = onSettingsClick;
        this.stateR = showPayslipType;
        this.stateS = onStaffSearch;
        this.stateT = openFormByRoot;
        this.stateU = onMapClick;
        this.navigator = navigationCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The first argument must be a Composer or the cast throws ClassCastException. The changed
        // argument must be an Integer, but its value is not passed on.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The field order here must match the parameter order StaffHomeScreen declares. Several
        // neighbours share the NavAction or RouteCallback type, so a swap would still compile
        // while wiring a callback to the wrong event. The final argument comes from
        // updateChangedFlags applied to the constant 2359369.
        StaffHomeScreenKt.StaffHomeScreen(this.context, this.repository, this.viewModel.getSnackbarHostState(), this.launcher,
                this.launchInfo, this.preferences, this.sessionFlow, this.userFlow, this.toggleA,
                this.toggleB, this.textState, this.flagQ, this.flagX, this.flagY, this.flagZ,
                this.flowP, this.flowQ, this.stateR, this.stateS, this.stateT, this.stateU, this.navigator,
                composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(2359369));
        return Unit.INSTANCE;
    }
}
