/*
 * Coroutine body tied to a LoginWithFingerprintFragment that passes its NavController, taken from
 * lazyState, together with hideError()'s return value to OnboardingPromptKt.showOnboardingPrompt.
 * invoke makes a copy through create bound to the same fragment and runs invokeSuspend once,
 * without suspending.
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

public final class FingerprintLoginCollectorX extends SuspendLambda implements Function2 {
    /**
     * The fragment is reused by each copy that create makes.
     */
    public final LoginWithFingerprintFragment fragment;

    public FingerprintLoginCollectorX(LoginWithFingerprintFragment f, Continuation continuation) {
        // Arity 2: scope and continuation, per Function2.
        super(2, continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores value and keeps the fragment, pairing it with the given continuation.
        return new FingerprintLoginCollectorX(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-CoroutineScope first argument throws ClassCastException at this cast.
        return ((FingerprintLoginCollectorX) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure in the resume result is rethrown first.
        ResultKt.throwOnFailure($result);
        LoginWithFingerprintFragment f = this.fragment;
        // lazyState's value is read and cast before hideError() runs; whatever hideError returns
        // is passed as the second argument.
        OnboardingPromptKt.showOnboardingPrompt((NavController) f.lazyState.getValue(), f.hideError());
        // Always returns Unit, so one call completes the coroutine.
        return Unit.INSTANCE;
    }
}
