/*
 * Passes the request straight to the off-in-lieu balance use case and returns its result.
 */
package app.staff.ui

import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalanceRequest

suspend fun StaffTimesheetEditViewModel.loadOffInLieuBalance(request: TimesheetOffInLieuBalanceRequest) = staffGetTimesheetOffInLieuBalanceUseCase(request)
