/*
 * Text watcher for a LoginFragment that clears the fragment's error after each edit. Only
 * afterTextChanged acts, calling hideError() once per change in every mode; beforeTextChanged and
 * onTextChanged switch on mode but do nothing in any branch.
 */
package app.auth.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.lordazo.features.auth.presentation.login.LoginFragment;

public final class LoginFieldTextWatcher implements TextWatcher {
    /**
     * Picks the switch branch; at present no value changes the outcome, because every branch does
     * the same thing.
     */
    public final int mode;
    /**
     * Fragment whose hideError() is called after each text change.
     */
    public final LoginFragment fragment;

    public LoginFieldTextWatcher(LoginFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void handleTextEventA(int start, int before, int count, CharSequence text) {
        // nothing
    }

    private void handleTextEventB(int start, int before, int count, CharSequence text) {
        // nothing
    }

    private void handleTextEventC(int start, int before, int count, CharSequence text) {
        // nothing
    }

    private void handleTextEventD(int start, int before, int count, CharSequence text) {
        // nothing
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Mode 0 returns after hideError and any other mode reaches default, so each edit causes
        // exactly one hideError call, for example once in mode 0 and once in mode 5.
        switch (this.mode) {
            case 0:
                this.fragment.hideError();
                return;
            default:
                this.fragment.hideError();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int before, int count) {
        // Both branches are empty, so nothing happens before a change is applied.
        switch (this.mode) {
            case 0:
                // nothing
            default:
                // nothing
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Empty in every mode; all handling is done in afterTextChanged.
        switch (this.mode) {
            case 0:
                // nothing
            default:
                // nothing
        }
    }
}
