/*
 * Closes a visible UI element, updates a loading flag and launches a coroutine on the captured
 * scope that receives the ModalBottomSheetState. Both flag writes happen before launch is called,
 * and invoke returns without waiting for the coroutine.
 */
package app.clockin.actions;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final MutableState visible;
    /**
     * Although named repository, this holds the sheet state, which is handed to whichever
     * coroutine the kind selects.
     */
    public final ModalBottomSheetState repository;

    public ToggleAction(CoroutineScope scope, MutableState mutableState,
                 MutableState mutableState2, ModalBottomSheetState sheetState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.loading = mutableState;
        this.visible = mutableState2;
        this.repository = sheetState;
    }

    @Override
    public final Object invoke() {
        // kind 0 clears loading and starts StateRefreshJob. Any other kind sets loading and
        // starts ShowSnackbarCoroutine instead. Both branches hide visible.
        switch (this.kind) {
            case 0:
                loading.setValue(Boolean.FALSE);
                visible.setValue(Boolean.FALSE);
                StateRefreshJob syncDataCoroutine = new StateRefreshJob(repository);
                // EmptyCoroutineContext adds no elements, so the job runs in the scope's own
                // context. CoroutineStart.DEFAULT schedules it right away, and the returned Job is
                // not kept.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, syncDataCoroutine);
                return Unit.INSTANCE;
            default:
                loading.setValue(Boolean.TRUE);
                visible.setValue(Boolean.FALSE);
                ShowSnackbarCoroutine showSnackbarCoroutine = new ShowSnackbarCoroutine(repository);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, showSnackbarCoroutine);
                return Unit.INSTANCE;
        }
    }
}
