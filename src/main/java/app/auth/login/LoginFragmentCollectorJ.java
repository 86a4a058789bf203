/*
 * Coroutine body that gives OnboardingPromptKt.showOnboardingPrompt its LoginFragment's
 * NavController, read from lazyState, and the session from getSession(). invoke builds a copy with
 * the same fragment through create, then runs invokeSuspend once without suspending.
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

public final class LoginFragmentCollectorJ extends SuspendLambda implements Function2 {
    /**
     * The fragment is reused by every copy that create makes.
     */
    public final LoginFragment fragment;

    public LoginFragmentCollectorJ(LoginFragment f, Continuation continuation) {
        // Arity 2: scope and continuation.
        super(2, continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is discarded; the fragment goes with the given continuation.
        return new LoginFragmentCollectorJ(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-CoroutineScope first argument fails at this cast.
        return ((LoginFragmentCollectorJ) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure held in the resume result.
        ResultKt.throwOnFailure($result);
        LoginFragment f = this.fragment;
        // The NavController is read and cast before getSession() is called; both become arguments
        // to the prompt.
        OnboardingPromptKt.showOnboardingPrompt((NavController) f.lazyState.getValue(), f.getSession());
        // Always returns Unit, so the coroutine ends here.
        return Unit.INSTANCE;
    }
}
