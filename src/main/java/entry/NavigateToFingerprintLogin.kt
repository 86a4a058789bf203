package entry

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lordazo.R

/**
 * From the first screen (the role choice) to the fingerprint login of the account that logged in
 * last. It carries no arguments.
 */
class NavigateToFingerprintLogin : NavDirections {
    override val actionId: Int = R.id.action_initialFragment_to_loginWithFingerprintFragment

    override val arguments: Bundle
        get() = Bundle()

    override fun equals(other: Any?): Boolean = other is NavigateToFingerprintLogin

    override fun hashCode(): Int = actionId

    override fun toString(): String = "ActionInitialFragmentToLoginWithFingerprintFragment()"
}
