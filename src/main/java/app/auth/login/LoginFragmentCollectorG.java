/*
 * Coroutine body tied to a LoginFragment that reads the fragment's NavController from lazyState
 * and its session, then passes both to OnboardingPromptKt.showOnboardingPrompt. invoke creates a
 * new instance through create holding the same fragment and runs invokeSuspend, which returns Unit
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

import com.lordazo.features.auth.presentation.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginFragmentCollectorG extends SuspendLambda implements Function2 {
    /**
     * Fixed in the constructor and shared with each instance that create builds.
     */
    public final LoginFragment fragment;

    public LoginFragmentCollectorG(LoginFragment loginFragment, Continuation continuation) {
        // Arity 2: the scope and the continuation, as in Function2.
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores value; the new instance differs only in its continuation.
        return new LoginFragmentCollectorG(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope cast throws for any other argument type.
        return ((LoginFragmentCollectorG) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is thrown before the fragment is used.
        ResultKt.throwOnFailure($result);
        LoginFragment loginFragment = this.fragment;
        // Arguments evaluate left to right, so the NavController cast happens before getSession()
        // is called.
        OnboardingPromptKt.showOnboardingPrompt((NavController) loginFragment.lazyState.getValue(), loginFragment.getSession());
        // Returning Unit directly finishes the coroutine on its first run.
        return Unit.INSTANCE;
    }
}
