/*
 * Defers a call to one of eight list-item or content composables, each of which takes a main
 * value, a companion value and a boolean. Constructors store these in item, extra and flag along
 * with a variant. invoke casts item and extra back to the types the chosen branch expects, then
 * calls that branch's composable with the Composer from p1 and flags built from a constant chosen
 * by the branch. Variant 7, like any value outside 0 to 6, renders
 * CalendarComposables.HistoryItem.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.actions.CapturedAction;

import app.appraisal.ui.AssignmentItemKt;

import app.candidate.ui.DeclarationFormKt;
import app.candidate.ui.UpdateListHandler;

import app.navigation.routes.RouteNavigator;

import app.roster.ui5.AppColors;
import app.roster.ui5.RosterUtils;

import app.ui.calendar.CalendarComposables;

import app.util.AppComposablesKt;

import appraisal.home.AppraisalItemsKt;
import appraisal.home.AppraisalsScreen;

import android.content.Context;

import com.lordazo.features.appraisal.domain.model.Appraisal;
import com.lordazo.features.appraisal.domain.model.AssignmentPopup;
import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.staffmywallet.domain.model.History;
import com.lordazo.features.staffroster.domain.model.Slot;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Function;

public final class ScreenContentAction implements Function2 {

    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * item holds the branch's main value (a slot, list, appraisal item, UI state, assignment or
     * modifier), and extra holds its companion (a handler, callback, navigator or history).
     * invoke's casts must match what the constructor stored, or they throw ClassCastException.
     */
    public final Object item;
    public final Object extra;
    /**
     * Passed to every branch's composable, but at different argument positions: first for
     * DeclarationForm and AppraisalItemCard, third for HistoryItem, and second for the rest.
     */
    public final boolean flag;

    /**
     * Builds the variant 7 lambda, which lands in the default branch. changed is not stored.
     */
    public ScreenContentAction(Modifier modifier, History history, boolean flag, int changed) {
        this.variant = 7;
        this.item = modifier;
        this.extra = history;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                {
                    Slot slot = (Slot) this.item;
                    CapturedAction action = (CapturedAction) this.extra;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
                    RosterUtils.SlotItem(slot, flag, action, $composer, flags);
                    return Unit.INSTANCE;
                }
            // Reached from the Context constructor. That constructor does not keep the context, so
            // DeclarationForm gets only flag, the list and the handler from here.
            case 1:
                {
                    List items = (List) this.item;
                    UpdateListHandler updateListHandler = (UpdateListHandler) this.extra;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4097);
                    DeclarationFormKt.DeclarationForm(flag, items, updateListHandler, $composer, flags);
                    return Unit.INSTANCE;
                }
            // Variants 2 and 3 both take a list plus a callback. They differ only in the target
            // composable and in the callback's arity: Function0 for ViewAllRow, Function1 for
            // OptionList.
            case 2:
                {
                    List items = (List) this.item;
                    Function0 onClick = (Function0) this.extra;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
                    AppComposablesKt.ViewAllRow(items, flag, onClick, $composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    List items = (List) this.item;
                    Function1 onSelect = (Function1) this.extra;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
                    AppColors.OptionList(items, flag, onSelect, $composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Appraisal.AppraisalItem appraisalItem = (Appraisal.AppraisalItem) this.item;
                    RouteNavigator navigator = (RouteNavigator) this.extra;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // The flags constant differs per branch even where the argument shapes match,
                    // as with 65 here in case 5 and in case 0.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(513);
                    AppraisalItemsKt.AppraisalItemCard(flag, appraisalItem, navigator, $composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    UIState state = (UIState) this.item;
                    RouteNavigator navigator = (RouteNavigator) this.extra;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
                    AppraisalsScreen.AppraisalsContent(state, flag, navigator, $composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    AssignmentPopup.Assignment assignment = (AssignmentPopup.Assignment) this.item;
                    Function1 onAssignmentClick = (Function1) this.extra;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3137);
                    AssignmentItemKt.AssignmentItem(assignment, flag, onAssignmentClick, $composer, flags);
                    return Unit.INSTANCE;
                }
            // Catches variant 7 and every unlisted value. An unexpected variant therefore ends up
            // here and throws on the Modifier cast unless item happens to be a Modifier.
            default:
                {
                    Modifier modifier = (Modifier) this.item;
                    History history = (History) this.extra;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    CalendarComposables.HistoryItem(modifier, history, flag, $composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds variant 1 for DeclarationForm. The context and changed arguments are accepted but
     * dropped.
     */
    public ScreenContentAction(Context context, boolean flag, List items, UpdateListHandler updateListHandler,
                               int changed) {
        this.variant = 1;
        this.flag = flag;
        this.item = items;
        this.extra = updateListHandler;
    }

    /**
     * The only constructor that takes the variant as an argument, and so the only route to
     * variants 0, 2, 3, 5 and 6. extra is typed Function here, so whatever it carries must
     * implement Function.
     */
    public ScreenContentAction(Object item, boolean flag, Function extra, int changed, int variant) {
        this.variant = variant;
        this.item = item;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Builds variant 4 for AppraisalItemCard. changed is dropped.
     */
    public ScreenContentAction(boolean flag, Appraisal.AppraisalItem appraisalItem, RouteNavigator navigator,
                               int changed) {
        this.variant = 4;
        this.flag = flag;
        this.item = appraisalItem;
        this.extra = navigator;
    }
}
