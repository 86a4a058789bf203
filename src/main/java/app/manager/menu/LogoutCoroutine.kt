/*
 * Logs out through the fragment's auth use case, suspending until postLogout returns.
 */
package app.manager.menu

import com.lordazo.features.managercore.presentation.ManagerMenuFragment

suspend fun logoutCoroutine(fragment: ManagerMenuFragment) {
    val value = fragment.authUseCase
    value.postLogout()
}
