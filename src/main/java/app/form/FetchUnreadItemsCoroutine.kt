/*
 * Calls getUnreadItemsUseCase and returns its result unchanged.
 */
package app.form

suspend fun RerouteViewModel.fetchUnreadItemsCoroutine() =
  getUnreadItemsUseCase.invoke()
