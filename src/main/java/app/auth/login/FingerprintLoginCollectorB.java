/*
 * Coroutine body bound to a LoginWithFingerprintFragment that reads the fragment's NavController,
 * calls hideError(), and passes both results to OnboardingPromptKt.showOnboardingPrompt. invoke
 * clones it through create for the given continuation and then runs invokeSuspend once to
 * completion.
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

public final class FingerprintLoginCollectorB extends SuspendLambda implements Function2 {
    /**
     * Shared by each instance that create produces from this one.
     */
    public final LoginWithFingerprintFragment fragment;

    public FingerprintLoginCollectorB(LoginWithFingerprintFragment f, Continuation continuation) {
        // Arity 2: the CoroutineScope and the continuation, as Function2 expects.
        super(2, continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Discards value; the new instance keeps the same fragment with the new continuation.
        return new FingerprintLoginCollectorB(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope cast throws ClassCastException for any other argument type.
        return ((FingerprintLoginCollectorB) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed result is thrown before anything else runs.
        ResultKt.throwOnFailure($result);
        LoginWithFingerprintFragment loginWithFingerprintFragment = this.fragment;
        // lazyState's value is cast to NavController first; hideError() is then called, and its
        // return value is passed as the second argument.
        OnboardingPromptKt.showOnboardingPrompt((NavController) loginWithFingerprintFragment.lazyState.getValue(), loginWithFingerprintFragment.hideError());
        // Unit is returned directly, so this body never suspends.
        return Unit.INSTANCE;
    }
}
