/*
 * Packages the arguments of one of four screen-level composables into one Function2, so Compose
 * can call it later with a Composer and an Integer. A constructor stores up to eight objects, a
 * boolean and a variant. invoke switches on the variant, casts each slot back to the type its
 * target expects, and calls that composable with flags built from a constant chosen by the branch.
 * Variant 0 calls AppColors.TimesheetEditScreen, 1 calls ManagedObjectFactory.ManagedForm, 2 calls
 * LeaveDetailScreen.LeaveDetail, and every other value calls ScreenComposables.MainScreen.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.attachment.SessionStore;

import app.candidate.ui2.LeaveDetailScreen;

import app.chat.ui.SelectionUpdater;

import app.claims.MultiCaseLambda;

import app.models.ScreenModel;

import app.navigation.NavigationClickAction;

import app.navigation3.NavigationActions;
import app.staff.sections.ShiftState;

import app.roster.ui5.AppColors;

import app.screens.ScreenComposables;

import kotlin.jvm.functions.Function0;

import app.staff.ui.StaffTimesheetEditViewModel;

import app.ui.callbacks.LambdaAction;

import android.content.Context;

import com.lordazo.features.core.domain.model.Leave;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import managed.ManagedObjectFactory;

import manager.dashboard.ItemLoadHandler;
import manager.dashboard.ItemMessageHandler;

import forms.FormNavigator;

import kotlin.Function;

import androidx.compose.material.ScaffoldState;

public final class ComposeScreenAction implements Function2 {

    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * The slots are generic, and what each holds depends on the variant. invoke must read each
     * slot back as the type that variant's constructor stored there, or the cast throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed unchanged as the boolean argument to whichever composable invoke calls.
     */
    public final boolean flag;
    public final Object fourth;
    /**
     * fifth, seventh and eighth are typed Function. Anything stored in them must therefore
     * implement Function, including the ShiftState, LambdaAction, NavigationActions,
     * SelectionUpdater and handler objects that invoke casts out of them.
     */
    public final Function fifth;
    public final Object sixth;
    public final Function seventh;
    public final Function eighth;

    /**
     * Builds the variant 2 (LeaveDetail) lambda. The context and changed arguments are accepted
     * but not stored, and invoke supplies its own flags.
     */
    public ComposeScreenAction(Modifier modifier, SessionStore sessionStore, Context context, List items,
                               boolean flag, Leave leave, Function1 onAction, MultiCaseLambda firstLambda,
                               SelectionUpdater selectionUpdater, MultiCaseLambda secondLambda, int changed) {
        this.variant = 2;
        this.first = modifier;
        this.second = sessionStore;
        this.third = items;
        this.flag = flag;
        this.fourth = leave;
        this.fifth = onAction;
        this.sixth = firstLambda;
        this.seventh = selectionUpdater;
        this.eighth = secondLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            // Variant 0 can only come from the generic constructor, because the two typed
            // constructors set 2 and 3.
            case 0:
                {
                    Context context = (Context) this.first;
                    ScaffoldState host = (ScaffoldState) this.second;
                    FormNavigator navigator = (FormNavigator) this.third;
                    StaffTimesheetEditViewModel viewModel = (StaffTimesheetEditViewModel) this.fourth;
                    ShiftState shiftState = (ShiftState) this.fifth;
                    Function0 composeState = (Function0) this.sixth;
                    NavigationActions navigationActions = (NavigationActions) this.seventh;
                    Function0 otherComposeState = (Function0) this.eighth;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // The changed bits come from a fixed constant passed through the runtime's
                    // updateChangedFlags, not from p2 or from any constructor's changed argument.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(33289);
                    AppColors.TimesheetEditScreen(context, host, navigator, flag, viewModel, shiftState,
                            composeState, navigationActions, otherComposeState, $composer, flags);
                    return Unit.INSTANCE;
                }
            // Also reachable only through the generic constructor. Slots first to eighth map in
            // order onto ManagedForm's arguments, with flag inserted after the items list.
            case 1:
                {
                    Modifier modifier = (Modifier) this.first;
                    SessionStore sessionStore = (SessionStore) this.second;
                    List items = (List) this.third;
                    NavigationClickAction clickAction = (NavigationClickAction) this.fourth;
                    LambdaAction lambdaAction = (LambdaAction) this.fifth;
                    Function1 onAction = (Function1) this.sixth;
                    ItemMessageHandler messageHandler = (ItemMessageHandler) this.seventh;
                    ItemLoadHandler loadHandler = (ItemLoadHandler) this.eighth;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1573447);
                    ManagedObjectFactory.ManagedForm(modifier, sessionStore, items, flag, clickAction, lambdaAction,
                            onAction, messageHandler, loadHandler, $composer, flags);
                    return Unit.INSTANCE;
                }
            // Slots are read back in the exact order the first constructor wrote them, so the two
            // must change together.
            case 2:
                {
                    Modifier modifier = (Modifier) this.first;
                    SessionStore sessionStore = (SessionStore) this.second;
                    List items = (List) this.third;
                    Leave leave = (Leave) this.fourth;
                    Function1 onAction = (Function1) this.fifth;
                    MultiCaseLambda firstLambda = (MultiCaseLambda) this.sixth;
                    SelectionUpdater selectionUpdater = (SelectionUpdater) this.seventh;
                    MultiCaseLambda secondLambda = (MultiCaseLambda) this.eighth;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1839175);
                    LeaveDetailScreen.LeaveDetail(modifier, sessionStore, items, flag, leave, onAction, firstLambda,
                            selectionUpdater, secondLambda, $composer, flags);
                    return Unit.INSTANCE;
                }
            // Handles variant 3 and any value outside 0 to 2. The slots are not in call order:
            // sessionStore sits in fourth, shiftState in fifth and screenModel in sixth, matching
            // the variant 3 constructor.
            default:
                {
                    Context context = (Context) this.first;
                    SessionStore sessionStore = (SessionStore) this.fourth;
                    ScaffoldState host = (ScaffoldState) this.second;
                    FormNavigator navigator = (FormNavigator) this.third;
                    ScreenModel screenModel = (ScreenModel) this.sixth;
                    ShiftState shiftState = (ShiftState) this.fifth;
                    NavigationActions navigationActions = (NavigationActions) this.seventh;
                    Function0 composeState = (Function0) this.eighth;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(36937);
                    ScreenComposables.MainScreen(context, sessionStore, host, navigator, screenModel, flag, shiftState,
                            navigationActions, composeState, $composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the variant 3 lambda for MainScreen. context is kept in first, and changed is
     * dropped.
     */
    public ComposeScreenAction(Context context, SessionStore sessionStore, ScaffoldState host, FormNavigator navigator,
                               ScreenModel screenModel, boolean flag, ShiftState shiftState,
                               NavigationActions navigationActions, Function0 composeState, int changed) {
        this.variant = 3;
        this.first = context;
        this.fourth = sessionStore;
        this.second = host;
        this.third = navigator;
        this.sixth = screenModel;
        this.flag = flag;
        this.fifth = shiftState;
        this.seventh = navigationActions;
        this.eighth = composeState;
    }

    /**
     * The only constructor that accepts any variant, and so the only one that can produce variants
     * 0 and 1. An unlisted variant falls through to the MainScreen casts, which throw unless the
     * slots hold that branch's types.
     */
    public ComposeScreenAction(Object first, Object second, Object third, boolean flag, Object fourth,
                               Function fifth, Function sixth, Function seventh, Function eighth,
                               int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }
}
