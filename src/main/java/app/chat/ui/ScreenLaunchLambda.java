/*
 * Holds one composable lambda that can draw one of six screens, picked by caseIndex when Compose
 * calls it with a Composer. The four constructors capture up to ten values into untyped slots,
 * each in its own order. invoke casts the slots back to the types its case expects and passes them
 * to that screen's composable function along with a fixed changed-flags value. A slot's meaning
 * therefore depends on both the constructor used and the case that reads it, and these two must
 * agree.
 */
package app.chat.ui;

import app.attachment.SessionStore;
import app.attachment2.AttachmentViewModel;
import app.callbacks.UiCallback;
import app.candidate.menu.ActivityRestarter;
import app.candidate.menu.CandidateMenuLauncher;
import app.candidate.menu.MenuActionLambda;
import app.claims.MultiCaseLambda;
import app.exec.AppScreens;
import app.manager.menu.ManagerMenuAction;
import app.manager.menu.ManagerMenuLauncher;
import app.navigation3.NavAction;
import app.navigation3.NavigationActions;
import app.navigation3.NavigateAction;
import app.roster.RosterViewModel;
import app.roster.ui5.AppColors;
import app.roster.ui5.AppUtils;
import app.staff.sections.ShiftState;
import app.jaldelio.viewmodel.JaldeLioViewModel;
import app.ui.callbacks.DispatchingFunction;
import app.ui.util.ScreenHelpers;
import app.ui3.ComposeHelpers;

import actions.Handler;

import android.content.Context;

import androidx.lifecycle.y_2;

import com.lordazo.features.core.domain.model.Claim;
import com.lordazo.features.core.domain.model.UIState;

import core.ChatCallbackHolder;

import forms.FormNavigator;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import screen.ScreenContext;

import scopes.CoroutineScopeHolder;

import androidx.compose.ui.Modifier;
import ui.state.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLaunchLambda implements Function2 {
    // Selects which screen this lambda renders; the slots below are read according to it
    public final int caseIndex;
    /**
     * Each of the ten slots is stored as Object and cast in invoke. A value whose type does not
     * match what its case casts to throws ClassCastException only when Compose invokes the lambda,
     * not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;

    /**
     * Stores the context, nav controller, screen context, coroutine scope holder and form
     * navigator in slots one to five, which is the order cases 3 and the default read. The
     * callbacks fill slots six to ten. The string and the first int are not stored.
     */
    public ScreenLaunchLambda(Context context, NavController navController, ScreenContext screenContext, CoroutineScopeHolder coroutineScopeHolder, String str, FormNavigator formNavigator, ChatCallbackHolder chatCallbackHolder, Function0 function0, ChatCallbackHolder chatCallbackHolder2, Function0 function02, Function0 function03, int i, int i2) {
        this.caseIndex = i2;
        this.first = context;
        this.second = navController;
        this.third = screenContext;
        this.fourth = coroutineScopeHolder;
        this.fifth = formNavigator;
        this.sixth = chatCallbackHolder;
        this.seventh = function0;
        this.eighth = chatCallbackHolder2;
        this.ninth = function02;
        this.tenth = function03;
    }

    /**
     * Only the first argument is used, as the Composer. The second argument is ignored, and each
     * case instead passes its own constant through updateChangedFlags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            // Reads slots in the order the all-Object constructor writes them: first is the
            // Modifier, slots two to five are the session store, two UI states and the claim, and
            // slots six to ten are callbacks.
            case 0: {
                Modifier modifier2 = (Modifier) this.first;
                SessionStore sessionStore = (SessionStore) this.second;
                UIState uIState = (UIState) this.third;
                UIState uIState2 = (UIState) this.fourth;
                Claim claim = (Claim) this.fifth;
                Function1 function1 = (Function1) this.sixth;
                MultiCaseLambda multiCaseLambda = (MultiCaseLambda) this.seventh;
                ClaimActionHandlers claimActionHandlers = (ClaimActionHandlers) this.eighth;
                UiCallback uiCallback = (UiCallback) this.ninth;
                UiCallback uiCallback2 = (UiCallback) this.tenth;
                Composer composer = (Composer) obj;
                android.support.v4.media.session.b_2.e(modifier2, sessionStore, uIState, uIState2, claim, function1, multiCaseLambda, claimActionHandlers, uiCallback, uiCallback2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1872391));
                break;
            }
            // Matches the fixed-case-1 constructor slot for slot: Context, ScreenContext and
            // FormNavigator come first, followed by the two view models, then the navigation
            // actions and shift state.
            case 1: {
                Context context = (Context) this.first;
                ScreenContext screenContext = (ScreenContext) this.second;
                FormNavigator formNavigator = (FormNavigator) this.third;
                JaldeLioViewModel jaldeLioViewModel = (JaldeLioViewModel) this.fourth;
                AttachmentViewModel attachmentViewModel = (AttachmentViewModel) this.fifth;
                NavAction navAction = (NavAction) this.sixth;
                ShiftState shiftState = (ShiftState) this.seventh;
                NavAction navAction2 = (NavAction) this.eighth;
                Function0 composeState = (Function0) this.ninth;
                NavAction navAction3 = (NavAction) this.tenth;
                Composer composer2 = (Composer) obj;
                AppColors.JaldeLioScreen(context, screenContext, formNavigator, jaldeLioViewModel, attachmentViewModel, navAction, shiftState, navAction2, composeState, navAction3, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(37385));
                break;
            }
            // first holds the ScreenContext and second the SessionStore, which is the reverse of
            // the other cases. This matches how the case-2 constructor assigns them.
            case 2: {
                SessionStore sessionStore2 = (SessionStore) this.second;
                ScreenContext screenContext2 = (ScreenContext) this.first;
                FormNavigator formNavigator2 = (FormNavigator) this.third;
                NavigateAction navigateAction = (NavigateAction) this.fourth;
                Handler handler = (Handler) this.fifth;
                Handler handler2 = (Handler) this.sixth;
                Handler handler3 = (Handler) this.seventh;
                NavigateAction navigateAction2 = (NavigateAction) this.eighth;
                Function0 composeState2 = (Function0) this.ninth;
                Function0 sessionLauncher = (Function0) this.tenth;
                Composer composer3 = (Composer) obj;
                AppUtils.dashboardScreen(sessionStore2, screenContext2, formNavigator2, navigateAction, handler, handler2, handler3, navigateAction2, composeState2, sessionLauncher, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(32833));
                break;
            }
            // Shares its first five slot types with the default case, which is the layout the
            // first constructor writes. The two cases differ in slots six to ten and in the screen
            // they call.
            case 3: {
                Context context3 = (Context) this.first;
                NavController navController = (NavController) this.second;
                ScreenContext screenContext3 = (ScreenContext) this.third;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.fourth;
                FormNavigator formNavigator3 = (FormNavigator) this.fifth;
                DispatchingFunction dispatchingFunction = (DispatchingFunction) this.sixth;
                ActivityRestarter activityRestarter = (ActivityRestarter) this.seventh;
                ActivityRestarter activityRestarter2 = (ActivityRestarter) this.eighth;
                MenuActionLambda menuActionLambda = (MenuActionLambda) this.ninth;
                CandidateMenuLauncher candidateMenuLauncher = (CandidateMenuLauncher) this.tenth;
                Composer composer4 = (Composer) obj;
                AppScreens.CandidateMenuScreen(context3, navController, screenContext3, coroutineScopeHolder, formNavigator3, dispatchingFunction, activityRestarter, activityRestarter2, menuActionLambda, candidateMenuLauncher, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(266313));
                break;
            }
            // Unlike case 1, the FormNavigator is in slot two and the ScreenContext in slot three,
            // so a value built for case 1 cannot be reused here.
            case 4: {
                Context context4 = (Context) this.first;
                FormNavigator formNavigator4 = (FormNavigator) this.second;
                ScreenContext screenContext4 = (ScreenContext) this.third;
                RosterViewModel rosterViewModel = (RosterViewModel) this.fourth;
                AttachmentViewModel attachmentViewModel2 = (AttachmentViewModel) this.fifth;
                NavigationActions navRouteAction = (NavigationActions) this.sixth;
                NavigationActions navRouteAction2 = (NavigationActions) this.seventh;
                NavigationActions navRouteAction3 = (NavigationActions) this.eighth;
                Function0 fragmentActionLambda = (Function0) this.ninth;
                NavigationActions navRouteAction4 = (NavigationActions) this.tenth;
                Composer composer5 = (Composer) obj;
                ScreenHelpers.LocationPickerScreen(context4, formNavigator4, screenContext4, rosterViewModel, attachmentViewModel2, navRouteAction, navRouteAction2, navRouteAction3, fragmentActionLambda, navRouteAction4, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(295433));
                break;
            }
            // Any caseIndex other than 0 to 4 ends up here and draws the home route. An
            // out-of-range index therefore gives no error as long as the slots hold the types cast
            // below.
            default: {
                Context context5 = (Context) this.first;
                NavController navController2 = (NavController) this.second;
                ScreenContext screenContext5 = (ScreenContext) this.third;
                CoroutineScopeHolder coroutineScopeHolder2 = (CoroutineScopeHolder) this.fourth;
                FormNavigator formNavigator5 = (FormNavigator) this.fifth;
                ManagerMenuAction managerMenuAction = (ManagerMenuAction) this.sixth;
                Function0 fragmentActionLambda2 = (Function0) this.seventh;
                DispatchingFunction dispatchingFunction2 = (DispatchingFunction) this.eighth;
                ManagerMenuAction managerMenuAction2 = (ManagerMenuAction) this.ninth;
                ManagerMenuLauncher managerMenuLauncher = (ManagerMenuLauncher) this.tenth;
                Composer composer6 = (Composer) obj;
                ComposeHelpers.HomeRoute(context5, navController2, screenContext5, coroutineScopeHolder2, formNavigator5, managerMenuAction, fragmentActionLambda2, dispatchingFunction2, managerMenuAction2, managerMenuLauncher, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(266313));
                break;
            }
        }
        // Always returns Unit, whichever screen was drawn.
        return Unit.INSTANCE;
    }

    /**
     * The trailing int is not stored. caseIndex is forced to 1, so this constructor can only drive
     * the JaldeLio screen branch.
     */
    public ScreenLaunchLambda(Context context, ScreenContext screenContext, FormNavigator formNavigator, JaldeLioViewModel jaldeLioViewModel, AttachmentViewModel attachmentViewModel, NavAction navAction, ShiftState shiftState, NavAction navAction2, Function0 composeState, NavAction navAction3, int i) {
        this.caseIndex = 1;
        this.first = context;
        this.second = screenContext;
        this.third = formNavigator;
        this.fourth = jaldeLioViewModel;
        this.fifth = attachmentViewModel;
        this.sixth = navAction;
        this.seventh = shiftState;
        this.eighth = navAction2;
        this.ninth = composeState;
        this.tenth = navAction3;
    }

    /**
     * The second Object argument and the first int are dropped, so obj3 to obj6 shift into slots
     * two to five. caseIndex comes from the last int, and the five callback holders fill slots six
     * to ten.
     */
    public ScreenLaunchLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, ChatCallbackHolder chatCallbackHolder, ChatCallbackHolder chatCallbackHolder2, ChatCallbackHolder chatCallbackHolder3, ChatCallbackHolder chatCallbackHolder4, ChatCallbackHolder chatCallbackHolder5, int i, int i2) {
        this.caseIndex = i2;
        this.first = obj;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
        this.fifth = obj6;
        this.sixth = chatCallbackHolder;
        this.seventh = chatCallbackHolder2;
        this.eighth = chatCallbackHolder3;
        this.ninth = chatCallbackHolder4;
        this.tenth = chatCallbackHolder5;
    }

    /**
     * Forces caseIndex to 2. The coroutine scope holder, lifecycle, screen state and trailing int
     * are not stored, so the dashboard branch cannot reach them. The session store and screen
     * context are written to second and first to match the case-2 casts.
     */
    public ScreenLaunchLambda(CoroutineScopeHolder coroutineScopeHolder, SessionStore sessionStore, ScreenContext screenContext, y_2 lifecycle, FormNavigator formNavigator, ScreenState screenState, NavigateAction navigateAction, Handler handler, Handler handler2, Handler handler3, NavigateAction navigateAction2, Function0 composeState, Function0 sessionLauncher, int i) {
        this.caseIndex = 2;
        this.second = sessionStore;
        this.first = screenContext;
        this.third = formNavigator;
        this.fourth = navigateAction;
        this.fifth = handler;
        this.sixth = handler2;
        this.seventh = handler3;
        this.eighth = navigateAction2;
        this.ninth = composeState;
        this.tenth = sessionLauncher;
    }
}
