/*
 * Returns managerGetStaffsUseCase's result unchanged, and loadStaffState calls it on the IO
 * dispatcher and publishes it.
 */
package app.compose

internal suspend fun ManagerViewModel.loadStaffs() = managerGetStaffsUseCase()
