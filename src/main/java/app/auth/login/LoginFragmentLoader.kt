/*
 * Suspending wrapper that calls refresh on the fragment's mainLazy.
 */
package app.auth.login

import com.lordazo.features.auth.presentation.login.LoginFragment

class LoginFragmentLoader(
    private val fragment: LoginFragment,
) {

    suspend fun load() {
        fragment.mainLazy.refresh()
    }
}
