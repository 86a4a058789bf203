/*
 * Renders one of five screens from a single Function2 type. Each constructor packs one screen's
 * dependencies into the same shared slots and fixes kind from 0 to 4. invoke casts the slots back
 * for that kind and calls the matching screen composable with the composer and a fixed
 * changed-flags value. For each kind, the slot a constructor writes must be the slot invoke reads,
 * or the cast throws ClassCastException during composition. store is the only slot passed on
 * without a cast, and all five screens receive it.
 */
package app.roster.calendar;

import android.content.Context;
import androidx.compose.runtime.Composer;
import app.attachment.SessionStore;
import app.attachment2.AttachmentViewModel;
import app.exec.AppScreens;
import app.leave.LeaveManagerViewModel;
import app.leave.ui3.StaffLeaveViewModel;
import app.manager.menu.ManagerMenuAction;
import app.navigation.NavigationClickAction;
import app.navigation.routes.NavEventHandler;
import app.navigation2.RouteCallback;
import app.navigation3.NavigateAction2;
import app.navigation3.NavigationActions;
import app.staff.sections.ShiftState;
import app.staff.sections.StaffSectionKey;
import app.valdadex.ui.ValdaDexViewModel;
import app.ui.callbacks.ClickActionHandler;
import app.ui.callbacks.DispatchingFunction;
import app.wallet.ui.WalletUiScreens;
import icons.AppIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import leavemanager.LeaveManagerScreens;
import staffleave.StaffLeaveScreens;
import androidx.compose.material.ScaffoldState;
import androidx.navigation.NavController;

public final class ShiftScreenRouter implements Function2 {

    // Selects which screen invoke() renders; each constructor sets its own value.
    public final int kind;
    /**
     * Holds a Context for kinds 0 to 3 but the ValdaDexViewModel for kind 4.
     */
    public final Object context;
    /**
     * Holds a SessionStore, except for kind 3, where it carries the title String.
     */
    public final Object session;
    /**
     * Holds the FormNavigator for kinds 0 to 3 and the NavEventHandler for kind 4.
     */
    public final Object settings;
    /**
     * Typed as ScaffoldState and passed as is to every screen. Kind 3 fills it from its Z1_2
     * argument.
     */
    public final ScaffoldState store;
    /**
     * Holds the view model for kinds 0 to 2, the NavController for kind 3 and the first
     * NavigateAction2 for kind 4.
     */
    public final Object source;
    /**
     * Holds the NavEventHandler for kinds 0 and 2, the AttachmentViewModel for kind 1, the
     * CoroutineScope for kind 3 and the second NavigateAction2 for kind 4.
     */
    public final Object holder;
    /**
     * Holds the session launcher Function0 for kinds 0, 2 and 4, the label String for kind 1 and
     * the DispatchingFunction for kind 3.
     */
    public final Object section;
    /**
     * In every layout, first to third must hold kotlin.Function values and fourth and fifth Function0
     * values; this limits which argument can be moved into which slot.
     */
    public final kotlin.Function first;
    public final kotlin.Function second;
    public final kotlin.Function third;
    public final Function0 fourth;
    public final Function0 fifth;

    /**
     * Builds kind 0, the roster screen. routeCallback goes to first, and the three
     * NavigationActions fill second, third and fourth. thirdAction therefore has to be a Function0
     * to fit its slot.
     */
    public ShiftScreenRouter(
            Context context,
            SessionStore session,
            ScaffoldState store,
            androidx.lifecycle.y_2 lifecycleOwner,
            forms.FormNavigator settings,
            StaffRosterViewModel viewModel,
            NavEventHandler navEventHandler,
            Function0 sessionLauncher,
            RouteCallback routeCallback,
            NavigationActions firstAction,
            NavigationActions secondAction,
            NavigationActions thirdAction,
            Function0 callback,
            int i
    ) {
        this.kind = 0;
        this.context = context;
        this.session = session;
        this.store = store;
        this.settings = settings;
        this.source = viewModel;
        this.holder = navEventHandler;
        this.section = sessionLauncher;
        this.first = routeCallback;
        this.second = firstAction;
        this.third = secondAction;
        this.fourth = thirdAction;
        this.fifth = callback;
    }

    /**
     * Builds kind 1, the leave manager screen. The String label sits in section, and
     * fragmentAction and secondClickAction take the Function0 slots fourth and fifth.
     */
    public ShiftScreenRouter(
            Context context,
            SessionStore session,
            forms.FormNavigator settings,
            ScaffoldState store,
            LeaveManagerViewModel viewModel,
            AttachmentViewModel attachmentViewModel,
            String label,
            DispatchingFunction dispatchingFunction,
            ManagerMenuAction menuAction,
            NavigationClickAction firstClickAction,
            Function0 fragmentAction,
            NavigationClickAction secondClickAction,
            int i
    ) {
        this.kind = 1;
        this.context = context;
        this.session = session;
        this.settings = settings;
        this.store = store;
        this.source = viewModel;
        this.holder = attachmentViewModel;
        this.section = label;
        this.first = dispatchingFunction;
        this.second = menuAction;
        this.third = firstClickAction;
        this.fourth = fragmentAction;
        this.fifth = secondClickAction;
    }

    /**
     * Builds kind 2, the staff leave screen. Two RouteCallbacks fill first and second, two
     * NavigateAction2 values fill third and fourth, and callback goes to fifth. sessionLauncher is
     * assigned last, into section.
     */
    public ShiftScreenRouter(
            Context context,
            SessionStore session,
            ScaffoldState store,
            androidx.lifecycle.y_2 lifecycleOwner,
            forms.FormNavigator settings,
            StaffLeaveViewModel viewModel,
            NavEventHandler navEventHandler,
            RouteCallback firstRoute,
            RouteCallback secondRoute,
            NavigateAction2 firstNavigate,
            NavigateAction2 secondNavigate,
            Function0 callback,
            Function0 sessionLauncher,
            int i
    ) {
        this.kind = 2;
        this.context = context;
        this.session = session;
        this.store = store;
        this.settings = settings;
        this.source = viewModel;
        this.holder = navEventHandler;
        this.first = firstRoute;
        this.second = secondRoute;
        this.third = firstNavigate;
        this.fourth = secondNavigate;
        this.fifth = callback;
        this.section = sessionLauncher;
    }

    /**
     * Builds kind 3, the staff section screen. No SessionStore is kept: title takes the session
     * slot, the NavController goes to source and the CoroutineScope goes to holder.
     */
    public ShiftScreenRouter(
            Context context,
            String title,
            NavController navController,
            Z1_2 store,
            kotlinx.coroutines.CoroutineScope scope,
            String text,
            forms.FormNavigator settings,
            DispatchingFunction dispatchingFunction,
            ShiftState firstShiftState,
            ShiftState secondShiftState,
            ClickActionHandler clickActionHandler,
            Function0 callback,
            StaffSectionKey sectionKey,
            int i
    ) {
        this.kind = 3;
        this.context = context;
        this.session = title;
        this.source = navController;
        this.store = store;
        this.holder = scope;
        this.settings = settings;
        this.section = dispatchingFunction;
        this.first = firstShiftState;
        this.second = secondShiftState;
        this.third = clickActionHandler;
        this.fifth = callback;
        // The key is placed in fourth and the callback in fifth, the reverse of their argument
        // order. invoke reads them back from these same slots.
        this.fourth = sectionKey;
    }

    /**
     * Builds kind 4, the wallet content. The view model goes into the context slot and the
     * NavEventHandler into settings. The six NavigateAction2 values fill source, holder, first,
     * second, third and fourth, with callback in fifth.
     */
    public ShiftScreenRouter(
            Context context,
            SessionStore session,
            ScaffoldState store,
            androidx.lifecycle.y_2 lifecycleOwner,
            ValdaDexViewModel viewModel,
            Function0 sessionLauncher,
            NavEventHandler navEventHandler,
            NavigateAction2 firstAction,
            NavigateAction2 secondAction,
            NavigateAction2 thirdAction,
            NavigateAction2 fourthAction,
            NavigateAction2 fifthAction,
            NavigateAction2 sixthAction,
            Function0 callback,
            int i
    ) {
        this.kind = 4;
        this.session = session;
        this.store = store;
        this.context = viewModel;
        this.section = sessionLauncher;
        this.settings = navEventHandler;
        this.source = firstAction;
        this.holder = secondAction;
        this.first = thirdAction;
        this.second = fourthAction;
        this.third = fifthAction;
        this.fourth = sixthAction;
        this.fifth = callback;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // kind is final and only the five constructors set it, so cases 0 to 3 plus default cover
        // every instance, and default serves kind 4.
        switch (kind) {
            // The casts mirror the first constructor's layout, so a mismatch surfaces here rather
            // than when the object is built.
            case 0: {
                Context context = (Context) this.context;
                SessionStore session = (SessionStore) this.session;
                forms.FormNavigator settings = (forms.FormNavigator) this.settings;
                StaffRosterViewModel viewModel = (StaffRosterViewModel) source;
                NavEventHandler navEventHandler = (NavEventHandler) holder;
                Function0 sessionLauncher = (Function0) section;
                RouteCallback routeCallback = (RouteCallback) first;
                NavigationActions firstAction = (NavigationActions) second;
                NavigationActions secondAction = (NavigationActions) third;
                NavigationActions thirdAction = (NavigationActions) fourth;
                Function0 callback = (Function0) fifth;
                // obj is the caller's Composer. obj2 is only unboxed, so it must be a non-null
                // Number, and its value is ignored.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The final argument comes from a fixed per-screen value passed through J0.ComposeCalls.a0,
                // not from obj2.
                int $composer = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(294985);
                // Arguments follow the screen's own order rather than slot order; store comes
                // third, between session and settings.
                AppScreens.RosterScreen(
                        context,
                        session,
                        store,
                        settings,
                        viewModel,
                        navEventHandler,
                        sessionLauncher,
                        routeCallback,
                        firstAction,
                        secondAction,
                        thirdAction,
                        callback,
                        composer,
                        $composer
                );
                return Unit.INSTANCE;
            }
            // In this call settings comes before store, unlike kinds 0 and 2, matching the second
            // constructor's argument order.
            case 1: {
                Context context = (Context) this.context;
                SessionStore session = (SessionStore) this.session;
                forms.FormNavigator settings = (forms.FormNavigator) this.settings;
                LeaveManagerViewModel viewModel = (LeaveManagerViewModel) source;
                AttachmentViewModel attachmentViewModel = (AttachmentViewModel) holder;
                String label = (String) section;
                DispatchingFunction dispatchingFunction = (DispatchingFunction) first;
                ManagerMenuAction menuAction = (ManagerMenuAction) second;
                NavigationClickAction firstClickAction = (NavigationClickAction) third;
                Function0 fragmentAction = (Function0) fourth;
                NavigationClickAction secondClickAction = (NavigationClickAction) fifth;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Uses fixed flags 295497, where kinds 0 and 2 use 294985.
                int $composer = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(295497);
                LeaveManagerScreens.LeaveManagerScreen(
                        context,
                        session,
                        settings,
                        store,
                        viewModel,
                        attachmentViewModel,
                        label,
                        dispatchingFunction,
                        menuAction,
                        firstClickAction,
                        fragmentAction,
                        secondClickAction,
                        composer,
                        $composer
                );
                return Unit.INSTANCE;
            }
            // sessionLauncher is read from section and passed last, after callback.
            case 2: {
                Context context = (Context) this.context;
                SessionStore session = (SessionStore) this.session;
                forms.FormNavigator settings = (forms.FormNavigator) this.settings;
                StaffLeaveViewModel viewModel = (StaffLeaveViewModel) source;
                NavEventHandler navEventHandler = (NavEventHandler) holder;
                RouteCallback firstRoute = (RouteCallback) first;
                RouteCallback secondRoute = (RouteCallback) second;
                NavigateAction2 firstNavigate = (NavigateAction2) third;
                NavigateAction2 secondNavigate = (NavigateAction2) fourth;
                Function0 callback = (Function0) fifth;
                Function0 sessionLauncher = (Function0) section;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Same fixed flags as kind 0.
                int $composer = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(294985);
                StaffLeaveScreens.StaffLeaveScreen(
                        context,
                        session,
                        store,
                        settings,
                        viewModel,
                        navEventHandler,
                        firstRoute,
                        secondRoute,
                        firstNavigate,
                        secondNavigate,
                        callback,
                        sessionLauncher,
                        composer,
                        $composer
                );
                return Unit.INSTANCE;
            }
            // The session slot is cast to String here, so this case fails if a SessionStore is
            // stored there.
            case 3: {
                Context context = (Context) this.context;
                String title = (String) this.session;
                NavController navController = (NavController) source;
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) holder;
                forms.FormNavigator settings = (forms.FormNavigator) this.settings;
                DispatchingFunction dispatchingFunction = (DispatchingFunction) section;
                ShiftState firstShiftState = (ShiftState) first;
                ShiftState secondShiftState = (ShiftState) second;
                ClickActionHandler clickActionHandler = (ClickActionHandler) third;
                Function0 callback = (Function0) fifth;
                // Reads the key from fourth and the callback from fifth, matching the fourth
                // constructor; StaffSectionScreen receives the callback before the key.
                StaffSectionKey sectionKey = (StaffSectionKey) fourth;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int $composer = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(2130441);
                AppIcons.StaffSectionScreen(
                        context,
                        title,
                        navController,
                        store,
                        scope,
                        settings,
                        dispatchingFunction,
                        firstShiftState,
                        secondShiftState,
                        clickActionHandler,
                        callback,
                        sectionKey,
                        composer,
                        $composer
                );
                return Unit.INSTANCE;
            }
            // The context slot is cast to ValdaDexViewModel rather than Context, and WalletContent
            // receives no Context at all.
            default: {
                SessionStore session = (SessionStore) this.session;
                ValdaDexViewModel viewModel = (ValdaDexViewModel) context;
                Function0 sessionLauncher = (Function0) section;
                NavEventHandler navEventHandler = (NavEventHandler) settings;
                NavigateAction2 firstAction = (NavigateAction2) source;
                NavigateAction2 secondAction = (NavigateAction2) holder;
                NavigateAction2 thirdAction = (NavigateAction2) first;
                NavigateAction2 fourthAction = (NavigateAction2) second;
                NavigateAction2 fifthAction = (NavigateAction2) third;
                NavigateAction2 sixthAction = (NavigateAction2) fourth;
                Function0 callback = (Function0) fifth;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Fixed flags 32833 for this screen, whatever obj2 held.
                int $composer = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(32833);
                WalletUiScreens.WalletContent(
                        session,
                        store,
                        viewModel,
                        sessionLauncher,
                        navEventHandler,
                        firstAction,
                        secondAction,
                        thirdAction,
                        fourthAction,
                        fifthAction,
                        sixthAction,
                        callback,
                        composer,
                        $composer
                );
                return Unit.INSTANCE;
            }
        }
    }
}
