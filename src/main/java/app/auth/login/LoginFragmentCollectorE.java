/*
 * Coroutine body that passes a LoginFragment's NavController, taken from lazyState, and its
 * session to OnboardingPromptKt.showOnboardingPrompt. invoke makes a copy through create that
 * keeps the fragment, then runs invokeSuspend once without suspending.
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

public final class LoginFragmentCollectorE extends SuspendLambda implements Function2 {
    /**
     * Each copy built by create shares this fragment.
     */
    public final LoginFragment fragment;

    public LoginFragmentCollectorE(LoginFragment f, Continuation continuation) {
        // Arity 2: the scope plus the continuation.
        super(2, continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Drops value and keeps only the fragment for the new continuation.
        return new LoginFragmentCollectorE(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope cast fails for arguments of any other type.
        return ((LoginFragmentCollectorE) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before doing anything else.
        ResultKt.throwOnFailure($result);
        LoginFragment f = this.fragment;
        // lazyState's value is cast to NavController before getSession() is called.
        OnboardingPromptKt.showOnboardingPrompt((NavController) f.lazyState.getValue(), f.getSession());
        // Unit is returned, so the body never suspends.
        return Unit.INSTANCE;
    }
}
