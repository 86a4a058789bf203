/*
 * Declares a suspend use case that returns staff events as one list.
 */
package com.lordazo.features.managercore.domain

import com.lordazo.features.managercore.domain.model.StaffEvent

interface ManagerGetStaffEventsUseCase{
    suspend operator fun invoke(): List<StaffEvent>
}
