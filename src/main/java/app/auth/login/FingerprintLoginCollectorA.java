/*
 * Coroutine body that, when run, hands a LoginWithFingerprintFragment's NavController and the
 * result of its hideError() to OnboardingPromptKt.showOnboardingPrompt. invoke makes a fresh
 * instance through create, bound to the same fragment, then runs invokeSuspend, which finishes in
 * one pass without suspending.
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

public final class FingerprintLoginCollectorA extends SuspendLambda implements Function2 {
    /**
     * Captured at construction and passed unchanged to every instance that create makes.
     */
    public final LoginWithFingerprintFragment fragment;

    public FingerprintLoginCollectorA(LoginWithFingerprintFragment f, Continuation continuation) {
        // Arity 2 matches Function2: a CoroutineScope plus the continuation.
        super(2, continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the fragment carries over to the new instance.
        return new FingerprintLoginCollectorA(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope fails here with ClassCastException.
        return ((FingerprintLoginCollectorA) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the fragment is touched.
        ResultKt.throwOnFailure($result);
        LoginWithFingerprintFragment loginWithFingerprintFragment = this.fragment;
        // Java evaluates arguments left to right, so lazyState's value is read and cast to
        // NavController before hideError() runs; its return value becomes the second argument.
        OnboardingPromptKt.showOnboardingPrompt((NavController) loginWithFingerprintFragment.lazyState.getValue(), loginWithFingerprintFragment.hideError());
        // Returning Unit, never the suspension marker, means the coroutine completes on its first
        // call.
        return Unit.INSTANCE;
    }
}
