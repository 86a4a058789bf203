/*
 * Coroutine body that, for its LoginFragment, passes the NavController held in lazyState and the
 * fragment's session from getSession() to OnboardingPromptKt.showOnboardingPrompt. invoke creates
 * a new instance bound to the same fragment through create and then runs invokeSuspend, which
 * completes without suspending.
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

public final class LoginFragmentCollectorD extends SuspendLambda implements Function2 {
    /**
     * Set at construction; create passes it unchanged to each new instance.
     */
    public final LoginFragment fragment;

    public LoginFragmentCollectorD(LoginFragment loginFragment, Continuation continuation) {
        // Arity 2 covers the scope and the continuation of Function2.
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is ignored; only the fragment and the new continuation carry over.
        return new LoginFragmentCollectorD(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument other than a CoroutineScope throws ClassCastException here.
        return ((LoginFragmentCollectorD) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume result is rethrown before the fragment is read.
        ResultKt.throwOnFailure($result);
        LoginFragment loginFragment = this.fragment;
        // The NavController is read and cast first, then getSession() is called, because Java
        // evaluates arguments left to right.
        OnboardingPromptKt.showOnboardingPrompt((NavController) loginFragment.lazyState.getValue(), loginFragment.getSession());
        // Returning Unit ends the coroutine on its first call.
        return Unit.INSTANCE;
    }
}
