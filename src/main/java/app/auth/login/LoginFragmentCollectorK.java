/*
 * Coroutine body that, for its LoginFragment, passes the NavController from lazyState and the
 * session to OnboardingPromptKt.showOnboardingPrompt. invoke gets a fresh instance from create
 * sharing the fragment and runs invokeSuspend to completion in one call.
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

public final class LoginFragmentCollectorK extends SuspendLambda implements Function2 {
    /**
     * Every instance made by create carries this same fragment.
     */
    public final LoginFragment fragment;

    public LoginFragmentCollectorK(LoginFragment f, Continuation continuation) {
        // Arity 2 reflects Function2's scope and continuation.
        super(2, continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is unused; only the fragment is carried forward.
        return new LoginFragmentCollectorK(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to CoroutineScope throws for any other argument type.
        return ((LoginFragmentCollectorK) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result stops execution here with its exception.
        ResultKt.throwOnFailure($result);
        LoginFragment f = this.fragment;
        // The NavController is fetched and cast before getSession() is called.
        OnboardingPromptKt.showOnboardingPrompt((NavController) f.lazyState.getValue(), f.getSession());
        // The body never suspends, since Unit is returned directly.
        return Unit.INSTANCE;
    }
}
