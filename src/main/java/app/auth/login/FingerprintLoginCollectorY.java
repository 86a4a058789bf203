/*
 * Coroutine body that, for its LoginWithFingerprintFragment, reads the NavController from
 * lazyState, calls hideError(), and gives both values to OnboardingPromptKt.showOnboardingPrompt.
 * invoke creates a new instance holding the same fragment through create, then runs invokeSuspend,
 * which returns Unit without ever suspending.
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

public final class FingerprintLoginCollectorY extends SuspendLambda implements Function2 {
    /**
     * Fixed at construction; create hands the same fragment to each new instance.
     */
    public final LoginWithFingerprintFragment fragment;

    public FingerprintLoginCollectorY(LoginWithFingerprintFragment f, Continuation continuation) {
        // Arity 2 reflects Function2's two inputs, the scope and the continuation.
        super(2, continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is not used; the new instance differs only in its continuation.
        return new FingerprintLoginCollectorY(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope cast rejects other argument types with ClassCastException.
        return ((FingerprintLoginCollectorY) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops with the stored exception if the resume result is a failure.
        ResultKt.throwOnFailure($result);
        LoginWithFingerprintFragment loginWithFingerprintFragment = this.fragment;
        // Left-to-right evaluation reads and casts the NavController before calling hideError(),
        // whose return value is the second argument.
        OnboardingPromptKt.showOnboardingPrompt((NavController) loginWithFingerprintFragment.lazyState.getValue(), loginWithFingerprintFragment.hideError());
        // Returning Unit here ends the coroutine on its first run.
        return Unit.INSTANCE;
    }
}
