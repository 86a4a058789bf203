package app.fendaza;

import app.brilera.SuspendRefreshLambda;

import zalretix.ui.LoadCoroutine;

import fi.D_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material.ModalBottomSheetState;

/**
 * Hands one of three new coroutine objects, all sharing the same sheet state, to fi.G_2.v with the
 * scope; id picks which.
 */
public final class FendaZaLaunchAction implements Function0 {
    public final int id;
    public final D_2 scope;
    public final ModalBottomSheetState sheetState;

    public FendaZaLaunchAction(D_2 coroutineScope, ModalBottomSheetState state, int i) {
        this.id = i;
        this.scope = coroutineScope;
        this.sheetState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // A new coroutine object is built on every call, so repeated invocations never
                // share one instance.
                fi.G_2.v(this.scope, null, null, new SwapRequestCoroutine(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 1:
                fi.G_2.v(this.scope, null, null, new SuspendRefreshLambda(this.sheetState, null), 3);
                return Unit.INSTANCE;
            // Any id other than 0 or 1 uses LoadCoroutine.
            default:
                fi.G_2.v(this.scope, null, null, new LoadCoroutine(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
