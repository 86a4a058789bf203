package app.training.course;

import coroutines.CoroutineLauncher;

import scopes.CoroutineScopeHolder;

import screenstate.SessionPort;

import kotlin.jvm.functions.Function0;

/**
 * Launches a session coroutine in the held scope: variant 0 opens the session, any other value
 * closes it.
 */
public final class LaunchTrainingAction implements Function0 {
    public final int variant;
    public final CoroutineScopeHolder scope;
    public final SessionPort sessionPort;

    public LaunchTrainingAction(CoroutineScopeHolder coroutineScopeHolder, SessionPort sessionPort, int i) {
        this.variant = i;
        this.scope = coroutineScopeHolder;
        this.sessionPort = sessionPort;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                SessionOpenCoroutine coroutine = new SessionOpenCoroutine(this.sessionPort, null);
                // Returns whatever the launcher returns without waiting for the coroutine; the two
                // nulls leave those launch options unset.
                return CoroutineLauncher.launch(this.scope, null, null, coroutine, 3);
            }
            default: {
                SessionCloseCoroutine coroutine = new SessionCloseCoroutine(this.sessionPort, null);
                return CoroutineLauncher.launch(this.scope, null, null, coroutine, 3);
            }
        }
    }
}
