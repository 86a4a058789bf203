/*
 * Zero-argument function whose index supplies the Koin-scoped SessionManager (0), the arguments
 * bundle (1), or a ViewModelOwner (any other index).
 */
package app.auth.login

import app.session.SessionManager

import com.lordazo.features.auth.presentation.login.LoginWithFingerprintFragment

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner

class LoginFragmentLazy(
    private val fragment: LoginWithFingerprintFragment,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> fragment.getKoinScope().get<SessionManager>()
        // Throws IllegalStateException rather than returning null when no arguments were set.
        1 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> ViewModelOwner.from(fragment, fragment)
    }
}
