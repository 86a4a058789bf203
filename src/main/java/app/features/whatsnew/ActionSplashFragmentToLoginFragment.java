/*
 * Supplies the navigation action from the splash screen to the login screen for a NavController to
 * run. getActionId gives the action's resource id, getArguments builds a new Bundle on each call
 * holding the one flag, and equals, hashCode and toString all read that same flag.
 */
package app.features.whatsnew;

import com.lordazo.R;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class ActionSplashFragmentToLoginFragment implements NavDirections {
    /**
     * Set to false for every instance, so getArguments always puts false under "showNavIcon" and
     * any two instances compare equal.
     */
    private final boolean showNavIcon = false;

    @Override
    public int getActionId() {
        return R.id.action_splashFragment_to_loginFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("showNavIcon", this.showNavIcon);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        final ActionSplashFragmentToLoginFragment that = (ActionSplashFragmentToLoginFragment) object;
        if (showNavIcon != that.showNavIcon) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; since the flag
        // is fixed, every instance hashes to 1237.
        return showNavIcon ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "ActionSplashFragmentToLoginFragment(" +
                "showNavIcon=" + showNavIcon +
                ')';
    }
}
