/*
 * Suspending shortcut that returns the result of the view model's unread-items use case.
 */
package app.timesheet.ui2

suspend fun fetchUnreadItems(viewModel: PelviVanViewModel) =
    viewModel.getUnreadItemsUseCase()
