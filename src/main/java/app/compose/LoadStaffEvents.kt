/*
 * Returns managerGetStaffEventsUseCase's result unchanged, with no dispatcher switch or error
 * handling here.
 */
package app.compose

internal suspend fun ManagerViewModel.loadStaffEvents() = managerGetStaffEventsUseCase()
