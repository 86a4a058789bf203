/*
 * Turns a tap into a launched coroutine on the given scope: variant 0 launches
 * SessionOpenCoroutine, and any other value launches SessionCloseCoroutine. Both get the same
 * DrawerState.
 */
package app.training.course;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material.DrawerState;

import kotlin.jvm.functions.Function0;

public final class LaunchTrainingAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    /**
     * Passed into whichever coroutine is launched; this class reads nothing from it itself.
     */
    public final DrawerState sessionPort;

    public LaunchTrainingAction(CoroutineScope coroutineScopeHolder, DrawerState sessionPort, int i) {
        this.variant = i;
        this.scope = coroutineScopeHolder;
        this.sessionPort = sessionPort;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // A new coroutine object is built on every invoke, with a null continuation, so
                // repeated taps each launch an independent job.
                SessionOpenCoroutine coroutine = new SessionOpenCoroutine(this.sessionPort, null);
                // Returns whatever the launcher returns without waiting for the coroutine; the default
                // context and start leave those launch options unset.
                return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
            }
            // Every variant other than 0 launches the closing coroutine.
            default: {
                SessionCloseCoroutine coroutine = new SessionCloseCoroutine(this.sessionPort, null);
                return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
            }
        }
    }
}
