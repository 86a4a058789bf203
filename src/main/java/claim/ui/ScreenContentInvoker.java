/*
 * Holds the arguments for one of five screen composables and calls it when Compose invokes the
 * lambda with a Composer. Each constructor stamps a fixed caseId from 0 to 4 and spreads its
 * arguments over the same set of Object and Function slots. invoke switches on caseId, casts every
 * slot back to the type that constructor stored, and calls ClaimsScreen, AssociatesTabs,
 * HomeScreen, showTimesheetApprovalScreen or DateRangeList. The changed flags come from a per-case
 * constant. All slots are final and set once, so the stored arguments never change after
 * construction.
 */
package claim.ui;

import app.manager.menu.ManagerMenuAction;
import app.navigation3.NavAction;
import app.navigation3.NavigationActions;
import app.navigation2.RouteCallback;
import app.navigation.routes.NavEventHandler;
import app.navigation.routes.RouteNavigator;
import app.jaldelio.viewmodel.JaldeLioViewModel;
import app.compose.ManagerViewModel;
import app.clockin.actions.StaffViewModel;
import app.attachment.SessionStore;
import app.attachment2.AttachmentViewModel;
import app.timesheet.ui2.PelviVanViewModel;
import app.timesheet.ui2.TimesheetActionHandler;
import app.ui.handlers.ActionHandler;
import app.compose.helpers.ComposeHelpers;
import app.ui.util2.ComposeAndroidUtils;
import app.home.ui.HomeScreenKt;
import app.timesheet.ui.TimesheetUi;
import app.util3.AppHelpersKt;
import staffprofile.ui.ActionDispatcher;
import androidx.compose.runtime.Composer;
import forms.FormNavigator;
import androidx.compose.material.ScaffoldState;

import androidx.lifecycle.LifecycleOwner;

import android.content.Context;

import java.util.List;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentInvoker implements Function2 {
    /**
     * Set only by the constructors, to 0, 1, 2, 3 or 4. invoke handles 0 to 3 explicitly and sends
     * every other value to the default branch.
     */
    public final int caseId;
    /**
     * Slot names do not describe contents: contextArg holds a Context in cases 0, 2 and 3, the
     * ManagerViewModel in case 1 and the List in case 4.
     */
    public final Object contextArg;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * The only primitive slot. Every case passes it straight through without a cast.
     */
    public final boolean enabled;
    public final Object sixthArg;
    public final Object seventhArg;
    /**
     * eighthArg and tenthArg are typed Function0, and ninthArg and eleventhArg kotlin.Function, so
     * whatever a constructor stores there must be assignable to those types. Cases 0, 2, 3 and 4
     * pass tenthArg with no cast, while case 1 casts it to NavigationActions.
     */
    public final Function0 eighthArg;
    public final kotlin.Function ninthArg;
    public final Function0 tenthArg;
    public final kotlin.Function eleventhArg;

    /**
     * Case 0, the claims screen. Each slot must be cast back in invoke to the exact type stored
     * here. For example, fourthArg holds the ScaffoldState and thirdArg holds the FormNavigator. If
     * a field assignment moves without the matching cast moving too, invoke throws
     * ClassCastException.
     */
    public ScreenContentInvoker(Context context, SessionStore sessionStore, ScaffoldState screenContext, FormNavigator formNavigator, JaldeLioViewModel jaldeLioViewModel, AttachmentViewModel attachmentViewModel, String string, boolean bl, NavAction navAction, NavAction navAction2, Function0 composeState, NavAction navAction3, int i) {
        this.caseId = 0;
        this.contextArg = context;
        this.firstArg = sessionStore;
        this.fourthArg = screenContext;
        this.thirdArg = formNavigator;
        this.fifthArg = jaldeLioViewModel;
        this.seventhArg = attachmentViewModel;
        this.sixthArg = string;
        this.enabled = bl;
        this.eighthArg = navAction;
        this.ninthArg = navAction2;
        this.tenthArg = composeState;
        this.eleventhArg = navAction3;
    }

    /**
     * Case 1: contextArg takes the ManagerViewModel and thirdArg the sessionLauncher callback, so
     * invoke casts them to those types rather than to Context and FormNavigator. The remaining
     * slots hold NavEventHandler, RouteNavigator, RouteCallback and three NavigationActions.
     */
    public ScreenContentInvoker(boolean bl, SessionStore sessionStore, ScaffoldState screenContext, LifecycleOwner y_22, ManagerViewModel managerViewModel, Function0 sessionLauncher, NavEventHandler navEventHandler, NavigationActions navRouteAction, RouteNavigator routeNavigator, NavigationActions navRouteAction2, RouteCallback routeCallback, NavigationActions navRouteAction3, Function0 fragmentActionLambda, int i) {
        this.caseId = 1;
        this.enabled = bl;
        this.firstArg = sessionStore;
        this.fourthArg = screenContext;
        this.contextArg = managerViewModel;
        this.thirdArg = sessionLauncher;
        this.fifthArg = navEventHandler;
        this.seventhArg = navRouteAction;
        this.sixthArg = routeNavigator;
        this.eighthArg = navRouteAction2;
        this.ninthArg = routeCallback;
        this.tenthArg = navRouteAction3;
        this.eleventhArg = fragmentActionLambda;
    }

    /**
     * Case 2. firstArg holds the StaffViewModel and fifthArg holds the ShiftState (a Function0). The three
     * NavAction slots name app.navigation3.NavAction in full, the same type as in cases 0 and 3.
     */
    public ScreenContentInvoker(Context context, boolean bl, kotlinx.coroutines.CoroutineScope coroutineScopeHolder, FormNavigator formNavigator, ScaffoldState screenContext, StaffViewModel staffViewModel, AttachmentViewModel attachmentViewModel, Function0 shiftState, app.navigation3.NavAction navAction, app.navigation3.NavAction navAction2, RouteCallback routeCallback, Function0 composeState, app.navigation3.NavAction navAction3, int i) {
        this.caseId = 2;
        this.contextArg = context;
        this.enabled = bl;
        this.thirdArg = formNavigator;
        this.fourthArg = screenContext;
        this.firstArg = staffViewModel;
        this.seventhArg = attachmentViewModel;
        this.fifthArg = shiftState;
        this.sixthArg = navAction;
        this.eighthArg = navAction2;
        this.ninthArg = routeCallback;
        this.tenthArg = composeState;
        this.eleventhArg = navAction3;
    }

    /**
     * Case 3: the slot layout matches case 0, except that fifthArg holds a PelviVanViewModel and
     * seventhArg a ManagerMenuAction, even though this parameter list takes FormNavigator before
     * ScaffoldState.
     */
    public ScreenContentInvoker(Context context, SessionStore sessionStore, FormNavigator formNavigator, ScaffoldState screenContext, PelviVanViewModel pelviVanViewModel, boolean bl, String string, ManagerMenuAction managerMenuAction, NavAction navAction, NavAction navAction2, Function0 fragmentActionLambda, NavAction navAction3, int i) {
        this.caseId = 3;
        this.contextArg = context;
        this.firstArg = sessionStore;
        this.thirdArg = formNavigator;
        this.fourthArg = screenContext;
        this.fifthArg = pelviVanViewModel;
        this.enabled = bl;
        this.sixthArg = string;
        this.seventhArg = managerMenuAction;
        this.eighthArg = navAction;
        this.ninthArg = navAction2;
        this.tenthArg = fragmentActionLambda;
        this.eleventhArg = navAction3;
    }

    /**
     * Case 4: contextArg takes the List, firstArg and fourthArg the two LocalDates in parameter
     * order, thirdArg a Function1 and eleventhArg a second Function1.
     */
    public ScreenContentInvoker(List list, boolean bl, LocalDate localDate, LocalDate localDate2, Function1 function1, TimesheetActionHandler timesheetActionHandler, ActionHandler actionHandler, ActionHandler actionHandler2, Function0 showMessageAction, ActionDispatcher actionDispatcher, Function0 showMessageAction2, Function1 function12, int i) {
        this.caseId = 4;
        this.contextArg = list;
        this.enabled = bl;
        this.firstArg = localDate;
        this.fourthArg = localDate2;
        this.thirdArg = function1;
        this.fifthArg = timesheetActionHandler;
        this.seventhArg = actionHandler;
        this.sixthArg = actionHandler2;
        this.eighthArg = showMessageAction;
        this.ninthArg = actionDispatcher;
        this.tenthArg = showMessageAction2;
        this.eleventhArg = function12;
    }

    @Override
    public final Object invoke(Object object_, Object object_2) {
        // object_2 is never read in any branch. Each case builds its changed value from its own
        // constant through updateChangedFlags instead of from the caller's flags.
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) object_;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(299081);
                // Every case passes slots in the order its constructor received the values. For
                // case 0, that puts seventhArg (AttachmentViewModel) before sixthArg (String).
                ComposeAndroidUtils.ClaimsScreen((Context) this.contextArg, (SessionStore) this.firstArg, (ScaffoldState) this.fourthArg, (FormNavigator) this.thirdArg, (JaldeLioViewModel) this.fifthArg, (AttachmentViewModel) this.seventhArg, (String) this.sixthArg, this.enabled, (NavAction) this.eighthArg, (NavAction) this.ninthArg, this.tenthArg, (NavAction) this.eleventhArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object_;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(32833);
                // Case 1 is the only branch that casts tenthArg, here to NavigationActions, and
                // the only one that casts eleventhArg to Function0.
                AppHelpersKt.AssociatesTabs(this.enabled, (SessionStore) this.firstArg, (ScaffoldState) this.fourthArg, (ManagerViewModel) this.contextArg, (Function0) this.thirdArg, (NavEventHandler) this.fifthArg, (NavigationActions) this.seventhArg, (RouteNavigator) this.sixthArg, (NavigationActions) this.eighthArg, (RouteCallback) this.ninthArg, (NavigationActions) this.tenthArg, (Function0) this.eleventhArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object_;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(2363401);
                // Here firstArg is passed fifth and fifthArg seventh, out of step with their slot
                // numbers, because HomeScreen follows the constructor's order.
                HomeScreenKt.HomeScreen((Context) this.contextArg, this.enabled, (FormNavigator) this.thirdArg, (ScaffoldState) this.fourthArg, (StaffViewModel) this.firstArg, (AttachmentViewModel) this.seventhArg, (Function0) this.fifthArg, (app.navigation3.NavAction) this.sixthArg, (app.navigation3.NavAction) this.eighthArg, (RouteCallback) this.ninthArg, this.tenthArg, (app.navigation3.NavAction) this.eleventhArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) object_;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(33353);
                // Case 3 casts thirdArg to FormNavigator before fourthArg to ScaffoldState,
                // following showTimesheetApprovalScreen's order, whereas case 0 passes fourthArg
                // first.
                TimesheetUi.showTimesheetApprovalScreen((Context) this.contextArg, (SessionStore) this.firstArg, (FormNavigator) this.thirdArg, (ScaffoldState) this.fourthArg, (PelviVanViewModel) this.fifthArg, this.enabled, (String) this.sixthArg, (ManagerMenuAction) this.seventhArg, (NavAction) this.eighthArg, (NavAction) this.ninthArg, this.tenthArg, (NavAction) this.eleventhArg, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object_;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(29193);
                // Reached only for caseId 4, the one value the constructors set that the cases
                // above do not handle.
                ComposeHelpers.DateRangeList((List) this.contextArg, this.enabled, (LocalDate) this.firstArg, (LocalDate) this.fourthArg, (Function1) this.thirdArg, (TimesheetActionHandler) this.fifthArg, (ActionHandler) this.seventhArg, (ActionHandler) this.sixthArg, this.eighthArg, (ActionDispatcher) this.ninthArg, this.tenthArg, (Function1) this.eleventhArg, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
