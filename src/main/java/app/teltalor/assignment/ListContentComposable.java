/*
 * Bundles a Context, three lists, texts, flags, a NewAssignment and several action objects for
 * CommonComposables.showAssignmentDialog, and runs that call again each time it is invoked with a
 * composer. The changed bits that reach the dialog come from a constant, not from the constructor
 * or the caller.
 */
package app.teltalor.assignment;

import android.content.Context;

import app.claims.actions.ActionLambda;
import app.compose.StaffViewModelActions;
import app.leave.DispatchLambda;
import app.util2.CommonComposables;

import com.lordazo.features.teltalor.domain.model.NewAssignment;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one CommonComposables.showAssignmentDialog call and replays them with
 * whatever composer it is given.
 */
public final class ListContentComposable implements Function2 {

    public final Context context;

    public final List firstList;

    public final List secondList;

    public final List thirdList;

    public final String text;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final String label;

    public final boolean thirdFlag;

    public final NewAssignment assignment;

    /**
     * dispatchLambda, staffViewModelActions, actionLambda, action and valueAction are only passed
     * along; nothing here calls them, so when they run is up to showAssignmentDialog.
     */
    public final DispatchLambda dispatchLambda;

    public final StaffViewModelActions staffViewModelActions;

    public final ActionLambda actionLambda;

    public final Function0 action;

    public final Function1 valueAction;

    /**
     * The changed argument is accepted but not stored, and none of the other arguments are
     * checked.
     */
    public ListContentComposable(Context context, List firstList, List secondList, List thirdList, String text, boolean firstFlag, boolean secondFlag, String label, boolean thirdFlag, NewAssignment assignment, DispatchLambda dispatchLambda, StaffViewModelActions staffViewModelActions, ActionLambda actionLambda, Function0 action, Function1 valueAction, int changed) {
        this.context = context;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.label = label;
        this.thirdFlag = thirdFlag;
        this.assignment = assignment;
        this.dispatchLambda = dispatchLambda;
        this.staffViewModelActions = staffViewModelActions;
        this.actionLambda = actionLambda;
        this.action = action;
        this.valueAction = valueAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The composer argument is cast straight to Composer, and updateChangedFlags always gets
        // the same constant, so the changed bits passed to showAssignmentDialog are the same on
        // every replay.
        CommonComposables.showAssignmentDialog(this.context, this.firstList, this.secondList, this.thirdList, this.text, this.firstFlag, this.secondFlag, this.label, this.thirdFlag, this.assignment, this.dispatchLambda, this.staffViewModelActions, this.actionLambda, this.action, this.valueAction, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1073746505));
        return Unit.INSTANCE;
    }
}
