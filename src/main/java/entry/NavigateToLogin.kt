package entry

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lordazo.R

/**
 * From the first screen (the role choice) to login. The login shows its back arrow, which leads
 * back to the role choice: showNavIcon is true.
 */
class NavigateToLogin : NavDirections {
    private val showNavIcon = true

    override val actionId: Int = R.id.action_initialFragment_to_loginFragment

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("showNavIcon", showNavIcon) }

    override fun equals(other: Any?): Boolean = other is NavigateToLogin

    override fun hashCode(): Int = if (showNavIcon) 1231 else 1237

    override fun toString(): String = "ActionInitialFragmentToLoginFragment(showNavIcon=$showNavIcon)"
}
