/*
 * Navigation directions from the fingerprint login screen to the login screen, always carrying
 * showNavIcon set to true.
 */
package app.auth.login;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.lordazo.R;

public final class LoginWithFingerprintToLoginAction implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.actionLoginWithFingerprintFragmentToLoginFragment;
    }

    @Override
    public final boolean equals(Object other) {
        // The class has no fields, so any two instances compare equal.
        if (this != other) {
            return other instanceof LoginWithFingerprintToLoginAction;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so callers can change it without affecting later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showNavIcon", true);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances hashing alike, as equals requires.
        return 1231;
    }

    @Override
    public final String toString() {
        return "ActionLoginWithFingerprintFragmentToLoginFragment(showNavIcon=true)";
    }
}
