/*
 * Coroutine body bound to a LoginWithFingerprintFragment that passes the NavController held in
 * lazyState and the return value of hideError() to OnboardingPromptKt.showOnboardingPrompt. invoke
 * obtains a fresh instance from create and runs invokeSuspend once to completion.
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

public final class FingerprintLoginCollectorZ extends SuspendLambda implements Function2 {
    /**
     * Every instance that create makes carries this same fragment.
     */
    public final LoginWithFingerprintFragment fragment;

    public FingerprintLoginCollectorZ(LoginWithFingerprintFragment f, Continuation continuation) {
        // Arity 2: scope and continuation, matching Function2.
        super(2, continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; only the fragment is carried forward.
        return new FingerprintLoginCollectorZ(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope cast throws for any argument that is not a CoroutineScope.
        return ((FingerprintLoginCollectorZ) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the fragment is used.
        ResultKt.throwOnFailure($result);
        LoginWithFingerprintFragment f = this.fragment;
        // The NavController is obtained before hideError() is called; hideError's return value
        // becomes the second argument.
        OnboardingPromptKt.showOnboardingPrompt((NavController) f.lazyState.getValue(), f.hideError());
        // The coroutine never suspends, because Unit is returned directly.
        return Unit.INSTANCE;
    }
}
