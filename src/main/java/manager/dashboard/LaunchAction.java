/*
 * Zero-argument callback that starts one of several coroutines on the held scope, chosen by kind.
 * Each coroutine object is built from the same CoordinateState and a null second argument, then
 * handed to CoroutineLauncher.launch with two nulls and 3. invoke returns Unit after each launch
 * call.
 */
package manager.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import screen.CoordinateState;

import scopes.CoroutineScopeHolder;

import launchers.CoroutineLauncher;

import app.ui.compose3.ObserveCoroutine;
import app.clockin.actions.RefreshDataCoroutine;
import chat.viewmodel.NoOpCoroutine;
import app.fendaza.ui.WorkerRunContinuation;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScopeHolder scope;
    public final CoordinateState viewModel;

    public LaunchAction(final int type, final CoroutineScopeHolder holder , final CoordinateState vm) {
        kind = type;
        scope = holder;
        viewModel = vm;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                final CoordinateState state = this.viewModel;
                // Kind 0 launches the roster refresh coroutine for the captured state.
                CoroutineLauncher.launch(this.scope, null, null, new RosterRefreshCoroutine(state, null), 3);
                return Unit.INSTANCE;
            }

            // Kind 1, which shows the contact-us form's source sheet, is moved out to app.ui.compose3.LaunchAction.

            case 2: {
                final CoordinateState state = this.viewModel;
                // Kind 2 launches the data refresh coroutine.
                CoroutineLauncher.launch(this.scope, null, null, new RefreshDataCoroutine(state, null), 3);
                return Unit.INSTANCE;
            }

            case 3: {
                final CoordinateState state = this.viewModel;
                // Kind 3 launches the NoOpCoroutine with the same state.
                CoroutineLauncher.launch(this.scope, null, null, new NoOpCoroutine(state, null), 3);
                return Unit.INSTANCE;
            }

            // Any kind other than 0, 2 and 3 lands here, including 1 and negative values, and
            // launches the worker run continuation.
            default: {
                final CoordinateState state = this.viewModel;
                CoroutineLauncher.launch(this.scope, null, null, new WorkerRunContinuation(state, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
