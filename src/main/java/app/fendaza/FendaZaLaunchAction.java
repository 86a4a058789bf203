/*
 * Starts a fire-and-forget coroutine in the given scope when invoked, returning at once without
 * waiting for it to finish.
 */
package app.fendaza;

import app.brilera.SuspendRefreshLambda;

import zalretix.ui.LoadCoroutine;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material.ModalBottomSheetState;

/**
 * Hands one of three new coroutine objects, all sharing the same sheet state, to BuildersKt.launch with the
 * scope; id picks which.
 */
public final class FendaZaLaunchAction implements Function0 {
    public final int id;
    public final CoroutineScope scope;
    public final z1_2 sheetState;

    public FendaZaLaunchAction(CoroutineScope coroutineScope, z1_2 state, int i) {
        this.id = i;
        this.scope = coroutineScope;
        this.sheetState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // EmptyCoroutineContext adds nothing to the scope's own context and
                // CoroutineStart.DEFAULT schedules the coroutine right away; the null given to
                // each constructor is the completion, which launch supplies when it creates the
                // running instance.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SwapRequestCoroutine(this.sheetState, null));
                return Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendRefreshLambda(this.sheetState, null));
                return Unit.INSTANCE;
            // Every id other than 0 and 1, including negative ones, starts a LoadCoroutine.
            default:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoroutine(this.sheetState, null));
                return Unit.INSTANCE;
        }
    }
}
