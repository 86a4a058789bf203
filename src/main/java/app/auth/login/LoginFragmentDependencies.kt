/*
 * Zero-argument function whose index picks what to supply for the fragment: Koin-scoped
 * SessionRepository (0), SessionManager (1), its arguments bundle (2), or a ViewModelOwner for any
 * other index.
 */
package app.auth.login

import app.session.SessionManager
import app.session.SessionRepository

import com.lordazo.features.auth.presentation.login.LoginFragment

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner

class LoginFragmentDependencies(
    private val fragment: LoginFragment,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> fragment.getKoinScope().get<SessionRepository>()
        1 -> fragment.getKoinScope().get<SessionManager>()
        // Throws IllegalStateException rather than returning null when no arguments were set.
        2 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> ViewModelOwner.from(fragment, fragment)
    }
}
