/*
 * Awaits the view model's logout use case, then calls onLoggedOut only if that call returned
 * without throwing.
 */
package app.profile

suspend fun logout(viewModel: ProfileViewModel, onLoggedOut: () -> Unit) {
    viewModel.logoutUseCase()
    onLoggedOut()
}
