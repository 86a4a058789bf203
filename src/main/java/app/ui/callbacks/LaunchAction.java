/*
 * Launches one coroutine in a captured scope when invoked, and the kind picks the task. Kind 0 and
 * the default build their task from both the CoordinateState and the ValueHolder. Kinds 1 and 2
 * first set the holder to an empty string, then launch a task given only the CoordinateState. The
 * two constructors take the holder and the state in opposite orders but fill the same fields.
 */
package app.ui.callbacks;

import app.compose.screens.SecondSuspendAction;
import app.leave.ui4.SyncCoroutine;
import chat.viewmodel.ShowSheetTask;
import composition.ValueHolder;
import launching.CoroutineLauncher;
import scopes.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sheets.CoordinateState;

public final class LaunchAction implements Function0 {
    public final CoroutineScopeHolder $scope;
    public final int kind;
    public final ValueHolder $state$inlined;
    public final CoordinateState $viewModel$inlined;

    public LaunchAction(CoroutineScopeHolder coroutineScopeHolder, ValueHolder valueHolder, CoordinateState coordinateState, int i2) {
        this.kind = i2;
        this.$scope = coroutineScopeHolder;
        this.$state$inlined = valueHolder;
        this.$viewModel$inlined = coordinateState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoordinateState coordinateState = this.$viewModel$inlined;
                ValueHolder valueHolder = this.$state$inlined;
                // Node receives both captured objects plus a null third argument.
                Node task = new Node(coordinateState, valueHolder, null);
                CoroutineLauncher.launch$default(this.$scope, null, null, task, 3);
                return Unit.INSTANCE;
            case 1:
                // The holder is cleared synchronously, before the launch, so the empty value is
                // already in place even if the task has not started yet.
                this.$state$inlined.setValue("");
                CoroutineLauncher.launch$default(this.$scope, null, null, new SecondSuspendAction(this.$viewModel$inlined, null), 3);
                return Unit.INSTANCE;
            case 2:
                this.$state$inlined.setValue("");
                CoroutineLauncher.launch$default(this.$scope, null, null, new SyncCoroutine(this.$viewModel$inlined, null), 3);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 launches ShowSheetTask.
            default:
                CoordinateState coordinateState2 = this.$viewModel$inlined;
                ValueHolder valueHolder2 = this.$state$inlined;
                ShowSheetTask sheetTask = new ShowSheetTask(coordinateState2, valueHolder2, null);
                CoroutineLauncher.launch$default(this.$scope, null, null, sheetTask, 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the same fields as the first constructor, but takes the CoordinateState before the
     * ValueHolder.
     */
    public LaunchAction(CoroutineScopeHolder coroutineScopeHolder, CoordinateState coordinateState, ValueHolder valueHolder, int i2) {
        this.kind = i2;
        this.$scope = coroutineScopeHolder;
        this.$viewModel$inlined = coordinateState;
        this.$state$inlined = valueHolder;
    }
}
