package com.lordazo.features.pelvivan.domain

import com.lordazo.features.core.domain.model.RerouteRequest

/**
 * Reroutes a timesheet to another approver.
 */
interface ManagerRerouteTimesheetUseCase {

    suspend operator fun invoke(body: RerouteRequest): Map<String, Any>
}
