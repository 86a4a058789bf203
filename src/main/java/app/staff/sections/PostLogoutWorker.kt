/*
 * Runs the post-logout step of the fragment's auth use case and suspends until it finishes.
 */
package app.staff.sections

import com.lordazo.features.staffcore.presentation.MenuFragment

suspend fun PostLogoutWorker(fragment: MenuFragment) {
    val authUseCase = fragment.authUseCase
    authUseCase.postLogout()
}
