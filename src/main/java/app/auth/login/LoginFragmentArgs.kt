/*
 * Reads the fragment's navigation arguments from a Bundle into a typed holder.
 */
package app.auth.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val showNavIcon: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            // A missing showNavIcon key means false, so an empty bundle yields
            // LoginFragmentArgs(false).
            val shouldReturn: Boolean =
                if (bundle.containsKey("showNavIcon")) {
                    bundle.getBoolean("showNavIcon")
                } else {
                    false
                }
            return LoginFragmentArgs(shouldReturn)
        }
    }
}
