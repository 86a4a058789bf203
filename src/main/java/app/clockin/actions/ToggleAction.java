package app.clockin.actions;

import J0.d0_2;

import fi.G_2;

import ki.e_2;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final e_2 scope;
    public final d0_2 loading;
    public final d0_2 visible;
    public final ModalBottomSheetState repository;

    public ToggleAction(e_2 scope, d0_2 mutableState,
                 d0_2 mutableState2, ModalBottomSheetState sheetState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.loading = mutableState;
        this.visible = mutableState2;
        this.repository = sheetState;
    }

    @Override
    public final Object invoke() {
        // kind 0 clears loading and starts SyncDataCoroutine. Any other kind sets loading and
        // starts ShowSnackbarCoroutine instead. Both branches hide visible.
        switch (this.kind) {
            case 0:
                // Both state updates happen synchronously, before the coroutine is handed to the
                // scope.
                loading.setValue(Boolean.FALSE);
                visible.setValue(Boolean.FALSE);
                SyncDataCoroutine syncDataCoroutine = new SyncDataCoroutine(repository, null);
                G_2.v(scope, null, null, syncDataCoroutine, 3);
                return Unit.INSTANCE;
            default:
                loading.setValue(Boolean.TRUE);
                visible.setValue(Boolean.FALSE);
                ShowSnackbarCoroutine showSnackbarCoroutine = new ShowSnackbarCoroutine(repository, null);
                G_2.v(scope, null, null, showSnackbarCoroutine, 3);
                return Unit.INSTANCE;
        }
    }
}
