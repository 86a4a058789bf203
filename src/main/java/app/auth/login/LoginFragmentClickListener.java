/*
 * Click handler for LoginFragment that chooses what a click does from a mode fixed at
 * construction. Mode 0 passes the onboarding action id and the fragment's NavController to
 * StringHelpers.enqueuePageAction, mode 1 calls submitLogin, and any other mode uses the session's
 * recovery-pass flag to choose between two password actions.
 */
package app.auth.login;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import app.util5.StringHelpers;

import android.view.View;

import com.lordazo.R;
import com.lordazo.features.auth.presentation.login.LoginFragment;

public final class LoginFragmentClickListener implements View.OnClickListener {
    /**
     * 0 and 1 have their own cases; every other value takes the session-based path after the
     * switch.
     */
    public final int mode;
    public final LoginFragment fragment;

    public LoginFragmentClickListener(LoginFragment loginFragment, int mode) {
        this.mode = mode;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The NavController is looked up on each click rather than stored.
                NavController navController = FragmentKt.findNavController(this.fragment);
                StringHelpers.enqueuePageAction(R.id.actionLoginFragmentToOnboardingFragment, navController);
                return;
            case 1:
                // Returns straight after submitting, so the navigation code below never runs in
                // mode 1.
                this.fragment.submitLogin();
                return;
            default:
                break;
        }
        // Reached only when mode is neither 0 nor 1; for example, mode 2 with recovery enabled
        // queues the recovery-pass action.
        if (this.fragment.getSession().isRecoveryPassEnabled()) {
            NavController navController = FragmentKt.findNavController(this.fragment);
            StringHelpers.enqueuePageAction(R.id.actionLoginFragmentToLoginRecoveryPassFragment, navController);
            return;
        }
        // With recovery disabled, the forgot-password action is queued instead.
        NavController navController = FragmentKt.findNavController(this.fragment);
        StringHelpers.enqueuePageAction(R.id.actionLoginFragmentToForgotPasswordFragment, navController);
    }
}
