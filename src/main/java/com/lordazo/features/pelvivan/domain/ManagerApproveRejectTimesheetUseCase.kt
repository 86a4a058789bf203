package com.lordazo.features.pelvivan.domain

import com.lordazo.features.core.domain.model.Timesheet

/**
 * Approves or rejects the timesheets described by a raw body map.
 */
interface ManagerApproveRejectTimesheetUseCase {

    suspend operator fun invoke(body: Map<String, Any>): List<Timesheet>
}
