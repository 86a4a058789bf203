/*
 * Coroutine body that, for a LoginWithFingerprintFragment, passes the fragment's NavController and
 * the value returned by hideError() to OnboardingPromptKt.showOnboardingPrompt. invoke builds a
 * new instance via create sharing the fragment, then calls invokeSuspend, which runs straight
 * through and returns Unit.
 */
package app.auth.login;

import androidx.navigation.NavController;
import app.onboarding.OnboardingPromptKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import com.lordazo.features.auth.presentation.login.LoginWithFingerprintFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FingerprintLoginCollectorC extends SuspendLambda implements Function2 {
    /**
     * Set once in the constructor and carried into every instance that create builds.
     */
    public final LoginWithFingerprintFragment fragment;

    public FingerprintLoginCollectorC(LoginWithFingerprintFragment f, Continuation continuation) {
        // Arity 2 covers the scope argument and the continuation of Function2.
        super(2, continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value parameter is unused; only the fragment and the new continuation matter.
        return new FingerprintLoginCollectorC(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passing something other than a CoroutineScope fails at this cast.
        return ((FingerprintLoginCollectorC) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure from the resume result before any call on the fragment.
        ResultKt.throwOnFailure($result);
        LoginWithFingerprintFragment loginWithFingerprintFragment = this.fragment;
        // The NavController cast happens before hideError() is called, because arguments evaluate
        // left to right; hideError's return value is the second argument.
        OnboardingPromptKt.showOnboardingPrompt((NavController) loginWithFingerprintFragment.lazyState.getValue(), loginWithFingerprintFragment.hideError());
        // Completes on the first call, since the suspension marker is never returned.
        return Unit.INSTANCE;
    }
}
