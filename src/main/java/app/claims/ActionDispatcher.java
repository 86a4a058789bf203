/*
 * Packs the arguments for one of seven screen composables into a single Function2 object, so the
 * screen can be passed around as content and drawn later. Each constructor sets kind to a value
 * from 0 to 6 and spreads its arguments over the same shared slots, each in its own arrangement.
 * As a result, a slot such as context holds a view model for one kind and a Context for another.
 * invoke treats its first argument as the Composer, casts the slots back to the types its kind
 * stored, and calls that kind's composable. A constructor and its invoke branch must agree on
 * every slot, or the casts fail at runtime.
 */
package app.claims;

import android.content.Context;

import app.attachment.SessionStore;
import coroutines.CoroutineScopeHolder;
import screen.ScreenContext;
import forms.FormNavigator;
import app.payslip.ui.PayslipViewModel;
import app.payslip.ui.PayslipScreenKt;
import app.navigation.routes.NavEventHandler;
import app.navigation.routes.RouteNavigator;
import app.manager.menu.ManagerMenuAction;
import app.navigation3.NavigationActions;
import app.navigation3.NavigateAction2;
import app.staff.sections.ShiftState;
import app.leave.LeaveManagerViewModel;
import app.navigation.NavigationClickAction;
import app.roster.RosterViewModel;
import app.navigation2.CreateStaffRouteBuilder;
import app.navigation2.RouteCallback;
import app.navigation3.NavAction;
import app.quararix.ui.QuaraRixViewModel;
import app.quararix.ui.RosterScreen;
import app.leave.ui3.StaffLeaveViewModel;
import app.attachment2.AttachmentViewModel;
import app.ui.callbacks.DispatchingFunction;
import app.ui3.ComposeHelpers;
import app.ui.util.ScreenHelpers;
import app.util.AppComposablesKt;
import leaveui.ButtonGroup;
import attachmentui.AttachmentList;
import compose.Composer;
import compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable content lambda; the kind set by the constructor selects which screen is rendered.
public final class ActionDispatcher implements Function2 {
    /**
     * Fixed by the constructor that ran: 0 AttachmentList.show, 1 ComposeHelpers.ClaimsScreen, 2
     * ButtonGroup.render, 3 ScreenHelpers.RosterContent, 4 RosterScreen.RosterContent, 5
     * AppComposablesKt.FileViewerScreen, 6 PayslipScreenKt.PayslipContent; no constructor sets any
     * other value.
     */
    public final int kind;
    /**
     * Holds the SessionStore for every kind except 5, where it holds the page Context instead.
     */
    public final Object scope;
    /**
     * Holds ManagerClaimsViewModel for kinds 0 and 1, LeaveManagerViewModel for 2 and
     * StaffLeaveViewModel for 5, and a Context only for 3, 4 and 6.
     */
    public final Object context;
    /**
     * Holds the session launcher for kinds 0, 2 and 4, the page Context for 1, the text String for
     * 3, AttachmentViewModel for 5 and PayslipViewModel for 6.
     */
    public final Object host;
    /**
     * Holds the NavEventHandler for kinds 0, 2 and 6, AttachmentViewModel for 1, RosterViewModel
     * for 3, QuaraRixViewModel for 4 and DispatchingFunction for 5.
     */
    public final Object extra;
    /**
     * Holds the RouteNavigator for kinds 0 and 2, the display String for 1, RouteCallback for 4,
     * and the first navigation action for 3, 5 and 6.
     */
    public final Object label;
    /**
     * Like the slots above, this one holds whatever a constructor stores here (a menu action,
     * route builder, nav handler, shift state or session launcher); invoke casts it back.
     */
    public final Object owner;
    /**
     * Typed Function0, so every action type assigned here must be a Function0 for the constructors
     * to compile; holds the first click for kinds 0 to 2, the first action for 4 and the second
     * navigation action for 3, 5 and 6.
     */
    public final Function0 onDone;
    /**
     * Holds the second click for kinds 0 to 2, the third route for 3, the second action for 4,
     * composeState for 5 and the third navigation action for 6.
     */
    public final Function0 onCancel;
    /**
     * Holds fragmentAction for kinds 0 to 4, the third NavigateAction2 for 5 and composeState for
     * 6.
     */
    public final Function0 onResult;
    /**
     * Every constructor fills this slot with a ScreenContext and repository with a FormNavigator,
     * so invoke passes both on without a cast.
     */
    public final ScreenContext settings;
    public final FormNavigator repository;

    /**
     * Kind 0: stores the ManagerClaimsViewModel and its callbacks for AttachmentList.show. invoke
     * reaches this kind through its default branch.
     */
    public ActionDispatcher(Context pageContext, SessionStore sessionStore, FormNavigator formNavigator, ScreenContext screenContext, androidx.lifecycle.y_2 lifecycle, ManagerClaimsViewModel claimsViewModel, Function0 sessionLauncher, NavEventHandler navEventHandler, ManagerMenuAction menuAction, RouteNavigator routeNavigator, NavigationClickAction firstClick, NavigationClickAction secondClick, Function0 fragmentAction, int i) {
        this.kind = 0;
        this.scope = sessionStore;
        this.repository = formNavigator;
        this.settings = screenContext;
        this.context = claimsViewModel;
        this.host = sessionLauncher;
        this.extra = navEventHandler;
        this.owner = menuAction;
        this.label = routeNavigator;
        this.onDone = firstClick;
        this.onCancel = secondClick;
        this.onResult = fragmentAction;
    }

    /**
     * Kind 1: the page Context is kept in host because ClaimsScreen takes it first. fragmentAction
     * goes into onResult and the second click into onCancel, matching the order invoke reads them
     * back.
     */
    public ActionDispatcher(Context pageContext, SessionStore sessionStore, FormNavigator formNavigator, ScreenContext screenContext, ManagerClaimsViewModel claimsViewModel, AttachmentViewModel attachmentViewModel, String displayText, ManagerMenuAction menuAction, NavigationClickAction firstClick, Function0 fragmentAction, NavigationClickAction secondClick, int i) {
        this.kind = 1;
        this.host = pageContext;
        this.scope = sessionStore;
        this.repository = formNavigator;
        this.settings = screenContext;
        this.context = claimsViewModel;
        this.extra = attachmentViewModel;
        this.label = displayText;
        this.owner = menuAction;
        this.onDone = firstClick;
        this.onResult = fragmentAction;
        this.onCancel = secondClick;
    }

    /**
     * Kind 2 uses the same slot layout as kind 0, with a LeaveManagerViewModel in context.
     * menuAction and navEventHandler arrive in the opposite order but land in the same slots.
     */
    public ActionDispatcher(Context pageContext, SessionStore sessionStore, FormNavigator formNavigator, ScreenContext screenContext, androidx.lifecycle.y_2 lifecycle, LeaveManagerViewModel leaveViewModel, Function0 sessionLauncher, ManagerMenuAction menuAction, NavEventHandler navEventHandler, RouteNavigator routeNavigator, NavigationClickAction firstClick, NavigationClickAction secondClick, Function0 fragmentAction, int i) {
        this.kind = 2;
        this.scope = sessionStore;
        this.repository = formNavigator;
        this.settings = screenContext;
        this.context = leaveViewModel;
        this.host = sessionLauncher;
        this.owner = menuAction;
        this.extra = navEventHandler;
        this.label = routeNavigator;
        this.onDone = firstClick;
        this.onCancel = secondClick;
        this.onResult = fragmentAction;
    }

    /**
     * Kind 3: the page Context goes into context and the text into host. The three
     * NavigationActions fill label, onDone and onCancel, and fragmentAction goes into onResult.
     */
    public ActionDispatcher(Context pageContext, SessionStore sessionStore, FormNavigator formNavigator, ScreenContext screenContext, String text, RosterViewModel rosterViewModel, CreateStaffRouteBuilder routeBuilder, NavigationActions firstRoute, NavigationActions secondRoute, Function0 fragmentAction, NavigationActions thirdRoute, int i) {
        this.kind = 3;
        this.context = pageContext;
        this.scope = sessionStore;
        this.repository = formNavigator;
        this.settings = screenContext;
        this.host = text;
        this.extra = rosterViewModel;
        this.owner = routeBuilder;
        this.label = firstRoute;
        this.onDone = secondRoute;
        this.onResult = fragmentAction;
        this.onCancel = thirdRoute;
    }

    /**
     * Kind 4: NavEventHandler goes into owner rather than extra, which holds the
     * QuaraRixViewModel. The session launcher goes into host.
     */
    public ActionDispatcher(Context pageContext, SessionStore sessionStore, ScreenContext screenContext, androidx.lifecycle.y_2 lifecycle, FormNavigator formNavigator, QuaraRixViewModel rosterViewModel, NavEventHandler navEventHandler, Function0 sessionLauncher, RouteCallback routeCallback, NavAction firstAction, NavAction secondAction, Function0 fragmentAction, int i) {
        this.kind = 4;
        this.context = pageContext;
        this.scope = sessionStore;
        this.settings = screenContext;
        this.repository = formNavigator;
        this.extra = rosterViewModel;
        this.owner = navEventHandler;
        this.host = sessionLauncher;
        this.label = routeCallback;
        this.onDone = firstAction;
        this.onCancel = secondAction;
        this.onResult = fragmentAction;
    }

    /**
     * Kind 5 has no SessionStore: the page Context takes the scope slot. composeState is stored in
     * onCancel and the third NavigateAction2 in onResult.
     */
    public ActionDispatcher(Context pageContext, ScreenContext screenContext, FormNavigator formNavigator, StaffLeaveViewModel staffLeaveViewModel, AttachmentViewModel attachmentViewModel, DispatchingFunction dispatchingFunction, ShiftState shiftState, NavigateAction2 firstNavigate, NavigateAction2 secondNavigate, Function0 composeState, NavigateAction2 thirdNavigate, int i) {
        this.kind = 5;
        this.scope = pageContext;
        this.settings = screenContext;
        this.repository = formNavigator;
        this.context = staffLeaveViewModel;
        this.host = attachmentViewModel;
        this.extra = dispatchingFunction;
        this.owner = shiftState;
        this.label = firstNavigate;
        this.onDone = secondNavigate;
        this.onCancel = composeState;
        this.onResult = thirdNavigate;
    }

    /**
     * Kind 6: the session launcher goes into owner rather than host, which holds the
     * PayslipViewModel. composeState is stored in onResult.
     */
    public ActionDispatcher(Context applicationContext, SessionStore sessionStore, CoroutineScopeHolder scopeHolder, ScreenContext screenContext, androidx.lifecycle.y_2 lifecycle, FormNavigator formNavigator, PayslipViewModel payslipViewModel, NavEventHandler navEventHandler, Function0 sessionLauncher, NavigationActions firstNavigation, NavigationActions secondNavigation, NavigationActions thirdNavigation, Function0 composeState, int i) {
        this.kind = 6;
        this.context = applicationContext;
        this.scope = sessionStore;
        this.settings = screenContext;
        this.repository = formNavigator;
        this.host = payslipViewModel;
        this.extra = navEventHandler;
        this.owner = sessionLauncher;
        this.label = firstNavigation;
        this.onDone = secondNavigation;
        this.onCancel = thirdNavigation;
        this.onResult = composeState;
    }

    /**
     * Each branch casts the slots to the types its constructor stored and passes them in the
     * callee's parameter order. It then adds the Composer and a ComposeUtils.changed value and
     * returns Unit.INSTANCE. A non-Composer first argument, or a slot read with the wrong type,
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object context, Object changed) {
        // Case order has no effect; kind 0 has no case of its own and lands in default.
        switch (this.kind) {
            case 2: {
                SessionStore sessionStore = (SessionStore) this.scope;
                LeaveManagerViewModel leaveViewModel = (LeaveManagerViewModel) this.context;
                Function0 sessionLauncher = (Function0) this.host;
                ManagerMenuAction menuAction = (ManagerMenuAction) this.owner;
                NavEventHandler navEventHandler = (NavEventHandler) this.extra;
                RouteNavigator routeNavigator = (RouteNavigator) this.label;
                NavigationClickAction firstClick = (NavigationClickAction) this.onDone;
                NavigationClickAction secondClick = (NavigationClickAction) this.onCancel;
                Function0 fragmentAction = (Function0) this.onResult;
                Composer composer = (Composer) context;
                // Same argument shape and the same changed constant as the default branch, with
                // the leave view model in place of the claims view model.
                ButtonGroup.render(sessionStore, this.repository, this.settings, leaveViewModel, sessionLauncher, menuAction, navEventHandler, routeNavigator, firstClick, secondClick, fragmentAction, composer, ComposeUtils.changed(262721));
                return Unit.INSTANCE;
            }
            case 3: {
                Context appContext = (Context) this.context;
                SessionStore sessionStore = (SessionStore) this.scope;
                // For kind 3, host holds the text String rather than a launcher.
                String text = (String) this.host;
                RosterViewModel rosterViewModel = (RosterViewModel) this.extra;
                CreateStaffRouteBuilder routeBuilder = (CreateStaffRouteBuilder) this.owner;
                NavigationActions firstRoute = (NavigationActions) this.label;
                NavigationActions secondRoute = (NavigationActions) this.onDone;
                Function0 fragmentAction = (Function0) this.onResult;
                NavigationActions thirdRoute = (NavigationActions) this.onCancel;
                Composer composer = (Composer) context;
                ScreenHelpers.RosterContent(appContext, sessionStore, this.repository, this.settings, text, rosterViewModel, routeBuilder, firstRoute, secondRoute, fragmentAction, thirdRoute, composer, ComposeUtils.changed(262729));
                return Unit.INSTANCE;
            }
            case 4: {
                Context appContext = (Context) this.context;
                SessionStore sessionStore = (SessionStore) this.scope;
                QuaraRixViewModel rosterViewModel = (QuaraRixViewModel) this.extra;
                NavEventHandler navEventHandler = (NavEventHandler) this.owner;
                Function0 sessionLauncher = (Function0) this.host;
                RouteCallback routeCallback = (RouteCallback) this.label;
                NavAction firstAction = (NavAction) this.onDone;
                NavAction secondAction = (NavAction) this.onCancel;
                Function0 fragmentAction = (Function0) this.onResult;
                Composer composer = (Composer) context;
                // settings is passed before repository here, unlike kinds 0 to 3, following the
                // parameter order of this callee.
                RosterScreen.RosterContent(appContext, sessionStore, this.settings, this.repository, rosterViewModel, navEventHandler, sessionLauncher, routeCallback, firstAction, secondAction, fragmentAction, composer, ComposeUtils.changed(294985));
                return Unit.INSTANCE;
            }
            case 5: {
                // scope is read as a Context because the kind 5 constructor stored the page
                // Context there.
                Context appContext = (Context) this.scope;
                StaffLeaveViewModel staffLeaveViewModel = (StaffLeaveViewModel) this.context;
                AttachmentViewModel attachmentViewModel = (AttachmentViewModel) this.host;
                DispatchingFunction dispatchingFunction = (DispatchingFunction) this.extra;
                ShiftState shiftState = (ShiftState) this.owner;
                NavigateAction2 firstNavigate = (NavigateAction2) this.label;
                NavigateAction2 secondNavigate = (NavigateAction2) this.onDone;
                // composeState comes from onCancel and the third navigate action from onResult,
                // mirroring the kind 5 constructor.
                Function0 composeState = (Function0) this.onCancel;
                NavigateAction2 thirdNavigate = (NavigateAction2) this.onResult;
                Composer composer = (Composer) context;
                AppComposablesKt.FileViewerScreen(appContext, this.settings, this.repository, staffLeaveViewModel, attachmentViewModel, dispatchingFunction, shiftState, firstNavigate, secondNavigate, composeState, thirdNavigate, composer, ComposeUtils.changed(37385));
                return Unit.INSTANCE;
            }
            case 6: {
                Context applicationContext = (Context) this.context;
                SessionStore sessionStore = (SessionStore) this.scope;
                // The view model comes from host and the launcher from owner, as the kind 6
                // constructor stored them.
                PayslipViewModel payslipViewModel = (PayslipViewModel) this.host;
                NavEventHandler navEventHandler = (NavEventHandler) this.extra;
                Function0 sessionLauncher = (Function0) this.owner;
                NavigationActions firstNavigation = (NavigationActions) this.label;
                NavigationActions secondNavigation = (NavigationActions) this.onDone;
                NavigationActions thirdNavigation = (NavigationActions) this.onCancel;
                Function0 composeState = (Function0) this.onResult;
                Composer composer = (Composer) context;
                PayslipScreenKt.PayslipContent(applicationContext, sessionStore, this.settings, this.repository, payslipViewModel, navEventHandler, sessionLauncher, firstNavigation, secondNavigation, thirdNavigation, composeState, composer, ComposeUtils.changed(2359369));
                return Unit.INSTANCE;
            }
            case 1: {
                // host holds the page Context only for kind 1; the claims screen takes it as its
                // first argument.
                Context hostContext = (Context) this.host;
                SessionStore sessionStore = (SessionStore) this.scope;
                ManagerClaimsViewModel claimsViewModel = (ManagerClaimsViewModel) this.context;
                AttachmentViewModel attachmentViewModel = (AttachmentViewModel) this.extra;
                String displayText = (String) this.label;
                ManagerMenuAction menu = (ManagerMenuAction) this.owner;
                NavigationClickAction action = (NavigationClickAction) this.onDone;
                Function0 finalAction = (Function0) this.onResult;
                // Reads onCancel, where the kind 1 constructor put secondClick.
                NavigationClickAction openDialog = (NavigationClickAction) this.onCancel;
                Composer composer = (Composer) context;
                ComposeHelpers.ClaimsScreen(hostContext, sessionStore, this.repository, this.settings, claimsViewModel, attachmentViewModel, displayText, menu, action, finalAction, openDialog, composer, ComposeUtils.changed(295497));
                return Unit.INSTANCE;
            }
            // Reached only by kind 0, since no constructor sets a value outside 0 to 6.
            default: {
                SessionStore sessionStore = (SessionStore) this.scope;
                ManagerClaimsViewModel claimsViewModel = (ManagerClaimsViewModel) this.context;
                Function0 sessionLauncher = (Function0) this.host;
                NavEventHandler navEventHandler = (NavEventHandler) this.extra;
                ManagerMenuAction menuAction = (ManagerMenuAction) this.owner;
                RouteNavigator routeNavigator = (RouteNavigator) this.label;
                NavigationClickAction firstClick = (NavigationClickAction) this.onDone;
                NavigationClickAction secondClick = (NavigationClickAction) this.onCancel;
                Function0 fragmentAction = (Function0) this.onResult;
                Composer composer = (Composer) context;
                AttachmentList.show(sessionStore, this.repository, this.settings, claimsViewModel, sessionLauncher, navEventHandler, menuAction, routeNavigator, firstClick, secondClick, fragmentAction, composer, ComposeUtils.changed(262721));
                return Unit.INSTANCE;
            }
        }
    }
}
