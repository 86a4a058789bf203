/*
 * Coroutine body that hands its LoginFragment's NavController from lazyState and the session from
 * getSession() to OnboardingPromptKt.showOnboardingPrompt. invoke makes a copy bound to the same
 * fragment through create and runs invokeSuspend straight to completion.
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

public final class LoginFragmentCollectorF extends SuspendLambda implements Function2 {
    /**
     * Carried unchanged into every copy made by create.
     */
    public final LoginFragment fragment;

    public LoginFragmentCollectorF(LoginFragment f, Continuation continuation) {
        // Arity 2 matches Function2's scope and continuation.
        super(2, continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value parameter is not used; the fragment is what carries over.
        return new LoginFragmentCollectorF(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a CoroutineScope.
        return ((LoginFragmentCollectorF) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the result is rethrown first.
        ResultKt.throwOnFailure($result);
        LoginFragment f = this.fragment;
        // The NavController is obtained before getSession() runs; both are then passed to the
        // prompt.
        OnboardingPromptKt.showOnboardingPrompt((NavController) f.lazyState.getValue(), f.getSession());
        // Completes in a single call, because Unit is returned.
        return Unit.INSTANCE;
    }
}
