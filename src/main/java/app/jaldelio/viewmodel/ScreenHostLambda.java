/*
 * Captures the arguments for one of three Compose screens and replays them when invoked with a
 * Composer and an int. kind 0 renders AppColors.StaffHomeContent, kind 1 renders
 * ComposeHelpers.RenderHomeScreen, and any other kind renders
 * TimesheetMapKt.showNotificationsScreen. Each constructor fixes kind and spreads its arguments
 * over the same eleven generic slots plus navigator and scope. invoke casts each slot back to the
 * type its kind stored there. The mapping from argument to slot therefore lives in two places, the
 * constructor and the matching invoke branch, and both must change together.
 */
package app.jaldelio.viewmodel;

import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.lifecycle.y_2;

import app.attachment.SessionStore;
import app.chat.callback.ChatCallbackHolder;
import app.compose.core.ComposeUtils;
import app.coroutines.CoroutineScopeHolder;
import app.form.FormNavigator;
import app.navigation.NavigateAction;
import app.navigation.ModuleNavigateAction;
import app.navigation.NavigationClickAction;
import app.navigation.routes.NavActionHandler;
import app.navigation.routes.NavEventHandler;
import app.navigation.routes.RouteNavigator;
import app.navigation3.NavigationActions;
import app.navigation2.RouteCallback;
import app.navigation3.NavAction;
import app.roster.RosterViewModel;
import app.roster.ui5.AppColors;
import androidx.compose.material.ScaffoldState;
import app.ui.compose.ComposeHelpers;
import app.leave2.TimesheetMapKt;
import approvalscreen.NotificationsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenHostLambda implements Function2 {
  /**
   * Holds a Context for kinds 0 and 1 and a NotificationsViewModel for kind 2.
   */
  public final Object context;
  /**
   * The ScaffoldState that every screen receives: third for kind 0, fourth for kind 1 and first
   * for kind 2.
   */
  public final ScaffoldState navigator;
  /**
   * The SessionStore that every screen receives: second for kinds 0 and 2, third for kind 1.
   */
  public final SessionStore scope;
  /**
   * Holds a FormNavigator for kinds 0 and 1 and a Function0 for kind 2.
   */
  public final Object theme;
  /**
   * Holds a JaldeLioViewModel for kind 0, a RosterViewModel for kind 1 and a RouteNavigator for
   * kind 2.
   */
  public final Object viewModel;
  /**
   * Holds a NavEventHandler for kind 0, the sessionLauncher Function0 for kind 1 and a
   * NavigateAction for kind 2.
   */
  public final ChatCallbackHolder state;
  /**
   * Holds a NavAction for kind 0, a NavEventHandler for kind 1 and a ModuleNavigateAction for kind
   * 2.
   */
  public final ChatCallbackHolder stateHolder;
  /**
   * Holds a RouteCallback for kinds 0 and 1 and the second ModuleNavigateAction for kind 2.
   */
  public final Function1 onEvent;
  /**
   * Holds the second RouteCallback for kind 0, the first NavigationActions for kind 1 and a
   * NavigationClickAction for kind 2.
   */
  public final ChatCallbackHolder items;
  /**
   * Holds the second NavAction for kind 0, the second NavigationActions for kind 1 and the second
   * NavigateAction for kind 2.
   */
  public final Function0 onBack;
  /**
   * Holds the composeState Function0 for kind 0, the third NavigationActions for kind 1 and a
   * NavActionHandler for kind 2.
   */
  public final ChatCallbackHolder extra;
  /**
   * Holds the third RouteCallback for kind 0, the fourth NavigationActions for kind 1 and the
   * second RouteNavigator for kind 2.
   */
  public final ChatCallbackHolder extra2;
  /**
   * Holds a Function0 for kinds 0 and 1 and the second NavigationClickAction for kind 2.
   */
  public final Function0 onAction;
  /**
   * Only the constructors set this, to 0, 1 or 2, so invoke's fallback branch is in practice kind
   * 2.
   */
  public final int kind;

  /**
   * Staff home host, kind 0. From formNavigator onward, each stored argument goes into the next
   * generic slot in turn, starting at theme and ending at onAction.
   */
  public ScreenHostLambda(Context context, CoroutineScopeHolder coroutineScopeHolder, SessionStore sessionStore, ScaffoldState screenContext, y_2 lifecycleOwner, FormNavigator formNavigator, JaldeLioViewModel jaldeLioViewModel, NavEventHandler navEventHandler, NavAction navAction, RouteCallback routeCallback, RouteCallback routeCallback2, NavAction navAction2, Function0 composeState, RouteCallback routeCallback3, Function0 sessionLauncher, int n) {
    this.kind = 0;
    this.context = context;
    this.scope = sessionStore;
    this.navigator = screenContext;
    this.theme = formNavigator;
    this.viewModel = jaldeLioViewModel;
    this.state = navEventHandler;
    this.stateHolder = navAction;
    this.onEvent = routeCallback;
    this.items = routeCallback2;
    this.onBack = navAction2;
    this.extra = composeState;
    this.extra2 = routeCallback3;
    this.onAction = sessionLauncher;
  }

  /**
   * object must be the Composer and object2 a non-null Integer, since unboxing a null throws
   * NullPointerException.
   */
  @Override
  public final Object invoke(Object object, Object object2) {
    switch (this.kind) {
      case 0: {
        Context context = (Context)this.context;
        FormNavigator viewModel = (FormNavigator)this.theme;
        JaldeLioViewModel jaldeLioViewModel = (JaldeLioViewModel)this.viewModel;
        NavEventHandler navEventHandler = (NavEventHandler)this.state;
        NavAction navAction = (NavAction)this.stateHolder;
        RouteCallback routeCallback = (RouteCallback)this.onEvent;
        RouteCallback routeCallback2 = (RouteCallback)this.items;
        NavAction navAction2 = (NavAction)this.onBack;
        Function0 composeState = (Function0)this.extra;
        RouteCallback routeCallback3 = (RouteCallback)this.extra2;
        Function0 sessionLauncher = (Function0)this.onAction;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        // Each branch passes its own fixed constant through ComposeUtils.updateChangedFlags as the
        // screen's changed-flags argument.
        int n2 = 2359817;
        // Argument order: context, scope, navigator, then the slots from theme through onAction in
        // field order.
        AppColors.StaffHomeContent(context, this.scope, this.navigator, viewModel, jaldeLioViewModel, navEventHandler, navAction, routeCallback, routeCallback2, navAction2, composeState, routeCallback3, sessionLauncher, composer, ComposeUtils.updateChangedFlags(n2));
        return Unit.INSTANCE;
      }
      case 1: {
        Context context = (Context)this.context;
        FormNavigator formNavigator = (FormNavigator)this.theme;
        RosterViewModel rosterViewModel = (RosterViewModel)this.viewModel;
        Function0 sessionLauncher = (Function0)this.state;
        NavEventHandler navEventHandler = (NavEventHandler)this.stateHolder;
        RouteCallback routeCallback = (RouteCallback)this.onEvent;
        NavigationActions navRouteAction = (NavigationActions)this.items;
        NavigationActions navRouteAction2 = (NavigationActions)this.onBack;
        NavigationActions navRouteAction3 = (NavigationActions)this.extra;
        NavigationActions navRouteAction4 = (NavigationActions)this.extra2;
        Function0 fragmentActionLambda = (Function0)this.onAction;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        int n3 = 262729;
        // The order here differs from kind 0: theme comes before scope and navigator, and
        // viewModel follows them.
        ComposeHelpers.RenderHomeScreen(context, formNavigator, this.scope, this.navigator, rosterViewModel, sessionLauncher, navEventHandler, routeCallback, navRouteAction, navRouteAction2, navRouteAction3, navRouteAction4, fragmentActionLambda, composer, ComposeUtils.updateChangedFlags(n3));
        return Unit.INSTANCE;
      }
    }
    // In this branch the context slot holds the view model rather than a Context.
    NotificationsViewModel notificationsViewModel = (NotificationsViewModel)this.context;
    Function0 function0 = (Function0)this.theme;
    RouteNavigator routeNavigator = (RouteNavigator)this.viewModel;
    NavigateAction navigateAction = (NavigateAction)this.state;
    ModuleNavigateAction moduleNavigateAction = (ModuleNavigateAction)this.stateHolder;
    ModuleNavigateAction moduleNavigateAction2 = (ModuleNavigateAction)this.onEvent;
    NavigationClickAction navigationClickAction = (NavigationClickAction)this.items;
    NavigateAction navigateAction2 = (NavigateAction)this.onBack;
    NavActionHandler navActionHandler = (NavActionHandler)this.extra;
    RouteNavigator routeNavigator2 = (RouteNavigator)this.extra2;
    NavigationClickAction navigationClickAction2 = (NavigationClickAction)this.onAction;
    Composer composer = (Composer)object;
    int n = (Integer)object2;
    int n4 = 36865;
    // navigator and scope come before the view model here, and the remaining slots follow in field
    // order.
    TimesheetMapKt.showNotificationsScreen(this.navigator, this.scope, notificationsViewModel, function0, routeNavigator, navigateAction, moduleNavigateAction, moduleNavigateAction2, navigationClickAction, navigateAction2, navActionHandler, routeNavigator2, navigationClickAction2, composer, ComposeUtils.updateChangedFlags(n4));
    return Unit.INSTANCE;
  }

  /**
   * Home screen host, kind 1. The remaining slots are filled in parameter order from
   * rosterViewModel through fragmentActionLambda.
   */
  public ScreenHostLambda(Context context, FormNavigator formNavigator, SessionStore sessionStore, ScaffoldState screenContext, y_2 lifecycleOwner, RosterViewModel rosterViewModel, Function0 sessionLauncher, NavEventHandler navEventHandler, RouteCallback routeCallback, NavigationActions navRouteAction, NavigationActions navRouteAction2, NavigationActions navRouteAction3, NavigationActions navRouteAction4, Function0 fragmentActionLambda, int n) {
    this.kind = 1;
    this.context = context;
    this.theme = formNavigator;
    this.scope = sessionStore;
    this.navigator = screenContext;
    this.viewModel = rosterViewModel;
    this.state = sessionLauncher;
    this.stateHolder = navEventHandler;
    this.onEvent = routeCallback;
    this.items = navRouteAction;
    this.onBack = navRouteAction2;
    this.extra = navRouteAction3;
    this.extra2 = navRouteAction4;
    this.onAction = fragmentActionLambda;
  }

  /**
   * Notifications host, kind 2. ScaffoldState comes first, and the NotificationsViewModel is
   * stored in the context slot.
   */
  public ScreenHostLambda(ScaffoldState screenContext, Context context, y_2 lifecycleOwner, SessionStore sessionStore, NotificationsViewModel notificationsViewModel, Function0 function0, RouteNavigator routeNavigator, NavigateAction navigateAction, ModuleNavigateAction moduleNavigateAction, ModuleNavigateAction moduleNavigateAction2, NavigationClickAction navigationClickAction, NavigateAction navigateAction2, NavActionHandler navActionHandler, RouteNavigator routeNavigator2, NavigationClickAction navigationClickAction2, int n) {
    this.kind = 2;
    this.navigator = screenContext;
    this.scope = sessionStore;
    this.context = notificationsViewModel;
    this.theme = function0;
    this.viewModel = routeNavigator;
    this.state = navigateAction;
    this.stateHolder = moduleNavigateAction;
    this.onEvent = moduleNavigateAction2;
    this.items = navigationClickAction;
    this.onBack = navigateAction2;
    this.extra = navActionHandler;
    this.extra2 = routeNavigator2;
    this.onAction = navigationClickAction2;
  }
}
